package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ForwardingConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Forwards t straight to function, null included, without filtering or catching.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
