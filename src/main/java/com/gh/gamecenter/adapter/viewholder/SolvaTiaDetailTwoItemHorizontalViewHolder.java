/*
 * Holds the SolvaTiaDetailTwoItemHorizontalCustomBinding of one row and exposes it through
 * getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemHorizontalCustomBinding;

import org.jetbrains.annotations.NotNull;

public final class SolvaTiaDetailTwoItemHorizontalViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final SolvaTiaDetailTwoItemHorizontalCustomBinding binding;

    public SolvaTiaDetailTwoItemHorizontalViewHolder(@NotNull SolvaTiaDetailTwoItemHorizontalCustomBinding solvaTiaDetailTwoItemHorizontalCustomBinding) {
        // The binding's root becomes itemView, and the final field keeps this holder tied to that
        // root for every later bind.
        super(solvaTiaDetailTwoItemHorizontalCustomBinding.getRoot());
        this.binding = solvaTiaDetailTwoItemHorizontalCustomBinding;
    }

    @NotNull
    public final SolvaTiaDetailTwoItemHorizontalCustomBinding getBinding() {
        return this.binding;
    }
}
