/*
 * Builds the report for a manual expand of a pull-down push: the action text, push id, game name
 * and id, then the fragment's exposure parameters.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

class ManualExpandReportJson(private val pullDownPush: PullDownPush,
                                         private val fragment: ToolbarWrapperFragment) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        // This action text is the only thing that sets it apart from AutoExpandReportJson.
        builder.put("action", "主动展开")
        builder.put("drop_down_push_id", pullDownPush.id)
        builder.put("game_name", pullDownPush.game?.name)
        builder.put("game_id", pullDownPush.game?.id)
        fragment.getExposureParams().forEach {
            builder.put(it.key, it.value)
        }
    }
}
