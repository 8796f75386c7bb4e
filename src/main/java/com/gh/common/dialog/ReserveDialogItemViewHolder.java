/*
 * Holds one row of a reserve dialog list by keeping the inflated DialogReserveItemBinding and
 * handing its root view to the base holder as the item view.
 */
package com.gh.common.dialog;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.DialogReserveItemBinding;

import org.jetbrains.annotations.NotNull;

public final class ReserveDialogItemViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final DialogReserveItemBinding binding;

    public ReserveDialogItemViewHolder(@NotNull DialogReserveItemBinding dialogReserveItemBinding) {
        // The binding must already be inflated, since its root becomes this holder's item view.
        super(dialogReserveItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(dialogReserveItemBinding, "binding");
        this.binding = dialogReserveItemBinding;
    }

    @NotNull
    public final DialogReserveItemBinding getBinding() {
        return this.binding;
    }
}
