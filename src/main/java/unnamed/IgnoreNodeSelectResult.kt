package unnamed

/**
 * Node selection callback whose result is deliberately not used.
 */
object IgnoreNodeSelectResult : (Boolean, String?) -> Unit {
    override fun invoke(isSelectSuccess: Boolean, selectNodeAddr: String?) {
        ignoreSelectResult(isSelectSuccess, selectNodeAddr)
    }

    fun ignoreSelectResult(
        isSelectSuccess: Boolean,
        selectNodeAddr: String?
    ) {
        // No action is taken on the selection result
    }
}
