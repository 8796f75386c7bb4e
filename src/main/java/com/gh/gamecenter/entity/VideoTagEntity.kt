package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * A tag or category a video can be filed under when it is uploaded.
 */
data class VideoTagEntity(
    @SerializedName("_id")
    val id: String = "",
    val name: String = ""
)
