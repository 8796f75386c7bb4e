package app.paging;

import annotations3.l_2;

import core.AppExecutors;

import zb0.n0_2;

/**
 * Supplies the executor behind ListExecutors.getTaskPool; computeDiff posts its results to it.
 */
public final class TaskPoolFactory extends n0_2<AppExecutors.MainThreadExecutor> implements yb0.a_2<AppExecutors.MainThreadExecutor> {

    public static final TaskPoolFactory INSTANCE = new TaskPoolFactory();

    public TaskPoolFactory() {
        super(0);
    }

    @l_2
    @Override
    public final AppExecutors.MainThreadExecutor invoke() {

        AppExecutors.MainThreadExecutor executor = AppExecutors.mainExecutor();

        return executor;
    }
}
