package app.tracking

/**
 * An empty dialog action.
 */
object DialogEmptyAction : () -> Unit {
    /**
     * Does nothing; a single shared instance serves every caller.
     */
    override fun invoke() {}
}
