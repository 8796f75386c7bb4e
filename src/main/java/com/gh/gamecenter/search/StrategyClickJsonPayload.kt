/*
 * Fills the JSON body of the strategy-label click event. Unlike the other fixed labels, its button
 * name comes from the game's zone custom name.
 */
package com.gh.gamecenter.search

import android.view.View
import android.widget.LinearLayout
import com.gh.gamecenter.feature.entity.GameEntity
import kotlin.jvm.functions.Function1
import json.JsonObjectBuilder

internal class StrategyClickJsonPayload(
    private val gameEntity: GameEntity,
    private val gamePosition: Int,
    private val tagContainer: LinearLayout,
    private val view: View
) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("game_id", gameEntity.id)
        builder.put("game_name", gameEntity.name)
        builder.put("game_position", gamePosition)
        // Yields -1 if the clicked view is not a direct child of tagContainer.
        builder.put("link_position", tagContainer.indexOfChild(view))
        // Requires contentTag to be non-null, or the !! throws; an empty customName falls back to
        // 攻略, so "" becomes 攻略 while a non-empty name is kept.
        val buttonName = gameEntity.contentTag!!.zoneEntity.customName.ifEmpty {"攻略" }
        builder.put("button_name", buttonName)
    }
}
