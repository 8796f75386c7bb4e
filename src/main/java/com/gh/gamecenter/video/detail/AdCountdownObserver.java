/*
 * Per-tick callback for the countdown that HomeVideoFragment.startAdCountdown starts. It receives
 * each Long emitted by a one-second interval and does nothing until the tick reaches the
 * configured seconds. Then it hides the ad view, reports the close on the current page's player
 * and disposes its own subscription through the shared reference.
 */
package com.gh.gamecenter.video.detail;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

public final class AdCountdownObserver extends Lambda implements Function1 {
    public final long $timeInSeconds;
    /**
     * Holder whose element startAdCountdown sets to this callback's own Disposable, so the
     * observer can stop the interval after the ad closes.
     */
    public final Ref.ObjectRef $subscribe;
    public final View $view;
    public final HomeVideoFragment this$0;

    public AdCountdownObserver(long timeInSeconds, Ref.ObjectRef objectRef, View view, HomeVideoFragment this$0) {
        super(1);
        this.$timeInSeconds = timeInSeconds;
        this.$subscribe = objectRef;
        this.$view = view;
        this.this$0 = this$0;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Long) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Long tick) {
        Intrinsics.checkNotNull(tick);
        // Interval ticks start at 0. With timeInSeconds 5, ticks 0 to 4 land here and tick 5,
        // about five seconds after subscribing, closes the ad.
        if (tick < this.$timeInSeconds) {
            tick.longValue();
        } else {
            this.$view.setVisibility(View.GONE);
            VideoDetailContainerFragment currentFragment = this.this$0.getCurrentFragment();
            if (currentFragment != null) {
                DetailPlayerView playerView = currentFragment.getCurrentPlayerView();
                if (playerView != null) {
                    playerView.reportPlayerAction("关闭广告", "");
                }
            }
            Object element = this.$subscribe.element;
            if (element != null) {
                Intrinsics.checkNotNull(element);
                if (!((Disposable) element).isDisposed()) {
                    Disposable disposable = (Disposable) this.$subscribe.element;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        }
    }
}
