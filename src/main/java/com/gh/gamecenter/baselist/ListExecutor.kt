/*
 * Holds the executors that list adapters share: the app's UI executor, and a lazily created single
 * worker thread that runs diffs one at a time.
 */
package com.gh.gamecenter.baselist

import com.gh.base.GHThreadFactory
import com.gh.common.AppExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ListExecutor {

    @JvmStatic
    val mainExecutor = AppExecutor.uiExecutor
    @JvmStatic
    val workerExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor(GHThreadFactory("GH_LIST_COMPARATOR_THREAD")) }


}
