package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class HandlerConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Hands t to function as is, null included, without any filtering.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
