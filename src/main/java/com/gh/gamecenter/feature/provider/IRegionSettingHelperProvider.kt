/*
 * Declares region-restriction queries keyed by game id, a filter over GameEntity lists, and a
 * lookup of the user's IpInfo, which may be null.
 */
package com.gh.gamecenter.feature.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.IpInfo

import java.util.ArrayList

/**
 * 区服相关功能 Provider 接口
 */
interface IRegionSettingHelperProvider : IProvider {

    /**
     * 判断区服是否已经被限制
     */
    fun isGameRestricted(gameId: String): Boolean

    /**
     * Takes a non-null id, unlike isGameAvailable, which accepts null.
     */
    fun isRegionBlocked(gameId: String): Boolean

    /**
     * The status is returned as a plain Int.
     */
    fun getGameRegionStatus(gameId: String): Int

    /**
     * 过滤被限制的游戏
     */
    fun filterGamesByRegion(list: List<GameEntity>): ArrayList<GameEntity>

    /**
     * 判断该游戏是否在用户的区服内可用
     * @param gameId 游戏的唯一标识符
     */
    fun isGameAvailable(gameId: String?): Boolean

    /**
     * 获取当前用户的本地区域信息
     */
    fun getIpInfo(): IpInfo?
}
