/*
 * Parcelable entry in Badge.actions. Gson maps the JSON key _id to id, and @Parcelize generates
 * the Parcel read and write code.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeAction(
        var text: String = "",
        @SerializedName("_id")
        var id: String = "",
        var name: String = "",
        var icon: String = "",
) : Parcelable
