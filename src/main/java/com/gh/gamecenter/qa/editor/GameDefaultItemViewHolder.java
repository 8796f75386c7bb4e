/*
 * Wraps an EditorInsertDefaultItemBinding in a recycler view holder, passing the binding's root
 * view to the base holder and keeping the binding so callers can reach its child views.
 */
package com.gh.gamecenter.qa.editor;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.EditorInsertDefaultItemBinding;

import org.jetbrains.annotations.NotNull;

public final class GameDefaultItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final EditorInsertDefaultItemBinding binding;

    public GameDefaultItemViewHolder(@NotNull EditorInsertDefaultItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final EditorInsertDefaultItemBinding getBinding() {
        return this.binding;
    }

}
