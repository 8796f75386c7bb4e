package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerWrapper(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards t unchanged, null included; any exception from function propagates.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
