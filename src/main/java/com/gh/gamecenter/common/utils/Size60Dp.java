/*
 * Supplies the value ExtensionsKt.dpToPxFloat returns for 60 dp, recomputing it on every invoke;
 * the shared INSTANCE holds no cached result.
 */
package com.gh.gamecenter.common.utils;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Size60Dp extends Lambda<Integer> implements Function0<Integer> {
    public static final Size60Dp INSTANCE = new Size60Dp();

    public Size60Dp() {
        super(0);
    }

    @Override
    @NotNull
    public final Integer invoke() {
        return ExtensionsKt.dpToPxFloat(60.0f);
    }
}
