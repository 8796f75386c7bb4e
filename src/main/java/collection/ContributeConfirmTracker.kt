/*
 * Sends one GameCollectContributeConfirmDialogClick event for each invoke call. The event carries
 * the source entrance, the "取消" label, the game count, and the collection title and id. Only the
 * label separates it from the close tracker for the same dialog.
 */
package collection

import app.tracking.SensorsBridge
import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonBuilder

// 游戏单投稿点击取消
class ContributeConfirmTracker(private val path: String, private val entity: GamesCollectionEntity) : () -> Unit {
    override fun invoke() {
        SensorsBridge.trackJsonEvent("GameCollectContributeConfirmDialogClick", JsonBuilder.build {
            put("source_entrance", path)
            put("button_name", "取消")
            put("game_num", entity.count?.game)
            put("game_collect_title", entity.title)
            put("game_collect_id", entity.id)
        })
    }
}
