/*
 * Creates the main-thread executor for the lazy main holder in ThreadPools; each invoke returns a
 * new wrapper, so sharing one instance depends on that holder calling it once.
 */
package app.executor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainExecutorFactory extends Lambda<ThreadPools.MainThreadExecutor> implements Function0<ThreadPools.MainThreadExecutor> {
    public final static MainExecutorFactory INSTANCE = new MainExecutorFactory();

    public MainExecutorFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final ThreadPools.MainThreadExecutor invoke() {
        return new ThreadPools.MainThreadExecutor();
    }
}
