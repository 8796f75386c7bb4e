package com.gh.gamecenter.entity

/**
 * A group of the server filter popup (ApiService2.getServersFilterTags): its name and the labels to
 * pick from.
 */
data class ServersGameCategory(
    var name: String = "",
    var labels: List<String> = ArrayList()
)
