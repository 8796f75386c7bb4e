/*
 * Holds one picture tile whose bound data is a list of strings, made up of an image, a delete
 * button and an optional play icon. The whole tile registers the holder itself as its click
 * listener, so BaseViewHolder's click handling receives taps on it.
 */
package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.base.BaseViewHolder;
import com.gh.gamecenter.R;

import java.util.List;

public class SuggestPicViewHolder extends BaseViewHolder<List<String>> {
    @BindView(R.id.pic_item_icon)
    public SimpleDraweeView icon;

    @BindView(R.id.pic_item_delate)
    public ImageView delete;

    /**
     * May be null, because the binding looks this view up as optional.
     */
    @BindView(R.id.video_play_button)
    public ImageView videoPlayIcon;

    public SuggestPicViewHolder(View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
        super(itemView, baseRecyclerAdapter);
        itemView.setOnClickListener(this);
    }
}
