/*
 * When run, a logged-in user is shown the unfollow dialog, whose confirm runs HideDownloadAction.
 * A null or logged-out user instead follows the game at once with play set to true.
 */
package app.gamedetail

import app.tracking.showUnfollowDialogWithDefaults

internal class LoginGateAction(
    private val fragment: GameDetailWrapperFragment,
) : () -> Unit {
    override fun invoke() {
        val me = fragment.viewModel.meLive.value

        // Has a valid me and is logged in
        if (me?.isLoggedIn() == true) {
            fragment.requireContext().showUnfollowDialogWithDefaults(
                positiveCallback = HideDownloadAction(fragment)
            )
        } else {
            fragment.viewModel.followGame(play = true)
        }
    }
}
