/*
 * Fills a JsonObjectBuilder with tracking fields for a user-initiated expansion of a pull-down
 * push. The keys match AutoExpandTrackJson, and only the action literal differs.
 */
package app.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

/**
 * 主动展开的埋点数据
 */
class ManualExpandTrackJson(
        private val push: PullDownPush,
        private val fragment: SearchToolbarTabWrapperFragment,
        private val currentTabEntity: MultiTabNav.LinkMultiTabNav?) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        json.put("action", "主动展开")
        json.put("drop_down_push_id", push.getId())
        json.put("game_name", push.getGame()?.getName())
        json.put("game_id", push.getGame()?.getId())
        json.put("bottom_tab", fragment.getBottomTabName())
        json.put("several_tab_page_name", fragment.getSeveralTabPageNameValue())
        json.put("several_tab_page_id", fragment.getSeveralTabPageId())
        json.put("position", fragment.getSelectedPosition())
        // With a null current tab entity, the three tab-entity fields are written as null rather
        // than skipped.
        json.put("tab_content", currentTabEntity?.name2)
        json.put("custom_page_name", currentTabEntity?.link2?.text)
        json.put("custom_page_id", currentTabEntity?.link2?.link)
    }

}
