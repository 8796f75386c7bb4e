/*
 * Holds a reserve dialog item's view binding so that ReserveDialog's adapter can reach the icon
 * and name views; the binding's root becomes the item view.
 */
package com.gh.common.view;

import com.gh.gamecenter.databinding.DialogReserveItemBinding;

import com.gh.base.BaseViewHolder;

public final class ReserveDialogItemViewHolder extends BaseViewHolder<Object> {

    private final DialogReserveItemBinding binding;

    public ReserveDialogItemViewHolder(DialogReserveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final DialogReserveItemBinding getBinding() {
        return binding;
    }
}
