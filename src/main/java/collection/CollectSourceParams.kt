/*
 * Fills a JSON builder with the source entrance and the collection title and id. Its output
 * matches the entrance parameter class key for key.
 */
package collection

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class CollectSourceParams(private val path: String, private val entity: GamesCollectionEntity) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", path)
        json.put("game_collect_title", entity.title)
        json.put("game_collect_id", entity.id)
    }
}
