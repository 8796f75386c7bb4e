/*
 * Used as a builder callback, it writes save-draft fields with the dismissal button_name label;
 * otherwise it matches the cancel and confirm payloads.
 */
package com.gh.gamecenter.gamecollection.publish

import com.gh.gamecenter.entity.GamesCollectionEntity
import json.JsonObjectBuilder

class SaveDraftDismissPayload(
    private val activity: GameCollectionEditActivity,
    private val patch: GamesCollectionEntity
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(json: JsonObjectBuilder) {
        val binding = activity.mBinding
        // Reads the checkbox when invoke runs, so it reflects the latest toggle.
        json.put("is_self_only", binding.selfOnlyCb.isChecked)
        json.put("button_name", "关闭弹窗")
        json.put("game_collect_title", patch.title)
        json.put("game_collect_id", patch.id)
    }
}
