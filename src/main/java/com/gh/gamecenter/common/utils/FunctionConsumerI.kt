package com.gh.gamecenter.common.utils

import io.reactivex.functions.Consumer

/**
 * Forwards each value Consumer accepts, null included, to the wrapped lambda.
 */
internal class FunctionConsumerI(private val function: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
