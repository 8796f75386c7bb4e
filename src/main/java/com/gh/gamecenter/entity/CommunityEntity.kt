/*
 * Holds a community's identity, icon and linked game for passing in a Parcel and for Gson parsing,
 * reading id from "_id" or "id" and icon from "icon" or "ori_icon".
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.feature.entity.SimpleGame
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommunityEntity(
        @SerializedName(value = "_id", alternate = ["id"])
        var id: String = "",
        var name: String = "",
        var refreshSort: String = "choiceness",
        @SerializedName(value = "icon", alternate = ["ori_icon"])
        var icon: String? = "",
        @SerializedName("icon_subscript")
        var iconSubscript: String? = null,
        var type: String = "game_bbs",
        var game: SimpleGame? = null
) : Parcelable {

    /**
     * Takes only id and name and fills every other field with the same values the primary
     * constructor uses as defaults.
     */
    constructor(id: String = "", name: String = "") : this(id, name, "choiceness", "", null, "game_bbs", null)

    companion object
}
