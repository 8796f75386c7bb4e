package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * The short game record ApiService2.getGamesDigestList answers; the install handler matches it to
 * an installed package by its id.
 */
data class GameDigestEntity(
    @SerializedName("_id")
    var id: String? = null
)
