/*
 * Fills the JSON body of a column ad click with the adapter's current block, the column's name and
 * id, and a fixed text label.
 */
package game

import com.gh.gamecenter.entity.SubjectEntity
import json.JsonObjectBuilder

class ColumnAdClickJsonBuilder(
    private val adapter: GameFragmentAdapter,
    private val column: SubjectEntity
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("location", "版块")
        // currentBlock is read when the builder is invoked, not when it is constructed.
        builder.put("block_name", adapter.blockHolder.currentBlock?.textContent)
        builder.put("block_id", adapter.blockHolder.currentBlock?.linkUrl)
        builder.put("game_list_collection_name", column.name)
        builder.put("game_list_collection_id", column.id)
        builder.put("text", "游戏单广场")
    }
}
