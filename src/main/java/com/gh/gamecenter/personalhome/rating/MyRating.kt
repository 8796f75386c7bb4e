package com.gh.gamecenter.personalhome.rating

import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.google.gson.annotations.SerializedName

/**
 * One rating the user wrote on a game, as the user's rating lists read it: the comment, its
 * stars, vote and reply counts, the user's own state on it (me) and the rated game.
 */
data class MyRating(
    @SerializedName("_id")
    val id: String = "",
    var content: String = "",
    var star: Int = 0,
    var vote: Int = 0,
    var reply: Int = 0,
    val time: Long = 0L,
    val me: MeEntity = MeEntity(),
    val game: GameEntity = GameEntity()
)
