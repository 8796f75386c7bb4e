/*
 * Builds exposure events for a window of a horizontal slide. The window starts at positionOffset
 * and is as long as the slide adapter's item count, and games.size caps it. Each game in the
 * window is stamped with its index and the subject's display style, and its event is appended to
 * the shared list passed in by the caller.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.horizontal.GameHorizontalSlideAdapter
import kotlin.jvm.internal.Lambda

// Builds exposure events for the games of a horizontal slide, starting at positionOffset
internal class HorizontalSlideExposureTask(
    private val positionOffset: Int,
    private val subjectAdapter: GameHorizontalSlideAdapter,
    private val games: List<GameEntity>,
    private val subjectEntity: SubjectEntity,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        var i = positionOffset
        val end = subjectAdapter.itemCount + positionOffset
        // With offset 4, item count 3 and 6 games, end is 7, but the size check stops the loop
        // after indexes 4 and 5.
        while (i < end && i < games.size) {
            games[i].sequence = i
            games[i].displayStyle = subjectEntity.displayStyle
            // The type looks only at null, but the name also skips a blank title. So a blank,
            // non-null title gives the first type with the plain subject name.
            val type = if (subjectEntity.openTestTitle != null) "\u5f00\u6d4b\u8868" else "\u4e13\u9898"
            val openTestTitle = subjectEntity.openTestTitle
            val sourceName = if (openTestTitle != null && !openTestTitle.isBlank()) {
                subjectEntity.name!! + "-" + subjectEntity.openTestTitle
            } else {
                // The subject name must be non-null here and on the line above, or !! throws.
                subjectEntity.name!!
            }
            val event = ExposureEvent.createEvent(
                games[i],
                adapter.basicExposureSource,
                listOf(ExposureSource(type, sourceName))
            )
            exposureEventList.add(event)
            i++
        }
    }
}
