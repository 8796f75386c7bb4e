package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ActionConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Passes t straight to function, null included; errors are not caught.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
