/*
 * Applies the same delegation as LifecycleBoundBrowseTimer to a ValueTimer carrying a value of
 * type T. setValue, start, stop and the setters go straight to base, while each lifecycle event is
 * handed, together with this wrapper, to stateChangedCallback. The caller must register the object
 * as a lifecycle observer for events to arrive.
 */
package com.gh.common.browse;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.browse.timer.ValueTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LifecycleBoundValueBrowseTimer<T> implements ValueTimer<T>, LifecycleEventObserver {
    @NotNull
    public final ValueTimer<T> base;
    @NotNull
    public final Function2<ValueTimer<T>, Lifecycle.Event, Unit> stateChangedCallback;

    public LifecycleBoundValueBrowseTimer(@NotNull ValueTimer<T> base, @NotNull Function2<? super ValueTimer<T>, ? super Lifecycle.Event, Unit> onStateChanged) {
        Intrinsics.checkNotNullParameter(base, "base");
        Intrinsics.checkNotNullParameter(onStateChanged, "onStateChanged");
        this.base = base;
        // The cast goes through the raw Function2 type and is unchecked; it matches at run time
        // because the callback is only ever invoked with this object, a ValueTimer<T>, and an
        // event.
        this.stateChangedCallback = (Function2<ValueTimer<T>, Lifecycle.Event, Unit>) (Function2) onStateChanged;
    }

    @Override
    @NotNull
    public ValueTimer<T> setDuration(long duration) {
        return base.setDuration(duration);
    }

    @Override
    @NotNull
    public ValueTimer<T> setOnResult(@NotNull Function2<? super T, ? super Long, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // The listener receives both the value of type T and a Long; the returned timer is base's
        // own result, not this wrapper.
        return base.setOnResult(onResult);
    }

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        stateChangedCallback.invoke(this, event);
    }

    @Override
    public void setValue(@Nullable T value) {
        // A null value is forwarded as is; no check is made here.
        base.setValue(value);
    }

    @Override
    @NotNull
    public ValueTimer<T> setOnStart(@NotNull Function1<? super T, Unit> onStart) {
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
