/*
 * Used as a builder callback, it writes tracking fields: the activity's entrance, a fixed
 * button_name label, the game count and the current collection's title and id.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder

class AddGamesCancelPayload(
    private val activity: GameCollectionEditActivity,
    private val games: ArrayList<GameEntity>
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        json.put("source_entrance", activity.entrance)
        json.put("button_name", "取消")
        // Counts the list as passed in, so an empty list records zero.
        json.put("game_num", games.size)
        json.put("game_collect_title", activity.mViewModel.gamesCollection?.title)
        json.put("game_collect_id", activity.mViewModel.gamesCollection?.id)
    }
}
