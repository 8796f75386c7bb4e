package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerBridge(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Hands t to function as is, null included, with no filtering.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
