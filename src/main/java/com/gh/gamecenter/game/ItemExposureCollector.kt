/*
 * Sets each incoming event's outer sequence to the subject's sequence, null when there is no
 * subject, then appends the event to itemData's exposureEvents; a null list drops it.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.feature.exposure.ExposureEvent
import kc.FollowManager

/**
 * 某个元素的收集曝光动作
 */
class ItemExposureCollector(private val itemData: FollowManager): Function1<ExposureEvent, Unit> {

    override fun invoke(exposureEvent: ExposureEvent) {
        exposureEvent.payload.setOuterSequence(itemData.subject?.sequence)
        // 曝光记录
        itemData.exposureEvents?.add(exposureEvent)
    }

}
