/*
 * Builds exposure events for the games shown in a horizontal slide adapter. Before creating each
 * event, it stamps the game's position and source id.
 */
package game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import game.horizontal.GameHorizontalSlideAdapter

class SubjectAdapterExposureBuilder(
    private val positionOffset: Int,
    private val subjectAdapter: GameHorizontalSlideAdapter,
    private val it: List<GameEntity>,
    private val subjectEntity: SubjectEntity,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>
) : () -> Unit {
    override fun invoke() {
        // The window starts at positionOffset, spans the adapter's item count and is cut at the
        // list size. For example, offset 4, 6 items and 8 games visits indices 4 to 7.
        for (i in positionOffset until positionOffset + subjectAdapter.itemCount) {
            if (i >= it.size) break
            it[i].position = i
            it[i].sourceId = subjectEntity.getSourceId()
            // Any non-null subType picks the first label. The name must be non-null, and it gets
            // "-subType" appended only when subType is non-blank.
            val typeName = if (subjectEntity.subType != null) "开测表" else "专题"
            val sourceContent =
                if (subjectEntity.subType.isNullOrBlank()) subjectEntity.name!! else subjectEntity.name!! + "-" + subjectEntity.subType
            exposureEventList.add(
                ExposureEvent.create(
                    it[i], adapter.exposureList,
                    listOf(ExposureSource(typeName, sourceContent))
                )
            )
        }
    }
}
