package com.gh.gamecenter.common.utils

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin lambda act as g_2, forwarding each value unchanged.
 */
internal class FunctionConsumerY(private val function: (t: Any?) -> Unit) : g_2<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
