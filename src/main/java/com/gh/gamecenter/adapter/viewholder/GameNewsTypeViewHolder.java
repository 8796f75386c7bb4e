/*
 * Wraps the GameNewsTypeListItemBinding for a news type row and exposes it publicly for the
 * adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GameNewsTypeListItemBinding;

public class GameNewsTypeViewHolder extends BaseRecyclerViewHolder {

    public GameNewsTypeListItemBinding binding;

    public GameNewsTypeViewHolder(GameNewsTypeListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
