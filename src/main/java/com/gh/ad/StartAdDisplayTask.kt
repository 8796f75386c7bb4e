/*
 * Decides the next step for the splash screen, using the splash config shared through
 * AdDelegateHelper. Either it hands the same containers, pixel and dp sizes, handler and launch
 * flag to the static third-party display routine, or it ends the splash through hideCallback.
 */
package com.gh.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gh.gamecenter.common.base.activity.BaseActivity

class StartAdDisplayTask constructor(private val activity: Activity,
                                     private val adViewWidthInPx: Int,
                                     private val adViewHeightInPx: Int,
                                     private val adViewWidthInDp: Float,
                                     private val adViewHeightInDp: Float,
                                     private val startAdContainer: ViewGroup,
                                     private val sdkStartAdContainer: ViewGroup,
                                     private val sdkJumpBtn: TextView,
                                     private val adsViewGroup: FrameLayout,
                                     private val handler: BaseActivity.ActivityMessageHandler?,
                                     private val isHotLaunch: Boolean,
                                     private val hideCallback: () -> Unit): Function0<Unit> {

    override fun invoke() {
        // All three checks must pass. A null splashAdConfig or displayRule makes both equality
        // checks false, so the task hides.
        with(AdDelegateHelper) {
            // Own ads failed: fall back to the third-party ad if the rule allows it
            if (splashAdConfig?.displayRule?.adSource == "owner_ads"
                    && splashAdConfig?.displayRule?.onFailedAction == "show"
                    && splashAdConfig?.thirdPartyAd != null) {
                // AdDelegateHelper itself is passed as the first argument, and every constructor
                // value is passed through unchanged.
                showThirdPartyAdsStatic(this, activity, adViewWidthInPx, adViewHeightInPx, adViewWidthInDp, adViewHeightInDp, startAdContainer, sdkStartAdContainer, sdkJumpBtn, adsViewGroup, handler, isHotLaunch, hideCallback)
            } else {
                // Any other rule, for example "owner_ads" with an onFailedAction other than
                // "show", or no thirdPartyAd, just ends the splash.
                hideCallback()
            }
        }
    }
}
