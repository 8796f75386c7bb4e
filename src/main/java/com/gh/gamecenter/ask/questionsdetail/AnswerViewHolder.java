/*
 * Displays one answer as a row of a recycler list: its brief text, vote count, author name and
 * avatar, and at most one picture, the first in the answer's image list. Four bind methods fill
 * the same seven views for different lists. They differ in which of the author row, question title
 * and community name they show, and in what the vote slot holds. Each method sets visibility only
 * for the views it touches, so when a row is reused, whether the other views show depends on the
 * previous bind.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.common.util.AskUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import java.util.List;

public class AnswerViewHolder extends BaseRecyclerViewHolder {

    /**
     * These must already be bound when super(...) returns, since the constructor uses
     * mQuestionTitle right after it.
     */
    @BindView(R.id.ask_answer_item_usericon)
    SimpleDraweeView mUsericon;
    @BindView(R.id.ask_answer_item_username)
    TextView mUsername;
    @BindView(R.id.ask_answer_item_content)
    TextView mContent;
    @BindView(R.id.ask_answer_item_img)
    SimpleDraweeView mImg;
    @BindView(R.id.ask_answer_item_votecount)
    TextView mVotecount;
    @BindView(R.id.ask_answer_item_title)
    TextView mQuestionTitle;
    @BindView(R.id.ask_answer_item_community_name)
    TextView mCommunityName;

    public AnswerViewHolder(View itemView, Object context, OnListClickListener listener) {
        super(itemView, context, listener);
        // The whole row and the question title both use this holder as their click handler, so a
        // tap on either one reaches this holder's onClick.
        itemView.setOnClickListener(this);
        mQuestionTitle.setOnClickListener(this);
    }

    public void bindWithContext(Context context, AnswerEntity entity) {
        mContent.setText(entity.getBrief());
        // The vote number is formatted by AskUtils.formatCount and then inserted into the
        // ask_vote_count template string.
        mVotecount.setText(context.getString(R.string.ask_vote_count, AskUtils.formatCount(entity.getVote())));
        UserEntity user = entity.getUser();
        mUsername.setText(user.getName());
        ImageUtils.Companion.display(mUsericon, user.getIcon());
        List<String> images = entity.getImages();
        // A null or empty list hides the picture view; otherwise only the first image is loaded
        // and any later ones are ignored.
        if (images != null && images.size() > 0) {
            mImg.setVisibility(View.VISIBLE);
            ImageUtils.Companion.display(mImg, images.get(0));
        } else {
            mImg.setVisibility(View.GONE);
        }
    }

    /**
     * Turns on the question title and community name besides the answer fields, and takes the
     * string context from the vote view itself rather than from a parameter.
     */
    public void bindQuestion(AnswerEntity entity) {
        mQuestionTitle.setVisibility(View.VISIBLE);
        mQuestionTitle.setText(entity.getQuestions().getTitle());
        mContent.setText(entity.getBrief());
        mVotecount.setText(mVotecount.getContext()
                .getString(R.string.ask_vote_count, AskUtils.formatCount(entity.getVote())));
        mCommunityName.setVisibility(View.VISIBLE);
        mCommunityName.setText(entity.getCommunityName());
        UserEntity user = entity.getUser();
        mUsername.setText(user.getName());
        ImageUtils.Companion.display(mUsericon, user.getIcon());
        List<String> images = entity.getImages();
        if (images != null && images.size() > 0) {
            mImg.setVisibility(View.VISIBLE);
            ImageUtils.Companion.display(mImg, images.get(0));
        } else {
            mImg.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the author name and avatar but shows the title, community name and vote count.
     */
    public void bindNoUser(AnswerEntity entity) {
        mUsername.setVisibility(View.GONE);
        mUsericon.setVisibility(View.GONE);
        mQuestionTitle.setVisibility(View.VISIBLE);
        mQuestionTitle.setText(entity.getQuestions().getTitle());
        mContent.setText(entity.getBrief());
        mCommunityName.setVisibility(View.VISIBLE);
        mCommunityName.setText(entity.getCommunityName());
        mVotecount.setText(itemView.getContext()
                .getString(R.string.ask_vote_count, AskUtils.formatCount(entity.getVote())));
        List<String> images = entity.getImages();
        // Calls size() with no null check, so the entity must carry a non-null image list here;
        // the same holds in bindEditHint.
        if (images.size() > 0) {
            mImg.setVisibility(View.VISIBLE);
            ImageUtils.Companion.display(mImg, images.get(0));
        } else {
            mImg.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same layout as bindNoUser, but the vote slot shows an edit prompt in the theme
     * color instead of a count.
     */
    public void bindEditHint(AnswerEntity entity) {
        mUsername.setVisibility(View.GONE);
        mUsericon.setVisibility(View.GONE);
        mQuestionTitle.setVisibility(View.VISIBLE);
        mQuestionTitle.setText(entity.getQuestions().getTitle());
        mContent.setText(entity.getBrief());
        mVotecount.setText(R.string.resume_deit);
        mCommunityName.setVisibility(View.VISIBLE);
        mCommunityName.setText(entity.getCommunityName());
        mVotecount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.theme));
        List<String> images = entity.getImages();
        if (images.size() > 0) {
            mImg.setVisibility(View.VISIBLE);
            ImageUtils.Companion.display(mImg, images.get(0));
        } else {
            mImg.setVisibility(View.GONE);
        }
    }

}
