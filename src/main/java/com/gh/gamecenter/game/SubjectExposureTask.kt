/*
 * Builds exposure events for games in the half-open range from startPosition to endPosition, and
 * games.size caps that range. Each event is stored on its game and also appended to the caller's
 * list. HorizontalSlideExposureTask fills only the list.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import kotlin.jvm.internal.Lambda

// Builds exposure events for the games shown between startPosition and endPosition
internal class SubjectExposureTask(
    private val startPosition: Int,
    private val endPosition: Int,
    private val games: List<GameEntity>,
    private val adapter: GameFragmentAdapter,
    private val subjectEntity: SubjectEntity,
    private val exposureEventList: ArrayList<ExposureEvent>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        var i = startPosition
        // Start 2, end 5 and 4 games visit indexes 2 and 3. If start is not below end, nothing is
        // added.
        while (i < endPosition && i < games.size) {
            games[i].sequence = i
            val event = ExposureEvent.createEvent(
                games[i],
                adapter.basicExposureSource,
                listOf(ExposureSource("\u4e13\u9898", subjectEntity.name ?: ""))
            )
            games[i].exposureEvent = event
            exposureEventList.add(event)
            i++
        }
    }
}
