/*
 * Sends one GameCollectDeleteDialogClick event for each invoke call. The event carries the source
 * entrance, the "取消" label, and the collection title and id. It differs from the close tracker
 * only in that label, so both share one event name.
 */
package collection

import app.tracking.SensorsBridge
import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonBuilder

// 游戏单删除提示点击取消
class CollectDeleteTracker(private val path: String, private val entity: GamesCollectionEntity) : () -> Unit {
    override fun invoke() {
        SensorsBridge.trackJsonEvent("GameCollectDeleteDialogClick", JsonBuilder.build {
            put("source_entrance", path)
            put("button_name", "取消")
            put("game_collect_title", entity.title)
            put("game_collect_id", entity.id)
        })
    }
}
