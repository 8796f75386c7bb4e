package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ForwardingConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards t straight to function, null included, without filtering or catching.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
