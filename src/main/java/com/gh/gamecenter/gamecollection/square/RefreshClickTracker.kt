/*
 * Writes the refresh button action and the view model's sortIndex, as count_num, into the given
 * JSON builder.
 */
package com.gh.gamecenter.gamecollection.square

import json.JsonObjectBuilder

class RefreshClickTracker(private val fragment: GameCollectionSquareFragment) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        json.put("action", "点击刷新按钮")
        json.put("count_num", fragment.mViewModel.sortIndex)
    }
}
