package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import functions.a_2;

import zb0.n0_2;

public final class LightIoExecutorFactory extends n0_2<ExecutorService> implements a_2<ExecutorService> {

    public static final LightIoExecutorFactory INSTANCE = new LightIoExecutorFactory();

    public LightIoExecutorFactory() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        // Each call makes a new one-thread executor with threads named
        // EXAMPLE_LIGHT_WEIGHT_IO_THREAD_0, then _1 if replaced.
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("EXAMPLE_LIGHT_WEIGHT_IO_THREAD"));
    }
}
