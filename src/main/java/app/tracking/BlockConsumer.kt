package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class BlockConsumer(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Forwards t unchanged to function, null included, with no added logic.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
