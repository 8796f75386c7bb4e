package com.gh.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.entity.StartupAdEntity

/**
 * Stand-in for the app's ad delegate, which fetched the ad spaces and showed the splash, download
 * manager and in-list ads through the third-party ad SDKs. No ad service is rebuilt here: it never
 * has an ad to show, so every caller takes its no-ad path (the splash hides at once, the download
 * manager and the lists show no ad slot).
 */
object AdDelegateHelper {

    @JvmField
    val instance: AdDelegateHelper = this

    /** Whether the splash ad finished loading before its countdown ended. */
    @JvmStatic
    var isSplashLoaded = false

    private var thirdPartyAdShowing = false

    @JvmStatic
    fun setThirdPartyAdShowing(showing: Boolean) {
        thirdPartyAdShowing = showing
    }

    @JvmStatic
    fun shouldShowSplashAd(isHotLaunch: Boolean): Boolean = false

    @JvmStatic
    fun getSplashDisplaySeconds(): Int = 0

    /** With no ad to show, the splash is hidden at once. */
    @JvmStatic
    fun showSplashAd(activity: Activity, adViewWidthInPx: Int, adViewHeightInPx: Int, adViewWidthInDp: Float, adViewHeightInDp: Float,
                     startAdContainer: ViewGroup, sdkStartAdContainer: ViewGroup, sdkJumpBtn: TextView?, adsViewGroup: FrameLayout,
                     handler: BaseActivity.ActivityMessageHandler?, isHotLaunch: Boolean, hideCallback: Runnable) {
        hideCallback.run()
    }

    @JvmStatic
    fun reportSplashVideoLoad(ad: StartupAdEntity?, adVideo: SplashAdVideoView?, isHotLaunch: Boolean) {
    }

    /** There are no ad spaces to fetch; the callback runs as after a finished load. */
    @JvmStatic
    fun refresh(isHotLaunch: Boolean, cacheTag: String, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    @JvmStatic
    fun shouldShowAd(config: AdConfig): Boolean = false

    @JvmStatic
    fun shouldShowDownloadManagerAd(): Boolean = false

    @JvmStatic
    val downloadManagerConfig: AdConfig?
        get() = null

    @JvmStatic
    fun getVaAdConfig(): AdConfig? = null
}
