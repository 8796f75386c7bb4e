/*
 * Wraps the binding for a DorsaniaEntity row. One constructor only keeps the binding; the other
 * also wires clicks so an ItemClickListener can react to taps.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import com.gh.gamecenter.listener.ItemClickListener;

public class DorsaniaNormalViewHolder extends BaseRecyclerViewHolder<DorsaniaEntity> {

    public DorsaniaItemBinding binding;

    public DorsaniaNormalViewHolder(DorsaniaItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public DorsaniaNormalViewHolder(DorsaniaItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        // The whole row and btnStatusTv both use this holder as their click listener, so either
        // tap goes through the base class along with the listener passed to super.
        itemView.setOnClickListener(this);
        binding.btnStatusTv.setOnClickListener(this);
    }
}
