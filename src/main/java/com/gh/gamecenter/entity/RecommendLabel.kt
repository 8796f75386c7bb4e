/*
 * Recommendation label read from JSON, holding an id, a link target and text; HomeItemTestV2Entity
 * keeps a list of these.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecommendLabel(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("link")
    val link: LinkEntity = LinkEntity(),
    @SerializedName("text")
    val text: String = ""
) : Parcelable
