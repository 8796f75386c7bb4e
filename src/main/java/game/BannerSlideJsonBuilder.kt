/*
 * Fills the JSON body of the banner-slide event with the slide position, a fixed location label,
 * and the block's text and link.
 */
package game

import com.gh.gamecenter.entity.SubjectRecommendEntity
import json.JsonObjectBuilder

class BannerSlideJsonBuilder(
    private val it: Int,
    private val blockData: SubjectRecommendEntity?
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("position", it)
        builder.put("location", "版块")
        builder.put("block_name", blockData?.textContent)
        builder.put("block_id", blockData?.linkUrl)
    }
}
