/*
 * Counts the whole seconds a screen stays in the foreground, calling a tick listener with each new
 * total and a timeout listener once the total equals timeoutSeconds. When an activity or fragment
 * is given, its lifecycle starts the count on resume and pauses it on pause, and the callbacks
 * unregister themselves when the screen finishes or is destroyed. Each start runs a counting loop
 * on a background executor. The loop and the caller share running, elapsedSeconds and
 * timerGeneration under this object's lock, so only the newest loop keeps counting.
 */
package com.gh.gamecenter.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import core.AppExecutors;
import core.ApplicationDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimeElapsedHelper {

    public final Activity activity;
    public final Fragment fragment;
    /**
     * Written by the loop under the lock; volatile so that getElapsedSeconds on another thread
     * sees the latest total.
     */
    public volatile int elapsedSeconds = 0;
    public Function1<Integer, Unit> tickListener;
    /**
     * Zero disables the timeout check.
     */
    public int timeoutSeconds = 0;
    public Function0<Unit> timeoutListener;
    public volatile boolean running = false;
    /**
     * Raised under the lock by each startTimer; a loop remembers its own value and exits once the
     * two differ.
     */
    private int timerGeneration = 0;

    public TimeElapsedHelper(Fragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;

        // Activity callbacks are registered on the Application and receive every activity's
        // events, so each handler filters for this helper's activity.
        if (activity != null && activity.getApplication() != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (getActivity2().equals(activity)) {
                        startTimer();
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (getActivity2().equals(activity)) {
                        pauseTimer();
                        // A finishing activity also unregisters here, and again at destroy, so the
                        // Application keeps no callback that holds this helper.
                        if (getActivity2().isFinishing()) {
                            Application application = ApplicationDelegate.Companion.getApplication();
                            application.unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (getActivity2().equals(activity)) {
                        Application application = ApplicationDelegate.Companion.getApplication();
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

            });
        }

        if (fragment != null) {
            // Non-recursive: only fragments registered directly in this manager are reported, not
            // their child fragments.
            boolean recursive = false;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(FragmentManager fm, Fragment f) {
                        // Compared by identity, so another instance of the same fragment class
                        // does not start this timer.
                        if (f == getFragment()) {
                            startTimer();
                        }
                    }

                    @Override
                    public void onFragmentPaused(FragmentManager fm, Fragment f) {
                        if (f == getFragment()) {
                            pauseTimer();
                            Activity fragmentActivity = getFragment().getActivity();
                            boolean isFinishing = fragmentActivity != null && fragmentActivity.isFinishing();
                            if (isFinishing) {
                                FragmentManager manager = getFragment().getFragmentManager();
                                if (manager != null) {
                                    manager.unregisterFragmentLifecycleCallbacks(this);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                        // Unregisters when the fragment's view is destroyed, which also covers
                        // fragments removed without their activity finishing.
                        if (f == getFragment()) {
                            FragmentManager manager = getFragment().getFragmentManager();
                            if (manager != null) {
                                manager.unregisterFragmentLifecycleCallbacks(this);
                            }
                        }
                    }
                }, recursive);
            }
        }
    }

    public final Activity getActivity2() {
        return this.activity;
    }

    public final int getElapsedSeconds() {
        return this.elapsedSeconds;
    }

    public final Function1<Integer, Unit> getTickListener() {
        return this.tickListener;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public final Function0<Unit> getTimeoutListener() {
        return this.timeoutListener;
    }

    /**
     * Only clears the flag: the loop notices on its next check, up to about a second later, and
     * elapsedSeconds is kept so a later start continues the count.
     */
    public final void pauseTimer() {
        running = false;
    }

    public final synchronized void resetElapsed() {
        elapsedSeconds = 0;
    }

    /**
     * Every call submits a new loop and retires any earlier one. A loop stops when it sees running
     * as false, or a newer start, before a tick, which can take up to one second after pauseTimer.
     * pauseTimer keeps elapsedSeconds, so resuming continues the count.
     */
    public final void startTimer() {
        final int loopGeneration;
        // The flag and the generation are set together under the lock, so a loop checking both
        // sees a consistent pair.
        synchronized (this) {
            running = true;
            loopGeneration = ++timerGeneration;
        }
        // 每秒累加一次计时，直到暂停
        AppExecutors.ioExecutor().execute(() -> {
            while (TimeElapsedHelper.this.running) {
                try {
                    int seconds;
                    synchronized (TimeElapsedHelper.this) {
                        // Rechecked under the lock before each increment. Example: the first start
                        // gives generation 1; pausing and quickly resuming gives generation 2
                        // while loop 1 still sleeps; loop 1 wakes, sees 2 not 1 and exits, so the
                        // count still rises once per second.
                        if (!running || timerGeneration != loopGeneration) break;
                        elapsedSeconds += 1;
                        seconds = elapsedSeconds;
                    }
                    // The tick listener runs on the loop's background thread, not on the main
                    // thread like the timeout listener.
                    Function1<Integer, Unit> tickListener2 = getTickListener();
                    if (tickListener2 != null) {
                        tickListener2.invoke(seconds);
                    }
                    int i = timeoutSeconds;
                    // Fires only when timeoutSeconds is nonzero and equals the new count. With
                    // timeoutSeconds = 5, the fifth tick posts the listener once; later ticks
                    // never fire again unless the count is set back below 5 with resetElapsed or
                    // setElapsedSeconds.
                    if (!(i == 0 || i != seconds)) {
                        Function0<Unit> timeoutListener2 = getTimeoutListener();
                        if (timeoutListener2 != null) {
                            AppExecutors.mainExecutor().execute(() -> timeoutListener2.invoke());
                        }
                    }
                    // The sleep sits outside the lock, so pause, reset and a new start never wait
                    // for it.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final synchronized void setElapsedSeconds(int i) {
        this.elapsedSeconds = i;
    }

    public final void setTickListener(Function1<Integer, Unit> tickListener2) {
        this.tickListener = tickListener2;
    }

    public final void setTimeoutSeconds(int i) {
        this.timeoutSeconds = i;
    }

    public final void setTimeoutListener(Function0<Unit> timeoutListener2) {
        this.timeoutListener = timeoutListener2;
    }

    /**
     * With no activity or fragment no lifecycle callbacks are registered, so the caller must call
     * startTimer and pauseTimer itself.
     */
    public TimeElapsedHelper() {
        this(null, null);
    }

    public TimeElapsedHelper(Fragment fragment) {
        this(fragment, null);
    }

    public TimeElapsedHelper(Activity activity) {
        this(null, activity);
    }
}
