package com.gh.gamecenter.csj

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The CSJ ad channel behind CsjAdProviderImpl. No CSJ ad SDK is built into this app, so no ad is
 * ever loaded: each show call answers its callback with false (nothing shown), and the personalization
 * choice is only kept.
 */
object CsjAdManager {

    var canUseInformation: Boolean = true
        private set

    fun showFeedAd(fragment: Fragment, slotId: String, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        callback(false)
    }

    fun showBannerAd(fragment: Fragment, containerView: ViewGroup, slotId: String, imgSize: Float, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        callback(false)
    }

    fun showInterstitialAd(activity: Activity, slotId: String, adWidth: Int, adHeight: Int, width: Float, height: Float, startAdContainer: ViewGroup, fromTag: Int, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        callback(false)
    }

    fun showExpressAd(fragment: Fragment, containerView: ViewGroup, slotId: String, adWidth: Float, adHeight: Float, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        callback(false)
    }

    fun setAdPersonalization(canUseInformation: Boolean) {
        this.canUseInformation = canUseInformation
    }

    /** Without the SDK there is no conversion report to send. */
    fun reportAdEvent(context: Context, id: String, oaid: String) {
    }
}
