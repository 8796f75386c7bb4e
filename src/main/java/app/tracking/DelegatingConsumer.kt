package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class DelegatingConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Hands t straight to function, null included, with no added logic.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
