package com.gh.common

import com.gh.gamecenter.common.view.dsbridge.CompletionHandler

/** The page's getDurationRemainingTime: the accelerator's remaining duration (ms) goes back to the page. */
class VipIdProvider(private val handler: CompletionHandler<Any>) : (Long) -> Unit {
    override fun invoke(remainingTime: Long) {
        handler.complete(remainingTime)
    }
}
