/*
 * Declares ways to open a game detail screen, addressed either by game id or by a nullable
 * GameEntity, with an optional exposure event for tracking. Defaults declared here are the ones
 * callers get, since Kotlin overrides cannot redeclare them.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * 游戏详情 Provider 接口
 */
interface IGameDetailProvider : IProvider {
    /**
     * 根据 [gameId] 打开 [GameDetailActivity]
     */
    fun openGameDetail(
        context: Context,
        gameId: String,
        entrance: String?,
        exposureEvent: ExposureEvent?
    )

    /**
     * 根据 [gameId] 打开 [GameDetailActivity]
     */
    fun startGameDetailActivity(
        context: Context,
        gameId: String,
        path: String?,
        position: Int = -1,
        isShowComment: Boolean = false,
        isShowAd: Boolean = false,
        isNeedRefresh: Boolean = false,
        isFlag: Boolean = false,
        exposureEvent: ExposureEvent? = null
    )

    /**
     * Accepts a null game, so implementations must cope with a missing entity. Entrance is
     * required here, while openGameDetail takes it as nullable.
     */
    fun openGameDetailFromEntity(
        context: Context,
        game: GameEntity?,
        entrance: String,
        exposureEvent: ExposureEvent?
    )

    /**
     * Overload of the id-based startGameDetailActivity that takes an entity and a required
     * entrance, and has no position or isFlag parameters.
     */
    fun startGameDetailActivity(
        context: Context,
        entity: GameEntity?,
        entrance: String,
        path: String = "",
        isShowComment: Boolean = false,
        isShowAd: Boolean = false,
        isNeedRefresh: Boolean = false,
        exposureEvent: ExposureEvent? = null
    )
}
