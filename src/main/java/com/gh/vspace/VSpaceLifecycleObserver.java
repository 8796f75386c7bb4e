/*
 * Tracks through VHelper.pendingLaunch whether the observed lifecycle owner is started: onStart
 * sets it and onStop clears it. The other callbacks only defer to the default implementations.
 */
package com.gh.vspace;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public final class VSpaceLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        VHelper.pendingLaunch = true;
        // The flag is cleared before the service rebind, so each time vspaceReady is set it
        // triggers one rebind on the next start rather than one on every start.
        if (VHelper.vspaceReady) {
            VHelper.vspaceReady = false;
            VHelper.bindVaService$default(VHelper.INSTANCE, false, true, null, 5, null);
        }
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        VHelper.pendingLaunch = false;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }
}
