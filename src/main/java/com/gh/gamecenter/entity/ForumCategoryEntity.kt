/*
 * Gson maps a category's "_id" to id, and name by its own field name.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

data class ForumCategoryEntity(
    @SerializedName("_id")
    var id: String = "",
    var name: String = ""
)
