/*
 * Passes each SearchCategoryPopListener call on to whatever listener the pop holds at the moment
 * of the call. It reads that listener through SearchCategoryPop.getListener every time, so a
 * listener set after the adapters are built is still reached. The pop's directory adapter is given
 * this forwarder.
 */
package com.gh.gamecenter.category2;

import com.gh.gamecenter.category2.SearchCategoryPop.SearchCategoryPopListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListenerForwarder implements SearchCategoryPopListener {
    public final SearchCategoryPop pop;

    public CategoryListenerForwarder(SearchCategoryPop pop) {
        this.pop = pop;
    }

    @Override
    public void onDismiss() {
        SearchCategoryPopListener listener = SearchCategoryPop.getListener(pop);
        if (listener != null) listener.onDismiss();
    }

    @Override
    public void onClear() {
        SearchCategoryPopListener listener = SearchCategoryPop.getListener(pop);
        if (listener != null) listener.onClear();
    }

    @Override
    public boolean canSelectMore() {
        SearchCategoryPopListener listener = SearchCategoryPop.getListener(pop);
        // With no listener set this answers false, so callers treat the selection as full.
        return listener != null && listener.canSelectMore();
    }

    @Override
    public void onSubCategorySelected(@NotNull String parentId, @NotNull String subCategoryId) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(subCategoryId, "subCategoryId");
        SearchCategoryPopListener listener = SearchCategoryPop.getListener(pop);
        // Void calls are simply dropped while no listener is set.
        if (listener != null) listener.onSubCategorySelected(parentId, subCategoryId);
    }

    @Override
    public void onCategorySelected(@NotNull CategoryV2ViewModel.SelectedTags selectedTags) {
        Intrinsics.checkNotNullParameter(selectedTags, "selected");
        SearchCategoryPopListener listener = SearchCategoryPop.getListener(pop);
        if (listener != null) listener.onCategorySelected(selectedTags);
    }
}
