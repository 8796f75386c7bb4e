/*
 * Puts the source entrance, the game count, and the collection title and id into a JSON builder,
 * with no button name. A null count gives a null game_num.
 */
package collection

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class CollectCountParams(private val path: String, private val entity: GamesCollectionEntity) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", path)
        json.put("game_num", entity.count?.game)
        json.put("game_collect_title", entity.title)
        json.put("game_collect_id", entity.id)
    }
}
