/*
 * Creates the loader's background LoopThread when LoopThread.Companion first needs one. The
 * LoopThread constructor starts the thread itself, so each call to invoke also launches a running
 * batching loop.
 */
package com.gh.gamecenter.common.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AsyncImageLoader$LoopThread$Companion$LoopThreadFactory extends Lambda<AsyncImageLoader.LoopThread> implements Function0<AsyncImageLoader.LoopThread> {
    public static final AsyncImageLoader$LoopThread$Companion$LoopThreadFactory INSTANCE = new AsyncImageLoader$LoopThread$Companion$LoopThreadFactory();
    
    public AsyncImageLoader$LoopThread$Companion$LoopThreadFactory() {
        super(0);
    }
    
    public final @NotNull AsyncImageLoader.LoopThread invoke() {
        return new AsyncImageLoader.LoopThread(null);
    }
}
