/*
 * Stateless zero-argument factory shared through INSTANCE. Each invoke builds a new
 * MiniGameSearchDefaultFragment, so callers get a distinct fragment on every call.
 */
package com.gh.gamecenter.minigame;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import minigame.MiniGameSearchDefaultFragment;

import org.jetbrains.annotations.NotNull;

public final class MiniGameSearchFragmentFactory extends Lambda<MiniGameSearchDefaultFragment> implements Function0<MiniGameSearchDefaultFragment> {
    public static final MiniGameSearchFragmentFactory INSTANCE = new MiniGameSearchFragmentFactory();

    public MiniGameSearchFragmentFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final MiniGameSearchDefaultFragment invoke() {
        // No caching here: two calls yield two separate fragments.
        return new MiniGameSearchDefaultFragment();
    }
}
