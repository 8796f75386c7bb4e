package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

/**
 * One installed package and the games that ship it (ApiService2.getPackageGames).
 */
data class PackageGame(
    @SerializedName("package")
    var packageName: String = "",
    var games: ArrayList<GameEntity> = ArrayList()
)
