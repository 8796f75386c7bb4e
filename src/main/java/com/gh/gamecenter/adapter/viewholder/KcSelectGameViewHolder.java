/*
 * Wraps the KcGameSelectItemBinding for a game selection row and leaves all view filling to the
 * adapter through the public binding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.KcGameSelectItemBinding;

public class KcSelectGameViewHolder extends BaseRecyclerViewHolder {
    public KcGameSelectItemBinding binding;

    public KcSelectGameViewHolder(KcGameSelectItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
