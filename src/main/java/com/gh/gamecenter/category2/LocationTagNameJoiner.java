package com.gh.gamecenter.category2;

import functions.l_2;

import zb0.l0_2;
import zb0.n0_2;

// Maps a selected tag to its category name for the all-categories click event.
public final class LocationTagNameJoiner extends n0_2<CharSequence>
        implements l_2<CategoryV2ViewModel.SelectedTags, CharSequence> {
    /**
     * Holds no state, so one shared instance is enough.
     */
    public static final LocationTagNameJoiner INSTANCE = new LocationTagNameJoiner();

    @Override
    @sj0.l_2
    public final CharSequence invoke(@sj0.l_2 CategoryV2ViewModel.SelectedTags it) {
        l0_2.p(it, "it");
        String name = it.getCategory().getName();
        return name == null ? "" : name;
    }

    public LocationTagNameJoiner() {
        super(1);
    }
}
