package com.gh.gamecenter.entity

/**
 * A title text with its colour, a colour string such as "#FF0000" that Color.parseColor reads.
 */
data class TitleEntity(
    val value: String? = null,
    val color: String? = null
)
