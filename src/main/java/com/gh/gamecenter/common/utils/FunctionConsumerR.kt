package com.gh.gamecenter.common.utils

import io.reactivex.functions.Consumer

/**
 * Adapts the lambda to g_2, passing every accepted value straight through.
 */
internal class FunctionConsumerR(private val function: (t: Any?) -> Unit) : g_2<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
