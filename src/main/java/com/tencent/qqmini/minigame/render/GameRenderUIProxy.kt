/*
 * Hosts a mini game inside a view group the caller supplies, instead of in its own activity.
 * onAttachActivity builds a render-mode GameRuntimeLoader with a state observer and a load
 * listener, and onIntentUpdate then supplies the app info and result receiver, shows the loading
 * view and notifies runtime event 20; the loader only starts on the first onMiniResume. On a
 * successful load the listener reports the page orientation, sends 0 to the receiver and attaches
 * the game, possibly after a privacy agreement query. On failure it reports the error and drops
 * the loader, and later lifecycle calls then do nothing.
 */
package com.tencent.qqmini.minigame.render

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.ViewGroup

import com.tencent.mobileqq.triton.filesystem.GamePackage
import com.tencent.qqmini.minigame.GameRuntimeLoader
import com.tencent.qqmini.minigame.ui.LoadingUI
import com.tencent.qqmini.sdk.annotation.MiniKeep
import com.tencent.qqmini.sdk.core.manager.ThreadManager
import com.tencent.qqmini.sdk.core.proxy.ProxyManager
import com.tencent.qqmini.sdk.launcher.IUIProxy
import com.tencent.qqmini.sdk.launcher.MiniSDKLauncherError
import com.tencent.qqmini.sdk.launcher.core.BaseRuntime
import com.tencent.qqmini.sdk.launcher.core.proxy.ChannelProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.WnsConfigProxy
import com.tencent.qqmini.sdk.launcher.log.QMLog
import com.tencent.qqmini.sdk.launcher.ui.BaseGameLoadingView
import com.tencent.qqmini.sdk.runtime.BaseRuntimeLoader

import core.BaseGameUIProxy
import core.RuntimeLoaderManager
import core.RuntimeStateMachine

import action.RuntimeEventAction

import privacy.PrivacyAgreementChecker
import privacy.PrivacyAgreementQueryCallback
import privacy.PrivacyAgreementResultCallback

import launch.AttachGameCallback
import launch.AttachGameRunnable

import observer.GameRuntimeStateObserver

import report.PlayTimeReporter

@MiniKeep
class GameRenderUIProxy : BaseGameUIProxy(), IUIProxy {

    /**
     * Read only when a load succeeds, so it has to be set before that point; it is cleared on
     * detach so later results do not reach it.
     */
    private var orientationChangeListener: GameRenderUIProxy.OrientationChangeListener? = null
    /**
     * Created in onAttachActivity; every use is null-safe, so calls made before attach do nothing.
     */
    private var loadingView: BaseGameLoadingView? = null
    var runtimeLoader: GameRuntimeLoader? = null
    var rootLayout : ViewGroup? = null
    /**
     * Set to true only in onDetachActivity and never reset, so a detached proxy stays destroyed.
     */
    private var isDestroyed = false

    /**
     * State code 2058 is handled here, and every other state goes to GameRuntimeStateObserver.
     */
    private val runtimeStateObserver: RuntimeStateMachine.Observer = object : GameRuntimeStateObserver(this) {
        override fun onStateChanged(state: RuntimeStateMachine.StateEvent?) {
            if (state?.code == 2058) {
                // Posted to the UI handler because it updates the loading view; it copies the
                // loader's app info, refreshes the view, resumes the loader and makes it the
                // current loader.
                ThreadManager.getUIHandler().post(Runnable {
                    mMiniAppInfo = runtimeLoader?.miniAppInfo
                    QMLog.i(TAG, "update appInfo=" + mMiniAppInfo)
                    loadingView?.update(mMiniAppInfo)
                    runtimeLoader?.onMiniResume()
                    runtimeLoader?.let {
                        RuntimeLoaderManager.getInstance().setCurrentLoader(it)
                    }
                })
            } else {
                super.onStateChanged(state)
            }
        }
    }

