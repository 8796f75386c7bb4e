/*
 * Follows the game directly unless detailEntity and me show it is already followed; in that case a
 * cancel-follow dialog gets RefreshDisableAction, which unfollows.
 */
package com.gh.gamecenter.gamedetail

import tools.DialogUtils

class LoginCheckRefreshAction(private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.detailEntity != null && fragment.detailEntity!!.me != null && fragment.detailEntity!!.me!!.isGameFollowed) {
            DialogUtils.showCancelFollowDialog(fragment.requireContext(), RefreshDisableAction(fragment))
        } else {
            fragment.mViewModel.updateFollowState(true)
        }
    }
}
