/*
 * Writes the fields of a click on a column's "more" link. It adds the column's link type, id and
 * text to the same block and column fields that ArenaMoreTrackBuilder writes.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectEntity
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

// Fills the log data of a click on a column's "more" link
internal class MoreLinkTrackBuilder(
    private val adapter: GameFragmentAdapter,
    private val column: SubjectEntity
) : Lambda<Unit>(1), (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("location", "\u7248\u5757")
        // The block fields come from the fragment view model's block data, and block_id uses its
        // id.
        builder.put("block_name", adapter.viewModel.blockData?.name)
        builder.put("block_id", adapter.viewModel.blockData?.id)
        builder.put("game_list_collection_name", column.name)
        builder.put("game_list_collection_id", column.id)
        builder.put("text", "\u66f4\u591a")
        // When the column has no link, all three link fields are written as null.
        builder.put("link_type", column.link?.type)
        builder.put("link_id", column.link?.link)
        builder.put("link_text", column.link?.text)
    }
}
