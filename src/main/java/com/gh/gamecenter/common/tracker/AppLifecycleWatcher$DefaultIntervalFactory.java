/*
 * Supplies the starting report interval for the watcher's lazy backoff counter: each call to
 * invoke returns a new AtomicLong holding PERIOD_MS (5000 ms), and the shared INSTANCE is the
 * factory used.
 */
package com.gh.gamecenter.common.tracker;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppLifecycleWatcher$DefaultIntervalFactory extends Lambda<AtomicLong> implements Function0<AtomicLong> {
    public static final AppLifecycleWatcher$DefaultIntervalFactory INSTANCE = new AppLifecycleWatcher$DefaultIntervalFactory();
    
    public AppLifecycleWatcher$DefaultIntervalFactory() {
        super(0);
    }
    
    public final @NotNull AtomicLong invoke() {
        return new AtomicLong(AppLifecycleWatcher.PERIOD_MS);
    }
}
