/*
 * Closes the switch-install guide: hides the guide, stores a preference flag, shows the
 * switch-install container and tip, then logs a quit event.
 */
package com.gh.gamecenter.gamedetail

import android.view.View
import guide.SwitchGuideTracker
import utils.PreferenceHelper

internal class SwitchInstallQuitHandler(private val fragment: GameDetailWrapperFragment) : () -> Unit {
    override fun invoke() {
        fragment.getDetailBinding().switchInstallGuide.visibility = View.GONE
        PreferenceHelper.setBoolean("sp_switch_install_visible", true)
        fragment.getDetailBinding().switchInstallContainer.visibility = View.VISIBLE
        fragment.getDetailBinding().switchInstallTip.visibility = View.VISIBLE

        // Tracker state is reset before the quit event is logged.
        SwitchGuideTracker.reset()
        SwitchGuideTracker.track(SwitchGuideTracker.GuideEvent.SWITCH_INSTALL_GUIDE_QUIT)
    }
}
