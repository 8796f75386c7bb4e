package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerWrapper(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Forwards t unchanged, null included; any exception from function propagates.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
