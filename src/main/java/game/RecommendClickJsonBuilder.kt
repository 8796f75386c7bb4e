/*
 * Fills the JSON body of a recommended-entry click with the clicked position, the entry's location
 * name, and the enclosing block's text and link.
 */
package game

import com.gh.gamecenter.entity.SubjectRecommendEntity
import json.JsonObjectBuilder

class RecommendClickJsonBuilder(
    private val clickedPosition: Int?,
    private val entity: SubjectRecommendEntity,
    private val blockData: SubjectRecommendEntity?
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("position", clickedPosition)
        builder.put("Recommended_location_name", entity.locationName)
        builder.put("location", "版块")
        // A null blockData gives null block name and id.
        builder.put("block_name", blockData?.textContent)
        builder.put("block_id", blockData?.linkUrl)
    }
}
