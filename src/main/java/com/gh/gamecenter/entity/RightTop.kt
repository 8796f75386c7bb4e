/*
 * Holds the link and text of HomeItemTestV2Entity's right_top entry, defaulting to an empty
 * LinkEntity and text.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RightTop(
    @SerializedName("link")
    val link: LinkEntity = LinkEntity(),
    @SerializedName("text")
    val text: String = ""
) : Parcelable
