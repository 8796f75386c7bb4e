package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ActionConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Passes t straight to function, null included; errors are not caught.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
