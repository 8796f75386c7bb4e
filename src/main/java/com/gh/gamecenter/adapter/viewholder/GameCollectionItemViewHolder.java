/*
 * Holds the binding of a game collection item so an adapter can read or replace it through
 * getBinding and setBinding.
 */
package com.gh.gamecenter.adapter.viewholder;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GameCollectionItemBinding;

import org.jetbrains.annotations.NotNull;

public final class GameCollectionItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public GameCollectionItemBinding binding;

    public GameCollectionItemViewHolder(@NotNull GameCollectionItemBinding gameCollectionItemBinding) {
        super(gameCollectionItemBinding.getRoot());
        this.binding = gameCollectionItemBinding;
    }

    @NotNull
    public final GameCollectionItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Only the field changes here; itemView stays the root of the binding that was given to the
     * constructor.
     */
    public final void setBinding(@NotNull GameCollectionItemBinding gameCollectionItemBinding) {
        this.binding = gameCollectionItemBinding;
    }
}
