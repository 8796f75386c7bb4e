/*
 * Hands a loaded comment list to the banner adapter through the bravimexList argument, with no
 * empty check.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.entity.BravimexCommentEntity
import gamecollection.banner.GameCollectionBannerAdapter

class BravimexCommentUpdater(private val bannerAdapter: GameCollectionBannerAdapter) : (List<BravimexCommentEntity>) -> Unit {
    override fun invoke(it: List<BravimexCommentEntity>) {
        bannerAdapter.refreshData(bravimexList = it)
    }
}
