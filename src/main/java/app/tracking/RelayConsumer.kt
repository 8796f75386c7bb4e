package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class RelayConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards t unchanged, null included; exceptions from function propagate outward.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
