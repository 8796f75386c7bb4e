/*
 * Post-processes a response list for another module. When the list holds GameEntity items, it
 * filters them by region and then updates each kept game: it attaches the download entry map, may
 * mark the game as coming from the launch dialog, and applies the hidden-APK filter. Any other
 * list comes back as it was given.
 */
package com.gh.common.provider

import android.content.Context

import com.gh.download.DownloadManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IHandleGameResponseProvider
import com.gh.gamecenter.feature.entity.GameEntity

import extensions.StringExtensions

import com.gh.common.filter.RegionSettingHelper

import apk.ApkFilter

@Route(path = "/services/handleGameResponse", name = "处理游戏类型返回")
class HandleGameResponseProviderImpl : IHandleGameResponseProvider {

    override fun handleGameResponse(response: List<Any>, entrance: String): List<Any> {
        var result = response

        // Only the first element's type is checked, so an empty list or a list of other items
        // skips all processing.
        if (result.isNotEmpty() && result[0] is GameEntity) {
            val gameList = RegionSettingHelper.filterGamesByRegion(result as List<GameEntity>)
            result = gameList

            // If region filtering removed every game, the empty filtered list is returned.
            if (result.isNotEmpty()) {
                gameList.forEach { gameEntity ->
                    gameEntity.setEntryMap(DownloadManager.getInstance().getEntryMap(gameEntity.getName()))
                    // 从启动弹窗进入且入口层级不超过一层时才标记
                    if (entrance.contains("(启动弹窗)") && StringExtensions.countOccurrences(entrance, "+") <= 1) {
                        gameEntity.markFromLaunchDialog()
                    }
                    // Runs after the entry map and the mark are set, on each game kept by the
                    // region filter.
                    ApkFilter.filterHiddenApk(gameEntity)
                }
            }
        }

        return result
    }

    override fun init(context: Context?) {
    }
}
