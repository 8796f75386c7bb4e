package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.GameEntity

/**
 * One slot of the game-test timeline: a game of the time group timeType, a placeholder whose games
 * are not loaded yet, or a space between two groups. index is the slot's position in the list.
 */
data class GameDataWrapper(
    var index: Int,
    val timeType: String,
    val gameData: GameEntity? = null,
    val isPlaceHolder: Boolean = false,
    val isSpace: Boolean = false
)
