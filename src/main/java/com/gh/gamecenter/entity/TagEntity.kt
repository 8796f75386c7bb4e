package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * A game tag as the tag list and the game detail info/plugin rows show it: name, description, icon
 * and colour (ApiService2.getGameTags answers a list of them), and its id (the tag page's tag_id
 * filter).
 */
data class TagEntity(
    var name: String = "",
    var des: String = "",
    var icon: String = "",
    var color: String = "",
    @SerializedName("_id")
    var id: String = ""
)
