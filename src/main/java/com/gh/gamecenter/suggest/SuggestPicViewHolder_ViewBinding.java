/*
 * Binds SuggestPicViewHolder's three views and clears them on unbind. The play icon is the only
 * optional one.
 */
package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class SuggestPicViewHolder_ViewBinding implements Unbinder {

    private SuggestPicViewHolder target;

    public SuggestPicViewHolder_ViewBinding(SuggestPicViewHolder target, View source) {
        this.target = target;
        // Required lookups throw when the id is missing or the view has the wrong type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.pic_item_icon, "field 'icon'", SimpleDraweeView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.pic_item_delate, "field 'delete'", ImageView.class);
        // findOptionalViewAsType returns null instead of throwing when the layout lacks this id,
        // so such layouts still bind.
        target.videoPlayIcon = Utils.findOptionalViewAsType(source, R.id.video_play_button, "field 'videoPlayIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SuggestPicViewHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.delete = null;
        target.videoPlayIcon = null;
    }
}
