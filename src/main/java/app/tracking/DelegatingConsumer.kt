package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class DelegatingConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Hands t straight to function, null included, with no added logic.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
