package com.gh.gamecenter.entity

/**
 * The hint block of the game detail page: an icon, a coloured title and the hint text (content);
 * the block shows only when content is not empty.
 */
data class TipsEntity(
    val icon: String? = null,
    val title: TitleEntity? = null,
    val content: String? = null
)
