package com.gh.gamecenter.entity

/**
 * One region of the region picker (read from the LocList.txt asset): its name and the names of the
 * regions under it.
 */
data class LocalEntity(
    val name: String = "",
    val subRegions: List<String> = emptyList()
)
