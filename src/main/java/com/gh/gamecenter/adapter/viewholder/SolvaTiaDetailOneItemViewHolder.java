/*
 * Holds the SolvaTiaDetailOneItemBinding of one row and exposes it through getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.SolvaTiaDetailOneItemBinding;

import org.jetbrains.annotations.NotNull;

public final class SolvaTiaDetailOneItemViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final SolvaTiaDetailOneItemBinding binding;

    public SolvaTiaDetailOneItemViewHolder(@NotNull SolvaTiaDetailOneItemBinding solvaTiaDetailOneItemBinding) {
        // The binding's root becomes itemView, and the final field keeps this holder tied to that
        // root.
        super(solvaTiaDetailOneItemBinding.getRoot());
        this.binding = solvaTiaDetailOneItemBinding;
    }

    @NotNull
    public final SolvaTiaDetailOneItemBinding getBinding() {
        return this.binding;
    }
}
