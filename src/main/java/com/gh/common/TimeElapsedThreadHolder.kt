/*
 * Lazily creates one background thread, named with the TIME_ELAPSED_THREAD prefix, which runs
 * every TimeElapsedHelper counting loop.
 */
package com.gh.common

import com.gh.base.GHThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TimeElapsedThreadHolder {

    val threadService: ExecutorService by lazy {
        Executors.newSingleThreadExecutor(GHThreadFactory("TIME_ELAPSED_THREAD"))
    }

}
