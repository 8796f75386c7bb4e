package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.IconFloat
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.google.gson.annotations.SerializedName

/**
 * A hot game comment of the comment wall (ApiService2.getAnliwallComments / getAnliwallComment):
 * the rating comment and the game it rates.
 */
data class BravimexCommentEntity(
    @SerializedName("_id")
    var id: String = "",
    var comment: RatingComment = RatingComment(),
    var game: Game = Game()
) {
    /** The rated game under the name the wall rows read. */
    val gameInfo: Game
        get() = game

    /** The comment's author. */
    val user: UserEntity
        get() = comment.user

    /** The rated game as the wall shows it; toGameEntity() gives the game the download and detail pages take. */
    data class Game(
        @SerializedName("_id")
        var id: String = "",
        var name: String = "",
        var icon: String = "",
        @SerializedName("ori_icon")
        var rawIcon: String? = null,
        @SerializedName("icon_subscript")
        var iconSubscript: String? = null,
        @SerializedName("icon_float")
        var iconFloat: IconFloat? = null,
        var tags: List<TagStyleEntity> = ArrayList(),
        var star: Float = 0f,
        @Transient
        var exposureEvent: ExposureEvent? = null
    ) {
        fun toGameEntity(): GameEntity {
            return GameEntity(id, name).also {
                it.setIcon(icon)
                it.exposureEvent = exposureEvent
                it.setTagStyle(ArrayList(tags))
            }
        }
    }
}
