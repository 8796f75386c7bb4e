package com.gh.gamecenter.common.utils

import v20.g_2

/**
 * Forwards each value g_2 accepts, null included, to the wrapped lambda.
 */
internal class FunctionConsumerI(private val function: (t: Any?) -> Unit) : g_2<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
