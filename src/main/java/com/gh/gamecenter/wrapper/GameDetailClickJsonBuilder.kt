/*
 * Fills a JSON builder for a tap on the game-detail entry of a pull-down push. It records the
 * fragment's current expand action, a fixed button label, the push and game identity, and the tab
 * context.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

class GameDetailClickJsonBuilder(
    private val fragment: SearchToolbarTabWrapperFragment,
    private val push: PullDownPush,
    private val currentTabEntity: MultiTabNav.LinkMultiTabNav?
) : Lambda<Unit>(1), Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("action", fragment.expandAction)
        builder.put("button_name", "游戏详情")
        builder.put("drop_down_push_id", push.id)
        // push.game is dereferenced here without a safe call, unlike the expand builders, so this
        // path expects the push to carry a game.
        builder.put("game_name", push.game.name)
        builder.put("game_id", push.game.id)

        builder.put("bottom_tab", fragment.bottomTabName)
        builder.put("several_tab_page_name", fragment.navName)
        builder.put("several_tab_page_id", fragment.navId)
        builder.put("position", fragment.currentPosition)
        // With no current tab entity, this field and both custom page fields are null.
        builder.put("tab_content", currentTabEntity?.name)
        builder.put("custom_page_name", currentTabEntity?.linkEntity?.text)
        builder.put("custom_page_id", currentTabEntity?.linkEntity?.link)
    }
}
