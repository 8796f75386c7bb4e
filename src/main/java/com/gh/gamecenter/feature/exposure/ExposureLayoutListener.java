/*
 * One-shot ViewTreeObserver listener that ExposureAdapterObserver adds after a data change. On the
 * first global layout it unregisters itself, waits for any running item animations to end, and
 * then posts a refresh request to the RecyclerView's message queue. The debounced check in
 * RecyclerViewExposureHelper therefore runs against final item positions rather than mid-animation
 * ones.
 */
package com.gh.gamecenter.feature.exposure;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class ExposureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerViewExposureHelper helper;

    public ExposureLayoutListener(RecyclerViewExposureHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layouts do not fire it again; each data
        // change adds a fresh listener.
        RecyclerViewExposureHelper.getRecyclerView(helper).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final RecyclerView.ItemAnimator itemAnimator =
                RecyclerViewExposureHelper.getRecyclerView(helper).getItemAnimator();
        // With no item animator the refresh is only posted. Otherwise it goes through the
        // animator's isRunning callback and is then posted.
        if (itemAnimator == null) {
            RecyclerViewExposureHelper.getRecyclerView(helper).post(() -> refreshAfterLayout(helper));
        } else {
            // ItemAnimator.isRunning(listener) calls the listener at once when no animation is
            // running, or else when all running animations finish.
            itemAnimator.isRunning(() -> refreshAfterAnimation(helper));
        }
    }

    public static void refreshAfterLayout(RecyclerViewExposureHelper helper) {
        RecyclerViewExposureHelper.requestRefreshOf(helper);
    }

    public static void refreshAfterAnimation(RecyclerViewExposureHelper helper) {
        // The refresh is posted rather than called directly, so it happens after the animator's
        // finish callback has returned.
        RecyclerViewExposureHelper.getRecyclerView(helper).post(() -> refreshAfterPost(helper));
    }

    public static void refreshAfterPost(RecyclerViewExposureHelper helper) {
        RecyclerViewExposureHelper.requestRefreshOf(helper);
    }
}
