/*
 * Creates the watcher's last-stop timestamp the first time it is read: invoke returns a new
 * AtomicLong at 0, which onStart treats as "never stopped" and so starts a new session.
 */
package com.gh.gamecenter.common.tracker;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppLifecycleWatcher$ZeroLongFactory extends Lambda<AtomicLong> implements Function0<AtomicLong> {
    public static final AppLifecycleWatcher$ZeroLongFactory INSTANCE = new AppLifecycleWatcher$ZeroLongFactory();
    
    public AppLifecycleWatcher$ZeroLongFactory() {
        super(0);
    }
    
    public final @NotNull AtomicLong invoke() {
        return new AtomicLong(0L);
    }
}
