/*
 * First half of AsyncUi inflation: builds the UI with provideUi, stores it through setUi, and
 * passes its root view to InflateFinish through TaskRunner.runOnUiThread.
 */
package com.gh.common.view;

import android.content.Context;
import android.view.View;

import com.gh.common.TaskRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import u.e.b.b.a;

// Creates the UI of an AsyncUi and hands its root view on to InflateFinish.
final class InflateTask extends Lambda implements Function0<Unit> {
    final AsyncUi asyncUi;

    InflateTask(AsyncUi asyncUi) {
        super(0);
        this.asyncUi = asyncUi;
    }

    @Override
    public Unit invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        Context context = this.asyncUi.getContext();
        this.asyncUi.setUi(this.asyncUi.provideUi(context));
        // The value is read back through getUi after setUi, and getRoot needs it to be non-null,
        // so provideUi must return an object.
        a ui = this.asyncUi.getUi();
        View root = ui.getRoot();
        TaskRunner.runOnUiThread(new InflateFinish(this, root));
    }
}
