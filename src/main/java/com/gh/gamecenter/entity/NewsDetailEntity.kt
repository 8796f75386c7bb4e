package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.google.gson.annotations.SerializedName

/**
 * The news article detail (ApiService.getNewsDetail: article/{news_id}/detail). sourceName and
 * sourceTag are not read from the server: the detail adapter sets them from how it was opened.
 */
class NewsDetailEntity {
    @SerializedName(value = "_id", alternate = ["article_id"])
    var id: String? = null

    var title: String? = null

    var type: String? = null

    var author: String? = null

    var content: String? = null

    var description: String? = null

    var time: Long = 0 // 发布时间（秒）

    @SerializedName(value = "link", alternate = ["url"])
    var link: String? = null

    @SerializedName("game_id")
    var gameId: String? = null

    var game: GameEntity? = null

    var me: MeEntity? = null

    @SerializedName("related_news")
    var relatedNews: List<NewsEntity>? = null

    var sourceName: String? = null

    var sourceTag: String? = null
}
