/*
 * Maps a selected-tags entry to its category's name as a CharSequence, usable wherever a
 * one-argument Kotlin function over SelectedTags is expected.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CategoryV2ViewModel$TagNameMapper extends Lambda<CharSequence>
        implements Function1<CategoryV2ViewModel.SelectedTags, CharSequence> {
    public static final CategoryV2ViewModel$TagNameMapper INSTANCE = new CategoryV2ViewModel$TagNameMapper();

    public CategoryV2ViewModel$TagNameMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull CategoryV2ViewModel.SelectedTags selectedTags) {
        String name = selectedTags.getCategory().getName();
        // A missing name becomes an empty string, so the result is never null, as the return
        // annotation promises.
        return name == null ? "" : name;
    }
}
