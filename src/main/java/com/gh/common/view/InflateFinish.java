/*
 * Second half of AsyncUi inflation: takes the root view made by InflateTask, marks the AsyncUi as
 * inflated, adds the view and runs bindView.
 */
package com.gh.common.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Attaches the created view to the AsyncUi and binds it.
final class InflateFinish extends Lambda implements Function0<Unit> {
    final View view;
    final InflateTask task;

    InflateFinish(InflateTask task, View view) {
        super(0);
        this.task = task;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        // The inflated flag is set before the view is added, so it is already true when bindView
        // runs.
        this.task.asyncUi.setInflated(true);
        AsyncUi asyncUi = this.task.asyncUi;
        asyncUi.addView(asyncUi.createDataBindingView(this.view));
        // When getDelayFirstTimeBindView is true, the first bind is queued with View.post to a
        // later UI message instead of running now.
        if (this.task.asyncUi.getDelayFirstTimeBindView()) {
            this.task.asyncUi.post(new Runnable() {
                @Override
                public final void run() {
                    InflateFinish.this.task.asyncUi.bindView();
                }
            });
        } else {
            this.task.asyncUi.bindView();
        }
        // A further bindView is queued after either branch, so this method leads to two bindView
        // calls.
        this.task.asyncUi.post(new Runnable() {
            @Override
            public final void run() {
                InflateFinish.this.task.asyncUi.bindView();
            }
        });
    }
}
