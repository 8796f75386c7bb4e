/*
 * Sends one GameCollectDeleteDialogClick event for each invoke call. The event carries the source
 * entrance, the "关闭弹窗" label, and the collection title and id, with no game count. Title and id
 * are read at invoke time, not at construction.
 */
package collection

import app.tracking.SensorsBridge
import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonBuilder

// 游戏单删除提示点击关闭弹窗
class CollectDeleteCloseTracker(private val path: String, private val entity: GamesCollectionEntity) : () -> Unit {
    override fun invoke() {
        SensorsBridge.trackJsonEvent("GameCollectDeleteDialogClick", JsonBuilder.build {
            put("source_entrance", path)
            put("button_name", "关闭弹窗")
            put("game_collect_title", entity.title)
            put("game_collect_id", entity.id)
        })
    }
}
