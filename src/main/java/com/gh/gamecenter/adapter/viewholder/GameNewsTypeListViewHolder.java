/*
 * Wraps the GameNewsTypeItemBinding for a news type list row and exposes it publicly for the
 * adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GameNewsTypeItemBinding;

public class GameNewsTypeListViewHolder extends BaseRecyclerViewHolder {

    public GameNewsTypeItemBinding binding;

    public GameNewsTypeListViewHolder(GameNewsTypeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
