/*
 * Holds one row of a game picker backed by CommunitySelectEntity: its icon, vote count and name
 * views, which the binding class fills in.
 */
package com.gh.gamecenter.qa.select;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.base.BaseViewHolder;
import com.gh.gamecenter.feature.view.GameIconView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.CommunitySelectEntity;

public class AskSelectGameItemViewHolder extends BaseViewHolder<CommunitySelectEntity> {

    @BindView(R.id.ask_selectgame_item_icon)
    public GameIconView mIcon;

    @BindView(R.id.ask_selectgame_item_votecount)
    public TextView mVotecount;

    @BindView(R.id.ask_selectgame_item_name)
    public TextView mName;

    public AskSelectGameItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        // The holder itself is the row's click listener, so taps go through BaseViewHolder's click
        // handling.
        itemView.setOnClickListener(this);
    }
}
