/*
 * Appends each received exposure event to the item's event list; when that list is null, the event
 * is not stored.
 */
package game

import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.feed.SubjectFeedData

class ItemExposureAdder(private val itemData: SubjectFeedData) : (ExposureEvent) -> Unit {
    override fun invoke(it: ExposureEvent) {
        itemData.exposureEvents?.add(it)
    }
}
