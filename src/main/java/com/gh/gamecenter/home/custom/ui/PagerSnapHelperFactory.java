/*
 * Supplies a shared zero-argument function that returns a new PagerSnapHelper on each call, used
 * as the lazy initializer for the ui's snap helper.
 */
package com.gh.gamecenter.home.custom.ui;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PagerSnapHelperFactory extends Lambda<PagerSnapHelper> implements Function0<PagerSnapHelper> {
    public static final PagerSnapHelperFactory INSTANCE = new PagerSnapHelperFactory();

    @Override
    @NotNull
    public final PagerSnapHelper invoke() {
        return new PagerSnapHelper();
    }

    public PagerSnapHelperFactory() {
        // The zero is the function's argument count, which matches Function0.
        super(0);
    }
}
