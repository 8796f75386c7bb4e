/*
 * Callable that fills a JSON builder with game_id and game_name from the activity, the same keys
 * GameIdJsonBuilder writes.
 */
package com.lg.vspace.ui.launcher

import json.JsonObjectBuilder

internal class GameInfoJsonBuilder(
    private val activity: LaunchActivity,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(value: JsonObjectBuilder): Unit =
        value.run {
            put("game_id", this@GameInfoJsonBuilder.activity.gameId)
            put("game_name", this@GameInfoJsonBuilder.activity.gameName)
        }
}
