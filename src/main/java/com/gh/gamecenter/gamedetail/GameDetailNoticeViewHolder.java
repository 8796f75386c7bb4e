/*
 * Item holder with a MarqueeView notice and a divider view, both filled by ButterKnife.bind from
 * their @BindView ids.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.R;

public class GameDetailNoticeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.gamedetail_item_notice)
    public MarqueeView mvNotice;
    /**
     * Typed as plain View, so the binding looks it up without a type check.
     */
    @BindView(R.id.gamedetail_item_notice_line)
    public View noticeLine;

    public GameDetailNoticeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
