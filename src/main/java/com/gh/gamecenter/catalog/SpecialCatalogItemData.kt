/*
 * Wraps the catalog entities a list row may show, each optional, together with a mutable position
 * and list of exposure events.
 */
package com.gh.gamecenter.catalog

import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.entity.SpecialCatalogEntity

data class SpecialCatalogItemData(
    val banner: SpecialCatalogEntity? = null,
    val header: SpecialCatalogEntity? = null,
    val image: SpecialCatalogEntity? = null,
    val subject: SpecialCatalogEntity? = null,
    val subjectCollection: SpecialCatalogEntity? = null,
    var position: Int = 0,
    var exposureEventList: ArrayList<ExposureEvent>? = null
)
