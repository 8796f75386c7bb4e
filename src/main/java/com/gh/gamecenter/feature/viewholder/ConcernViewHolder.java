/*
 * Recycler view holder that keeps the concern item binding and uses its root view as the item
 * view.
 */
package com.gh.gamecenter.feature.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.feature.databinding.ConcernItemBinding;

public class ConcernViewHolder extends BaseRecyclerViewHolder {
    public ConcernItemBinding binding;

    public ConcernViewHolder(final ConcernItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
