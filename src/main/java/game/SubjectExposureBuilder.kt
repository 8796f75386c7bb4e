/*
 * Creates exposure events for games from startPosition up to, but not including, endPosition. It
 * records each game's position and attaches the event both to the output list and to the game
 * itself.
 */
package game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class SubjectExposureBuilder(
    private val startPosition: Int, private val endPosition: Int,
    private val thisRun: List<GameEntity>,
    private val adapter: GameFragmentAdapter,
    private val subjectEntity: SubjectEntity,
    private val exposureEventList: ArrayList<ExposureEvent>
) : () -> Unit {
    override fun invoke() {
        for (i in startPosition until endPosition) {
            // The range stops at the list size, so start 2, end 10 and 5 games yields indices 2 to
            // 4.
            if (i >= thisRun.size) break
            thisRun[i].position = i
            exposureEventList.add(
                ExposureEvent.create(
                    thisRun[i], adapter.exposureList,
                    listOf(ExposureSource("专题", subjectEntity.name ?: ""))
                ).also { thisRun[i].exposureEvent = it }
            )
        }
    }
}
