/*
 * Puts the source entrance, the "确定" button label, and the collection title and id into a JSON
 * builder. It adds no game count, unlike the count variant.
 */
package collection

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class CollectConfirmParams(private val path: String, private val entity: GamesCollectionEntity) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", path)
        json.put("button_name", "确定")
        json.put("game_collect_title", entity.title)
        json.put("game_collect_id", entity.id)
    }
}
