package com.gh.gamecenter.common.utils

import io.reactivex.functions.Consumer

/**
 * Adapts the lambda to Consumer, passing every accepted value straight through.
 */
internal class FunctionConsumerE0(private val function: (t: Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }
}
