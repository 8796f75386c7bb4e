/*
 * Supplies the watcher's starting heartbeat interval as a new AtomicLong of 5000 ms, the value the
 * timer doubles from and onStop restores.
 */
package com.gh.common.tracker;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntervalInitializer extends Lambda<AtomicLong> implements Function0<AtomicLong> {
    public static final IntervalInitializer INSTANCE = new IntervalInitializer();

    IntervalInitializer() {
        super(0);
    }

    @Override
    public final AtomicLong invoke() {
        return new AtomicLong(5000);
    }
}
