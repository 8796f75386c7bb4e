/*
 * Resizes an activity's content view so it stays above the soft keyboard. attach hooks a
 * global-layout listener onto the first child of android.R.id.content and removes it when that
 * activity is destroyed. On each layout pass adjustContentHeight compares the window's visible
 * frame with the last seen height, kept in an IntRef per attach, and sets the child's height. The
 * singleton instance only serves getVisibleFrame.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Ref;

public final class SoftInputAdjuster {
    @NotNull
    public static final SoftInputAdjuster instance;

    /**
     * Returns quietly unless the activity has a content FrameLayout whose first child uses
     * FrameLayout.LayoutParams. The status bar height is read once here and reused by each layout
     * pass.
     */
    @JvmStatic
    public static final void attach(@Nullable Activity activity) {
        if (activity == null) return;
        FrameLayout view = (FrameLayout) activity.findViewById(android.R.id.content);
        if (view == null) return;
        View contentChild = view.getChildAt(0);
        if (contentChild == null) return;
        ViewGroup.LayoutParams layoutParams = contentChild.getLayoutParams();
        FrameLayout.LayoutParams frameLayoutParams = layoutParams instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) layoutParams
                : null;
        if (frameLayoutParams == null) return;
        // Starts at 0, so the first pass with a non-zero visible height resizes.
        Ref.IntRef usableHeightPrevious = new Ref.IntRef();
        int statusBarHeight = DensityUtils.getStatusBarHeight(activity.getResources());
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () ->
                adjustContentHeight(contentChild, usableHeightPrevious, frameLayoutParams, statusBarHeight);
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Registered on the whole application but reacts only to this activity's destruction, then
        // unregisters itself, so neither listener outlives the activity.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity a, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity destroyedActivity) {
                if (destroyedActivity == activity) {
                    // Removing a listener from an observer that is no longer alive throws
                    // IllegalStateException.
                    if (contentChild.getViewTreeObserver().isAlive()) {
                        contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                    }
                    destroyedActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityPaused(@NotNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NotNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity a, @NotNull Bundle outState) {
            }

            @Override
            public void onActivityStarted(@NotNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NotNull Activity a) {
            }
        });
    }

    /**
     * Runs on every global layout but acts only when the visible height changed, which also keeps
     * its own requestLayout from looping. A hidden part over a quarter of the root counts as the
     * keyboard being open. Example: root 2400 and visible 1400 give hidden 1000 > 600, so the
     * height is 1400 plus the status bar; a visible frame from 72 to 2400 gives hidden 72, so the
     * height is the frame bottom, 2400.
     */
    public static final void adjustContentHeight(View childOfContent, Ref.IntRef usableHeightPrevious, FrameLayout.LayoutParams frameLayoutParams, int statusBarHeight) {
        Rect visibleFrame = instance.getVisibleFrame(childOfContent);
        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        if (visibleHeight != usableHeightPrevious.element) {
            int rootViewHeight = childOfContent.getRootView().getHeight();
            int hiddenHeight = rootViewHeight - visibleHeight;
            if (hiddenHeight > rootViewHeight / 4) {
                // keyboard visible
                frameLayoutParams.height = rootViewHeight - hiddenHeight + statusBarHeight;
            } else {
                frameLayoutParams.height = visibleFrame.bottom;
            }
            childOfContent.requestLayout();
            usableHeightPrevious.element = visibleHeight;
        }
    }

    static {
        instance = new SoftInputAdjuster();
    }

    /**
     * A fresh Rect on each call, filled with the window area not covered by system decorations
     * such as the keyboard.
     */
    public final Rect getVisibleFrame(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect;
    }
}
