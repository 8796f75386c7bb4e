package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerProxy(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Hands t to function unchanged, null included; exceptions are not caught.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
