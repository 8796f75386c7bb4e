/*
 * Keeps one download thread pool that is created lazily: submit builds the executor on first use,
 * and both methods lock on the object.
 */
package com.fenvifen.download

import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object DownloadThreadPool {
    // 线程池执行器
    private var executor: ThreadPoolExecutor? = null
    // 初始化状态
    private var initialized = false


    /**
     * 创建下载的线程池
     * */
    @Synchronized
    fun createExecutor() {
        // Because the queue is unbounded, tasks beyond the three running ones wait in the queue
        // instead of starting extra threads.
        executor = ThreadPoolExecutor(3, 9, 30L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
        initialized = true
    }

    /**
     * 增加一个下载任务
     * */
    @Synchronized
    fun submit(task: Runnable): Future<*>? {
        if (!initialized) {
            createExecutor()
        }
        return executor?.submit(task)
    }
}
