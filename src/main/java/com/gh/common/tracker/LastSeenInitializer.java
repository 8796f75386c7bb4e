/*
 * Supplies the watcher's first last-seen time as a new AtomicLong of 0, which onStart treats as
 * never stopped, so it starts a session.
 */
package com.gh.common.tracker;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LastSeenInitializer extends Lambda<AtomicLong> implements Function0<AtomicLong> {
    public static final LastSeenInitializer INSTANCE = new LastSeenInitializer();

    LastSeenInitializer() {
        super(0);
    }

    @Override
    public final AtomicLong invoke() {
        return new AtomicLong(0);
    }
}
