/*
 * Embeds a mini game in a FrameLayout. Each constructor initialises MiniSDK and requires the
 * context to be an Activity. startMiniAppId and startMiniAppLink both build a render-mode
 * MiniAppInfo, put it and a wrapped result receiver into an Intent, fetch a UI proxy for it, and
 * then call onAttachActivity with this view as the root layout, followed by onIntentUpdate. The
 * host forwards its own lifecycle through onPause, onResume, onStart, onStop and onDestroy.
 */
package com.tencent.qqmini.minigame.render

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.IUIProxy
import com.tencent.qqmini.sdk.launcher.MiniSDKStartResultWrapper
import com.tencent.qqmini.sdk.launcher.model.ExtParams
import com.tencent.qqmini.sdk.launcher.model.LaunchParam
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo

class MiniGameRenderView : FrameLayout {
    lateinit var activity: Activity
    var uiProxy: IUIProxy? = null
    var miniAppInfo: MiniAppInfo? = null
    /**
     * Only passed to the proxy inside a start call, so it must be set before startMiniAppId or
     * startMiniAppLink.
     */
    private var orientationChangeListener: GameRenderUIProxy.OrientationChangeListener? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context)
    }

    fun initialize(context: Context) {
        MiniSDK.init(context.getApplicationContext())
        // Throws ClassCastException when the context is not an Activity itself.
        activity = context as Activity
        setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    fun startMiniAppId(
        appId : String,
        launchParam: LaunchParam = LaunchParam(),
        ext: ExtParams = ExtParams()) {
        // Only the app id is known here; engineType is 1 and the launch param is flagged as render
        // mode with fake app info.
        miniAppInfo = MiniAppInfo().apply {
            this.appId = appId
            this.engineType = 1
            this.launchParam.isRenderMode = true
            this.launchParam.isFakeAppInfo = true
            this.launchParam.miniAppId = appId
        }

        // extendData is copied only when it is non-null and non-empty.
        if (launchParam.extendData.isNullOrEmpty().not()) {
            miniAppInfo?.apply {
                this.extendData = launchParam.extendData
            }
        }

        miniAppInfo?.launchParam?.scene = ext.scene

        val intent = Intent().apply {
            this.putExtra("KEY_APPINFO", miniAppInfo)

            // GameRenderUIProxy reads this wrapper back from the "receiver" extra to report the
            // launch result.
            this.putExtra("receiver", MiniSDKStartResultWrapper(ext?.resultReceiver, context))
        }
        uiProxy = AppLoaderFactory.g().getMiniAppEnv().getUIProxy(miniAppInfo)
        // The listener is forwarded only when the proxy is a GameRenderUIProxy; other proxy types
        // never receive it.
        orientationChangeListener?.let {
            (uiProxy as? GameRenderUIProxy)?.setOrientationChangeListener(it)
        }

        // Attach must come before the intent update, because the proxy creates its loader in
        // onAttachActivity.
        uiProxy?.onAttachActivity(activity, null, this)
        uiProxy?.onIntentUpdate(intent)
    }

    fun setOrientationChangeListener(listener : GameRenderUIProxy.OrientationChangeListener) {
        this.orientationChangeListener = listener
    }

    fun startMiniAppLink(
        link : String,
        launchParam: LaunchParam = LaunchParam(),
        ext : ExtParams = ExtParams()) {
        miniAppInfo = MiniAppInfo().apply {
            this.link = link
            // Links with this exact prefix get linkType 2, and all others get 0.
            this.linkType = if (link.startsWith("mqqapi://miniapp/open?")) 2 else 0
            this.engineType = 1
            this.launchParam.isRenderMode = true
            this.launchParam.isFakeAppInfo = true
        }

        if (launchParam.extendData.isNullOrEmpty().not()) {
            miniAppInfo?.apply {
                this.extendData = launchParam.extendData
            }
        }

        miniAppInfo?.launchParam?.scene = ext.scene

        val intent = Intent().apply {
            this.putExtra("KEY_APPINFO", miniAppInfo)
            this.putExtra("receiver", MiniSDKStartResultWrapper(ext?.resultReceiver, context))
        }
        uiProxy = AppLoaderFactory.g().getMiniAppEnv().getUIProxy(miniAppInfo)
        orientationChangeListener?.let {
            (uiProxy as? GameRenderUIProxy)?.setOrientationChangeListener(it)
        }
        uiProxy?.onAttachActivity(activity, null, this)
        uiProxy?.onIntentUpdate(intent)
    }

    /**
     * After this call uiProxy is null, so the other lifecycle methods do nothing until a new start
     * call.
     */
    fun onDestroy() {
        uiProxy?.onDetachActivity(activity);
        uiProxy = null
        orientationChangeListener = null
    }

    fun onPause() {
        uiProxy?.onMiniPause()
    }

    fun onResume() {
        uiProxy?.onMiniResume()
    }

    fun onStart() {
        uiProxy?.onMiniStart()
    }

    fun onStop() {
        uiProxy?.onMiniStop()
    }
}
