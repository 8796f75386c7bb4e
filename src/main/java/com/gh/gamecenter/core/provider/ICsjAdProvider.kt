/*
 * Wraps an ad SDK behind an ARouter provider. initCsjSdk sets it up with a Context and
 * setAdPersonalization switches personalisation on or off. The show methods place feed, banner,
 * express or interstitial ads and report back only through the callbacks passed in.
 */
package com.gh.gamecenter.core.provider

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ICsjAdProvider : IProvider {

    fun initCsjSdk(context: Context)

    fun setAdPersonalization(context: Context, boolean: Boolean)

    fun showFeedAd(fragment: Fragment, feedPosition: String, onHide: () -> Unit, onAdLoadFailedCallback: () -> Unit, onAdShowCallback: (Boolean) -> Unit)

    fun reportAdEvent(context: Context, eventName: String, extraData: String)

    fun isAdChannelEnabled(channel: String): Boolean

    /**
     * Banner and express ads report load failure and display through argument-less callbacks and
     * pass a Boolean to onHide. The feed ad instead passes its Boolean to onAdShowCallback.
     */
    fun showBannerAd(fragment: Fragment, container: ViewGroup, adCode: String, width: Float, onAdLoadFailedCallback: () -> Unit, onAdShowCallback: () -> Unit, onHide: (Boolean) -> Unit)

    fun showExpressAd(fragment: Fragment, container: ViewGroup, adCode: String, width: Float, height: Float, onAdLoadFailedCallback: () -> Unit, onAdShowCallback: () -> Unit, onHide: (Boolean) -> Unit)

    fun showInterstitialAd(activity: Activity, adCode: String, maxHeight: Int, maxWidth: Int, width: Float, height: Float, container: ViewGroup, adType: Int, onAdLoadFailedCallback: () -> Unit, onAdShowCallback: () -> Unit, onAdCloseCallback: (Boolean) -> Unit)
}
