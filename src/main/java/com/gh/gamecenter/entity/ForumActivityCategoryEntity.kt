package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * A category of the forum's activity list: the id the list is filtered by and the name its tab
 * shows. The list page puts an "all" entry with an empty id in front.
 */
data class ForumActivityCategoryEntity(
    @SerializedName("_id")
    val id: String = "",
    val name: String = ""
)
