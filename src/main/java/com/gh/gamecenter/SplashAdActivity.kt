/*
 * Shows a startup ad and closes itself when the ad ends or none is due. onCreate calls
 * showSplashAd, which either dismisses at once or hands the layout views and the message handler
 * to AdDelegateHelper.showSplashAd. Countdown messages with what 100 or 101 arriving on that
 * handler are processed in handleMessageInternal, which re-posts a copy each second until the time
 * runs out. dismissSplash releases the video view before finishing.
 */
package com.gh.gamecenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gh.ad.AdDelegateHelper
import com.gh.ad.SplashAdVideoView
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.entity.StartupAdEntity
import com.gh.gamecenter.common.utils.dpToPx
import app.utils.DensityUtils
import app.utils.SharedPrefsHelper

class SplashAdActivity : BaseActivity() {
    /**
     * One tick is added per countdown message handled, and the count is never reset.
     */
    private var elapsedSeconds = 0
    
    override fun getLayoutResId(): Int = R.layout.activity_splash_ad

    override fun dispatchBackPressed(): Boolean
        = true

    override fun handleMessageInternal(msg: Message) {
        super.handleMessageInternal(msg)
        when (msg.what) {
            100, 101 -> {
                // 倒计时
                elapsedSeconds++ // 记录进入闪屏页的总共时间
                val isThirdPartyAd = msg.what == 100
                val ad = msg.obj as? StartupAdEntity
                // The default is 3 or 5 seconds, replaced by the entity's displayInterval whenever
                // msg.obj is a StartupAdEntity. With no entity and what 101, ticks 1 to 5 show 4,
                // 3, 2, 1, 0 on the button, and tick 6 dismisses.
                val displayInterval = if (isThirdPartyAd) 3 else 5
                var timeoutSeconds = displayInterval
                if (ad != null) {
                    timeoutSeconds = ad.displayInterval
                }
                if (elapsedSeconds > timeoutSeconds) {
                    // 倒计时结束
                    AdDelegateHelper.setThirdPartyAdShowing(false)
                    // The load report and last-show time are written only when the video view
                    // exists and the ad is not third-party; ad may still be null here.
                    findViewById<SplashAdVideoView>(R.id.ad_video)?.let {
                        if (!isThirdPartyAd) {
                            AdDelegateHelper.reportSplashVideoLoad(ad, it, true)
                            SharedPrefsHelper.putLong2("last_splash_ad_show_time", System.currentTimeMillis())
                        }
                    }
                    dismissSplash()
                } else {
                    val jumpBtn = findViewById<TextView>(R.id.jumpBtn)
                    jumpBtn?.text = getString(R.string.splash_jump, timeoutSeconds - elapsedSeconds)
                    // A fresh Message is needed because the incoming one is recycled once handling
                    // returns.
                    val message = Message.obtain()
                    message.what = msg.what
                    message.obj = msg.obj
                    messageHandler.sendMessageDelayed(message, 1000)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero animations remove the enter transition, as the call after finish does for the exit.
        overridePendingTransition(0, 0)
        DensityUtils.setupWindow(this)
        showSplashAd()
    }

    /**
     * 调用结束启动页的方法，不直接调用 finish 方法
     */
    fun dismissSplash() {
        findViewById<SplashAdVideoView>(R.id.ad_video)?.releaseAndClearCache()
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * 展示闪屏广告
     */
    private fun showSplashAd() {
        // When no ad is due, the screen closes without showing anything.
        if (AdDelegateHelper.shouldShowSplashAd(true)) {
            val adContainer = findViewById<ViewGroup>(R.id.startAdContainer)
            val sdkAdContainer = findViewById<ViewGroup>(R.id.sdkStartAdContainer)
            val skipButton = findViewById<TextView>(R.id.sdkJumpBtn)
            val adsFl = findViewById<FrameLayout>(R.id.adsFl)
            val icpContainer = findViewById<View>(R.id.sdkStartAdIcpContainer)
            if (icpContainer != null) {
                // 消费点击事件，不做处理
                icpContainer.setOnClickListener { }
            }

            val screenWidth = DensityUtils.getScreenWidth(this)
            // For example, a 2000px screen with a 60px status bar at density 3 gives 2000 + 60 −
            // 336 = 1724px.
            val screenHeight = DensityUtils.getScreenHeight() + DensityUtils.getStatusBarHeight(resources) - 112F.dpToPx()

            // showSplashAd receives the size both in pixels and in dp.
            val fitWidth = DensityUtils.px2dp(this, screenWidth.toFloat())
            val fitHeight = DensityUtils.px2dp(this, screenHeight.toFloat())

            // Each !! and the handler cast throw if a view is missing or the handler has another
            // type; the trailing lambda lets the helper close the screen.
            AdDelegateHelper.showSplashAd(
                this, screenWidth, screenHeight, fitWidth.toFloat(), fitHeight.toFloat(),
                adContainer!!, sdkAdContainer!!, skipButton!!, adsFl!!,
                messageHandler as BaseActivity.ActivityMessageHandler,
                true
            ) { dismissSplash() }
        } else {
            dismissSplash()
        }
    }

    companion object {
        /**
         * 启动页默认展示的时间
         */
        const val DEFAULT_COUNTDOWN_SECONDS = 3

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, SplashAdActivity::class.java)
        }
    }
}
