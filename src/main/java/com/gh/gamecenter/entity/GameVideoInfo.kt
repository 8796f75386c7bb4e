package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

/**
 * The header of a game's video page (ApiService2.getGameVideoInfos): the game, a fallback icon and
 * the video and play counts.
 */
data class GameVideoInfo(
    var game: GameEntity? = null,
    var icon: String? = null,
    @SerializedName("video_count")
    var videoCount: Int = 0,
    @SerializedName("play_count")
    var playCount: Int = 0
)
