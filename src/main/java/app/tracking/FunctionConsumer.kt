package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class FunctionConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards t unchanged, null included; exceptions from function reach the caller.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
