/*
 * Registers an ARouter service that implements ICsjAdProvider by passing the show, personalization
 * and reporting calls to CsjAdManager. init and initCsjSdk do nothing here, and isAdChannelEnabled
 * reports every channel as enabled. Feed, banner, interstitial and express ads pass their show and
 * click actions and result callback straight through, so when those callbacks fire depends on
 * CsjAdManager.
 */
package com.gh.gamecenter.csj

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.csj.CsjAdManager
import com.gh.gamecenter.core.provider.ICsjAdProvider

/**
 * Callers find this class by the route path, so renaming the path breaks lookups that still use
 * the old string.
 */
@Route(path = "/csj/csj", name = "csj广告暴露服务")
class CsjAdProviderImpl : ICsjAdProvider {

    /**
     * ARouter calls this when it first creates the provider, and there is nothing to set up here.
     */
    override fun init(context: Context?) {
    }

    /**
     * Returns true for any channel name, so no channel is filtered out.
     */
    override fun isAdChannelEnabled(channel: String): Boolean {
        return true
    }

    /**
     * Empty, so calling it starts no SDK from this class.
     */
    override fun initCsjSdk(context: Context) {

    }

    override fun showFeedAd(fragment: Fragment, slotId: String, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        CsjAdManager.showFeedAd(fragment, slotId, onAdShowAction, onAdClickAction, callback)
    }

    override fun showBannerAd(fragment: Fragment, containerView: ViewGroup, slotId: String, imgSize: Float, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        CsjAdManager.showBannerAd(fragment, containerView, slotId, imgSize, onAdShowAction, onAdClickAction, callback)
    }

    override fun showInterstitialAd(activity: Activity, slotId: String, adWidth: Int, adHeight: Int, width: Float, height: Float, startAdContainer: ViewGroup, fromTag: Int, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        CsjAdManager.showInterstitialAd(activity, slotId, adWidth, adHeight, width, height, startAdContainer, fromTag, onAdShowAction, onAdClickAction, callback)
    }

    override fun showExpressAd(fragment: Fragment, containerView: ViewGroup, slotId: String, adWidth: Float, adHeight: Float, onAdShowAction: () -> Unit, onAdClickAction: () -> Unit, callback: (Boolean) -> Unit) {
        CsjAdManager.showExpressAd(fragment, containerView, slotId, adWidth, adHeight, onAdShowAction, onAdClickAction, callback)
    }

    /**
     * context is dropped, and only canUseInformation reaches CsjAdManager.
     */
    override fun setAdPersonalization(context: Context, canUseInformation: Boolean) {
        CsjAdManager.setAdPersonalization(canUseInformation)
    }

    override fun reportAdEvent(context: Context, id: String, oaid: String) {
        CsjAdManager.reportAdEvent(context, id, oaid)
    }
}
