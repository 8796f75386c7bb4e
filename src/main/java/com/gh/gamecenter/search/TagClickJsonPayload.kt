/*
 * Fills the JSON body of the custom-tag click event with game fields, the tag's index in
 * tagContainer, and the link's type, target and text.
 */
package com.gh.gamecenter.search

import android.view.View
import android.widget.LinearLayout
import com.gh.gamecenter.feature.entity.GameEntity
import kotlin.jvm.functions.Function1
import json.JsonObjectBuilder

internal class TagClickJsonPayload(
    private val gameEntity: GameEntity,
    private val gamePosition: Int,
    private val tagContainer: LinearLayout,
    private val view: View,
    private val tag: GameEntity.CustomTag
) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("game_id", gameEntity.id)
        builder.put("game_name", gameEntity.name)
        builder.put("game_position", gamePosition)
        // Yields -1 if the clicked view is not a direct child of tagContainer.
        builder.put("link_position", tagContainer.indexOfChild(view))
        // Link fields are put as they are, with no null-to-empty fallback as in the tracker call,
        // and link_id takes link.link rather than link.id.
        builder.put("link_type", tag.link.type)
        builder.put("link_id", tag.link.link)
        builder.put("link_text", tag.link.text)
        // Here button_name comes from tag.text, while TagClickAction's tracker call sends
        // tag.buttonName.
        builder.put("button_name", tag.text)
    }
}
