/*
 * Holds the views of a news row with a picture: a Fresco drawee view for the thumbnail and two
 * text views for the main and sub titles, all assigned by the matching ViewBinding class.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class NewsImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.news_image_thumb)
    public SimpleDraweeView thumb;
    @BindView(R.id.news_image_main_title)
    public TextView mainTitle;
    @BindView(R.id.news_image_sub_title)
    public TextView subTitle;

    protected NewsImageViewHolder() {
        super(null);
    }

}
