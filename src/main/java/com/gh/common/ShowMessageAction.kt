package com.gh.common

import app.tracking.TextHelper

/** The page's copyText: puts the text on the clipboard and says so. */
class ShowMessageAction(private val msg: Any) : () -> Unit {
    override fun invoke() {
        TextHelper.CopyAction().onValue(msg.toString())
    }
}
