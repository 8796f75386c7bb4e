package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

/**
 * The pull-down push of a custom page: a game shown with a title, an image, a cover and an
 * optional video. popUpSwitch "on" lets it open by itself; closeMode is "video_finished" (close
 * when the video ends) or a number of seconds. pageId and pageName name the page it belongs to.
 */
data class PullDownPush(
    @SerializedName("_id")
    val id: String = "",
    val title: String = "",
    val image: String = "",
    val cover: String = "",
    val video: Video? = null,
    val game: GameEntity? = null,
    val popUpSwitch: String = "",
    val closeMode: String = "",
    var pageId: String = "",
    var pageName: String = "",
    // Set by the page: whether its first item is folded while the push shows.
    var isFirstItemFold: Boolean = false
) {
    data class Video(val url: String = "")
}
