package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class LambdaConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Passes t to function as is, null included; nothing is swallowed here.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
