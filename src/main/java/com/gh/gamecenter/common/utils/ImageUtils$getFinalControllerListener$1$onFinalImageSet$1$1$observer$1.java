/*
 * Ties an animated image's playback to a Lifecycle: the animation starts on resume and stops on
 * pause, and on destroy the observer removes itself from the lifecycle it was created with.
 */
package com.gh.gamecenter.common.utils;

import android.graphics.drawable.Animatable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUtils$getFinalControllerListener$1$onFinalImageSet$1$1$observer$1 implements DefaultLifecycleObserver {
    public final Animatable $animatable;
    public final Lifecycle $lifecycle;

    public ImageUtils$getFinalControllerListener$1$onFinalImageSet$1$1$observer$1(Animatable animatable, Lifecycle lifecycle) {
        this.$animatable = animatable;
        this.$lifecycle = lifecycle;
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Removing itself drops the lifecycle's reference to this observer and its animatable, so
        // a destroyed screen no longer keeps the animation reachable.
        this.$lifecycle.removeObserver(this);
    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        this.$animatable.stop();
    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // When registered on a lifecycle that is already resumed, addObserver replays ON_RESUME,
        // so this also gives the first start.
        this.$animatable.start();
    }
}
