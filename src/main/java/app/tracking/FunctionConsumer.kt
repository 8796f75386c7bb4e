package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class FunctionConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Forwards t unchanged, null included; exceptions from function reach the caller.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
