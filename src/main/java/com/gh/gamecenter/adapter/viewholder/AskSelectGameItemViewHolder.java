/*
 * Holds one game row with a vote button, with its views declared by @BindView id. The row and the
 * vote button both report clicks to the holder's inherited click handling, together with the data
 * and listener passed in.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;

public class AskSelectGameItemViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.ask_selectgame_item_icon)
    public SimpleDraweeView mIcon;
    @BindView(R.id.ask_selectgame_item_votebtn)
    public TextView mVoteBtn;
    @BindView(R.id.ask_selectgame_item_votecount)
    public TextView mVotecount;
    @BindView(R.id.ask_selectgame_item_voterl)
    public RelativeLayout mVoteRl;
    @BindView(R.id.ask_selectgame_item_selecthint)
    public View mSelecthint;
    @BindView(R.id.ask_selectgame_item_name)
    public TextView mName;
    public AskSelectGameItemViewHolder(View itemView, Object data, OnListClickListener listener) {
        super(itemView, data, listener);
        // The holder is itself the listener; mVoteBtn must already be bound by super(...), or the
        // next call throws NullPointerException.
        itemView.setOnClickListener(this);
        mVoteBtn.setOnClickListener(this);
    }
}
