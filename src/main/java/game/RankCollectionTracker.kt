/*
 * Click callback for a subject inside a rank collection. It reports the click to two trackers,
 * using the clicked subject, the parent collection and the adapter's current block.
 */
package game

import com.gh.gamecenter.entity.SubjectEntity
import app.tracking.SensorsBridge
import app.analytics.GameBbsTracker

class RankCollectionTracker(
    private val rankCollection: SubjectEntity,
    private val adapter: GameFragmentAdapter
) : (SubjectEntity, Int) -> Unit {
    override fun invoke(subject: SubjectEntity, position: Int) {
        // Null names and ids become empty strings, so both calls always receive non-null text.
        GameBbsTracker.INSTANCE.trackColumnCategoryEvent(
            subject.name ?: "", subject.id ?: "",
            rankCollection.name ?: "", rankCollection.id ?: "", "版块",
            adapter.blockHolder.currentBlock?.locationName ?: ""
        )
        SensorsBridge.trackSubjectModuleClick(
            "版块", adapter.blockHolder.currentBlock?.textContent ?: "",
            adapter.blockHolder.currentBlock?.linkUrl ?: "",
            rankCollection.name ?: "", rankCollection.id ?: "",
            position, subject.name ?: "", subject.id ?: "", "游戏专题"
        )
    }
}
