package app.executor;

import l90.j0_2;

import oa0.b_2;

import annotations3.l_2;

import functions.a_2;

import zb0.n0_2;

public final class ScopeFactory extends n0_2<j0_2> implements a_2<j0_2> {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    @l_2
    public final j0_2 invoke() {
        // Hands the shared ioExecutor to b_2.b; no separate pool is created here.
        return b_2.b(ThreadPools.getIoExecutor());
    }
}
