package app.tracking

/**
 * A function that calls an action.
 */
class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    /**
     * Calls action with nothing added; exceptions from action reach the caller.
     */
    override fun invoke() {
        action()
    }
}
