/*
 * Fills the JSON body of the gift-label click event with the game id and name, the game's list
 * position, the label's index in tagContainer and the fixed button name 礼包.
 */
package com.gh.gamecenter.search

import android.view.View
import android.widget.LinearLayout
import com.gh.gamecenter.feature.entity.GameEntity
import kotlin.jvm.functions.Function1
import json.JsonObjectBuilder

internal class GiftClickJsonPayload(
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
        builder.put("button_name", "礼包")
    }
}
