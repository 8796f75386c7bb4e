/*
 * Logs one fixed popup-click analytics event on each call.
 */
package com.gh.gamecenter.personal

import helper.AnalyticsTracker

internal object HaloPersonalFragmentCloseDialogTracker : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.logPopupClick("关闭弹窗")
    }
}
