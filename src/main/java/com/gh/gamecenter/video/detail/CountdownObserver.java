/*
 * Handles each Long emitted by an Rx subscription kept in a shared reference. Values below the
 * threshold are ignored. At or above it, the view is hidden, the current player view gets an
 * action report, and that same subscription is disposed.
 */
package com.gh.gamecenter.video.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.reactivex.disposables.Disposable;

// Once the tick count reaches the given seconds, hides the view and disposes its own subscription.
public final class CountdownObserver extends Lambda implements Function1 {
    public final long $timeInSeconds;
    /**
     * The element may be null, as the check below allows. It is the subscription that is disposed
     * once the threshold is reached.
     */
    public final Ref.ObjectRef<Disposable> $subscribe;
    public final HomeVideoFragment this$0;
    public final View $view$inlined;

    public CountdownObserver(long j, Ref.ObjectRef<Disposable> objectRef, View view, HomeVideoFragment homeVideoFragment) {
        super(1);
        this.$timeInSeconds = j;
        this.$subscribe = objectRef;
        this.$view$inlined = view;
        this.this$0 = homeVideoFragment;
    }

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call to the typed overload; a non-Long value makes this
        // cast throw.
        invoke((Long) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Long it) {
        Intrinsics.checkNotNull(it);
        // Example: with a threshold of 5, values 0 to 4 return here and 5 triggers the hide.
        if (it.longValue() < this.$timeInSeconds) {
            it.longValue();
            return;
        }
        this.$view$inlined.setVisibility(View.GONE);

        // If the fragment or its player view is null, only the report is skipped; hiding and
        // disposal still happen.
        VideoDetailContainerFragment currentFragment = this$0.getCurrentFragment();
        if (currentFragment != null) {
            DetailPlayerView currentPlayerView = currentFragment.getCurrentPlayerView();
            if (currentPlayerView != null) {
                 currentPlayerView.reportPlayerAction("关闭广告", "");
            }
        }
        Disposable disposable = this.$subscribe.element;
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            // An already disposed subscription is left alone.
            if (!disposable.isDisposed()) {
                Disposable disposable2 = this.$subscribe.element;
                if (disposable2 != null) {
                    disposable2.dispose();
                }
            }
        }
    }
}
