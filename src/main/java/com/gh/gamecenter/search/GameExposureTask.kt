/*
 * Tracks the exposure event only for a game that has a non-empty exposure source and is not yet
 * exposed, then marks it exposed so later calls do nothing.
 */
package com.gh.gamecenter.search

import app.analytics.GameTrackUtils
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class GameExposureTask(
    private val gameEntity: GameEntity,
    private val exposureEvent: ExposureEvent
) : () -> Unit {

    override fun invoke() {
        if (gameEntity.exposureSource.isNotEmpty() && !gameEntity.exposed) {
            GameTrackUtils.trackExposure(exposureEvent)
            gameEntity.exposed = true
        }
    }

}
