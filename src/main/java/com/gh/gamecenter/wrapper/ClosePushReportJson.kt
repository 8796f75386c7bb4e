/*
 * Builds the report for the close button of a pull-down push: the fragment's current action, a
 * fixed button name, push id, game name and id, then the fragment's exposure parameters.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

class ClosePushReportJson(private val fragment: ToolbarWrapperFragment,
                          private val pullDownPush: PullDownPush,) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("action", fragment.getAction())
        builder.put("button_name", "关闭推送")
        builder.put("drop_down_push_id", pullDownPush.id)
        // The game is nullable here; safe calls put null instead of throwing.
        builder.put("game_name", pullDownPush.game?.name)
        builder.put("game_id", pullDownPush.game?.id)
        fragment.getExposureParams().forEach {
            builder.put(it.key, it.value)
        }
    }
}
