package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerBridge(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Hands t to function as is, null included, with no filtering.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
