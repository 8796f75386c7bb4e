/*
 * Wraps a ConfigurableTimer so it can be registered as a LifecycleEventObserver: every timer call
 * is delegated unchanged to base, and every lifecycle event is passed, together with this wrapper,
 * to the supplied callback so it can react, for example by calling start or stop on it. Events
 * arrive only after the caller adds this object to a Lifecycle with addObserver.
 */
package com.gh.common.browse;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.browse.timer.ConfigurableTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LifecycleBoundBrowseTimer implements ConfigurableTimer, LifecycleEventObserver {
    @NotNull
    public final ConfigurableTimer base;
    @NotNull
    public final Function2<ConfigurableTimer, Lifecycle.Event, Unit> stateChangedCallback;

    public LifecycleBoundBrowseTimer(@NotNull ConfigurableTimer base, @NotNull Function2<? super ConfigurableTimer, ? super Lifecycle.Event, Unit> onStateChanged) {
        Intrinsics.checkNotNullParameter(base, "base");
        Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");
        this.base = base;
        this.stateChangedCallback = (Function2<ConfigurableTimer, Lifecycle.Event, Unit>) onStateChanged;
    }

    @Override
    @NotNull
    public ConfigurableTimer setDuration(long duration) {
        // Returns whatever base returns, so a fluent chain continues on that object rather than on
        // this wrapper.
        return base.setDuration(duration);
    }

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // No event is filtered and source is ignored; each event from ON_CREATE through ON_DESTROY
        // reaches the callback.
        stateChangedCallback.invoke(this, event);
    }

    @Override
    @NotNull
    public ConfigurableTimer setOnResult(@NotNull Function1<? super Long, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        return base.setOnResult(onResult);
    }

    @Override
    @NotNull
    public ConfigurableTimer setOnStart(@NotNull Function0<Unit> onStart) {
        Intrinsics.checkNotNullParameter(onStart, "onStart");
        return base.setOnStart(onStart);
    }

    @Override
    public void start() {
        base.start();
    }

    @Override
    public void stop() {
        base.stop();
    }
}
