package com.gh.gamecenter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity

/**
 * A game the user has viewed, as the history table keeps it: what its list row shows (icon, name,
 * brief, tags, subtitle) and orderTag, by which the history list is sorted.
 */
@Entity
data class HistoryGameEntity(
    @PrimaryKey
    var id: String = "",
    var icon: String? = null,
    var iconSubscript: String? = null,
    var iconFloat: IconFloat? = null,
    var name: String? = null,
    var brief: String? = null,
    var tag: ArrayList<String> = ArrayList(),
    var isDorsaniaExist: Boolean = false,
    var subtitle: String = "",
    var subtitleStyle: TagStyleEntity? = null,
    var tagStyle: ArrayList<TagStyleEntity> = ArrayList(),
    var orderTag: Long = 0,
    var des: String? = null
) {
    /** When the row was written, and what the history row shows besides (set by HistoryHelper). */
    var time: Long = 0
    var displayName: String? = null
    var alias: String? = null
    var platform: String? = null
    var coverUrl: String? = null
    var type: String? = null
    var source: String? = null

    /** The stored row as a game for the history list (when its digest cannot be fetched): what the row keeps. */
    fun toGameEntity(): GameEntity = GameEntity(id, name).also { game ->
        game.icon = icon
        game.iconSubscript = iconSubscript
        game.iconFloat = iconFloat
        game.brief = brief
        game.subtitle = subtitle
        game.subtitleStyle = subtitleStyle
        game.tagStyle = tagStyle
        // The row keeps no packages: the list's download button binds an empty apk list.
        game.apk = ArrayList()
    }
}
