/*
 * Handles a click on a selected tag by asking the fragment's shared CategoryV2ViewModel to remove
 * that tag, identified by its parent id and category id, with a fixed source label.
 */
package com.gh.gamecenter.category2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ListItemClickHandler extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        invoke((CategoryV2ViewModel.SelectedTags) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull CategoryV2ViewModel.SelectedTags it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The tag is removed by reference to both its parent and its own category id.
        CategoryV2ListFragment.viewModelOf(fragment).removeTag(it.getParentId(), it.getCategory().getId(), "游戏列表");
    }

    public final CategoryV2ListFragment fragment;

    public ListItemClickHandler(CategoryV2ListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
