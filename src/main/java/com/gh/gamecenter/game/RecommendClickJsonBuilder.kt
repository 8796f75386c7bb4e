/*
 * Writes the fields of a click on a recommended entry: the clicked position, the entry's text and
 * the surrounding block's name and link.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectRecommendEntity
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

// Fills the log data of a click on a recommended entry
internal class RecommendClickJsonBuilder(
    private val clickedPosition: Int,
    private val entity: SubjectRecommendEntity,
    private val blockData: SubjectRecommendEntity?
) : Lambda<Unit>(1), (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("position", clickedPosition)
        builder.put("Recommended_location_name", entity.text)
        builder.put("location", "\u7248\u5757")
        builder.put("block_name", blockData?.name)
        // As in BannerSlideJsonBuilder, block_id is filled from the block's link. Both block
        // fields are null when there is no block data.
        builder.put("block_id", blockData?.link)
    }
}
