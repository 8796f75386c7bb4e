/*
 * Builds the report for the download button: the fragment's action, a fixed button name, the game
 * name and id, then the fragment's exposure parameters.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder

class DownloadReportJson(private val fragment: ToolbarWrapperFragment,
                         private val entity: GameEntity) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("action", fragment.getAction())
        builder.put("button_name", "下载按钮")
        // Here drop_down_push_id gets the game entity's id, so it equals game_id.
        builder.put("drop_down_push_id", entity.id)
        builder.put("game_name", entity.name)
        builder.put("game_id", entity.id)
        fragment.getExposureParams().forEach {
            builder.put(it.key, it.value)
        }
    }
}
