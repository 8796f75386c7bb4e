/*
 * Wraps the DialogStrategyItemBinding for one row in a dialog list and exposes it publicly for the
 * adapter to fill.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DialogStrategyItemBinding;

public class StrategyDialogViewHolder extends BaseRecyclerViewHolder {

    public DialogStrategyItemBinding binding;

    public StrategyDialogViewHolder(DialogStrategyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
