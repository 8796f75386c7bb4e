/*
 * Adds exposure events to the caller's list, going through the rankings of a rank collection in
 * order. Within each ranking, games are handled in index order.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import kotlin.jvm.internal.Lambda

// Builds exposure events for the first five games of every ranking in the collection
internal class RankExposureCollector(
    private val rankCollection: SubjectEntity,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        for (subject in rankCollection.subjects) {
            // A ranking whose games list is null adds nothing and does not stop the outer loop.
            val games = subject.games ?: continue
            for ((index, game) in games.withIndex()) {
                // Indexes 0 to 4 pass: a ranking of 8 games yields 5 events, and one of 3 yields
                // 3.
                if (index > 4) break
                // Each event carries two sources. The first has an empty name, and the second has
                // the ranking's name or "" when that is null.
                exposureEventList.add(
                    ExposureEvent.createEvent(
                        game,
                        adapter.basicExposureSource,
                        listOf(
                            ExposureSource("\u6392\u884c\u699c", ""),
                            ExposureSource("\u4e13\u9898", subject.name ?: "")
                        )
                    )
                )
            }
        }
    }
}
