/*
 * A help category whose id comes from _id or qa_id and whose entries come from contents.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

data class HelpCategoryEntity(
        @SerializedName(alternate = ["qa_id"], value = "_id")
        val id: String = "",
        val icon: String = "",
        val name: String = "",
        @SerializedName("contents")
        val helpEntities: ArrayList<HelpEntity> = arrayListOf()
)
