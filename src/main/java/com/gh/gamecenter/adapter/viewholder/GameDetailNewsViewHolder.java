/*
 * Holds the binding of a game detail news row and can optionally route taps on the row to a click
 * listener.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GamedetailItemNewsBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class GameDetailNewsViewHolder extends BaseRecyclerViewHolder<NewsEntity> {

    public GamedetailItemNewsBinding binding;

    public GameDetailNewsViewHolder(GamedetailItemNewsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The holder is registered as the OnClickListener on the container and three child views, so
     * taps on any of them reach the base class's click handling with the given listener. The
     * one-argument constructor registers no clicks.
     */
    public GameDetailNewsViewHolder(GamedetailItemNewsBinding binding, ItemClickListener clickListener) {
        super(binding.getRoot(), clickListener);
        this.binding = binding;
        this.binding.newsContainer.setOnClickListener(this);
        this.binding.newsTitle.setOnClickListener(this);
        this.binding.newsType.setOnClickListener(this);
        this.binding.newsTime.setOnClickListener(this);
    }
}
