/*
 * Returns a new CommentActions on each call; nothing is shared between calls.
 */
package gamedetail

object CoverAdapterInit : () -> CommentActions {
    override fun invoke(): CommentActions = CommentActions()
}
