package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerDelegate(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Passes t directly to function, null included; no extra logic here.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
