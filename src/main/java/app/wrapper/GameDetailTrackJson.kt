/*
 * Fills a JsonObjectBuilder with tracking fields for a tap on the game detail entry, using the
 * fragment's current action, the push with its game, and the tab context.
 */
package app.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

/**
 * 创建点击游戏详情的埋点数据
 */
class GameDetailTrackJson(private val fragment: SearchToolbarTabWrapperFragment,
                          private val push: PullDownPush,
                          private val currentTabEntity: MultiTabNav.LinkMultiTabNav?) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        json.put("action", fragment.getPullDownAction())
        json.put("button_name", "游戏详情")
        json.put("drop_down_push_id", push.getId())
        // Unlike the other push trackers, the game is dereferenced with !!, so invoke throws
        // NullPointerException when the push has no game. A game must be present before this runs.
        json.put("game_name", push.getGame()!!.getName())
        json.put("game_id", push.getGame()!!.getId())
        json.put("bottom_tab", fragment.getBottomTabName())
        json.put("several_tab_page_name", fragment.getSeveralTabPageNameValue())
        json.put("several_tab_page_id", fragment.getSeveralTabPageId())
        json.put("position", fragment.getSelectedPosition())
        json.put("tab_content", currentTabEntity?.name2)
        json.put("custom_page_name", currentTabEntity?.link2?.text)
        json.put("custom_page_id", currentTabEntity?.link2?.link)
    }

}
