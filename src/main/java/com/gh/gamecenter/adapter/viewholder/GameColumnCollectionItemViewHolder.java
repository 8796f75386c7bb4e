/*
 * Holds the binding of a game column collection item and exposes it through getBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GameColumnCollectionItemBinding;

import org.jetbrains.annotations.NotNull;

public final class GameColumnCollectionItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final GameColumnCollectionItemBinding binding;

    /**
     * The binding is final, so the holder stays tied to the root it passes to super.
     */
    public GameColumnCollectionItemViewHolder(@NotNull GameColumnCollectionItemBinding gameColumnCollectionItemBinding) {
        super(gameColumnCollectionItemBinding.getRoot());
        this.binding = gameColumnCollectionItemBinding;
    }

    @NotNull
    public final GameColumnCollectionItemBinding getBinding() {
        return this.binding;
    }
}
