/*
 * Turns a selected-tags entry into its category's name by the same steps as the plain name mapper,
 * offered as its own shared one-argument Kotlin function.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CategoryV2ViewModel$TagNameMapperForFilter extends Lambda<CharSequence>
        implements Function1<CategoryV2ViewModel.SelectedTags, CharSequence> {
    public static final CategoryV2ViewModel$TagNameMapperForFilter INSTANCE = new CategoryV2ViewModel$TagNameMapperForFilter();

    public CategoryV2ViewModel$TagNameMapperForFilter() {
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull CategoryV2ViewModel.SelectedTags selectedTags) {
        String name = selectedTags.getCategory().getName();
        // A null name yields an empty string rather than null, keeping the non-null return
        // contract.
        return name == null ? "" : name;
    }
}
