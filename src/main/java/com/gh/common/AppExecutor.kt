/*
 * Holds the app's shared executors as process-wide singletons. They are a main-thread executor
 * backed by a Handler, two single-thread executors for light IO and logging, a bounded general IO
 * pool, and an RxJava scheduler that runs on that pool. Most are created lazily on first access,
 * but the IO pool is built as soon as the object is initialized.
 */
package com.gh.common

import android.os.Handler
import android.os.Looper
import com.gh.base.GHThreadFactory
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppExecutor {

    private val processorCount = Runtime.getRuntime().availableProcessors()
    /**
     * Example: with 2 processors this is max(16, 8) = 16 core threads; with 8 processors it is 32.
     */
    private val corePoolSize = 16.coerceAtLeast(processorCount * 4)
    /**
     * Example: with 8 processors this is max(64, 128) = 128 threads.
     */
    private val maxPoolSize = 64.coerceAtLeast(processorCount * 16)

    @JvmStatic
    val uiExecutor: MainThreadExecutor by lazy {
        MainThreadExecutor()
    }

    @JvmStatic
    val lightWeightIoExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(GHThreadFactory("GH_LIGHT_WEIGHT_IO_THREAD"))
    }

    // 用于在子线程打印 log
    @JvmStatic
    val logExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(GHThreadFactory("GH_LOG_THREAD"))
    }

    /**
     * Once the core threads are busy, tasks wait in the 1000-slot queue. Extra threads start only
     * when that queue is full. When both the queue and the thread maximum are full, execute throws
     * RejectedExecutionException under the default policy. Idle non-core threads end after 20
     * seconds.
     */
    @JvmStatic
    val ioExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            20, TimeUnit.SECONDS,
            LinkedBlockingQueue(1000),
            GHThreadFactory("GH_IO_THREAD")
    )

    val cachedScheduler: Scheduler by lazy {
        // Rx work scheduled here shares the IO pool's threads and its queue limit.
        Schedulers.from(ioExecutor)
    }

    class MainThreadExecutor : Executor {

        /**
         * Bound to the main looper, so posted commands run on the UI thread in the order they were
         * posted.
         */
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }

        fun executeDelayed(command: Runnable, delayMillis: Long) {
            handler.postDelayed(command, delayMillis)
        }

    }

}
