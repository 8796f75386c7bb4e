/*
 * Confirm callback for the unfollow dialog: it tells the view model to stop following.
 */
package com.gh.gamecenter.gamedetail

internal class SwitchInstallDismissHandler(private val fragment: GameDetailWrapperFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().toggleFollow(false)
    }
}
