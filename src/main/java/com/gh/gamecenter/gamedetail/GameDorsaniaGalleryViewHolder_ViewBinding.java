/*
 * Fills three TextView fields of a GameDorsaniaGalleryViewHolder with views looked up by id under
 * the source view; each lookup is required, so a missing view or a view of the wrong type fails
 * the binding. unbind nulls those fields again.
 */
package com.gh.gamecenter.gamedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameDorsaniaGalleryViewHolder_ViewBinding<T extends GameDorsaniaGalleryViewHolder> implements Unbinder {
    protected T target;

    public GameDorsaniaGalleryViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.dorsaniaName = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_dorsania_name, "field 'dorsaniaName'", TextView.class);
        target.dorsaniaDes = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_dorsania_des, "field 'dorsaniaDes'", TextView.class);
        target.dorsaniaBtn = Utils.findRequiredViewAsType(source, R.id.gamedetail_item_dorsania_btn, "field 'dorsaniaBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dorsaniaName = null;
        target.dorsaniaDes = null;
        target.dorsaniaBtn = null;
    }
}
