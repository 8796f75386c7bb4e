/*
 * Sends one GameCollectContributeGameLackDialogClick event for each invoke call. The event carries
 * the source entrance, the "我知道了" label, the game count, and the collection title and id. It
 * shares the event name with the close tracker.
 */
package collection

import app.tracking.SensorsBridge
import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonBuilder

// 游戏单投稿不足弹窗点击我知道了
class ContributeLackTracker(private val path: String, private val entity: GamesCollectionEntity) : () -> Unit {
    override fun invoke() {
        SensorsBridge.trackJsonEvent("GameCollectContributeGameLackDialogClick", JsonBuilder.build {
            put("source_entrance", path)
            put("button_name", "我知道了")
            put("game_num", entity.count?.game)
            put("game_collect_title", entity.title)
            put("game_collect_id", entity.id)
        })
    }
}
