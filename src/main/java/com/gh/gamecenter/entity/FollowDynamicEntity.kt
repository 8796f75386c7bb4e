package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

/**
 * One update of the follow feed (ApiService2.getFollowData). type tells which part is filled:
 * "article" (a game article), "dorsania" / "dorsania_exchange" (a gift pack), "user_post" (a
 * forum post); detail is the time of the update.
 */
data class FollowDynamicEntity(
    var type: String = "",
    var article: Article? = null,
    var dorsania: DorsaniaEntity? = null,
    @SerializedName("dorsania_exchange")
    var dorsaniaExchange: DorsaniaEntity? = null,
    @SerializedName("user_post")
    var userPost: ArticleEntity? = null,
    @SerializedName("time")
    var detail: Long = 0
) {
    /** A game article of the feed: its ids, title, text, images, time and game. */
    data class Article(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("short_id")
        var shortId: String = "",
        var title: String = "",
        var content: String = "",
        var images: List<String> = ArrayList(),
        var time: Long = 0,
        var game: GameEntity = GameEntity()
    )
}
