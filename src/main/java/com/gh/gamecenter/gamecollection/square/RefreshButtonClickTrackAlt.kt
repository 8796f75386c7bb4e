/*
 * Writes the same two fields as RefreshButtonClickTrack: the refresh action label and the load
 * count, read when invoked.
 */
package com.gh.gamecenter.gamecollection.square

import json.JsonObjectBuilder

class RefreshButtonClickTrackAlt(private val fragment: GameCollectionSquareFragment) : (JsonObjectBuilder) -> Unit {
    override fun invoke(it: JsonObjectBuilder) {
        it.put("action", "点击刷新按钮")
        it.put("count_num", fragment.mViewModel.loadCount)
    }
}
