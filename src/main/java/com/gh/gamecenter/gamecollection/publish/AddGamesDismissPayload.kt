/*
 * Used as a builder callback, it writes the add-games tracking fields with the dismissal
 * button_name label; only that label differs from the cancel and confirm payloads.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder

class AddGamesDismissPayload(
    private val activity: GameCollectionEditActivity,
    private val games: ArrayList<GameEntity>
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", activity.entrance)
        json.put("button_name", "关闭弹窗")
        json.put("game_num", games.size)
        // Title and id come through the view model's nullable collection, so both are null when no
        // collection is loaded.
        json.put("game_collect_title", activity.mViewModel.gamesCollection?.title)
        json.put("game_collect_id", activity.mViewModel.gamesCollection?.id)
    }
}
