package update

import com.gh.gamecenter.feature.entity.GameEntity

object UpdateManager {

    /**
     * Drops the mirror data each game keeps from its first lookup, so the next read asks
     * MirrorHelper again (the mirror setting may have changed while the list was away).
     */
    fun clearGames(games: List<GameEntity>) {
        games.forEach { it.setCachedMirrorData(null) }
    }
}
