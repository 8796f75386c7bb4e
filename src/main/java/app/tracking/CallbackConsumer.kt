package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class CallbackConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Hands t directly to function, null included; exceptions reach the caller.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
