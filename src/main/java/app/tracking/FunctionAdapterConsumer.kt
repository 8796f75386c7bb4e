package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class FunctionAdapterConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards t to function unchanged, null included; errors reach the caller.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
