package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class InvokingConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Passes t directly to function, null included; nothing is caught here.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
