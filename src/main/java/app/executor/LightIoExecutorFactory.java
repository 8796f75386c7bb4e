/*
 * Builds a single-thread executor with light IO thread names and serves as the lazy factory for
 * that pool, so its tasks run one at a time in submission order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LightIoExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {

    public static final LightIoExecutorFactory INSTANCE = new LightIoExecutorFactory();

    public LightIoExecutorFactory() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("EXAMPLE_LIGHT_WEIGHT_IO_THREAD"));
    }
}
