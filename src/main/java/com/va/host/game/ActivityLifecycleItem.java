/*
 * Pairs a lifecycle event code with the context it came from, held weakly so the event itself does
 * not keep that context alive.
 */
package com.va.host.game;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ActivityLifecycleItem {
    public WeakReference<Context> activity;
    public int lifeCycle;
    public static final int NONE = 0;
    public static final int ON_CONFIGURATION_CHANGE = 7;
    public static final int ON_CREATE = 1;
    public static final int ON_DESTORY = 6;
    public static final int ON_PUASE = 4;
    public static final int ON_RESUME = 3;
    public static final int ON_START = 2;
    public static final int ON_STOP = 5;

    public ActivityLifecycleItem(int type, Context activity) {
        super();
        // The 0 (NONE) default is overwritten at once by the constructor argument.
        this.lifeCycle = 0;
        this.lifeCycle = type;
        this.activity = new WeakReference<>(activity);
    }
}
