/*
 * Wraps a GamedetailItemAnswerBinding in a view holder whose item view is the binding's root, so
 * callers reach the item's child views through getBinding.
 */
package com.gh.gamecenter.gamedetail.fuli.answer;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GamedetailItemAnswerBinding;

import org.jetbrains.annotations.NotNull;

public final class GameDetailAnswerViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final GamedetailItemAnswerBinding binding;

    public GameDetailAnswerViewHolder(@NotNull GamedetailItemAnswerBinding gamedetailItemAnswerBinding) {
        // The super call must come first, so a null binding fails at getRoot before the named
        // parameter check can run.
        super(gamedetailItemAnswerBinding.getRoot());
        Intrinsics.checkNotNullParameter(gamedetailItemAnswerBinding, "binding");
        this.binding = gamedetailItemAnswerBinding;
    }

    @NotNull
    public final GamedetailItemAnswerBinding getBinding() {
        return this.binding;
    }
}
