package app.executor;

import android.os.Handler;
import android.os.Looper;

import ranges.v_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l90.j0_2;

import annotations3.l_2;

import xb0.n_2;

import za0.d0_2;
import za0.f0_2;

import zb0.l0_2;

/**
 * Holds the shared executors; all members are static except getScope.
 */
public final class ThreadPools {
    /**
     * getScope is an instance method, so callers reach it through this object.
     */
    @l_2
    public static final ThreadPools INSTANCE = new ThreadPools();


    /**
     * 主线程调度器（延迟初始化）
     */
    @l_2
    public static final d0_2 mainExecutorHolder = f0_2.b(MainExecutorFactory.INSTANCE);

    /**
     * 主线程执行器
     */
    @l_2
    public static MainThreadExecutor getMainExecutor() {
        return (MainThreadExecutor) mainExecutorHolder.getValue();
    }



    /**
     * These sizes are computed at class init and are not compile-time constants, so ioExecutor
     * must stay declared after them or it would read zeros and fail to build.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * 核心线程数（常驻线程）
     */
    public static final int CORE_POOL_SIZE = v_2.u(6, CPU_COUNT);
    /**
     * 最大线程数
     */
    public static final int MAX_POOL_SIZE = v_2.u(24, 3 * CPU_COUNT);
    /**
     * 任务队列容量
     */
    public static final int QUEUE_CAPACITY = v_2.B(256, 64 * CPU_COUNT);

    @l_2
    public static final d0_2 lightIoExecutorHolder = f0_2.b(LightIoExecutorFactory.INSTANCE);

    /**
     * 初始化轻量级 IO 线程池
     */
    public static ExecutorService getLightIoExecutor() {
        return (ExecutorService) lightIoExecutorHolder.getValue();
    }

    @l_2
    public static final d0_2 logExecutorHolder = f0_2.b(LogExecutorFactory.INSTANCE);

    /**
     * 初始化轻量级 Log 线程池
     */
    public static ExecutorService getLogExecutor() {
        return (ExecutorService) logExecutorHolder.getValue();
    }

    /**
     * IO 任务调度器（延迟初始化）
     */
    @l_2
    public static final d0_2 scopeHolder = f0_2.b(ScopeFactory.INSTANCE);

    /**
     * IO 调度器
     */
    public j0_2 getScope() {
        return (j0_2) scopeHolder.getValue();
    }

    /**
     * 全局统一的 IO 线程池
     */
    @l_2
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
    @l_2
    public static ThreadPoolExecutor getIoExecutor() {
        // Always the same instance. Threads beyond core start only once the bounded queue is full;
        // with the queue full and MAX_POOL_SIZE threads busy, execute throws
        // RejectedExecutionException. Extra threads end after 20 idle seconds.
        return ioExecutor;
    }

    /**
     * 主线程执行器封装类
     */
    public static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper explicitly, so this can be built on any thread, even one
         * without a looper.
         */
        @l_2
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@l_2 Runnable command) {
            l0_2.p(command, "command");
            // Always queued, so the command runs later even when called on the main thread.
            handler.post(command);
        }

        public final void postDelayed(@l_2 Runnable command, long delayMillis) {
            l0_2.p(command, "command");
            handler.postDelayed(command, delayMillis);
        }
    }

    /* 以下空方法仅用于承载 @JvmStatic 注解 */
    @n_2
    public static void flushMain() {
    }

    @n_2
    public static void flushLightIo() {
    }

    @n_2
    public static void flushLog() {
    }

    @n_2
    public static void flushIo() {
    }
}
