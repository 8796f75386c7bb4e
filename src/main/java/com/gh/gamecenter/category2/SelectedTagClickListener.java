/*
 * A one-argument function that, given a selected tag, asks the fragment's category view model to
 * deselect it. It passes the tag's parent id, the id of its category and a fixed label string.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SelectedTagClickListener extends Lambda implements Function1<CategoryV2ViewModel.SelectedTags, Unit> {

    public final CategoryV2ListFragment fragment;

    public SelectedTagClickListener(CategoryV2ListFragment fragment) {
        // Arity 1 matches the single SelectedTags argument that invoke takes.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(@NotNull CategoryV2ViewModel.SelectedTags it) {
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getCategoryViewModel().deselectTag(it.getParentId(), it.getCategory().getId(), "游戏列表");
        return Unit.INSTANCE;
    }
}
