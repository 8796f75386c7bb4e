package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.MeEntity
import com.google.gson.annotations.SerializedName

/**
 * The rating head of a game (ApiService2.getGameRating): the star distribution, the counts, the
 * user's own, the service and the folded comment, and whether rating is open for the game.
 */
data class Rating(
    var star: Star = Star(0f, 0, 0, 0, 0, 0, 0, 0),
    @SerializedName("total_count")
    var totalCount: Int = 0,
    @SerializedName("comment_count")
    var commentCount: Int = 0,
    @SerializedName("me")
    var meEntity: MeEntity = MeEntity(),
    @SerializedName("is_open")
    var isOpen: Boolean = false,
    @SerializedName("service_comment")
    var serviceComment: RatingComment? = null,
    @SerializedName("my_comment")
    var myComment: RatingComment? = null,
    @SerializedName("is_all_comment_hidden")
    var isAllCommentHidden: Boolean = false,
    @SerializedName("game_id")
    var gameId: String = "",
    @SerializedName("folded_comment")
    var foldedComment: RatingComment? = null
)
