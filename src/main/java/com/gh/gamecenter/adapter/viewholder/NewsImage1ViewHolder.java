/*
 * Wraps the NewsImage1ItemBinding row for a NewsEntity. The listener constructor routes root view
 * clicks through this holder, while the plain constructor leaves clicks unset.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsImage1ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class NewsImage1ViewHolder extends BaseRecyclerViewHolder<NewsEntity> {

    public NewsImage1ItemBinding binding;

    public NewsImage1ViewHolder(NewsImage1ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public NewsImage1ViewHolder(NewsImage1ItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        // Without this registration, taps on the row would not reach the listener given to super.
        binding.getRoot().setOnClickListener(this);
    }
}
