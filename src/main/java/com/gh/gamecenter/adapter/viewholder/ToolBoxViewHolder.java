/*
 * Wraps the ToolboxItemBinding row for a ToolBoxEntity. The listener constructor routes root view
 * clicks through this holder, while the plain constructor leaves clicks unset.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.databinding.ToolboxItemBinding;

import com.gh.gamecenter.listener.ItemClickListener;

public class ToolBoxViewHolder extends BaseRecyclerViewHolder<ToolBoxEntity> {

    public ToolboxItemBinding binding;

    public ToolBoxViewHolder(ToolboxItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ToolBoxViewHolder(ToolboxItemBinding binding, ItemClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        // Without this registration, taps on the row would not reach the listener given to super.
        binding.getRoot().setOnClickListener(this);
    }
}
