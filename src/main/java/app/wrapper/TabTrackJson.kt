/*
 * Writes only the tab position context into a JsonObjectBuilder: bottom tab, tab page name and id,
 * selected position, and the current tab entity's fields. Every push tracker also writes this same
 * set of seven keys.
 */
package app.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import json.JsonObjectBuilder

/**
 * Tab 位置的埋点数据
 */
class TabTrackJson(
                private val fragment: SearchToolbarTabWrapperFragment,
                private val currentTabEntity: MultiTabNav.LinkMultiTabNav?) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        json.put("bottom_tab", fragment.getBottomTabName())
        json.put("several_tab_page_name", fragment.getSeveralTabPageNameValue())
        json.put("several_tab_page_id", fragment.getSeveralTabPageId())
        json.put("position", fragment.getSelectedPosition())
        json.put("tab_content", currentTabEntity?.name2)
        json.put("custom_page_name", currentTabEntity?.link2?.text)
        json.put("custom_page_id", currentTabEntity?.link2?.link)
    }

}
