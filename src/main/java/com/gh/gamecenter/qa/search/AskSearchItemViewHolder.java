/*
 * Holds the title, brief and answer-count views of one search result row and routes its clicks to
 * the base holder's click handling.
 */
package com.gh.gamecenter.qa.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.AskSearchEntity;

public class AskSearchItemViewHolder extends BaseRecyclerViewHolder<AskSearchEntity> {

    @BindView(R.id.ask_search_item_title)
    public TextView mTitle;

    @BindView(R.id.ask_search_item_content)
    public TextView mContent;

    @BindView(R.id.ask_search_item_answercount)
    public TextView mAnswercount;

    public AskSearchItemViewHolder(View view, OnListClickListener listener) {
        super(view, listener);
        // The row and the content view both send clicks here. mContent is dereferenced right away,
        // so the views must already be bound when super returns.
        view.setOnClickListener(this);
        mContent.setOnClickListener(this);
    }
}
