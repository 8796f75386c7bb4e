/*
 * Calls the watcher's onStart and onStop directly with a null owner and records what it passes to
 * its observer. A stop followed by a start keeps the one session id. A stop moved 31 seconds into
 * the past makes the next start issue a second, different id. After that start the retry delay
 * equals TICK_INTERVAL_MS and the last event is foreground.
 */
package com.lg.core.common.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.session.SessionObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AppLifecycleWatcherTest {

    /**
     * Keeps only session ids and foreground, elapsed and background events in order; the activity
     * callbacks are ignored.
     */
    private static final class RecordingObserver implements SessionObserver {
        final List<String> sessions = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        @Override public void setSessionId(String id) { sessions.add(id); }
        @Override public void onForeground() { events.add("foreground"); }
        @Override public void onElapsed(long seconds) { events.add("elapsed " + seconds); }
        @Override public void onBackground() { events.add("background"); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
    }

    @Test
    public void keepsTheSessionForShortBackgroundsAndRenewsItAfterThirtySeconds() {
        RecordingObserver observer = new RecordingObserver();
        AppLifecycleWatcher watcher = new AppLifecycleWatcher(observer);
        // A null owner works here only because these calls never dereference the owner.
        LifecycleOwner owner = null;

        watcher.onStart(owner);
        assertEquals(1, observer.sessions.size());

        watcher.onStop(owner);
        watcher.onStart(owner);
        assertEquals(1, observer.sessions.size());

        watcher.onStop(owner);
        // The stop time is kept in seconds, so now/1000 − 31 puts the stop 31 seconds back; with
        // now at 1000 s it stores 969.
        watcher.getLastStopTime().set(System.currentTimeMillis() / 1000 - 31);
        watcher.onStart(owner);
        assertEquals(2, observer.sessions.size());
        assertNotEquals(observer.sessions.get(0), observer.sessions.get(1));
        assertEquals(AppLifecycleWatcher.TICK_INTERVAL_MS, watcher.getRetryDelay().get());
        assertEquals("foreground", observer.events.get(observer.events.size() - 1));
    }
}
