/*
 * Stateless zero-argument factory shared through INSTANCE. Each invoke builds a new
 * MiniGameSearchResultFragment, so callers get a distinct fragment on every call.
 */
package com.gh.gamecenter.minigame;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import minigame.MiniGameSearchResultFragment;

import org.jetbrains.annotations.NotNull;

public final class MiniGameSearchResultFactory extends Lambda<MiniGameSearchResultFragment> implements Function0<MiniGameSearchResultFragment> {
    public static final MiniGameSearchResultFactory INSTANCE = new MiniGameSearchResultFactory();

    public MiniGameSearchResultFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final MiniGameSearchResultFragment invoke() {
        // No caching here: two calls yield two separate fragments.
        return new MiniGameSearchResultFragment();
    }
}
