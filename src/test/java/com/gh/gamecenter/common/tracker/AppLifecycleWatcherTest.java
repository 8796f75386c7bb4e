/*
 * Drives AppLifecycleWatcher through onStart and onStop with a listener that records every session
 * id and report it gets, then reads or sets the watcher's state through getter-returned holders:
 * the foreground flag, the last stop time and the backoff interval. One test shows a session kept
 * across a short stop and replaced after a stop longer than SESSION_TIMEOUT_SECONDS. The other
 * shows a stop resetting the backoff to PERIOD_MS and reporting invisible.
 */
package com.gh.gamecenter.common.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import app.tracker.TrackerListener;

import org.junit.Test;

public class AppLifecycleWatcherTest {

    /**
     * Keeps calls in arrival order: session ids in sessions and visibility reports as strings in
     * events, so a test can read the newest report at the end of the list; the activity callbacks
     * record nothing.
     */
    private static class Recorder implements TrackerListener {
        final List<String> sessions = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        @Override
        public void reportAppVisible(long interval) {
            events.add("visible:" + interval);
        }

        @Override
        public void reportAppInvisible() {
            events.add("invisible");
        }

        @Override
        public void setSessionId(String sessionId) {
            sessions.add(sessionId);
        }

        @Override
        public void reportAppVisibleNow() {
            events.add("visibleNow");
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    /**
     * Gives the watcher's callbacks an owner; createUnsafe skips the main-thread check, so the
     * registry can be built on the test thread.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Test
    public void shortStopKeepsTheSessionAndLongStopStartsANewOne() {
        Recorder recorder = new Recorder();
        AppLifecycleWatcher watcher = new AppLifecycleWatcher(recorder);

        watcher.onStart(owner);
        assertEquals(1, recorder.sessions.size());
        assertTrue(watcher.getForeground().get());

        watcher.onStop(owner);
        assertFalse(watcher.getForeground().get());
        watcher.onStart(owner);
        assertEquals(1, recorder.sessions.size());

        watcher.onStop(owner);
        // Backdates the stop to one second past the timeout (now in seconds, minus
        // SESSION_TIMEOUT_SECONDS, minus 1), so the next start finds the session expired without
        // waiting.
        watcher.getLastStopTime().set(System.currentTimeMillis() / 1000 - AppLifecycleWatcher.SESSION_TIMEOUT_SECONDS - 1);
        watcher.onStart(owner);
        assertEquals(2, recorder.sessions.size());
        assertNotEquals(recorder.sessions.get(0), recorder.sessions.get(1));
        // After a new session starts, the last report must be visibleNow rather than visible with
        // an interval.
        assertEquals("visibleNow", recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void stopResetsTheBackoffToTheShortestInterval() {
        Recorder recorder = new Recorder();
        AppLifecycleWatcher watcher = new AppLifecycleWatcher(recorder);
        // Starts from the largest interval so that a reset down to PERIOD_MS can be seen.
        watcher.getBackoffInterval().set(AppLifecycleWatcher.MAX_INTERVAL_MS);

        watcher.onStop(owner);

        assertEquals(AppLifecycleWatcher.PERIOD_MS, watcher.getBackoffInterval().get());
        assertEquals("invisible", recorder.events.get(recorder.events.size() - 1));
    }
}
