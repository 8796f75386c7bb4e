/*
 * Supplies a new BoundedSet of strings constructed with 200; every invoke creates a separate set,
 * so state is shared only by callers holding the same returned instance.
 */
package com.gh.gamecenter.common.utils;

import collect.BoundedSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UrlCacheFactory extends Lambda<BoundedSet<String>> implements Function0<BoundedSet<String>> {
    public static final UrlCacheFactory INSTANCE = new UrlCacheFactory();

    public UrlCacheFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final BoundedSet<String> invoke() {
        return new BoundedSet<>(200);
    }
}
