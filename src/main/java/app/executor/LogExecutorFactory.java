/*
 * Builds the log pool: a single-thread executor with log-prefixed thread names, created when the
 * log holder in ThreadPools first resolves, so log tasks run in order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {

    public static final LogExecutorFactory INSTANCE = new LogExecutorFactory();

    public LogExecutorFactory() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("EXAMPLE_LOG_THREAD"));
    }
}
