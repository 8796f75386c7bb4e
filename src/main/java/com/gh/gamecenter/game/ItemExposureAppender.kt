package com.gh.gamecenter.game

import com.gh.gamecenter.feature.exposure.ExposureEvent
import itemdata.FollowManager
import kotlin.jvm.internal.Lambda

// Adds each reported exposure event to the item's event list, if it has one
internal class ItemExposureAppender(
    private val item: FollowManager
) : Lambda<Unit>(1), (ExposureEvent) -> Unit {

    override fun invoke(it: ExposureEvent) {
        // Events are dropped when the item has no list; none is created here.
        item.exposureEventList?.add(it)
    }
}
