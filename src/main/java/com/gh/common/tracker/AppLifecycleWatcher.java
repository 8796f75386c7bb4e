/*
 * Turns app lifecycle start and stop events into tracker calls for sessions, foreground and
 * background changes, and heartbeats. onStart may begin a new session and marks the watcher
 * active. onStop records the time in seconds, resets the interval to 5 s and marks it inactive. A
 * timer started in the constructor reads the same active flag and interval every 5 s, so the
 * lifecycle callbacks and the timer thread share state only through those atomics.
 */
package com.gh.common.tracker;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.concurrent.TimersKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleWatcher implements DefaultLifecycleObserver {
    private final Lazy active;
    private final Lazy interval;
    private final Lazy lastSeen;
    /**
     * Counts ticks since the last heartbeat. In this class only the timer task changes it, and
     * onStop leaves it as it is.
     */
    public int tickCount;
    public final Tracker track;

    public AppLifecycleWatcher(Tracker mTrack) {
        Intrinsics.checkNotNullParameter(mTrack, "mTrack");
        this.track = mTrack;
        this.lastSeen = LazyKt.b(LastSeenInitializer.INSTANCE);
        this.active = LazyKt.b(ActiveInitializer.INSTANCE);
        this.interval = LazyKt.b(IntervalInitializer.INSTANCE);
        // Ticks every 5 s; while active, reports once the elapsed time reaches the current
        // interval, then doubles the interval until it reaches 320 s.
        TimersKt.a("APP_TRACKER_TIMER", false).scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (AppLifecycleWatcher.this.getActive().get()) {
                    AppLifecycleWatcher appLifecycleWatcher = AppLifecycleWatcher.this;
                    // Elapsed time comes from the count before it is incremented, so the first
                    // tick after a heartbeat sees 0.
                    long elapsed = ((long) appLifecycleWatcher.tickCount) * 5000;
                    boolean atMaxInterval = true;
                    appLifecycleWatcher.tickCount = appLifecycleWatcher.tickCount + 1;
                    boolean intervalReached = elapsed == AppLifecycleWatcher.this.getInterval().get();
                    boolean atMinInterval = AppLifecycleWatcher.this.getInterval().get() == 5000;
                    if (AppLifecycleWatcher.this.getInterval().get() != 320000) {
                        atMaxInterval = false;
                    }
                    // Trace: after onStart the interval is 5000, so the first tick reports 5 and
                    // doubles the interval to 10000. Later ticks see elapsed 0, 5000 and 10000,
                    // and the third reports 10. Reports then go 20, 40, 80, 160 and 320, each one
                    // tick more than its interval after the previous one. At 320000 the interval
                    // stops doubling.
                    if (intervalReached || atMinInterval) {
                        AppLifecycleWatcher.this.tickCount = 0;
                        // The tracker gets the interval in seconds, read before it is doubled.
                        AppLifecycleWatcher.this.track.onHeartbeat(AppLifecycleWatcher.this.getInterval().get() / 1000);
                        if (!atMaxInterval) {
                            AppLifecycleWatcher.this.getInterval().set(AppLifecycleWatcher.this.getInterval().get() * 2);
                        }
                    }
                }
            }
        }, 5000, 5000);
    }

    /**
     * The first call creates the flag through ActiveInitializer, and every later call returns that
     * same object.
     */
    public final AtomicBoolean getActive() {
        return (AtomicBoolean) this.active.getValue();
    }

    public final AtomicLong getInterval() {
        return (AtomicLong) this.interval.getValue();
    }

    private final AtomicLong getLastSeen() {
        return (AtomicLong) this.lastSeen.getValue();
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

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // A new session starts on first launch or after more than 30 s in the background.
        if (getLastSeen().get() == 0 || getLastSeen().get() + ((long) 30) < System.currentTimeMillis() / 1000) {
            Tracker tracker = this.track;
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
            tracker.onSessionStart(uuid);
        }
        // The flag is set after any session start, so the timer's next tick sees it active.
        getActive().set(true);
        this.track.onForeground();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        getActive().set(false);
        // The time is stored in seconds to match the comparison in onStart.
        getLastSeen().set(System.currentTimeMillis() / 1000);
        // Restoring 5000 makes the first tick after the next onStart report at once, whatever
        // tickCount holds.
        getInterval().set(5000L);
        this.track.onBackground();
    }
}
