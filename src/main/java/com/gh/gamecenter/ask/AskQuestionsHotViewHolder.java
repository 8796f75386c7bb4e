/*
 * Holds one row of the hot-answers list. bind fills in the vote count, brief, author name and
 * avatar, question title and an optional first image from an AnswerEntity. The whole row and the
 * title are both clickable and report to the listener given through BaseRecyclerViewHolder, so the
 * fragment can tell a title tap from a row tap by view id.
 */
package com.gh.gamecenter.ask;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.common.util.NumberUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.Questions;
import com.gh.gamecenter.feature.entity.UserEntity;

import java.util.List;

/**
 * 问答精选列表 item
 */

public class AskQuestionsHotViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.ask_item_usericon)
    SimpleDraweeView mAskUsericon;
    @BindView(R.id.ask_item_username)
    TextView mAskUsername;
    @BindView(R.id.ask_item_title)
    TextView mAskTitle;
    @BindView(R.id.ask_item_content)
    TextView mAskContent;
    @BindView(R.id.ask_item_img)
    SimpleDraweeView mAskImg;
    @BindView(R.id.ask_item_votecount)
    TextView mAskVotecount;

    public AskQuestionsHotViewHolder(View view, Object context, OnListClickListener listener) {
        super(view, context, listener);
        // Registering the title separately lets a tap on it arrive with the title's own id rather
        // than the row's id.
        view.setOnClickListener(this);
        mAskTitle.setOnClickListener(this);
    }

    public void bind(AnswerEntity answer){

        mAskVotecount.setText(itemView.getContext().getString(R.string.ask_vote_count, NumberUtils.formatCount(answer.getVote())));
        mAskContent.setText(answer.getBrief());

        UserEntity user = answer.getUser();

        mAskUsername.setText(user.getName());

        ImageUtils.INSTANCE.display(mAskUsericon, user.getIcon());

        Questions questions = answer.getQuestions();

        mAskTitle.setText(questions.getTitle());

        List<String> images = answer.getImages();

        // Only the first image is shown. With no images the view is set to GONE, so a recycled row
        // does not keep an earlier answer's picture.
        if(images.size() > 0){
            mAskImg.setVisibility(View.VISIBLE);
            ImageUtils.INSTANCE.display(mAskImg, images.get(0));
        } else {
            mAskImg.setVisibility(View.GONE);
        }
    }
}
