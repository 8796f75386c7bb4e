/*
 * Builds expand report fields with no action key: push id, game name and id (null when the push
 * has no game), then the fragment's exposure parameters.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.entity.PullDownPush
import json.JsonObjectBuilder

class ExpandReportJson(private val pullDownPush: PullDownPush,
                       private val fragment: ToolbarWrapperFragment) : Function1<JsonObjectBuilder, Unit> {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("drop_down_push_id", pullDownPush.id)
        builder.put("game_name", pullDownPush.game?.name)
        builder.put("game_id", pullDownPush.game?.id)
        fragment.getExposureParams().forEach {
            builder.put(it.key, it.value)
        }
    }
}
