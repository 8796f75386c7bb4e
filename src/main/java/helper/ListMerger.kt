package helper

import com.gh.gamecenter.feature.entity.GameEntity

/** Merges a fetched game list with the games already shown, for a batch switch. */
object ListMerger {

    /** The games of [newList] that are not in [oldList] (by id), in [newList]'s order. */
    fun excludeGames(oldList: List<GameEntity>?, newList: List<GameEntity>): List<GameEntity> {
        val oldIds = oldList?.map { it.id }?.toHashSet() ?: hashSetOf()
        return newList.filter { it.id !in oldIds }
    }

    fun merge(oldList: List<GameEntity>?, newList: List<GameEntity>): List<GameEntity> = excludeGames(oldList, newList)
}
