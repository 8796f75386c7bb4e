package com.gh.gamecenter.common.utils

import io.reactivex.functions.Consumer

/**
 * Forwards each value g_2 accepts, null included, to the wrapped lambda.
 */
internal class FunctionConsumerW(private val function: (t: Any?) -> Unit) : g_2<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
