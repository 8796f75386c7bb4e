/*
 * Wraps the binding of one tag item for a recycler view row and hands its root view to the base
 * holder as the row view.
 */
package com.gh.gamecenter.tag;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.ItemTagBinding;

import org.jetbrains.annotations.NotNull;

public final class TagsViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final ItemTagBinding binding;

    public TagsViewHolder(@NotNull ItemTagBinding binding) {
        super(binding.getRoot());
        // Runs after super, so a null binding already fails at getRoot().
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    @NotNull
    public final ItemTagBinding getBinding() {
        return this.binding;
    }
}
