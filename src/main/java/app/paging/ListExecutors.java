/*
 * Holds the two shared executors the paging adapters use: a single named comparator thread for
 * diff computation, and the app's main-thread executor for applying results. Each is created on
 * the first call of its getter, through a Kotlin lazy delegate whose initializer is the matching
 * factory singleton.
 */
package app.paging;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

import core.AppExecutors;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListExecutors {

    @NotNull
    public static final ListExecutors INSTANCE = new ListExecutors();

    @NotNull
    public static final Lazy taskPool$delegate;

    @NotNull
    public static final Lazy comparatorExecutor$delegate;

    @NotNull
    public static final AppExecutors.MainThreadExecutor getTaskPool() {
        return (AppExecutors.MainThreadExecutor) taskPool$delegate.getValue();
    }

    public static final ExecutorService getComparatorExecutor() {
        return (ExecutorService) comparatorExecutor$delegate.getValue();
    }

    @JvmStatic
    public static void init() {
    }

    @JvmStatic
    public static void release() {
    }

    static {
        taskPool$delegate = LazyKt.lazy(TaskPoolFactory.INSTANCE);
        comparatorExecutor$delegate = LazyKt.lazy(ComparatorExecutorFactory.INSTANCE);
    }
}
