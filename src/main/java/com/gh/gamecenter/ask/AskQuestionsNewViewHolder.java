/*
 * Holds the views of one question row and fills them from a Questions object, either with title
 * and answer count alone or with the community name shown as well.
 */
package com.gh.gamecenter.ask;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.Questions;

public class AskQuestionsNewViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.ask_questions_item_title)
    TextView mTitle;
    @BindView(R.id.ask_questions_item_answer_count)
    TextView mAnswerCount;
    @BindView(R.id.ask_questions_item_community_name)
    TextView mCommunitName;

    public AskQuestionsNewViewHolder(View itemView, Object object, OnListClickListener listener) {
        super(itemView, object, listener);
        // Clicks anywhere on the row go to this holder, which the base class must therefore
        // provide as a View.OnClickListener; the base also receives the list click listener.
        itemView.setOnClickListener(this);
    }

    /**
     * Leaves the community-name view's visibility untouched, so it keeps whatever state the layout
     * or an earlier bind gave it.
     */
    public void bindQuestion(Questions questions) {
        mAnswerCount.setText(itemView.getContext().getString(R.string.ask_answer_count,questions.getAnswerCount()));
        mTitle.setText(questions.getTitle());

    }
    /**
     * Same as bindQuestion, plus making the community name visible and setting its text.
     */
    public void bindQuestionWithCommunity(Questions questions){
        mAnswerCount.setText(itemView.getContext().getString(R.string.ask_answer_count,questions.getAnswerCount()));
        mTitle.setText(questions.getTitle());

        mCommunitName.setVisibility(View.VISIBLE);
        mCommunitName.setText(questions.getCommunityName());
    }
}
