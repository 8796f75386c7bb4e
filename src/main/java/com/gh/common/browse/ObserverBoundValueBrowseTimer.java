/*
 * Wraps another BrowseTimer so it can also be registered as a LiveData Observer, forwarding every
 * BrowseTimer call to the wrapped timer unchanged. Each value the observed source emits goes
 * through onChanged into the delegate's update, so the delegate's timing logic runs on those
 * changes.
 */
package com.gh.common.browse;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import browse.BrowseTimer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ObserverBoundValueBrowseTimer<T> implements BrowseTimer<T>, Observer<T> {
    @NotNull
    public final BrowseTimer<T> delegate;

    public ObserverBoundValueBrowseTimer(@NotNull BrowseTimer<T> browseTimer) {
        Intrinsics.checkNotNullParameter(browseTimer, "base");
        this.delegate = browseTimer;
    }

    @Override // browse.BrowseTimer
    @NotNull
    public BrowseTimer<T> setDuration(long duration) {
        // Returns whatever the delegate returns, not this wrapper, so a chain that continues from
        // here carries on with the delegate's result rather than the wrapper.
        return this.delegate.setDuration(duration);
    }

    @Override // browse.BrowseTimer
    @NotNull
    public BrowseTimer<T> setOnResult(@NotNull Function2<? super T, ? super Long, Unit> invoke) {
        Intrinsics.checkNotNullParameter(invoke, "onResult");
        return this.delegate.setOnResult(invoke);
    }

    @Override // browse.BrowseTimer
    public void update(@Nullable T value) {
        this.delegate.update(value);
    }

    @Override // browse.BrowseTimer
    @NotNull
    public BrowseTimer<T> setOnStart(@NotNull Function1<? super T, Unit> invoke) {
        Intrinsics.checkNotNullParameter(invoke, "onStart");
        return this.delegate.setOnStart(invoke);
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T value) {
        // Observer entry point, routed through update so observed values and direct update calls
        // reach the delegate the same way.
        update(value);
    }

    @Override // browse.BrowseTimer
    public void start() {
        this.delegate.start();
    }

    @Override // browse.BrowseTimer
    public void stop() {
        this.delegate.stop();
    }
}
