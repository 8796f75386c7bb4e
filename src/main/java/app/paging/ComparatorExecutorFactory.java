/*
 * Supplies, as a Kotlin no-argument function object, a single-thread executor whose thread has a
 * fixed name; ListExecutors hands INSTANCE to a lazy delegate, so the executor is built on first
 * use.
 */
package app.paging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.NamedThreadFactory;

import kotlin.jvm.internal.Lambda;

public final class ComparatorExecutorFactory extends Lambda<ExecutorService> implements kotlin.jvm.functions.Function0<ExecutorService> {
    public static final ComparatorExecutorFactory INSTANCE = new ComparatorExecutorFactory();

    public ComparatorExecutorFactory() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("APP_LIST_COMPARATOR_THREAD"));
    }
}
