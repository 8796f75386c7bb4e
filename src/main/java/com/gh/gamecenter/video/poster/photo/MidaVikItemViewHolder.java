/*
 * Holds the binding for one photo-grid cell, so MidaVikAdapter can reach its preview image and
 * check view; the binding's root view becomes itemView.
 */
package com.gh.gamecenter.video.poster.photo;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.MidaVikItemBinding;

import org.jetbrains.annotations.NotNull;

public final class MidaVikItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final MidaVikItemBinding binding;

    @NotNull
    public final MidaVikItemBinding getBinding() {
        return binding;
    }

    public MidaVikItemViewHolder(@NotNull MidaVikItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
