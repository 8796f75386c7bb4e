/*
 * Binds a page of community articles into rows and adds one footer row after them. getItemCount
 * adds the footer only when there is data, getItemViewType marks the last position as the footer,
 * and onCreateViewHolder and onBindViewHolder branch on that type. The footer reads the loading,
 * failed and finished flags kept by ListAdapter and passes taps to the listener. A tapped article
 * row opens the article detail page.
 */
package com.gh.gamecenter.qa.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.collection.CollectionCommunityArticleViewHolder;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.CollectionComunityArticleItemBinding;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity;

/**
 * Article rows (title, author, text, counts, forum) followed by one footer row that shows the
 * loading, error or end-of-list state.
 */
public class SimpleArticleListAdapter extends ListAdapter<ArticleEntity> {

    private static final int TYPE_ARTICLE = 100;
    private static final int TYPE_FOOTER = 101;

    private final OnListClickListener listener;
    private final String entrance;

    public SimpleArticleListAdapter(Context context, OnListClickListener listener, String entrance) {
        super(context);
        this.listener = listener;
        this.entrance = entrance;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 articles getItemCount is 4, so position 3
        // is TYPE_FOOTER and positions 0 to 2 are articles.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer holder gets the listener, so a footer tap reaches the onListClick of
            // whoever built this adapter.
            return new FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false), listener);
        }
        View view = mLayoutInflater.inflate(R.layout.collection_comunity_article_item, parent, false);
        return new CollectionCommunityArticleViewHolder(CollectionComunityArticleItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).resetPadding();
            ((FooterViewHolder) holder).showState(isLoading, isLoadFailed, isLoadOver, R.string.ask_loadover_hint);
            return;
        }
        // Only article positions reach this line, and all of them are below dataList.size()
        // because the footer takes the last position.
        ArticleEntity article = dataList.get(position);
        CollectionComunityArticleItemBinding binding = ((CollectionCommunityArticleViewHolder) holder).binding;
        binding.title.setText(article.getTitle());
        binding.content.setText(article.getBrief());
        binding.userName.setText(article.getUser().getName());
        ImageUtils.display(binding.userIcon, article.getUser().getIcon());
        // The vote count is turned into a string and placed into the ask_vote_count format
        // resource.
        binding.voteCount.setText(mContext.getString(R.string.ask_vote_count, String.valueOf(article.getCount().getVote())));
        binding.communityName.setText(article.getCommunity().getName());
        // The detail page is opened with the article's community and id, the entrance given to the
        // constructor and a fixed source label.
        holder.itemView.setOnClickListener(v -> mContext.startActivity(ArticleDetailActivity.createIntent(
                mContext, article.getCommunity(), article.getId(), entrance, "帖子列表", "")));
    }

    @Override
    public int getItemCount() {
        // No rows at all for an empty list; otherwise the footer follows the articles.
        return dataList.isEmpty() ? 0 : dataList.size() + 1;
    }
}
