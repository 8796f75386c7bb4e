/*
 * updateList rewrites each new entity's title and brief before ListAdapter takes the list, so
 * dataList already holds HTML that binding parses with Html.fromHtml. Positions below
 * dataList.size() are result rows, and the one after them is the footer, type 101, whose clicks go
 * to the listener. A row's tap builds its intent from the entity's type at click time.
 */
package com.gh.gamecenter.qa.search.base;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;
import com.gh.gamecenter.qa.entity.SearchHottestEntity;
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity;
import com.gh.gamecenter.qa.search.AskSearchNormalItemViewHolder;

import java.util.List;

/**
 * Answers, questions and posts found by the question search, with a footer row after them. The
 * key's matches (marked em by the server) are shown in red; a tap opens the row's page.
 */
public class SearchContentAdapter extends ListAdapter<SearchHottestEntity> {

    private final OnListClickListener listener;
    private final String entrance;

    public SearchContentAdapter(Context context, OnListClickListener listener, String entrance) {
        super(context);
        this.listener = listener;
        this.entrance = entrance;
    }

    @Override
    protected void updateList(List<SearchHottestEntity> newList) {
        if (newList != null) {
            for (SearchHottestEntity entity : newList) {
                // The entities are changed in place; a second pass finds no em left and changes
                // nothing, and a null text becomes empty so fromHtml never gets null.
                entity.setTitle(highlight(entity.getTitle()));
                entity.setBrief(highlight(entity.getBrief()));
            }
        }
        super.updateList(newList);
    }

    private String highlight(String text) {
        if (text == null) return "";
        // For example, "a <em>key</em> b" becomes "a <font color="#ff4147">key</font> b", which
        // Html.fromHtml draws in red.
        return text.replace("<em>", "<font color=\"#ff4147\">").replace("</em>", "</font>");
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 results getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // results.
        return position == getItemCount() - 1 ? 101 : 100;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            View view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(view, listener);
        }
        return new AskSearchNormalItemViewHolder(mLayoutInflater.inflate(R.layout.ask_search_normal_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class stands for the view type chosen above.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
            return;
        }
        AskSearchNormalItemViewHolder viewHolder = (AskSearchNormalItemViewHolder) holder;
        SearchHottestEntity entity = dataList.get(position);
        viewHolder.mTitle.setText(Html.fromHtml(entity.getTitle()));
        viewHolder.mContent.setText(Html.fromHtml(entity.getBrief()));
        viewHolder.mAnswerCount.setText(mContext.getString(R.string.ask_answer_count, String.valueOf(entity.getAnswerCount())));
        viewHolder.mVoteCount.setText(mContext.getString(R.string.ask_vote_count, String.valueOf(entity.getVote())));
        List<String> images = entity.getImages();
        // Both branches set the visibility, as a recycled holder may still show the image of the
        // row it last held.
        if (images != null && !images.isEmpty()) {
            viewHolder.mImageContainer.setVisibility(View.VISIBLE);
            ImageUtils.display(viewHolder.mImage, images.get(0));
        } else {
            viewHolder.mImageContainer.setVisibility(View.GONE);
        }
        // An empty or null duration hides both the duration and the type icon.
        boolean hasVideo = !TextUtils.isEmpty(entity.getVideoDuration());
        viewHolder.mVideoDuration.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        viewHolder.mVideoDuration.setText(entity.getVideoDuration());
        viewHolder.mTypeIcon.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        // Set on every bind, since the holder may come back with another entity.
        viewHolder.itemView.setOnClickListener(v -> mContext.startActivity(createDetailIntent(entity)));
    }

    private Intent createDetailIntent(SearchHottestEntity entity) {
        // Posts open the article page, falling back to an empty CommunityEntity; questions open
        // the question page by their id; any other type is taken as an answer, whose page is its
        // question opened at that answer.
        if ("community_article".equals(entity.getType())) {
            CommunityEntity community = entity.getCommunity() != null ? entity.getCommunity() : new CommunityEntity();
            return ArticleDetailActivity.createIntent(mContext, community, entity.getId(), entrance, "问答搜索", "");
        } else if ("question".equals(entity.getType())) {
            return NewQuestionDetailActivity.getIntent(mContext, entity.getId(), entrance, "问答搜索");
        }
        return NewQuestionDetailActivity.getAnswerIntent(mContext, entity.getQuestionId(), entity.getId(), entrance, "问答搜索");
    }

    @Override
    public int getItemCount() {
        // An empty result shows no footer row.
        return dataList.isEmpty() ? 0 : dataList.size() + 1;
    }
}
