/*
 * Fills a JsonObjectBuilder with the fields that describe the pull-down itself: the push id, its
 * game and the tab position context.
 */
package app.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

/**
 * 下拉本身的埋点数据
 */
class DropDownTrackJson(
        private val push: PullDownPush,
        private val fragment: SearchToolbarTabWrapperFragment,
        private val currentTabEntity: MultiTabNav.LinkMultiTabNav?) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        // No action or button_name key is written here, unlike the expand and click trackers.
        json.put("drop_down_push_id", push.getId())
        // Game name and id use safe calls, so a push without a game yields nulls rather than an
        // exception.
        json.put("game_name", push.getGame()?.getName())
        json.put("game_id", push.getGame()?.getId())
        json.put("bottom_tab", fragment.getBottomTabName())
        json.put("several_tab_page_name", fragment.getSeveralTabPageNameValue())
        json.put("several_tab_page_id", fragment.getSeveralTabPageId())
        json.put("position", fragment.getSelectedPosition())
        json.put("tab_content", currentTabEntity?.name2)
        json.put("custom_page_name", currentTabEntity?.link2?.text)
        json.put("custom_page_id", currentTabEntity?.link2?.link)
    }

}
