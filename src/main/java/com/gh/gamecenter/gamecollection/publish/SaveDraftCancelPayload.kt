/*
 * Used as a builder callback, it writes save-draft tracking fields: the self-only checkbox state,
 * a fixed button_name label, and the patch's title and id.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class SaveDraftCancelPayload(
    private val activity: GameCollectionEditActivity,
    private val patch: GamesCollectionEntity
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        val binding = activity.mBinding
        // A raw boolean, not the text label used by the submit payloads.
        json.put("is_self_only", binding.selfOnlyCb.isChecked)
        json.put("button_name", "取消")
        json.put("game_collect_title", patch.title)
        json.put("game_collect_id", patch.id)
    }
}
