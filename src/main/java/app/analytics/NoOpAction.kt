/*
 * A single shared callback that does nothing when invoked.
 */
package app.analytics

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
