package app.tracking

import t90.g_2

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerProxy(val function: (Any?) -> Unit) : g_2<Any?> {
    /**
     * Hands t to function unchanged, null included; exceptions are not caught.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
