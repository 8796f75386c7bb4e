package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class FunctionAdapterConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Forwards t to function unchanged, null included; errors reach the caller.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
