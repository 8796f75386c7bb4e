/*
 * Maps a selected-tags entry to its category's id as a CharSequence, exposed as a stateless
 * one-argument Kotlin function through a single shared instance.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CategoryV2ViewModel$TagCategoryIdMapper extends Lambda<CharSequence>
        implements Function1<CategoryV2ViewModel.SelectedTags, CharSequence> {
    public static final CategoryV2ViewModel$TagCategoryIdMapper INSTANCE = new CategoryV2ViewModel$TagCategoryIdMapper();

    public CategoryV2ViewModel$TagCategoryIdMapper() {
        // Arity 1 matches the single SelectedTags parameter that invoke takes.
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull CategoryV2ViewModel.SelectedTags selectedTags) {
        return selectedTags.getCategory().getId();
    }
}
