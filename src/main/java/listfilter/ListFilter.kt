package listfilter

import com.gh.gamecenter.feature.entity.GameEntity

/**
 * A TheRouter service that filters a game list shown under an entrance. Callers look it up with
 * TheRouter.get and leave the list as it is when no provider is registered.
 */
interface ListFilter {
    fun filter(list: List<GameEntity>, entrance: String): List<GameEntity>
}
