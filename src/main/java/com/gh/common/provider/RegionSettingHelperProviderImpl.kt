/*
 * Routed service that exposes RegionSettingHelper's region rules to other modules: availability,
 * restriction and mirror checks by game id, the current IP info, list filtering and the mirror
 * type. Each method maps to one helper call, some of them through its INSTANCE.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.IpInfo
import com.gh.gamecenter.feature.provider.IRegionSettingHelperProvider

import com.gh.common.filter.RegionSettingHelper

/**
 * RegionSettingHelper暴露服务实现类
 */
@Route(path = "/services/regionSettingHelper", name = "RegionSettingHelper暴露服务")
class RegionSettingHelperProviderImpl : IRegionSettingHelperProvider {

    override fun isGameAvailable(gameId: String?): Boolean {
        // Availability is the negation of isFilteredGameId, and gameId may be null here.
        return !RegionSettingHelper.isFilteredGameId(gameId)
    }

    override fun isGameRestricted(gameId: String): Boolean {
        return RegionSettingHelper.isGameInFilterSet(gameId)
    }

    override fun isRegionBlocked(gameId: String): Boolean {
        // A game counts as region-blocked exactly when the helper reports it as a mirror game.
        return RegionSettingHelper.isMirrorGame(gameId)
    }

    override fun getIpInfo(): IpInfo? {
        return RegionSettingHelper.INSTANCE.ipInfo
    }

    override fun filterGamesByRegion(list: List<GameEntity>): ArrayList<GameEntity> {
        return RegionSettingHelper.filterGameEntities(list)
    }

    /**
     * The status is the mirror type from RegionSettingHelper: 1 or 2 for a mirror game, -1 otherwise.
     */
    override fun getGameRegionStatus(gameId: String): Int {
        return RegionSettingHelper.INSTANCE.getMirrorType(gameId)
    }

    override fun init(context: Context?) {
    }
}
