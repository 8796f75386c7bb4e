/*
 * Fills a JSON builder with the report for an automatic expand of a pull-down push: the fixed
 * action text, push id, game name and id, then the fragment's exposure parameters.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

class AutoExpandReportJson(private val pullDownPush: PullDownPush,
                           private val fragment: ToolbarWrapperFragment) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("action", "自动展开")
        builder.put("drop_down_push_id", pullDownPush.id)
        // The game may be null; the safe calls then put null for name and id.
        builder.put("game_name", pullDownPush.game?.name)
        builder.put("game_id", pullDownPush.game?.id)
        fragment.getExposureParams().forEach {
            builder.put(it.key, it.value)
        }
    }
}
