/*
 * Handles a tap on a tag in the pop's selected list by passing the tag's parent id and its
 * category id to the pop's current listener as a sub-category selection.
 */
package com.gh.gamecenter.category2;

import com.gh.gamecenter.category2.SearchCategoryPop.SearchCategoryPopListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubCategorySelectHandler extends Lambda<Unit> implements Function1<CategoryV2ViewModel.SelectedTags, Unit> {
    public final SearchCategoryPop pop;

    public SubCategorySelectHandler(SearchCategoryPop pop) {
        super(1);
        this.pop = pop;
    }

    @Override
    public final Unit invoke(@NotNull CategoryV2ViewModel.SelectedTags it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SearchCategoryPopListener l = SearchCategoryPop.getListener(pop);
        // Nothing happens if no listener has been set yet; the listener is read fresh on every
        // tap.
        if (l != null) {
            l.onSubCategorySelected(it.getParentId(), it.getCategory().getId());
        }
        return Unit.INSTANCE;
    }
}
