/*
 * Serves as a shared, stateless lazy initializer for the carousel snap helper. Every invoke builds
 * a new PagerSnapHelper, so each UI gets its own helper while they all reuse the single INSTANCE.
 */
package com.gh.gamecenter.home.custom.ui;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PagerSnapHelperProvider extends Lambda<PagerSnapHelper> implements Function0<PagerSnapHelper> {
    public static final PagerSnapHelperProvider INSTANCE = new PagerSnapHelperProvider();

    public PagerSnapHelperProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final PagerSnapHelper invoke() {
        return new PagerSnapHelper();
    }
}
