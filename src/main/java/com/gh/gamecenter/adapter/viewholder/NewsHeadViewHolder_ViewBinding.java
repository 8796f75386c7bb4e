/*
 * Binds a NewsHeadViewHolder: the constructor finds the label by its id inside the source view and
 * stores it on the target, and unbind clears that field and drops the target.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class NewsHeadViewHolder_ViewBinding<T extends NewsHeadViewHolder> implements Unbinder {
    protected T target;

    public NewsHeadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(source, R.id.news_head_label, "field 'label'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.label = null;

        this.target = null;
    }
}
