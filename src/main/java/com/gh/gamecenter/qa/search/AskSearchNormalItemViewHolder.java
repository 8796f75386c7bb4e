/*
 * View holder for one Q&A search result row, holding its title, content, counts, image, type icon
 * and video duration views.
 */
package com.gh.gamecenter.qa.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.base.BaseViewHolder;
import com.gh.common.view.DrawableView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.SearchHottestEntity;

/**
 * 问答搜索结果的普通 item
 */
public class AskSearchNormalItemViewHolder extends BaseViewHolder<SearchHottestEntity> {

    @BindView(R.id.ask_search_item_title)
    public TextView mTitle;

    @BindView(R.id.ask_search_item_content)
    public TextView mContent;

    @BindView(R.id.ask_search_item_answercount)
    public TextView mAnswerCount;

    @BindView(R.id.ask_search_item_image)
    public SimpleDraweeView mImage;

    /**
     * Wrapper around mImage, presumably shown or hidden as a whole when a result has no image.
     */
    @BindView(R.id.ask_search_item_image_container)
    public View mImageContainer;

    @BindView(R.id.ask_search_item_votecount)
    public TextView mVoteCount;

    @BindView(R.id.ask_search_item_type_icon)
    public ImageView mTypeIcon;

    @BindView(R.id.ask_search_item_video_duration)
    public TextView mVideoDuration;

    public AskSearchNormalItemViewHolder(View itemView) {
        super(itemView);

        // The duration label's background is set once per holder, not on each bind, so rebinding a
        // row keeps it.
        mVideoDuration.setBackground(DrawableView.getOvalDrawable(R.color.black_alpha_80, 999F));
    }
}
