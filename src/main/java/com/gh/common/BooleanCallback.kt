package com.gh.common

import account.UserSession
import com.gh.gamecenter.common.view.dsbridge.CompletionHandler

// Hands the login outcome back to the bridge as true or false.
class BooleanCallback(private val callback: CompletionHandler<Any>) : UserSession.LoginCallback {
    override fun onSuccess2() {
        callback.complete(true)
    }

    /**
     * The error message is dropped, so the bridge only ever receives false.
     */
    override fun onError(message: String?) {
        callback.complete(false)
    }
}
