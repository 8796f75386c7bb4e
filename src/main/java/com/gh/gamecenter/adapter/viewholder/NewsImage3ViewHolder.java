/*
 * Wraps the NewsImage3ItemBinding row for a NewsEntity. Its only constructor requires an
 * ItemClickListener and registers this holder as the root view's click handler, so taps reach that
 * listener.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsImage3ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class NewsImage3ViewHolder extends BaseRecyclerViewHolder<NewsEntity> {

    public NewsImage3ItemBinding binding;

    public NewsImage3ViewHolder(NewsImage3ItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
    }
}
