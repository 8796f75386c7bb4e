/*
 * Finishes an AsyncUi on the main thread once its root view exists: it marks the cell inflated,
 * adds the view returned by prepareView, then calls bindView either at once or on a post, and
 * queues one more bindView after that.
 */
package com.gh.gamecenter.common.view;

import android.view.View;

import functions.NoArgFunction;

import lambdas.LambdaBase;

import results.NoResult;

public final class InflateViewTask extends LambdaBase implements NoArgFunction {
    public final AsyncUi ui;
    public final View view;

    public InflateViewTask(AsyncUi ui, View view) {
        super(0);
        this.ui = ui;
        this.view = view;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return NoResult.INSTANCE;
    }

    public static final void bindFirstTime(AsyncUi target) {
        target.bindView();
    }

    public static final void bindOnPost(AsyncUi target) {
        target.bindView();
    }

    public final void invoke_2() {
        ui.setInflated(true);
        ui.addView(ui.prepareView(view));

        // When getDelayFirstTimeBindView is true, the first bind waits until after the current
        // main-thread message.
        if (ui.getDelayFirstTimeBindView()) {
            ui.post(() -> bindFirstTime(ui));
        } else {
            ui.bindView();
        }
        ui.post(() -> bindOnPost(ui));

    }
}
