/*
 * Writes the fields of a banner slide event into the builder that BannerIndicatorUpdater passes to
 * its tracking call.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectRecommendEntity
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

// Fills the log data of a banner slide
internal class BannerSlideJsonBuilder(
    private val position: Int,
    private val blockData: SubjectRecommendEntity?
) : Lambda<Unit>(1), (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("position", position)
        builder.put("location", "\u7248\u5757")
        // With no block data, both block fields are written as null.
        builder.put("block_name", blockData?.name)
        // The block id key takes the block's link, not an id.
        builder.put("block_id", blockData?.link)
    }
}
