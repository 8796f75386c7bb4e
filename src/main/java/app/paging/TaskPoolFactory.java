/*
 * Kotlin no-argument function that the lazy delegate in ListExecutors calls once to obtain the
 * app's main-thread executor, which then serves as the task pool where diff results are applied.
 */
package app.paging;

import org.jetbrains.annotations.NotNull;

import core.AppExecutors;

import kotlin.jvm.internal.Lambda;

public final class TaskPoolFactory extends Lambda<AppExecutors.MainThreadExecutor> implements kotlin.jvm.functions.Function0<AppExecutors.MainThreadExecutor> {

    public static final TaskPoolFactory INSTANCE = new TaskPoolFactory();

    public TaskPoolFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final AppExecutors.MainThreadExecutor invoke() {

        AppExecutors.MainThreadExecutor executor = AppExecutors.mainExecutor();

        return executor;
    }
}
