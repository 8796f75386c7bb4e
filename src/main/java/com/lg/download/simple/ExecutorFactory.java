/*
 * Zero-argument function that builds a new cached thread pool on each call; SimpleDownloadManager
 * wraps INSTANCE in LazyKt.lazy, so only the first call ever runs.
 */
package com.lg.download.simple;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {

    public static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public ExecutorFactory() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newCachedThreadPool();
    }
}
