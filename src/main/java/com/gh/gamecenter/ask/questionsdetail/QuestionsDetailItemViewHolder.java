/*
 * Holds the views of the question detail header row and sets the holder itself as click listener
 * on the follow button and the three thumbnails, whose ids
 * QuestionsDetailFragment.onItemChildClick handles.
 */
package com.gh.gamecenter.ask.questionsdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseRecyclerViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

public class QuestionsDetailItemViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.questionsdetail_item_tag)
    public FlexboxLayout mTagRl;
    @BindView(R.id.questionsdetail_item_title)
    public TextView mTitle;
    @BindView(R.id.questionsdetail_item_des)
    public TextView mDes;
    @BindView(R.id.questionsdetail_item_des_rl)
    public View mDesRl;
    @BindView(R.id.questionsdetail_item_pic1)
    public SimpleDraweeView mPic1;
    @BindView(R.id.questionsdetail_item_pic2)
    public SimpleDraweeView mPic2;
    @BindView(R.id.questionsdetail_item_pic3)
    public SimpleDraweeView mPic3;
    @BindView(R.id.questionsdetail_item_answercount)
    public TextView mAnswercount;
    @BindView(R.id.questionsdetail_item_concern)
    public TextView mConcern;
    @BindView(R.id.questionsdetail_item_picll)
    public LinearLayout mImgLl;
    @BindView(R.id.questionsdetail_item_des_all)
    public View mDesAll;
    @BindView(R.id.questionsdetail_item_community_name)
    public TextView mCommunityName;

    /**
     * The fields are used straight after super, so the base constructor must already have bound
     * them; object and listClickListener are passed on to the base unchanged.
     */
    public QuestionsDetailItemViewHolder(View itemView, Object object, OnListClickListener listClickListener) {
        super(itemView, object, listClickListener);

        // Only these four views get a listener; the other fields are for display only.
        mConcern.setOnClickListener(this);
        mPic1.setOnClickListener(this);
        mPic2.setOnClickListener(this);
        mPic3.setOnClickListener(this);
    }
}
