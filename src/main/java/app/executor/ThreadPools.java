/*
 * Keeps the app's shared executors: main-thread, light IO and log executors created through Kotlin
 * Lazy holders on the first getter call, plus one IO pool built when the class loads and also
 * exposed as an Rx Scheduler. Everything is reached statically except getScope, which goes through
 * INSTANCE.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import kotlin.ranges.RangesKt;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadPools {
    @NotNull
    public static final ThreadPools INSTANCE = new ThreadPools();


    /**
     * 主线程调度器（延迟初始化）
     */
    @NotNull
    public static final Lazy mainExecutorHolder = LazyKt.lazy(MainExecutorFactory.INSTANCE);

    /**
     * 主线程执行器
     */
    @NotNull
    public static MainThreadExecutor getMainExecutor() {
        return (MainThreadExecutor) mainExecutorHolder.getValue();
    }



    /**
     * Pool sizes follow the CPU count: core is at least 6, max is at least 24 or 3 per CPU, and
     * the queue is at most 256 or 64 per CPU. With 8 CPUs that gives core 8, max 24, queue 256;
     * with 2 CPUs, core 6, max 24, queue 128.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * 核心线程数（常驻线程）
     */
    public static final int CORE_POOL_SIZE = RangesKt.coerceAtLeast(6, CPU_COUNT);
    /**
     * 最大线程数
     */
    public static final int MAX_POOL_SIZE = RangesKt.coerceAtLeast(24, 3 * CPU_COUNT);
    /**
     * 任务队列容量
     */
    public static final int QUEUE_CAPACITY = RangesKt.coerceAtMost(256, 64 * CPU_COUNT);

    @NotNull
    public static final Lazy lightIoExecutorHolder = LazyKt.lazy(LightIoExecutorFactory.INSTANCE);

    /**
     * 初始化轻量级 IO 线程池
     */
    public static ExecutorService getLightIoExecutor() {
        return (ExecutorService) lightIoExecutorHolder.getValue();
    }

    @NotNull
    public static final Lazy logExecutorHolder = LazyKt.lazy(LogExecutorFactory.INSTANCE);

    /**
     * 初始化轻量级 Log 线程池
     */
    public static ExecutorService getLogExecutor() {
        return (ExecutorService) logExecutorHolder.getValue();
    }

    /**
     * IO 任务调度器（延迟初始化）
     */
    @NotNull
    public static final Lazy scopeHolder = LazyKt.lazy(ScopeFactory.INSTANCE);

    /**
     * IO 调度器
     */
    public Scheduler getScope() {
        // The Scheduler wraps ioExecutor, so Rx work and postTask work compete for the same
        // threads and queue.
        return (Scheduler) scopeHolder.getValue();
    }

    /**
     * 全局统一的 IO 线程池
     */
    @NotNull
    public static final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            20L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(QUEUE_CAPACITY),
            new NamedThreadFactory("EXAMPLE_IO_THREAD")
    );

    /**
     * 获取自定义 IO 线程池
     */
    @NotNull
    public static ThreadPoolExecutor getIoExecutor() {
        // ThreadPoolExecutor adds threads beyond core only once the queue is full, so with 8 CPUs,
        // 8 threads serve until 256 tasks wait, then up to 24; past that, execute throws
        // RejectedExecutionException. Extra threads end after 20 idle seconds.
        return ioExecutor;
    }

    /**
     * 主线程执行器封装类
     */
    public static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main Looper at construction, so posted work always runs on the main thread.
         */
        @NotNull
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NotNull Runnable command) {
            Intrinsics.checkNotNullParameter(command, "command");
            handler.post(command);
        }

        public final void postDelayed(@NotNull Runnable command, long delayMillis) {
            Intrinsics.checkNotNullParameter(command, "command");
            handler.postDelayed(command, delayMillis);
        }
    }

    /* 以下空方法仅用于承载 @JvmStatic 注解 */
    @JvmStatic
    public static void flushMain() {
    }

    @JvmStatic
    public static void flushLightIo() {
    }

    @JvmStatic
    public static void flushLog() {
    }

    @JvmStatic
    public static void flushIo() {
    }
}
