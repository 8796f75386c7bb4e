/*
 * Holds the inflated photo item binding so MidaVikAdapter can reach its preview and check views;
 * the binding's root becomes the item view.
 */
package app.midavik;

import app.crash.ItemViewHolder;

import com.gh.gamecenter.databinding.MidaVikItemBinding;

import org.jetbrains.annotations.NotNull;

public final class MidaVikViewHolder extends ItemViewHolder<Object> {
    @NotNull
    public final MidaVikItemBinding binding;

    @NotNull
    public final MidaVikItemBinding getBinding() {
        return this.binding;
    }

    public MidaVikViewHolder(@NotNull MidaVikItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
