/*
 * Wraps the FmSearchHistoryItemBinding for one search history row and exposes it publicly for the
 * adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.FmSearchHistoryItemBinding;

public class SearchHistoryViewHolder extends BaseRecyclerViewHolder {

    public FmSearchHistoryItemBinding binding;

    public SearchHistoryViewHolder(FmSearchHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
