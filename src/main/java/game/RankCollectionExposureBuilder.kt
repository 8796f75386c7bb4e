/*
 * Collects exposure events for the games in a rank collection. Each event is tagged with a fixed
 * source that has empty content, plus a source named after the game's subject.
 */
package game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class RankCollectionExposureBuilder(
    private val rankCollection: SubjectEntity,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>
) : () -> Unit {
    override fun invoke() {
        for (it in rankCollection.subjects) {
            it.games?.forEachIndexed { index, entity ->
                if (index <= 4) {
                    exposureEventList.add(
                        ExposureEvent.create(
                            entity, adapter.exposureList,
                            listOf(ExposureSource("排行榜", ""), ExposureSource("专题", it.name ?: ""))
                        )
                    )
                }
            }
        }
    }
}
