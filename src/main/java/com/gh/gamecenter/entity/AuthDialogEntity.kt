/*
 * Authorization dialog data filled by Gson, which maps the JSON key _id to id and game_category to
 * gameCategory.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthDialogEntity(
    @SerializedName("_id")
    var id: String = "",
    var link: String = "",
    @SerializedName("game_category")
    var gameCategory: String = "",
    var level: String = ""
) : Parcelable
