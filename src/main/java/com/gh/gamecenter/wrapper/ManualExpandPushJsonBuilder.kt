/*
 * Fills a JSON builder for a manual-expand event of a pull-down push. It records a fixed action
 * label distinct from the automatic one, the push and game identity, then the fragment's tab and
 * page context.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

class ManualExpandPushJsonBuilder(
    private val push: PullDownPush,
    private val fragment: SearchToolbarTabWrapperFragment,
    private val currentTabEntity: MultiTabNav.LinkMultiTabNav?
) : Lambda<Unit>(1), Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("action", "主动展开")
        builder.put("drop_down_push_id", push.id)
        // A missing game gives null for both the name and the id.
        builder.put("game_name", push.game?.name)
        builder.put("game_id", push.game?.id)

        builder.put("bottom_tab", fragment.bottomTabName)
        builder.put("several_tab_page_name", fragment.navName)
        builder.put("several_tab_page_id", fragment.navId)
        builder.put("position", fragment.currentPosition)
        // With no current tab entity, the tab content and custom page fields are null.
        builder.put("tab_content", currentTabEntity?.name)
        builder.put("custom_page_name", currentTabEntity?.linkEntity?.text)
        builder.put("custom_page_id", currentTabEntity?.linkEntity?.link)
    }
}
