/*
 * Used as a builder callback, it writes the same save-draft fields as the cancel payload, with
 * only a different fixed button_name label.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class SaveDraftConfirmPayload(
    private val activity: GameCollectionEditActivity,
    private val patch: GamesCollectionEntity
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        val binding = activity.mBinding
        json.put("is_self_only", binding.selfOnlyCb.isChecked)
        json.put("button_name", "确定")
        // Title and id come from the patch given to the constructor, not from the live views.
        json.put("game_collect_title", patch.title)
        json.put("game_collect_id", patch.id)
    }
}
