/*
 * Adds the refresh button action and the view model's current sortIndex, as count_num, to a
 * tracking JSON.
 */
package com.gh.gamecenter.gamecollection.square

import json.JsonObjectBuilder

class RefreshClickLogger(private val fragment: GameCollectionSquareFragment) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        json.put("action", "点击刷新按钮")
        json.put("count_num", fragment.mViewModel.sortIndex)
    }
}
