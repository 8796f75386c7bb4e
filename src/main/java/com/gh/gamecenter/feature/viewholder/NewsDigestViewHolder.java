package com.gh.gamecenter.feature.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.NewsDigestItemBinding;
import com.gh.gamecenter.feature.entity.ConcernEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class NewsDigestViewHolder extends BaseRecyclerViewHolder<ConcernEntity> {
    public NewsDigestItemBinding binding;

    public NewsDigestViewHolder(final NewsDigestItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Root, share (the action) and content views all send clicks to this holder. The one-argument constructor
     * attaches no click handlers.
     */
    public NewsDigestViewHolder(final NewsDigestItemBinding binding, final ItemClickListener itemClickListener) {
        super(binding.getRoot(), itemClickListener);
        this.binding = binding;
        binding.getRoot().setOnClickListener(this);
        this.binding.share.setOnClickListener(this);
        this.binding.content.setOnClickListener(this);
    }
}
