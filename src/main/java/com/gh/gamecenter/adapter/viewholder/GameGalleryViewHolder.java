/*
 * Holds one screenshot image per row, a SimpleDraweeView bound from screenshot_item_iv; the
 * constructor only forwards the item view.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class GameGalleryViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.screenshot_item_iv)
    public SimpleDraweeView screenshotIv;
    public GameGalleryViewHolder(View itemView) {
        super(itemView);
    }
}
