/*
 * Puts the source entrance, the "添加游戏" button label, the game count, and the collection title and
 * id into a JSON builder for a tracking event.
 */
package collection

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

// 游戏单点击添加游戏
class AddGameButtonParams(private val path: String, private val entity: GamesCollectionEntity) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", path)
        json.put("button_name", "添加游戏")
        // A null count gives null here instead of a number.
        json.put("game_num", entity.count?.game)
        json.put("game_collect_title", entity.title)
        json.put("game_collect_id", entity.id)
    }
}
