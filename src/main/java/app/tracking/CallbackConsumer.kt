package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class CallbackConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Hands t directly to function, null included; exceptions reach the caller.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
