/*
 * Appends each exposure event it receives to itemData's exposureEvents; when that list is null,
 * the event is dropped.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.feature.exposure.ExposureEvent
import kc.FollowManager

/**
 * 图集的收集曝光动作
 */
class GalleryExposureCollector(private val itemData: FollowManager): Function1<ExposureEvent, Unit> {

    override fun invoke(exposureEvent: ExposureEvent) {
        itemData.exposureEvents?.add(exposureEvent)
    }

}
