/*
 * Holds the title, content and answer count views of one search result row. The whole row and the
 * content view both report clicks to the listener, and the fragment tells them apart by view id:
 * the row opens the question and the content opens the answer.
 */
package com.gh.gamecenter.ask.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;

public class AskSearchItemViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.ask_search_item_title)
    public TextView mTitle;
    @BindView(R.id.ask_search_item_content)
    public TextView mContent;
    @BindView(R.id.ask_search_item_answercount)
    public TextView mAnswercount;
    public AskSearchItemViewHolder(View itemView, Object data, OnListClickListener listener) {
        super(itemView, data, listener);
        itemView.setOnClickListener(this);
        mContent.setOnClickListener(this);
    }
}
