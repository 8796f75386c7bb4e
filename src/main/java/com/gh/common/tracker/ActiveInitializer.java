/*
 * Supplies the first value of the watcher's lazily created active flag, a new AtomicBoolean set to
 * false, so heartbeats stay off until onStart.
 */
package com.gh.common.tracker;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActiveInitializer extends Lambda<AtomicBoolean> implements Function0<AtomicBoolean> {
    public static final ActiveInitializer INSTANCE = new ActiveInitializer();

    ActiveInitializer() {
        super(0);
    }

    @Override
    public final AtomicBoolean invoke() {
        return new AtomicBoolean(false);
    }
}
