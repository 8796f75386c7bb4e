/*
 * Turns the first game-config value from the view model into launch ContentValues and returns
 * them.
 */
package com.lg.vspace.ui.launcher

import android.content.ContentValues
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.flow.first

internal suspend fun LaunchActivity.gameConfigFetcher(launchId: String): ContentValues {
    SentryLogcatAdapter.w("VA_LAUNCH", "获取游戏配置数据 ----> start")
    // first() suspends until one value arrives, and throws if the flow completes without emitting.
    val configEntity = viewModel.getGameConfig(gameId, "2.1.0").first()
    val config = buildContentValues(launchId, configEntity)
    SentryLogcatAdapter.w("VA_LAUNCH", "获取游戏配置数据 ----> end")
    syncTranslateStatus(config)
    return config
}
