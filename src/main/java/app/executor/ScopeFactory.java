package app.executor;

import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScopeFactory extends Lambda<Scheduler> implements Function0<Scheduler> {
    public static final ScopeFactory INSTANCE = new ScopeFactory();

    public ScopeFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final Scheduler invoke() {
        // Hands the shared ioExecutor to Schedulers.from; no separate pool is created here.
        return Schedulers.from(ThreadPools.getIoExecutor());
    }
}
