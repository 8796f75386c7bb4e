package app.tracking

import io.reactivex.functions.Consumer

/**
 * A Consumer that delegates to a Kotlin function.
 */
class BlockConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Forwards t unchanged to function, null included, with no added logic.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
