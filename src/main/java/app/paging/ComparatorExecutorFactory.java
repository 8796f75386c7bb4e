package app.paging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.NamedThreadFactory;

import zb0.n0_2;

public final class ComparatorExecutorFactory extends n0_2<ExecutorService> implements yb0.a_2<ExecutorService> {
    public static final ComparatorExecutorFactory INSTANCE = new ComparatorExecutorFactory();

    public ComparatorExecutorFactory() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        // One thread serialises every comparison; the thread name makes it easy to spot in thread
        // dumps.
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("APP_LIST_COMPARATOR_THREAD"));
    }
}
