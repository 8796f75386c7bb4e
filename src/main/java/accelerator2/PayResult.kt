package accelerator2

/**
 * The outcome of an accelerator membership payment. AccelerationRepository posts it on the
 * EventBus once the pay SDK answers; the membership web page reports it back to the page.
 */
sealed class PayResult {
    object Success : PayResult()
    object Failure : PayResult()
    object Cancel : PayResult()
}
