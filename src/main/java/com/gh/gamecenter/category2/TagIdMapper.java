/*
 * Supplies each tag's category id for postFilter's "-"-joined categoryIds string, through one
 * shared instance.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps a selected tag to its category id for the game filter.
public final class TagIdMapper extends Lambda<CharSequence> implements Function1<CategoryV2ViewModel.SelectedTags, CharSequence> {
    public static final TagIdMapper INSTANCE = new TagIdMapper();

    @Override
    @org.jetbrains.annotations.NotNull
    public final CharSequence invoke(@org.jetbrains.annotations.NotNull CategoryV2ViewModel.SelectedTags it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns the id as-is, so ids "12" and "34" join to "12-34".
        return it.getCategory().getId();
    }

    public TagIdMapper() {
        super(1);
    }
}
