/*
 * Builds submit-tracking fields after a request returns. Visibility, count and title are read from
 * the activity's views. The id comes from the returned Resource, not from the view model.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder
import resource.Resource

class CollectionSubmitPayload(
    private val activity: GameCollectionEditActivity,
    private val games: ArrayList<GameEntity>,
    private val resource: Resource<String>
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        val binding = activity.mBinding
        // The checkbox state is read when invoke runs, not when the payload is created.
        json.put("game_collect_status", if (binding.selfOnlyCb.isChecked) "仅自己可见" else "公开")
        json.put("game_num", games.size)
        val binding1 = activity.mBinding
        json.put(
            "game_collect_title", binding1.gameCollectionTitleEt.text.toString().trim()
        )
        // The resource's data must be a non-null String, or this cast throws.
        json.put("game_collect_id", resource.data as String)
    }
}
