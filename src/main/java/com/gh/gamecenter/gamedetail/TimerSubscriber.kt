/*
 * Waits until the tick count reaches timeInSeconds, then refreshes the download panel and disposes
 * the Ref's element if it is set and not yet disposed.
 */
package com.gh.gamecenter.gamedetail

import kotlin.jvm.internal.Ref
import t00.c_2

class TimerSubscriber(private val timeInSeconds: Long, private val subscribe: Ref.ObjectRef<c_2?>, private val fragment: GameDetailFragment) : (Long) -> Unit {
    override fun invoke(long: Long) {
        // With timeInSeconds 3, ticks 0 to 2 return early.
        if (long < timeInSeconds) {
            return
        }
        fragment.refreshDownloadPanel()
        if (subscribe.element != null && !subscribe.element!!.isDisposed) {
            subscribe.element?.dispose()
        }
    }
}
