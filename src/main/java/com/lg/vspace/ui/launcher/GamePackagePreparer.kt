/*
 * Prepares the given game package through the shared GamePackageManager instance, with a
 * warning-level log line before and after the call.
 */
package com.lg.vspace.ui.launcher

import io.sentry.android.core.SentryLogcatAdapter
import runtime.GamePackageManager

internal suspend fun LaunchActivity.gamePackagePreparer(gamePkgName: String) {
    SentryLogcatAdapter.w("VA_LAUNCH", "开始准备32位游戏包 ----> start")
    GamePackageManager.getInstance().prepare(gamePkgName)
    SentryLogcatAdapter.w("VA_LAUNCH", "开始准备32位游戏包 ----> end")
}
