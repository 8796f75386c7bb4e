/*
 * Binds the single tag text view of TagsViewHolder and clears it on unbind.
 */
package com.gh.gamecenter.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gh.gamecenter.R;

public final class TagsViewHolder_ViewBinding implements Unbinder {
    private TagsViewHolder target;

    public TagsViewHolder_ViewBinding(TagsViewHolder target, View source) {
        this.target = target;
        target.tagTv = butterknife.b.c.d(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The null check makes a repeated unbind do nothing instead of throwing.
        if (target != null) {
            target.tagTv = null;
            target = null;
        }
    }

}
