package com.gh.gamecenter.gamedetail

import app.analytics.DialogHelper

internal class SwitchInstallClickHandler(private val fragment: GameDetailWrapperFragment) : () -> Unit {
    override fun invoke() {
        val me = fragment.getViewModel().getMeLive().value
        // Logged-in users must confirm through a dialog that unfollows; a missing or logged-out
        // user follows directly.
        if (me != null && me.isLogin()) {
            DialogHelper.showConfirmDialog(fragment.requireContext(), SwitchInstallDismissHandler(fragment))
        } else {
            fragment.getViewModel().toggleFollow(true)
        }
    }
}