    /**
     * Key events are never consumed here.
     */
    override fun doDispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun getBaseRuntime(): BaseRuntime? {
        return runtimeLoader?.getRuntime()
    }

    override fun handleRestart() {
    }

    override fun hideLoadingView() {
        loadingView?.hide()
    }

    override fun isDestroyed(): Boolean {
        return isDestroyed
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Builds the loader but does not start it; onMiniResume starts it while the load has not yet
     * succeeded.
     */
    override fun onAttachActivity(activity: Activity, savedInstanceState: Bundle?, rootLayout : ViewGroup) {
        mActivity = activity
        this.rootLayout = rootLayout
        loadingView = LoadingUI(activity)

        val runtimeBundle = Bundle()
        runtimeBundle.putBoolean("key_is_render_mode", true)

        val loader = GameRuntimeLoader.CREATOR.create(activity, runtimeBundle)
        // The observer and the listener are both set on the loader before it is stored and before
        // any start.
        loader.addRuntimeStateObserver(runtimeStateObserver)

        val runtimeLoaderListener = object : BaseRuntimeLoader.RuntimeLoadListener {
            override fun onResult(retCode: Int, msg: String?, loader: BaseRuntimeLoader) {
                if (retCode == 0) {
                    mRuntime = loader.getRuntime()
                    val runtime = loader.getRuntime()
                    // Anything other than "landscape", including a null runtime or page, is
                    // reported as PORTRAIT.
                    val orientation = if (runtime != null) runtime.page?.pageOrientation else null
                    orientationChangeListener?.onChange(if ("landscape" == orientation) GamePackage.Orientation.LANDSCAPE else GamePackage.Orientation.PORTRAIT)
                    // The receiver comes from onIntentUpdate; if no intent has arrived yet, the
                    // call is skipped.
                    startGameResultReceiver?.send(0, null)
                    checkAndAttachGame(savedInstanceState)
                } else {
                    QMLog.e(TAG, "runtimeLoaderListener: onResult, retCode=$retCode, msg=$msg")
                    notifyLaunchError(retCode, msg)
                    // After the loader is destroyed and the field cleared, onMiniResume finds null
                    // and starts nothing.
                    loader.destroy()
                    runtimeLoader = null
                }
            }
        }
        loader.setRuntimeLoadListener(runtimeLoaderListener)
        runtimeLoader = loader
    }


    override fun onBackPressed(activity: Activity?): Boolean {
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {

    }

    override fun onMiniPause() {
        // Sends code 2052 to the runtime before the loader itself is paused.
        val params = RuntimeEventAction.obtain(2052, null)
        runtimeLoader?.getRuntime()?.performAction(params)
        runtimeLoader?.onMiniPause()
        // Unless PlayTimeReporter.shouldSkip says otherwise, this marks the game as background,
        // reports event 13 and stops timing.
        runtimeLoader?.miniAppInfo?.let { appInfo ->
            if (!PlayTimeReporter.shouldSkip(appInfo)) {
                PlayTimeReporter.isForeground = false
                PlayTimeReporter.reportEvent(mActivity, appInfo, 13)
                PlayTimeReporter.stopTiming()
            }
        }
    }

    override fun onMiniResume() {
        // Until the load succeeds, each resume calls start again; after that it notifies event
        // 2051, resumes the loader and restarts play-time timing.
        if (runtimeLoader == null || !runtimeLoader!!.isLoadSucceed()) {
            runtimeLoader?.start()
        } else {
            runtimeLoader?.notifyRuntimeEvent(2051)
            runtimeLoader?.onMiniResume()
            PlayTimeReporter.startTiming(mActivity, mMiniAppInfo)
        }
    }

    override fun onMiniStart() {
        runtimeLoader?.onMiniStart()
    }

    override fun onMiniStop() {
        runtimeLoader?.onMiniStop()
    }

    /**
     * Taken from the intent's "receiver" extra; it gets 0 on a successful load or the error from
     * notifyLaunchError.
     */
    private var startGameResultReceiver: ResultReceiver? = null
    override fun onIntentUpdate(intent: Intent?) {
        // Without a "KEY_APPINFO" extra only the receiver is stored, and the loading view, loader
        // and round id stay as they were.
        mMiniAppInfo = intent?.getParcelableExtra("KEY_APPINFO")
        startGameResultReceiver = intent?.getParcelableExtra("receiver")
        mMiniAppInfo?.let {
            loadingView?.initUIData(it)?.show(rootLayout)

            QMLog.i(TAG, "startMiniApp appInfo=$mMiniAppInfo")
            runtimeLoader?.setMiniAppInfo(it)
            runtimeLoader?.notifyRuntimeEvent(20);
            // Each intent that carries app info starts a new game round id.
            mGameRoundId = newGameRoundId()

        }

    }

    override fun onDetachActivity(activity: Activity?) {
        // The flag and listener are cleared before the loader is destroyed, and the play-time
        // attached flag is reset last.
        isDestroyed = true
        orientationChangeListener = null
        runtimeLoader?.destroy()
        PlayTimeReporter.isAttached.set(false)
    }

    override fun onRefreshMiniBadge(activity: Activity?, params: Bundle?) {
    }

    override fun onRequestPermissionsResult(
        activity: Activity?,
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
    }

    /**
     * Only the text is shown and progress is ignored; the post lets callers use any thread.
     */
    override fun updateLoadingProcessText(text: String?, progress: Float) {
        ThreadManager.getUIHandler().post(Runnable {
            loadingView?.setProgressTxt(text)
        })

    }

    fun setOrientationChangeListener(listener: GameRenderUIProxy.OrientationChangeListener) {
        this.orientationChangeListener = listener
    }

    fun attachGame(savedInstanceState: Bundle?) {
        // Attaching is deferred to the UI thread through AttachGameRunnable.
        ThreadManager.getUIHandler().post(AttachGameRunnable(this, savedInstanceState))
    }

    fun needCheckUserAgreement(): Boolean {
        val wnsConfigProxy = ProxyManager.get(WnsConfigProxy::class.java)
        // Returns false when no WnsConfigProxy is registered.
        return wnsConfigProxy != null && wnsConfigProxy.needCheckUserAgreement(mMiniAppInfo.appId)
    }

    // Attaches the game right away, or after the user privacy agreement query when that check is enabled.
    private fun checkAndAttachGame(savedInstanceState: Bundle?) {
        // Activity and app info are captured now and handed to the callbacks for later use.
        val activity = mActivity
        val appInfo = mMiniAppInfo
        val callback = AttachGameCallback(this, savedInstanceState)
        if (!PrivacyAgreementChecker.instance.isCheckEnabled()) {
            callback.invoke()
        } else {
            val privacyCheckRequestTime = System.currentTimeMillis()
            val responseCallback = PrivacyAgreementResultCallback(callback, activity, appInfo, privacyCheckRequestTime)
            val channel = ProxyManager.get(ChannelProxy::class.java)
            if (channel == null) {
                // With no ChannelProxy, the result callback runs at once with false and null
                // instead of a query.
                responseCallback.invoke(false, null)
            } else {
                channel.queryUserPrivacyAgreement(PrivacyAgreementQueryCallback(responseCallback))
            }
        }
    }

    private fun notifyLaunchError(
        errCode: Int,
        errMsg: String?,
        bundle: Bundle? = null
    ) {
        // Errors go to the receiver stored from the launch intent.
        MiniSDKLauncherError.notifyErrorResult(
            startGameResultReceiver,
            errCode, errMsg, null
        )
    }

    @MiniKeep
    public interface OrientationChangeListener {
        fun onChange(orientation : GamePackage.Orientation)
    }

    companion object {

        private const val TAG: String = "GameRenderUIProxy"
    }
}
