/*
 * Builds submit-tracking fields from the activity's live views instead of a server result. It
 * records visibility, game count, typed title and the collection id already held by the view
 * model.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.feature.entity.GameEntity
import json.JsonObjectBuilder

class CollectionSubmitFallbackPayload(
    private val activity: GameCollectionEditActivity,
    private val games: ArrayList<GameEntity>
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        val binding = activity.mBinding
        // The visibility label follows the self-only checkbox at the moment invoke runs.
        json.put("game_collect_status", if (binding.selfOnlyCb.isChecked) "仅自己可见" else "公开")
        json.put("game_num", games.size)
        val binding1 = activity.mBinding
        json.put(
            "game_collect_title",
            binding1.gameCollectionTitleEt.text.toString().trim()
        )
        val viewModel = activity.mViewModel
        // Null when the view model has no collection yet, as for a new one.
        json.put("game_collect_id", viewModel.gamesCollection?.id)
    }
}
