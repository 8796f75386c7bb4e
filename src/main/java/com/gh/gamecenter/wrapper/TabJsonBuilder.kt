/*
 * Fills a JSON builder with only the tab and page context: the bottom tab, the multi-tab page name
 * and id, the current position, and the current tab's name and link.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import json.JsonObjectBuilder
import kotlin.jvm.internal.Lambda

class TabJsonBuilder(
    private val fragment: SearchToolbarTabWrapperFragment,
    private val currentTabEntity: MultiTabNav.LinkMultiTabNav?
) : Lambda<Unit>(1), Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("bottom_tab", fragment.bottomTabName)
        builder.put("several_tab_page_name", fragment.navName)
        builder.put("several_tab_page_id", fragment.navId)
        builder.put("position", fragment.currentPosition)
        // A null tab entity, or one without a link entity, leaves the last three fields null.
        builder.put("tab_content", currentTabEntity?.name)
        builder.put("custom_page_name", currentTabEntity?.linkEntity?.text)
        builder.put("custom_page_id", currentTabEntity?.linkEntity?.link)
    }
}
