package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class RelayConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Forwards t unchanged, null included; exceptions from function propagate outward.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
