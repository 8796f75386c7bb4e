/*
 * A handler on the given looper that collapses the fragment's pull-down push and then runs the
 * callback.
 */
package com.gh.gamecenter.wrapper

import android.os.Handler
import android.os.Looper
import android.os.Message

class CollapseHandler(private val fragment: ToolbarWrapperFragment,
                      private val callback: () -> Unit,
                      looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // msg.what is never checked, so every message sent here collapses the push.
        fragment.collapsePullDownPush("自动收起")
        callback()
    }
}
