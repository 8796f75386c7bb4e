/*
 * Slides a floating view partly off screen and back with a 300 ms translate-and-fade, and tracks
 * the animation phase in animationState. setVisibleState is the entry point: it cancels any
 * pending delayed show, then either starts a hide animation or schedules a show one second later,
 * depending on the flag and the current phase. When a show finishes, the listener checks the
 * latest flag and hides again if it is set. On destroy the helper clears callbacks, cancels the
 * running animation and drops the view, after which animateIn and animateOut do nothing.
 */
package com.gh.gamecenter.home.custom.floatview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class CustomFloatViewAnimationHelper implements DefaultLifecycleObserver {
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    public View floatView;

    /**
     * This starts at 0, which equals STATE_SHOWN, so a new helper treats the view as already
     * shown. It is updated only from the animation listener.
     */
    public int animationState;
    public boolean visible;

    public final void attachFloatView(@NotNull View floatView) {
        this.floatView = floatView;
        ExtensionsKt.visibleIf(floatView, true, null);
    }

    public final void setVisibleState(boolean visible) {
        this.visible = visible;
        // Pending runnables are dropped first so that repeated calls cannot stack several delayed
        // shows.
        mainHandler.removeCallbacksAndMessages(null);
        // A true flag hides only from the fully shown state, and a false flag shows only from
        // hidden or hiding. Calls made in other phases just record the flag for the end-of-show
        // check.
        if (visible) {
            // 当前是 SHOWN，执行隐藏动画
            if (animationState == STATE_SHOWN) {
                animateOut();
            }
        } else {
            // 当前是 HIDDEN 或 HIDING，延迟执行显示动画
            if (animationState == STATE_HIDDEN || animationState == STATE_HIDING) {
                showDelayed();
            }
        }
    }

    public final void showDelayed() {
        // This runs on the main looper one second later. setVisibleState or onDestroy removes it
        // if it has not fired yet.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIn();
            }
        }, 1000L);
    }

    public final void animateOut() {
        if (floatView != null) {
            animateFloatView(floatView, false);
        }
    }

    public final void animateIn() {
        if (floatView != null) {
            animateFloatView(floatView, true);
        }
    }

    public final void showImmediately() {
        if (floatView != null) ExtensionsKt.visibleIf(floatView, true, null);
    }

    public final void hideImmediately() {
        if (floatView != null) ExtensionsKt.visibleIf(floatView, false, null);
    }

    /**
     * 执行动画
     *
     * @param floatView 浮窗
     * @param isShow    显示或隐藏
     */
    public final void animateFloatView(View floatView, boolean isShow) {
        // 浮窗执行平移动画
        int stateOnStart = isShow ? STATE_SHOWING : STATE_HIDING;
        int stateOnEnd = isShow ? STATE_SHOWN : STATE_HIDDEN;
        float alpha = isShow ? 1.0f : 0.6f;
        // Hiding shifts the view right by half of its width plus 8 dp and drops alpha to 0.6. For
        // a 100 px view at 2x density that is (100 + 16) / 2 = 58 px. Showing returns it to 0 and
        // full alpha.
        float translateX = isShow ? 0.0f : (((float) floatView.getWidth() + ExtensionsKt.dpToPxFloat(8f)) / 2.0f);
        ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(@NotNull View view) {
                // The phase changes when the animator starts and ends, not when the call is made,
                // so setVisibleState sees the old phase until then.
                animationState = stateOnStart;
            }

            @Override
            public void onAnimationEnd(@NotNull View view) {
                animationState = stateOnEnd;
                // 显示完成时若仍需隐藏，则继续隐藏
                if (isShow) {
                    // Only the end of a show re-checks the flag; the end of a hide does nothing
                    // further.
                    if (visible) {
                        animateOut();
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NotNull View view) {

            }
        };
        ViewCompat.animate(floatView)
                .setListener(listener)
                .alpha(alpha)
                .translationX(translateX)
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    public static final int MODE_SHOW = 0;
    public static final int MODE_HIDE = 1;

    public static final int STATE_SHOWN = 0;
    public static final int STATE_SHOWING = 1;
    public static final int STATE_HIDING = 2;
    public static final int STATE_HIDDEN = 3;

    public static final long ANIMATION_DURATION = 300L;
    public static final long HIDE_DELAY_MILLIS = 1000L;

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        mainHandler.removeCallbacksAndMessages(null);
        if (floatView != null) {
            if (floatView.animate() != null) floatView.animate().cancel();
        }
        floatView = null;
    }

    public static final class Companion {
        public Companion() {
        }

        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        @Retention(RetentionPolicy.SOURCE)
        public @interface SourceMarker {
        }
    }
}
