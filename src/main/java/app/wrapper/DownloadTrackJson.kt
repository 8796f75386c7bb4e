/*
 * Fills a JsonObjectBuilder with tracking fields for a tap on the download button. The game comes
 * from the given GameEntity, and the tab context comes from the fragment and the current tab
 * entity.
 */
package app.wrapper

import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder

/**
 * 创建点击下载按钮的埋点数据
 */
class DownloadTrackJson(
        private val fragment: SearchToolbarTabWrapperFragment,
        private val game: GameEntity,
        private val currentTabEntity: MultiTabNav.LinkMultiTabNav?) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        // Unlike the expand trackers, the action comes from the fragment at invoke time, so it
        // reflects whatever pull-down state the fragment holds at that moment.
        json.put("action", fragment.getPullDownAction())
        json.put("button_name", "下载按钮")
        json.put("drop_down_push_id", game.getId())
        json.put("game_name", game.getName())
        json.put("game_id", game.getId())
        json.put("bottom_tab", fragment.getBottomTabName())
        json.put("several_tab_page_name", fragment.getSeveralTabPageNameValue())
        json.put("several_tab_page_id", fragment.getSeveralTabPageId())
        json.put("position", fragment.getSelectedPosition())
        json.put("tab_content", currentTabEntity?.name2)
        json.put("custom_page_name", currentTabEntity?.link2?.text)
        json.put("custom_page_id", currentTabEntity?.link2?.link)
    }

}
