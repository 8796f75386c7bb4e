/*
 * Holds the invite button of the list's top item and registers the holder itself as that button's
 * click listener. QuestionsInviteFragment recognises this button's id and opens a share window.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;

public class QuestionsInviteTopItemViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.questionsinvite_top_item_invite)
    public TextView mInvite;

    public QuestionsInviteTopItemViewHolder(View itemView, Object data, OnListClickListener listener) {
        super(itemView, data, listener);
        mInvite.setOnClickListener(this);
    }
}
