package unnamed

/**
 * Passes an HTTP result code and error message to the strategy's error handler and returns its answer.
 */
internal class SpeedTestLambda(private val strategy: GameAccelerateStrategy) : (Int, String?) -> Boolean {
    override fun invoke(httpCode: Int, errMsg: String?): Boolean = speedTest(httpCode, errMsg)

    fun speedTest(httpCode: Int, errMsg: String?): Boolean {
        // Whatever the strategy's HTTP error handler returns is passed back to the caller
        // unchanged.
        return strategy.getHttpErrorHandler().invoke(httpCode, errMsg)
    }
}
