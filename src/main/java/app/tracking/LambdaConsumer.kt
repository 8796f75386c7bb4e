package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class LambdaConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Passes t to function as is, null included; nothing is swallowed here.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
