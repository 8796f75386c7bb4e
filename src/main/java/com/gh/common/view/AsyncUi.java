/*
 * Holds a UI object built by InflateTask, which inflate schedules and which stores the result back
 * through setUi.
 */
package com.gh.common.view;

import android.content.Context;

import com.gh.common.TaskRunner;

import u.e.b.b.a;

public class AsyncUi<T extends a> extends AsyncCell {
    private T ui;

    public AsyncUi(Context context) {
        super(context, null, 2, null);
    }

    public final T getUi() {
        return this.ui;
    }

    /**
     * Returns null here, but InflateTask calls getRoot on whatever this returns, so inflate needs
     * a non-null result.
     */
    public T provideUi(Context context) {
        return null;
    }

    @Override
    public void inflate() {
        TaskRunner.runOnIoThread(true, false, new InflateTask(this), 2, null);
    }

    public final void setUi(T t) {
        this.ui = t;
    }
}
