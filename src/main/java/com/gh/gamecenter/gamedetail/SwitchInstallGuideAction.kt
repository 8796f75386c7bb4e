/*
 * Closes the switch-install guide: it hides the guide, shows the switch controls, stores
 * sp_switch_install_visible as true in preferences, then finishes the guide and logs its quit
 * event through SwitchInstallGuideHelper.
 */
package com.gh.gamecenter.gamedetail

import android.view.View
import guide.SwitchInstallGuideHelper
import utils.PreferenceHelper

class SwitchInstallGuideAction(private val fragment: GameDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mDownloadBinding.switchInstallGuide.visibility = View.GONE
        PreferenceHelper.setBoolean("sp_switch_install_visible", true)
        fragment.mDownloadBinding.switchContainer.visibility = View.VISIBLE
        fragment.mDownloadBinding.switchLabelContainer.visibility = View.VISIBLE
        SwitchInstallGuideHelper.finish()
        SwitchInstallGuideHelper.logEvent(SwitchInstallGuideHelper.GuideEvent.SWITCH_INSTALL_GUIDE_QUIT)
    }
}
