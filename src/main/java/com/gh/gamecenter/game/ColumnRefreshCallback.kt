/*
 * Keeps GameViewModel.columnGameCache filled when column-refresh data arrives. For each returned
 * column, it first seeds the cache from the matching subject's current games and then appends the
 * refreshed games, so fillSubjectGames can rotate through the combined list.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.entity.SubjectRefreshEntity
import com.gh.gamecenter.feature.entity.GameEntity

class ColumnRefreshCallback(
    private val subjects: List<SubjectEntity>,
    private val model: GameViewModel
) : BiResponse<List<SubjectRefreshEntity>>() {

    override fun onSuccess(data: List<SubjectRefreshEntity>) {

        data.forEach { refreshEntity ->

            subjects.find { refreshEntity.columnId == it.id }?.let {
                it.games?.let { games ->
                    val consistentGames = ArrayList(games)
                    // A leading game with an image is shown as the column's picture item, so it is
                    // left out of the cache. For example, games [img, A, B] cache [A, B].
                    if (consistentGames.isNotEmpty() && consistentGames[0].image.isNullOrEmpty().not()) {
                        consistentGames.removeAt(0)
                    }
                    model.columnGameCache[it.id] = consistentGames
                }
            }

            val cachedGames = model.columnGameCache[refreshEntity.columnId]
            if (cachedGames != null) {
                cachedGames.addAll(refreshEntity.games)
            } else {
                model.columnGameCache[refreshEntity.columnId] = refreshEntity.games as MutableList<GameEntity>
            }
        }
    }
}
