/*
 * Fills a JSON builder with the push, game and tab context shared by the other push events, but
 * writes no action or button field.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

class PushJsonBuilder(
    private val push: PullDownPush,
    private val fragment: SearchToolbarTabWrapperFragment,
    private val currentTabEntity: MultiTabNav.LinkMultiTabNav?
) : Lambda<Unit>(1), Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("drop_down_push_id", push.id)
        builder.put("game_name", push.game?.name)
        // Each game field is null when the push has no game.
        builder.put("game_id", push.game?.id)

        builder.put("bottom_tab", fragment.bottomTabName)
        builder.put("several_tab_page_name", fragment.navName)
        builder.put("several_tab_page_id", fragment.navId)
        // position is read from the fragment when invoke runs, not when the builder is created, so
        // it reflects the tab shown at that moment.
        builder.put("position", fragment.currentPosition)
        builder.put("tab_content", currentTabEntity?.name)
        builder.put("custom_page_name", currentTabEntity?.linkEntity?.text)
        builder.put("custom_page_id", currentTabEntity?.linkEntity?.link)
    }
}
