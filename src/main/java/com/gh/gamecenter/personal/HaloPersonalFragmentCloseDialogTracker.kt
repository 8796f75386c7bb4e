package com.gh.gamecenter.personal

import util.EventTracker

/**
 * Logs the click that closes the popup and does nothing else.
 */
internal object HaloPersonalFragmentCloseDialogTracker : () -> Unit {
    override fun invoke() {
        EventTracker.logPopupClick("关闭弹窗")
    }
}
