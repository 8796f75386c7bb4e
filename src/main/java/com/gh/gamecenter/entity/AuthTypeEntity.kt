/*
 * Gson-mapped holder for the "game_category" list; null when the JSON omits it.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

data class AuthTypeEntity(
    @SerializedName("game_category")
    var gameCategory: ArrayList<String>? = null
)
