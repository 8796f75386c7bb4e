package app.executor;

import annotations3.l_2;

import functions.a_2;

import zb0.n0_2;

public final class MainExecutorFactory extends n0_2<ThreadPools.MainThreadExecutor> implements a_2<ThreadPools.MainThreadExecutor> {
    public final static MainExecutorFactory INSTANCE = new MainExecutorFactory();

    public MainExecutorFactory() {
        super(0);
    }

    @Override
    @l_2
    public final ThreadPools.MainThreadExecutor invoke() {
        // Each call returns a new instance, but all of them post to the same main looper.
        return new ThreadPools.MainThreadExecutor();
    }
}
