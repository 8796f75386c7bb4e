package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import functions.a_2;

import zb0.n0_2;

public final class LogExecutorFactory extends n0_2<ExecutorService> implements a_2<ExecutorService> {

    public static final LogExecutorFactory INSTANCE = new LogExecutorFactory();

    public LogExecutorFactory() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        // Each call returns a new executor; a replacement worker takes the next name suffix.
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("EXAMPLE_LOG_THREAD"));
    }
}
