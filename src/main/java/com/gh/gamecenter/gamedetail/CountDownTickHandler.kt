/*
 * Countdown tick callback: once the tick value reaches timeInSeconds, the fragment refreshes its
 * switch state and the shared subscription is disposed if it is still live.
 */
package com.gh.gamecenter.gamedetail

import kotlin.jvm.internal.Ref
import s20.c_2

internal class CountDownTickHandler(private val timeInSeconds: Long, private val subscribe: Ref.ObjectRef<c_2?>, private val fragment: GameDetailWrapperFragment) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Once the countdown has run out, refresh and stop the timer
        if (it >= timeInSeconds) {
            fragment.refreshSwitchState()
            if (subscribe.element != null && subscribe.element?.isDisposed == false) {
                subscribe.element?.dispose()
            }
        }
    }
}
