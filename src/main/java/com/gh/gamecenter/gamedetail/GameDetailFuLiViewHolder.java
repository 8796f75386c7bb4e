/*
 * Item holder for a section with a description text, two parallel rows each made of a
 * RelativeLayout, a description and a button, and a MarqueeView notice with its own LinearLayout.
 * ButterKnife.bind fills every field from its @BindView id during construction.
 */
package com.gh.gamecenter.gamedetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.R;

public class GameDetailFuLiViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.gamedetail_item_fuli_des)
    public TextView fuliDes;
    @BindView(R.id.gamedetail_qq_rl)
    public RelativeLayout fuliQqRl;
    @BindView(R.id.gamedetail_qq_des)
    public TextView fuliQqDes;
    @BindView(R.id.gamedetail_qq_btn)
    public TextView fuliQqBtn;
    @BindView(R.id.gamedetail_qqun_rl)
    public RelativeLayout fuliQqunRl;
    @BindView(R.id.gamedetail_qqun_btn)
    public TextView fuliQqunBtn;
    @BindView(R.id.gamedetail_qqun_des)
    public TextView fuliQqunDes;
    /**
     * The fili spelling is the name the binding class assigns, so renaming these two fields means
     * changing it there too.
     */
    @BindView(R.id.gamedetail_item_notice)
    public MarqueeView filiNotice;
    @BindView(R.id.gamedetail_item_notice_ll)
    public LinearLayout filiNoticeLl;

    public GameDetailFuLiViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
