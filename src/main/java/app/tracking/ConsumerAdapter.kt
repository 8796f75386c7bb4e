package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class ConsumerAdapter(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Passes t straight to function, null included; nothing is caught here.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
