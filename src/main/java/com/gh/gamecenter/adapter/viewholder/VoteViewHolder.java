/*
 * Holds a VoteItemBinding for a recycler item, passes its root view to BaseRecyclerViewHolder and
 * keeps the binding public for callers.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.VoteItemBinding;

public class VoteViewHolder extends BaseRecyclerViewHolder {

    public VoteItemBinding binding;

    public VoteViewHolder(VoteItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
