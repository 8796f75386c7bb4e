package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class SuggestPicViewHolder_ViewBinding implements Unbinder {

    /**
     * Assigns the three holder fields by id; videoPlayIcon is looked up with a different helper
     * from icon and delete.
     */
    public SuggestPicViewHolder_ViewBinding(SuggestPicViewHolder target, View source) {
        target.icon = c.d(source, R.id.pic_item_icon, "field 'icon'", SimpleDraweeView.class);
        target.delete = c.d(source, R.id.pic_item_delate, "field 'delete'", ImageView.class);
        target.videoPlayIcon = c.b(source, R.id.video_play_button, "field 'videoPlayIcon'", ImageView.class);
    }

}
