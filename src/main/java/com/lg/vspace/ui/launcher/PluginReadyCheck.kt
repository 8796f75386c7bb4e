/*
 * Asks the view model to prepare the plugins for this launch and returns its Boolean result.
 */
package com.lg.vspace.ui.launcher

import io.sentry.android.core.SentryLogcatAdapter

internal suspend fun LaunchActivity.pluginReadyCheck(launchId: String): Boolean {
    SentryLogcatAdapter.w("VA_LAUNCH", "开始准备插件 ----> start")
    val plugins =
        viewModel.preparePlugins(
            isRunInExt,
            pluginId,
            pluginVersionName,
            pluginUrl,
            buildMap {
                this["game_id"] = gameId
                this["launch_id"] = launchId
                // This map is added last, so a common-param entry named game_id or launch_id
                // overrides the value set above.
                putAll(commonParams)
            },
        )
    SentryLogcatAdapter.w("VA_LAUNCH", "开始准备插件 ----> end")
    return plugins
}
