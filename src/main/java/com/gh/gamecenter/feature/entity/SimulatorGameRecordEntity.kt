package com.gh.gamecenter.feature.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A game played in a simulator, kept in the SimulatorGameRecordEntity table so that the list of
 * recently played simulator games survives a restart.
 */
@Entity
data class SimulatorGameRecordEntity(
    @PrimaryKey
    var id: String = "",
    var icon: String? = null,
    var iconSubscript: String? = null,
    var name: String? = null,
    var brief: String? = null,
    var tag: ArrayList<String>? = null,
    var isDorsaniaExist: Boolean = false,
    var tagStyle: ArrayList<TagStyleEntity>? = null,
    var orderTag: Long = 0,
    var des: String? = null,
    var apk: ArrayList<ApkEntity>? = null,
    var apkNormal: ArrayList<ApkEntity>? = null,
    var simulatorType: String = "",
    var simulator: SimulatorEntity? = null,
    var category: String = "",
    var isRecentlyPlayed: Boolean = false,
    var isDeleted: Boolean = false
) {
    @Ignore
    var rawIcon: String? = null

    /** The stored record as a game for the simulator game list: what the record keeps. */
    fun toGameEntity(): GameEntity = GameEntity(id, name).also { game ->
        game.icon = icon
        game.rawIcon = rawIcon
        game.iconSubscript = iconSubscript
        game.brief = brief
        game.des = des
        game.simulatorType = simulatorType
        game.simulator = simulator
        game.tagStyle = tagStyle ?: ArrayList()
        game.apk = apk
        game.apkNormal = apkNormal
        game.category = category
        game.isRecentlyPlayed = isRecentlyPlayed
    }
}
