/*
 * Holds the SolvaTiaImageTextItemBinding of one row and exposes it through getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.SolvaTiaImageTextItemBinding;

import org.jetbrains.annotations.NotNull;

public final class SolvaTiaImageTextItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final SolvaTiaImageTextItemBinding binding;

    public SolvaTiaImageTextItemViewHolder(@NotNull SolvaTiaImageTextItemBinding solvaTiaImageTextItemBinding) {
        // The binding's root becomes itemView, and the final field keeps this holder tied to that
        // root.
        super(solvaTiaImageTextItemBinding.getRoot());
        this.binding = solvaTiaImageTextItemBinding;
    }

    @NotNull
    public final SolvaTiaImageTextItemBinding getBinding() {
        return this.binding;
    }
}
