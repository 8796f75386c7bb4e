/*
 * Adapts the mini-game SDK to IQGameProvider for ARouter. Launches, login info and stopping are
 * delegated to JaltaLorHelper, and share and login results go to WXEntryActivityHelper. The only
 * shared state it touches is WXEntryActivityHelper.sShareData, a pending share that
 * openMiniAppCenter reads and clears when a result code arrives.
 */
package com.gh.gamecenter.qqmini

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IQGameProvider
import com.tencent.qqmini.minigame.opensdk.wx.WXEntryActivityHelper
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.model.ShareData

@Route(path= "/jaltaLor/jaltaLor", name="QQ小游戏暴露服务")
class JaltaLorProviderImpl : IQGameProvider {

    override fun init(context: Context?) {
    }

    override fun startMiniApp(
        activity: Activity,
        qqGameLink: String,
        resultCallback: (requestCode: Int, extras: Bundle) -> Unit
    ) {
        JaltaLorHelper.INSTANCE.launchGameByLink(activity, qqGameLink, resultCallback)
    }

    override fun openMiniAppWithParams(
        context: Context,
        content: String,
        success: Boolean,
        message: String
    ) {
        // Only reports a login result to WXEntryActivityHelper; nothing is opened here.
        WXEntryActivityHelper.notifyWxLoginResult(context, content, success, message)
    }

    override fun openMiniAppCenter(context: Context, resultCode: Int) {
        val shareData: ShareData? = WXEntryActivityHelper.sShareData
        // The field is cleared before notifying, so a stored share gets at most one result, even
        // when the code is unmapped or shareData is null.
        WXEntryActivityHelper.sShareData = null

        // Translate the share result code into the mini game's share result
        when (resultCode) {
            // Mapping: 1 gives 0, -1 gives 2 and 0 gives 1; any other code notifies nothing.
            1 -> {
                shareData?.notifyShareResult(context, 0)
            }
            -1 -> {
                shareData?.notifyShareResult(context, 2)
            }
            0 -> {
                shareData?.notifyShareResult(context, 1)
            }
        }
    }

    override fun openMiniAppWithEntrance(context: Context, userId: String, userName: String, token: String) {
        JaltaLorHelper.INSTANCE.setLoginInfo(context, userId, userName, token)
    }

    override fun launchGame(
        activity: Activity,
        qqGameId: String,
        resultCallback: (requestCode: Int, extras: Bundle) -> Unit
    ) {
        JaltaLorHelper.INSTANCE.launchGame(activity, qqGameId, resultCallback)
    }

    override fun stopAllMiniApp(isStop: Boolean) {
        val context = AppLoaderFactory.g().context
        // When the loader has no context yet, the stop request is dropped.
        if (context != null) {
            JaltaLorHelper.INSTANCE.stopAllMiniApps(context, isStop)
        }
    }

    override fun openGameDetail(context: Context, wxAppId: String, qqAppId: String) {
        // Passes the two app ids to JaltaLorHelper.init; no detail page is opened here.
        JaltaLorHelper.INSTANCE.init(context, wxAppId, qqAppId)
    }
}
