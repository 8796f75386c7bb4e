/*
 * Wraps the NewsImage2ItemBinding row for a NewsEntity. Its only constructor requires an
 * ItemClickListener and registers this holder as the root view's click handler, so taps reach that
 * listener.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsImage2ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class NewsImage2ViewHolder extends BaseRecyclerViewHolder<NewsEntity> {

    public NewsImage2ItemBinding binding;

    public NewsImage2ViewHolder(NewsImage2ItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
