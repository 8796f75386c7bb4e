/*
 * Sets the analytics "city" property from a personal entity's source. An empty string is used when
 * the source exists but its city is null, and the property is left untouched when there is no
 * source.
 */
package com.gh.gamecenter.personal

import com.gh.gamecenter.feature.entity.PersonalEntity
import helper.AnalyticsTracker

internal object HaloPersonalFragmentCityTracker : (com.gh.gamecenter.feature.entity.PersonalEntity) -> Unit {
    override fun invoke(it: com.gh.gamecenter.feature.entity.PersonalEntity) {
        if (it.source != null) {
            AnalyticsTracker.setProperty("city", it.source?.city ?: "")
        }
    }
}
