/*
 * Holds the view binding of one reserve-list item so an adapter can reach its views. The
 * constructor hands the binding's root view to the ItemViewHolder base.
 */
package app.dialog;

import androidx.annotation.NonNull;

import app.crash.ItemViewHolder;

import com.gh.gamecenter.databinding.DialogReserveItemBinding;

public final class ReserveItemViewHolder extends ItemViewHolder<Object> {
    public final @NonNull DialogReserveItemBinding binding;
    public ReserveItemViewHolder(@NonNull DialogReserveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public final @NonNull DialogReserveItemBinding getBinding() {
        return this.binding;
    }
}
