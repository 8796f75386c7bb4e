/*
 * Holds the inflated select-game item binding so the adapter can set the icon, name and click
 * handler on its views directly.
 */
package com.gh.gamecenter.feature.game;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.feature.databinding.DialogSelectGameItemBinding;

public class SelectGameViewHolder extends BaseRecyclerViewHolder {

    public DialogSelectGameItemBinding binding;

    public SelectGameViewHolder(DialogSelectGameItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
