package com.gh.gamecenter.game

import com.gh.gamecenter.entity.SubjectEntity
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

// Fills the log data of a click on the game list square entry of a column
internal class ArenaMoreTrackBuilder(
    private val adapter: GameFragmentAdapter,
    private val column: SubjectEntity
) : Lambda<Unit>(1), (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("location", "\u7248\u5757")
        builder.put("block_name", adapter.viewModel.blockData?.name)
        builder.put("block_id", adapter.viewModel.blockData?.id)
        builder.put("game_list_collection_name", column.name)
        builder.put("game_list_collection_id", column.id)
        // The same fields as the "more" link log without the link ones; this fixed text is what
        // sets the two apart.
        builder.put("text", "\u6e38\u620f\u5355\u5e7f\u573a")
    }
}
