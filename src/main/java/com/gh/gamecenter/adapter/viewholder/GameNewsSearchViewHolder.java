/*
 * Wraps the GameNewsSearchItemBinding for a news search result row and exposes it publicly for the
 * adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GameNewsSearchItemBinding;

public class GameNewsSearchViewHolder extends BaseRecyclerViewHolder {

    public GameNewsSearchItemBinding binding;

    public GameNewsSearchViewHolder(GameNewsSearchItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
