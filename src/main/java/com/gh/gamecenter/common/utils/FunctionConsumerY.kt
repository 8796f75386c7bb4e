package com.gh.gamecenter.common.utils

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin lambda act as Consumer, forwarding each value unchanged.
 */
internal class FunctionConsumerY(private val function: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
