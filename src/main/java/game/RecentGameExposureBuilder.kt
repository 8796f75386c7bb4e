/*
 * Adds one exposure event for each vspace card of a feed item. VHelper converts each card's entity
 * to a game entity first.
 */
package game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.vspace.VHelper
import app.feed.SubjectFeedData

class RecentGameExposureBuilder(
    private val gameItemData: SubjectFeedData,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>
) : () -> Unit {
    override fun invoke() {
        //曝光vSpace的信息
        gameItemData.vspaceCards?.forEach {
            // Every card gets the same fixed type and an empty content string. A null card list
            // adds nothing.
            val type = "最近在玩"
            val content = ""
            exposureEventList.add(
                ExposureEvent.create(
                    VHelper.toGameEntity(it.entity), adapter.exposureList,
                    listOf(ExposureSource(type, content))
                )
            )
        }
    }
}
