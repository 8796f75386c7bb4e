package com.gh.gamecenter.game

import com.gh.gamecenter.feature.exposure.ExposureEvent
import itemdata.FollowManager
import kotlin.jvm.internal.Lambda

// Adds each reported exposure event to the item's event list, if it has one
internal class ItemExposureCollector2(
    private val itemData: FollowManager
) : Lambda<Unit>(1), (ExposureEvent) -> Unit {

    override fun invoke(it: ExposureEvent) {
        // A null list drops the event; no list is created here.
        itemData.exposureEventList?.add(it)
    }
}
