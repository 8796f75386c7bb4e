/*
 * Describes an avatar border read from JSON by Gson and passed as a Parcelable.
 */
package com.gh.gamecenter.login.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * url accepts either icon_border_url or url as its JSON key; expire is null by default.
 */
@Parcelize
data class AvatarBorderEntity(
    @SerializedName("_id")
    var id: String = "",

    @SerializedName("icon_border_url", alternate = ["url"])
    var url: String = "",

    var name: String = "",

    var expire: Long? = null,

    @SerializedName("commodity_id")
    var commodityId: String = "",

    @SerializedName("commodity_category_id")
    var categoryId: String = "",

    var energy: Int = 0
) : Parcelable
