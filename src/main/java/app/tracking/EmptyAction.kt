package app.tracking

/**
 * An empty action.
 */
object EmptyAction : () -> Unit {
    /**
     * Does nothing; serves wherever a non-null no-op callback is required.
     */
    override fun invoke() {}
}
