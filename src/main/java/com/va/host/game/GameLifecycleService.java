/*
 * Turns Android activity callbacks into ActivityLifecycleItem events on a replaying stream and
 * carries application events on a latest-value stream. register ties an IGameLifecycle to both
 * streams. Each application event goes to applicationOnCreate and then opens a subscription to
 * activity events. ReplaySubject.create keeps every activity event for later subscribers.
 */
package com.va.host.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

public class GameLifecycleService implements IGameLifecycleService, Application.ActivityLifecycleCallbacks {
    /**
     * Replays all past activity events to each new subscriber, so a lifecycle registered late
     * still sees creations that happened before it.
     */
    private ReplaySubject<ActivityLifecycleItem> activitySubject;
    /**
     * Keeps only the latest application event; a new subscriber gets it at once if one was
     * emitted, or otherwise waits for the next.
     */
    private BehaviorSubject<GameApplicationItem> applicationItemBehaviorSubject;

    public GameLifecycleService() {
        super();
        this.activitySubject = ReplaySubject.create();
        this.applicationItemBehaviorSubject = BehaviorSubject.create();
    }

    /**
     * Emits onto the same stream as the callbacks below, so events pushed from outside are
     * replayed alongside them.
     */
    public void notifyActivityEvent(ActivityLifecycleItem activity) {
        this.activitySubject.onNext(activity);
    }

    public void notifyApplicationEvent(GameApplicationItem app) {
        this.applicationItemBehaviorSubject.onNext(app);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The numeric codes match ActivityLifecycleItem's constants, for example 1 is ON_CREATE
        // and 6 is ON_DESTORY; these callbacks never produce 0 or 7.
        this.activitySubject.onNext(new ActivityLifecycleItem(1, activity));
        // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        this.activitySubject.onNext(new ActivityLifecycleItem(6, activity));
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        this.activitySubject.onNext(new ActivityLifecycleItem(4, activity));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.activitySubject.onNext(new ActivityLifecycleItem(3, activity));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        this.activitySubject.onNext(new ActivityLifecycleItem(2, activity));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        this.activitySubject.onNext(new ActivityLifecycleItem(5, activity));
    }

    /**
     * CheckResult is suppressed because the values returned by subscribe are discarded.
     */
    @SuppressLint({"CheckResult"})
    @Override  // com.va.host.game.IGameLifecycleService
    public void register(@NonNull IGameLifecycle gameLifecycle) {
        // Each application event also subscribes the lifecycle to activity events
        this.applicationItemBehaviorSubject.subscribe(item -> {
            // Worked example: after two application events the lifecycle holds two activity
            // subscriptions, so each later activity event reaches activityLifecycleChange twice.
            gameLifecycle.applicationOnCreate(item);
            // This subscribe call runs afresh for every application event, not once per register call.
            // Throwables go to printStackTrace and are not rethrown.
            this.activitySubject.subscribe(gameLifecycle::activityLifecycleChange, Throwable::printStackTrace);
        }, Throwable::printStackTrace);
    }
}
