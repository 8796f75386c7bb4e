/*
 * ARouter service contract for mini apps and games. It launches or opens them by app ID from an
 * Activity or Context, opens the mini app center by type, and stops all running mini apps.
 */
package com.gh.gamecenter.core.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider

interface IQGameProvider : IProvider {
    /**
     * launchGame and startMiniApp both report back through a callback that takes an Int and a
     * Bundle.
     */
    fun launchGame(activity: Activity, appId: String, callback: (Int, Bundle) -> Unit)

    fun startMiniApp(activity: Activity, appId: String, callback: (Int, Bundle) -> Unit)

    fun openMiniAppCenter(context: Context, type: Int)

    fun stopAllMiniApp(isForceStop: Boolean)

    fun openGameDetail(context: Context, appId: String, shortcutName: String)

    fun openMiniAppWithEntrance(context: Context, appId: String, entrance: String, shortcutName: String)

    /**
     * The app ID arrives as id, and extra activity parameters come as one string.
     */
    fun openMiniAppWithParams(context: Context, id: String, all: Boolean, activityParams: String)
}
