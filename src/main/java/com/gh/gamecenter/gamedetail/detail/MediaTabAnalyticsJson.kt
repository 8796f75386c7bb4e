/*
 * Fills an analytics JSON builder with the game's id, name and category, plus the selected media
 * tab's one-based sequence and name. Each value is read from the fragment and its view model at
 * call time.
 */
package com.gh.gamecenter.gamedetail.detail

import json.JsonObjectBuilder

internal class MediaTabAnalyticsJson(
    private val fragment: GameDetailFragment
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("game_id", fragment.getGameEntityOf()?.id)
        builder.put("game_name", fragment.getGameEntityOf()?.name)
        builder.put("sequence", fragment.viewModel.pageIndex)
        builder.put("tab_name", fragment.viewModel.sort)
        builder.put("game_type", fragment.getGameEntityOf()?.category)
    }
}
