/*
 * Holds the SolvaTiaItemBinding of one row and exposes it through getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.SolvaTiaItemBinding;

import org.jetbrains.annotations.NotNull;

public final class SolvaTiaItemViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final SolvaTiaItemBinding binding;

    public SolvaTiaItemViewHolder(@NotNull SolvaTiaItemBinding solvaTiaItemBinding) {
        // The binding's root becomes itemView, and the final field keeps the holder tied to it.
        super(solvaTiaItemBinding.getRoot());
        this.binding = solvaTiaItemBinding;
    }

    @NotNull
    public final SolvaTiaItemBinding getBinding() {
        return this.binding;
    }
}
