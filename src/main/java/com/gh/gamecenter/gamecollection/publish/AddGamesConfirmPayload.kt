/*
 * Used as a builder callback, it writes the same tracking fields as the cancel payload, with only
 * a different fixed button_name label.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder

class AddGamesConfirmPayload(
    private val activity: GameCollectionEditActivity,
    private val games: ArrayList<GameEntity>
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", activity.entrance)
        json.put("button_name", "确定")
        // The size is taken when invoke runs, so later changes to the list are counted.
        json.put("game_num", games.size)
        json.put("game_collect_title", activity.mViewModel.gamesCollection?.title)
        json.put("game_collect_id", activity.mViewModel.gamesCollection?.id)
    }
}
