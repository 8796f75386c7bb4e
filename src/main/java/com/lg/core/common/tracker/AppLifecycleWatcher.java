/*
 * Tracks foreground stretches of the app and reports how long they have lasted to a
 * SessionObserver, at intervals that keep doubling. onStart and onStop set a shared foreground
 * flag, record the stop time and reset the interval. A timer thread started in the constructor
 * ticks every 5 s and reports only while the flag is set. The flag, stop time and interval are
 * atomics because the timer thread and the lifecycle callbacks both use them.
 */
package com.lg.core.common.tracker;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.concurrent.TimersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.session.SessionObserver;

public final class AppLifecycleWatcher implements DefaultLifecycleObserver {

    @NonNull
    public static final String TIMER_NAME = "APP_TRACKER_TIMER";

    /**
     * Compared in seconds against the epoch-second stop time in onStart.
     */
    public static final long SESSION_TIMEOUT_SECONDS = 30L;
    public static final long TICK_INTERVAL_MS = 5_000L;
    /**
     * Doubling 5,000 ms six times gives exactly this value, which is what lets the timer's
     * equality check stop the doubling.
     */
    public static final long MAX_RETRY_DELAY_MS = 320_000L;

    /**
     * Starts the stop time at 0, so the first onStart always finds the timeout passed and sets a
     * session id. The super(0) argument is the function's arity, matching Function0.
     */
    public static final class LastStopTimeFactory extends Lambda<AtomicLong> implements Function0<AtomicLong> {

        public static final LastStopTimeFactory INSTANCE = new LastStopTimeFactory();

        public LastStopTimeFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final AtomicLong invoke() {
            return new AtomicLong(0L);
        }
    }

    public static final class ForegroundFlagFactory extends Lambda<AtomicBoolean>
        implements Function0<AtomicBoolean> {

        public static final ForegroundFlagFactory INSTANCE = new ForegroundFlagFactory();

        public ForegroundFlagFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final AtomicBoolean invoke() {
            return new AtomicBoolean(false);
        }
    }

    /**
     * Starts the interval at one tick, which the timer treats as its first-report case.
     */
    public static final class RetryDelayFactory extends Lambda<AtomicLong> implements Function0<AtomicLong> {

        public static final RetryDelayFactory INSTANCE = new RetryDelayFactory();

        public RetryDelayFactory() {
            super(0);
        }

        @NonNull
        @Override
        public final AtomicLong invoke() {
            return new AtomicLong(TICK_INTERVAL_MS);
        }
    }

    @NonNull
    public final Lazy<AtomicLong> lastStopTime = LazyKt.lazy(LastStopTimeFactory.INSTANCE);

    @NonNull
    public final Lazy<AtomicBoolean> inForeground = LazyKt.lazy(ForegroundFlagFactory.INSTANCE);

    @NonNull
    public final Lazy<AtomicLong> retryDelay = LazyKt.lazy(RetryDelayFactory.INSTANCE);

    @NonNull
    public final SessionObserver tracker;

    /**
     * Counts ticks since the last report. Only the timer thread changes it, and onStop does not
     * reset it.
     */
    public int tickCount;

    /**
     * The timer starts at once and first ticks 5 s after construction; ticks that come before
     * onStart find the flag false and do nothing.
     */
    public AppLifecycleWatcher(@NonNull SessionObserver mTrack) {
        tracker = mTrack;

        // While in the foreground, reports the elapsed time with an interval that doubles up to MAX_RETRY_DELAY_MS.
        TimersKt.timer(TIMER_NAME, false).scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Background ticks return here without counting.
                if (getInForeground().get()) {
                    // The check uses the count including this tick.
                    int count = ++tickCount;
                    // A report fires on the tick where count reaches delay / 5000. With a 10 s
                    // delay the ticks see count 1 and 2, so it fires 10 s after the previous
                    // report and passes 10.
                    boolean atTick = count * TICK_INTERVAL_MS == getRetryDelay().get();
                    // Needed because tickCount survives onStop. Coming back with a leftover count
                    // of 3 gives count 4, which fails atTick, but the reset 5,000 ms delay still
                    // fires the report and clears the count.
                    boolean firstTick = getRetryDelay().get() == TICK_INTERVAL_MS;
                    // Doubling 5 s six times lands exactly on 320 s, so the equality check caps
                    // it. From then on a report fires every 64 ticks.
                    boolean isMax = getRetryDelay().get() == MAX_RETRY_DELAY_MS;

                    if (atTick || firstTick) {
                        tickCount = 0;
                        // Reports the interval just finished, in seconds: 5, 10, 20, 40, 80, 160,
                        // then 320 repeatedly.
                        tracker.onElapsed(getRetryDelay().get() / 1_000L);
                        if (!isMax) {
                            getRetryDelay().set(getRetryDelay().get() * 2);
                        }
                    }
                }
            }
        }, TICK_INTERVAL_MS, TICK_INTERVAL_MS);
    }

    /**
     * Each getter forces its Lazy, which creates the atomic on first use; LazyKt.lazy's default
     * mode makes that creation thread-safe.
     */
    public final AtomicLong getRetryDelay() {
        return (AtomicLong) retryDelay.getValue();
    }

    public final AtomicLong getLastStopTime() {
        return (AtomicLong) lastStopTime.getValue();
    }

    public final AtomicBoolean getInForeground() {
        return (AtomicBoolean) inForeground.getValue();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Both sides are epoch seconds. After a stop at 1000, a start at 1031 gives 1030 < 1031
        // and a new id, while a start at 1030 keeps the old id.
        if ((getLastStopTime().get() + SESSION_TIMEOUT_SECONDS) < (System.currentTimeMillis() / 1_000)) {
            tracker.setSessionId(UUID.randomUUID().toString());
        }

        getInForeground().set(true);
        tracker.onForeground();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // The flag is cleared first, so the timer stops reporting before the interval is reset.
        getInForeground().set(false);

        getLastStopTime().set(System.currentTimeMillis() / 1_000);
        // The next foreground stretch reports again after 5 s and restarts the doubling.
        getRetryDelay().set(TICK_INTERVAL_MS);
        tracker.onBackground();
    }
}
