/*
 * Receives the outcome of a third-party splash ad as a Boolean. It then either ends the splash or
 * switches to own-brand ads. The switch reads the display rule shared through AdDelegateHelper and
 * reuses the same views, pixel and dp sizes and handler as the third-party attempt.
 */
package com.gh.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gh.gamecenter.common.base.activity.BaseActivity

class StartAdResultHandler constructor(private val hideCallback: () -> Unit,
                                       private val isHotLaunch: Boolean,
                                       private val sdkStartAdContainer: ViewGroup,
                                       private val activity: Activity,
                                       private val adViewWidthInPx: Int,
                                       private val adViewHeightInPx: Int,
                                       private val adViewWidthInDp: Float,
                                       private val adViewHeightInDp: Float,
                                       private val startAdContainer: ViewGroup,
                                       private val sdkJumpBtn: TextView,
                                       private val adsViewGroup: FrameLayout,
                                       private val handler: BaseActivity.ActivityMessageHandler?): Function1<Boolean, Unit> {

    override fun invoke(closed: Boolean) {
        // A true value always ends the splash, whatever the display rule says.
        if (closed) {
            hideCallback()
        } else {
            // This path does not check for a configured ad. A null config makes the adSource check
            // true but the onFailedAction check false, so it hides.
            with(AdDelegateHelper) {
                // Third-party ad failed: fall back to own ads on cold launch if the rule allows it
                if (splashAdConfig?.displayRule?.adSource != "owner_ads"
                        && splashAdConfig?.displayRule?.onFailedAction == "show"
                        && !isHotLaunch) {
                    // The SDK container is hidden before own ads are shown, while its reference is
                    // still passed on.
                    sdkStartAdContainer.visibility = View.GONE
                    showOwnerAdsStatic(this, activity, adViewWidthInPx, adViewHeightInPx, adViewWidthInDp, adViewHeightInDp, startAdContainer, sdkStartAdContainer, sdkJumpBtn, adsViewGroup, handler, isHotLaunch, hideCallback)
                } else {
                    // Hot launches never fall back to own ads here; they only hide.
                    hideCallback()
                }
            }
        }
    }
}
