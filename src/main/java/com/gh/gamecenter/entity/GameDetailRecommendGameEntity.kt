package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.Count
import com.gh.gamecenter.feature.entity.SimpleGame

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 详情页推荐相关游戏数据结构
 */
data class GameDetailRecommendGameEntity(
    @SerializedName("_id") val id: String = "",
    val cover: String = "",
    val title: String = "",
    val games: ArrayList<SimpleGame> = arrayListOf(),
    val count: Count = Count()
)
