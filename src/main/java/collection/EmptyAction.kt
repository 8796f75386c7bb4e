/*
 * A single shared callback that does nothing when invoked, for places that require a () -> Unit.
 */
package collection

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
