/*
 * Callable that writes the activity's gameId and gameName into a JSON builder under the keys
 * game_id and game_name.
 */
package com.lg.vspace.ui.launcher

import json.JsonObjectBuilder

internal class GameIdJsonBuilder(
    private val activity: LaunchActivity,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(value: JsonObjectBuilder): Unit =
        value.run {
            put("game_id", this@GameIdJsonBuilder.activity.gameId)
            put("game_name", this@GameIdJsonBuilder.activity.gameName)
        }
}
