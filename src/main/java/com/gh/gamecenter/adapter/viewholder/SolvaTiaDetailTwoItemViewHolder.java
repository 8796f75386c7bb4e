/*
 * Holds the SolvaTiaDetailTwoItemBinding of one row and exposes it through getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemBinding;

import org.jetbrains.annotations.NotNull;

public final class SolvaTiaDetailTwoItemViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final SolvaTiaDetailTwoItemBinding binding;

    public SolvaTiaDetailTwoItemViewHolder(@NotNull SolvaTiaDetailTwoItemBinding solvaTiaDetailTwoItemBinding) {
        // The binding's root becomes itemView, and the final field keeps this holder tied to that
        // root.
        super(solvaTiaDetailTwoItemBinding.getRoot());
        this.binding = solvaTiaDetailTwoItemBinding;
    }

    @NotNull
    public final SolvaTiaDetailTwoItemBinding getBinding() {
        return this.binding;
    }
}
