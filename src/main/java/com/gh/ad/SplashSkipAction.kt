/*
 * Skip handler for the splash ad. It records the video load state, cancels the pending countdown
 * message and hides the splash. It then reports the skip either as an own-ad event or through the
 * click callback.
 */
package com.gh.ad

import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.entity.StartupAdEntity

/**
 * 跳过启动闪屏页的回调
 */
class SplashSkipAction(
    private val ad: StartupAdEntity,
    private val adVideo: SplashAdVideoView?,
    private val isHotLaunch: Boolean,
    private val handler: BaseActivity.ActivityMessageHandler,
    private val countDownWhat: Int,
    private val hideCallback: () -> Unit,
    private val isOwnerAd: Boolean,
    private val onAdClickAction: ((action: String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        AdDelegateHelper.reportSplashVideoLoad(ad, adVideo, isHotLaunch)
        // Removing this message keeps the countdown from firing again after the splash is hidden.
        handler.removeMessages(countDownWhat) // 移除倒计时消息
        hideCallback()
        if (isOwnerAd) {  // 自有广告上报跳过
            AdDelegateHelper.reportOwnSplashSkip(ad)
        } else { // 投放广告回调跳过事件
            // For placed ads, a null callback means the skip is not reported.
            onAdClickAction?.invoke("跳过")
        }

    }
}
