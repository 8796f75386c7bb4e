/*
 * Fills a JSON builder for a tap on the download button of a pull-down push. The action label
 * comes from the fragment's current expandAction, so it matches how the push was opened.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

class DownloadButtonJsonBuilder(
    private val fragment: SearchToolbarTabWrapperFragment,
    private val game: GameEntity,
    private val currentTabEntity: MultiTabNav.LinkMultiTabNav?
) : Lambda<Unit>(1), Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("action", fragment.expandAction)
        builder.put("button_name", "下载按钮")
        // Only the game entity is held, so the push id field receives the game's id and carries
        // the same value as game_id.
        builder.put("drop_down_push_id", game.id)
        builder.put("game_name", game.name)
        builder.put("game_id", game.id)

        builder.put("bottom_tab", fragment.bottomTabName)
        builder.put("several_tab_page_name", fragment.navName)
        builder.put("several_tab_page_id", fragment.navId)
        builder.put("position", fragment.currentPosition)
        // A null tab entity, or one without a link entity, leaves the remaining fields null.
        builder.put("tab_content", currentTabEntity?.name)
        builder.put("custom_page_name", currentTabEntity?.linkEntity?.text)
        builder.put("custom_page_id", currentTabEntity?.linkEntity?.link)
    }
}
