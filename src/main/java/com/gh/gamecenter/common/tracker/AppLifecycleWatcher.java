/*
 * Tracks whether the app is in the foreground and reports visibility to a TrackerListener. onStart
 * and onStop flip a shared foreground flag, record the stop time in seconds and reset the report
 * interval. A non-daemon timer, started in the constructor, ticks every 5 seconds and, while the
 * app is in the foreground, reports visible time at an interval that doubles from 5 s up to 320 s.
 * A new session id is set on the first start, or when the app returns more than 30 seconds after
 * its last stop.
 */
package com.gh.gamecenter.common.tracker;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tracker.TrackerListener;

import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleWatcher implements DefaultLifecycleObserver {
	public static final long PERIOD_MS = 5000;
	public static final long MAX_INTERVAL_MS = 320000;
	public static final long SESSION_TIMEOUT_SECONDS = 30;
	public static final @NotNull String TIMER_NAME = "APP_TRACKER_TIMER";
	
	public final @NotNull TrackerListener tracker;
	public final @NotNull Lazy lastStopTime = LazyKt.lazy(AppLifecycleWatcher$ZeroLongFactory.INSTANCE);
	public final @NotNull Lazy foreground = LazyKt.lazy(AppLifecycleWatcher$FalseFlagFactory.INSTANCE);
	public final @NotNull Lazy backoffInterval = LazyKt.lazy(AppLifecycleWatcher$DefaultIntervalFactory.INSTANCE);
	/**
	 * Counts 5-second ticks since the last report. Only the timer thread changes it, and onStop
	 * does not reset it.
	 */
	public int tickCount = 0;
	
	public AppLifecycleWatcher(@NotNull TrackerListener mTrack) {
		Intrinsics.checkNotNullParameter(mTrack, "mTrack");
		tracker = mTrack;
		//每5秒检查一次，按当前间隔发送visible数据
		new java.util.Timer(TIMER_NAME, false).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (getForeground().get()) {
					// Reports when the ticks since the last report add up to the current interval,
					// and on every tick while the interval is 5000. For example, at 20000 the
					// fourth tick matches (4 × 5000), so it reports 20 seconds and doubles the
					// interval to 40000. Doubling stops once the interval equals 320000, which
					// 5000 reaches after six doublings.
					if (++tickCount * PERIOD_MS == getBackoffInterval().get() || getBackoffInterval().get() == PERIOD_MS) {
						tickCount = 0;
						tracker.reportAppVisible(getBackoffInterval().get() / 1000);
						if (getBackoffInterval().get() != MAX_INTERVAL_MS) {
							getBackoffInterval().set(getBackoffInterval().get() * 2);
						}
					}
				}
			}
		}, PERIOD_MS, PERIOD_MS);
	}
	
    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
		DefaultLifecycleObserver.super.onStart(owner);
		// Both sides are in seconds, because lastStopTime stores currentTimeMillis / 1000, so 30
		// means 30 seconds. A value of 0 means the app has never stopped and always gets a new
		// session id.
		if (getLastStopTime().get() == 0L || getLastStopTime().get() + SESSION_TIMEOUT_SECONDS < System.currentTimeMillis() / 1000) {
			tracker.setSessionId(UUID.randomUUID().toString());
		}
		getForeground().set(true);
		tracker.reportAppVisibleNow();
    }



    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
		Intrinsics.checkNotNullParameter(owner, "owner");
		DefaultLifecycleObserver.super.onStop(owner);
		getForeground().set(false);
		getLastStopTime().set(System.currentTimeMillis() / 1000);
		// Going back to 5000 makes the OR test above fire on the first tick after the next start,
		// whatever tickCount was left over.
		getBackoffInterval().set(PERIOD_MS);
		tracker.reportAppInvisible();
    }

	public final AtomicBoolean getForeground() {
		return (AtomicBoolean) foreground.getValue();
	}

	public final AtomicLong getLastStopTime() {
		return (AtomicLong) lastStopTime.getValue();
	}

	public final AtomicLong getBackoffInterval() {
		return (AtomicLong) backoffInterval.getValue();
	}

	public static final @NotNull Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	@Override
	public void onCreate(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onCreate(owner);
	}

	@Override
	public void onDestroy(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onDestroy(owner);
	}

	@Override
	public void onPause(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onPause(owner);
	}

	@Override
	public void onResume(LifecycleOwner owner) {
		DefaultLifecycleObserver.super.onResume(owner);
	}
}
