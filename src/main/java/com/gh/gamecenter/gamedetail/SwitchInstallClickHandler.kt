package com.gh.gamecenter.gamedetail

import app.analytics.DialogHelper

internal class SwitchInstallClickHandler(private val fragment: GameDetailWrapperFragment) : () -> Unit {
    override fun invoke() {
        val me = fragment.getViewModel().getMeLive().value
        // Users who already follow the game must confirm through a dialog that unfollows; the
        // others follow directly.
        if (me != null && me.isFollowing()) {
            DialogHelper.showConfirmDialog(fragment.requireContext(), SwitchInstallDismissHandler(fragment))
        } else {
            fragment.getViewModel().toggleFollow(true)
        }
    }
}
