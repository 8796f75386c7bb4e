/*
 * Builds one exposure event for a game of a subject and stores it on the follow item, replacing
 * any event it already held.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.GameSubjectData
import com.gh.gamecenter.feature.exposure.ExposureEvent
import eventtype.ExposureType
import itemdata.FollowManager
import kotlin.jvm.internal.Lambda

// Stores the exposure event of a subject game on its item
internal class GameExposureReporter(
    private val itemData: FollowManager,
    private val gameEntity: GameEntity,
    private val adapter: GameFragmentAdapter,
    private val subjectData: GameSubjectData
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        itemData.exposureEvent = ExposureEvent.createEvent(
            gameEntity,
            adapter.basicExposureSource,
            listOf(ExposureSource("\u4e13\u9898", gameEntity.subjectName ?: subjectData.name!!)),
            null,
            ExposureType.EXPOSURE
        )
    }
}
