/*
 * Supplies a new Picasso LruCache of 5242880 bytes, which is 5 × 1024 × 1024; each invoke creates
 * a separate cache rather than reusing one.
 */
package com.gh.gamecenter.common.utils;

import com.squareup.picasso.LruCache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CacheSize5Mb extends Lambda<LruCache> implements Function0<LruCache> {
    public static final CacheSize5Mb INSTANCE = new CacheSize5Mb();

    public CacheSize5Mb() {
        super(0);
    }

    @Override
    @NotNull
    public final LruCache invoke() {
        return new LruCache(5242880);
    }
}
