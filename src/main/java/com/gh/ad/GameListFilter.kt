package com.gh.ad

import com.gh.gamecenter.feature.entity.GameEntity

class GameListFilter : Function1<List<GameEntity>, List<GameEntity>> {

    override fun invoke(games: List<GameEntity>): List<GameEntity> {
        // Works on a copy, so the caller's list is never modified.
        return games.toMutableList().apply {
            // Drop games that have neither a video nor any screenshots
            removeAll { it.topVideo == null && it.screenshotList.isNullOrEmpty() }
        }
    }
}
