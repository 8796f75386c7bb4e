/*
 * Handles any message posted on the given looper by closing the fragment's pull-down push with a
 * fixed auto-collapse label, then running the supplied callback.
 */
package com.gh.gamecenter.wrapper

import android.os.Handler
import android.os.Looper
import android.os.Message

class AutoCollapseHandler(
    private val fragment: SearchToolbarTabWrapperFragment,
    private val action: Function0<Unit>,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        fragment.closePullDownPush("自动收起")
        action.invoke()
    }
}
