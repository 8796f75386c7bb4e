/*
 * Builds threads whose names join a fixed prefix with a per-factory counter, such as prefix_0 and
 * then prefix_1, in creation order.
 */
package com.gh.base

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class GHThreadFactory(threadNamePrefix: String) : ThreadFactory {

    private val threadNameFormat = "${threadNamePrefix}_%d"
    /**
     * Atomic, so concurrent newThread calls get distinct numbers.
     */
    private val threadCounter = AtomicInteger(0)

    override fun newThread(r: Runnable?): Thread {
        return Thread(r).apply {
            name = String.format(threadNameFormat, threadCounter.getAndIncrement())
        }
    }

}
