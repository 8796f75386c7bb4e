/*
 * Decides at launch whether a third-party ad should fill the splash screen, and returns the
 * placeholder view the caller should use. showLaunchAd asks AdHelper for permission and the ad
 * config, then builds show and click callbacks that log analytics events. It hands off to the
 * banner or interstitial path according to adStyle, and each path records the show time in SPUtils
 * only when the ad reports success. Every return inflates exactly one of the two view stubs, and
 * ViewStub.inflate fails on a stub that is already inflated, so callers must pass fresh stubs.
 */
package com.gh.ad

import ads.AdHelper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.common.provider.ILaunchAd
import com.gh.gamecenter.entity.AdConfig
import helper.AnalyticsTracker
import com.gh.gamecenter.common.utils.goneIf
import com.gh.common.util.DisplayUtils
import com.gh.common.util.SPUtils

@Route(name = "畅玩启动页广告", path = "/vaAd/vaAd")
class LaunchAdImpl : ILaunchAd {

    /**
     * Only a banner ad returns the top stub's view. An interstitial, any other adStyle, a
     * non-third-party ad, a null config or a false shouldShowLaunchAd all return the bottom stub's
     * view.
     */
    override fun showLaunchAd(fragment: Fragment, container: ViewGroup, maskView: View, topViewStub: ViewStub, bottomViewStub: ViewStub,
                              adClickAction: () -> Unit): View {
        val canShow = AdHelper.shouldShowLaunchAd()
        if (canShow) {
            val config = AdHelper.getLaunchAd()
            val ad = config?.displayRule
            val isThirdPartyAd = ad?.adType == "third_party_ads"
            val thirdPartyAd = config?.thirdPartyAd
            // Once thirdPartyAd is non-null, config is non-null too. Checking config here lets the
            // lambdas below use it without safe calls.
            if (isThirdPartyAd && thirdPartyAd != null && config != null) {
                val showAction: () -> Unit = {
                    AnalyticsTracker.trackEvent("ThirdPartyAdShow", "ad_source", thirdPartyAd.adSource, "ad_id", thirdPartyAd.adId,
                            "ad_format", config.adFormat, "ad_placement", placementName, "ad_space_id", config.adSpaceId, "ad_space_name", config.adSpaceName)
                }
                // Logs the click event before running the caller's adClickAction.
                val clickAction: () -> Unit = {
                    AnalyticsTracker.trackEvent("ThirdPartyAdClick", "ad_source", thirdPartyAd.adSource, "ad_id", thirdPartyAd.adId,
                            "ad_format", config.adFormat, "ad_placement", placementName, "ad_space_id", config.adSpaceId, "ad_space_name", config.adSpaceName)
                    adClickAction()
                }

                if (config.adStyle == "banner") {
                    showBannerAd(fragment, container, maskView, thirdPartyAd, showAction, clickAction)
                    return topViewStub.inflate()
                } else if (config.adStyle == "interstitial") {
                    showInterstitialAd(fragment, thirdPartyAd, showAction, clickAction)
                    return bottomViewStub.inflate()
                }
            }
        }
        // 不展示则使用常规的placeholder
        return bottomViewStub.inflate()
    }

    /**
     * The ad width is the host activity's full screen width. The final lambda receives a success
     * flag: on failure the mask view is set gone, and on success it stays visible and the show
     * time is stamped.
     */
    fun showBannerAd(fragment: Fragment, container: ViewGroup, maskView: View, ad: AdConfig.ThirdPartyAd, showAction: () -> Unit,
                     clickAction: () -> Unit) {
        AdHelper.showThirdPartyBannerAd(fragment, container, ad, DisplayUtils.getScreenWidth(fragment.requireActivity()), showAction, clickAction) {
            maskView.goneIf(!it)
            if (it) {
                SPUtils.setLong("last_helper_launch_ad_show_time", System.currentTimeMillis())
            }
        }
    }

    /**
     * Follows the same success rule as the banner path but has no mask view. It writes the same
     * preference key, so either ad type counts as the last launch ad shown.
     */
    fun showInterstitialAd(fragment: Fragment, ad: AdConfig.ThirdPartyAd, showAction: () -> Unit, clickAction: () -> Unit) {
        AdHelper.showThirdPartyInterstitialAd(fragment, ad, showAction, clickAction) {
            if (it) {
                SPUtils.setLong("last_helper_launch_ad_show_time", System.currentTimeMillis())
            }
        }
    }

    override fun init(context: Context?) {
    }

    companion object {
        /**
         * Sent as the ad_placement value in both the show and click events.
         */
        const val placementName = "畅玩启动"
    }
}
