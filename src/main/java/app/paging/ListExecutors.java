package app.paging;

import java.util.concurrent.ExecutorService;

import annotations3.l_2;

import core.AppExecutors;

import xb0.n_2;

import za0.d0_2;
import za0.f0_2;

/**
 * One pair of executors for the whole process, built by the factory classes through the delegates.
 */
public final class ListExecutors {

    @l_2
    public static final ListExecutors INSTANCE = new ListExecutors();

    @l_2
    public static final d0_2 taskPool$delegate;

    @l_2
    public static final d0_2 comparatorExecutor$delegate;

    @l_2
    public static final AppExecutors.MainThreadExecutor getTaskPool() {
        // The task pool is whatever AppExecutors.mainExecutor returns.
        return (AppExecutors.MainThreadExecutor) taskPool$delegate.getValue();
    }

    /**
     * Single worker thread, so comparisons for all adapters run one at a time in submission order.
     */
    public static final ExecutorService getComparatorExecutor() {
        return (ExecutorService) comparatorExecutor$delegate.getValue();
    }

    @n_2
    public static void init() {
    }

    @n_2
    public static void release() {
    }

    static {
        taskPool$delegate = f0_2.b(TaskPoolFactory.INSTANCE);
        comparatorExecutor$delegate = f0_2.b(ComparatorExecutorFactory.INSTANCE);
    }
}
