/*
 * Supplies each tag's text for the "+"-joined list in trackTagsExposure, through one shared
 * instance.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps a selected tag to its category name for the tags exposure event.
public final class TagNameJoiner extends Lambda<CharSequence> implements Function1<CategoryV2ViewModel.SelectedTags, CharSequence> {
    public static final TagNameJoiner INSTANCE = new TagNameJoiner();

    @Override
    @org.jetbrains.annotations.NotNull
    public final CharSequence invoke(@org.jetbrains.annotations.NotNull CategoryV2ViewModel.SelectedTags it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String name = it.getCategory().getName();
        // A null name becomes "", so names "A" and null join as "A+".
        return name == null ? "" : name;
    }

    public TagNameJoiner() {
        super(1);
    }
}
