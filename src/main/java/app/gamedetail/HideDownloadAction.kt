/*
 * When run, follows the game with play set to false; LoginGateAction uses it as the unfollow
 * dialog's confirm action.
 */
package app.gamedetail

internal class HideDownloadAction(
    private val fragment: GameDetailWrapperFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.followGame(play = false)
    }
}
