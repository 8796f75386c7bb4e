/*
 * Creates the watcher's foreground flag the first time it is read: invoke returns a new
 * AtomicBoolean set to false, so the app counts as in the background until onStart sets it.
 */
package com.gh.gamecenter.common.tracker;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppLifecycleWatcher$FalseFlagFactory extends Lambda<AtomicBoolean> implements Function0<AtomicBoolean> {
    public static final AppLifecycleWatcher$FalseFlagFactory INSTANCE = new AppLifecycleWatcher$FalseFlagFactory();
    
    public AppLifecycleWatcher$FalseFlagFactory() {
        super(0);
    }
    
    public final @NotNull AtomicBoolean invoke() {
        return new AtomicBoolean(false);
    }
}
