/*
 * Unfollows the game by passing false to the view model's updateFollowState.
 */
package com.gh.gamecenter.gamedetail

class RefreshDisableAction(private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.updateFollowState(false)
    }
}
