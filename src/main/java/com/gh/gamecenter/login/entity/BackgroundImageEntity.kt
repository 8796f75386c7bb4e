/*
 * Describes a background image with opacity and blur, read from JSON and passed as a Parcelable.
 */
package com.gh.gamecenter.login.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * id maps from the _id key; blur defaults to 1 and opacity to 0.
 */
@Parcelize
data class BackgroundImageEntity(
    @SerializedName("_id")
    var id: String = "",

    var url: String = "",

    var name: String = "",

    var opacity: Int = 0,

    var blur: Int = 1
) : Parcelable
