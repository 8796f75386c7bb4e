/*
 * Fills the JSON body of a column's "more" click. It works like ColumnAdClickJsonBuilder but uses
 * a different text label and adds the column link's type, value and text.
 */
package game

import com.gh.gamecenter.entity.SubjectEntity
import json.JsonObjectBuilder

class ColumnMoreClickJsonBuilder(
    private val adapter: GameFragmentAdapter,
    private val column: SubjectEntity
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("location", "版块")
        builder.put("block_name", adapter.blockHolder.currentBlock?.textContent)
        builder.put("block_id", adapter.blockHolder.currentBlock?.linkUrl)
        builder.put("game_list_collection_name", column.name)
        builder.put("game_list_collection_id", column.id)
        builder.put("text", "更多")
        // A null link yields null for all three link fields.
        builder.put("link_type", column.link?.type)
        builder.put("link_id", column.link?.value)
        builder.put("link_text", column.link?.text)
    }
}
