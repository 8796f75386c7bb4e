/*
 * Holds four views of a top row, a SimpleDraweeView thumbnail and three TextViews for name, info
 * and concern, each declared with its bound id; the constructor only passes the item view on.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.R;

public class GameDetailTopViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.gamedetail_iv_thumb)
    public SimpleDraweeView  gamedetailThumb;
    @BindView(R.id.gamedetail_tv_name)
    public TextView gamedetailName;
    @BindView(R.id.gamedetail_tv_info)
    public TextView gamedetailInfo;
    @BindView(R.id.gamedetail_tv_concern)
    public TextView gamedetailConcern;
    public GameDetailTopViewHolder(View itemView) {
        super(itemView);
    }
}
