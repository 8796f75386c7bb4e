/*
 * Puts only the source entrance and the collection title and id into a JSON builder, with no
 * button label or game count.
 */
package collection

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class CollectEntranceParams(private val path: String, private val entity: GamesCollectionEntity) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", path)
        json.put("game_collect_title", entity.title)
        json.put("game_collect_id", entity.id)
    }
}
