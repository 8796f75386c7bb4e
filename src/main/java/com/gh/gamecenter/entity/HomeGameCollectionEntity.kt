package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.feature.entity.Count
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TimeEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A game collection (game list) as the home page and the game detail page show it: its title,
 * cover icon, author, games, and counts (count.game is the number of games in the whole list).
 */
@Parcelize
data class HomeGameCollectionEntity(
    @SerializedName("_id")
    val id: String = "",
    val title: String = "",
    val icon: String = "",
    var games: List<GameEntity>? = null,
    val user: UserEntity? = null,
    val count: Count? = null,
    val cover: String = "",
    val stamp: String = "",
    val time: TimeEntity? = null
) : Parcelable
