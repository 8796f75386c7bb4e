package com.gh.gamecenter.entity

/**
 * A game tag as the tag list and the game detail info/plugin rows show it: name, description, icon
 * and colour (ApiService2.getGameTags answers a list of them).
 */
data class TagEntity(
    var name: String = "",
    var des: String = "",
    var icon: String = "",
    var color: String = ""
)
