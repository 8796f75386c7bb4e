/*
 * Builds the single AsyncImageLoader kept by its companion's SynchronizedLazy: invoke calls the
 * marker constructor, which passes straight on to the no-argument one.
 */
package com.gh.gamecenter.common.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AsyncImageLoader$Companion$InstanceFactory extends Lambda<AsyncImageLoader> implements Function0<AsyncImageLoader> {
    public static final AsyncImageLoader$Companion$InstanceFactory INSTANCE = new AsyncImageLoader$Companion$InstanceFactory();
    
    public AsyncImageLoader$Companion$InstanceFactory() {
        super(0);
    }
    
    public final @NotNull AsyncImageLoader invoke() {
        return new AsyncImageLoader(null);
    }
}
