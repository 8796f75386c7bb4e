/*
 * Appends each received exposure event to the feed item's list; when that list is null, the event
 * is not stored.
 */
package game

import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.feed.SubjectFeedData

class ExposureListAdder(private val item: SubjectFeedData) : (ExposureEvent) -> Unit {
    override fun invoke(it: ExposureEvent) {
        item.exposureEvents?.add(it)
    }
}
