/*
 * Fills a tracking payload with the refresh-button action label and the view model's load count,
 * read when invoked.
 */
package com.gh.gamecenter.gamecollection.square

import json.JsonObjectBuilder

class RefreshButtonClickTrack(private val fragment: GameCollectionSquareFragment) : (JsonObjectBuilder) -> Unit {
    override fun invoke(it: JsonObjectBuilder) {
        it.put("action", "点击刷新按钮")
        it.put("count_num", fragment.mViewModel.loadCount)
    }
}
