/*
 * Callback that builds one exposure event for a game in a subject feed item. It stores the event
 * on that item, replacing any earlier one.
 */
package game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.GameSubjectData
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.exposure2.ExposureAction
import app.feed.SubjectFeedData

class GameItemExposureSender(
    private val itemData: SubjectFeedData,
    private val gameEntity: GameEntity,
    private val adapter: GameFragmentAdapter,
    private val subjectData: GameSubjectData
) : () -> Unit {
    override fun invoke() {
        val data = itemData
        val game = gameEntity
        val list = adapter.exposureList
        // The game's own subject title is used first. Otherwise the subject data's name is used,
        // and it must be non-null or this line throws.
        val type = gameEntity.subjectTitle ?: subjectData.name!!
        data.exposureEvent =
            ExposureEvent.create(
                game, list, listOf(ExposureSource("专题", type)), null,
                ExposureAction.EXPOSURE
            )
    }
}
