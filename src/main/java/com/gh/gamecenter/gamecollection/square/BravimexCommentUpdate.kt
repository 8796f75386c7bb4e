/*
 * Passes a loaded comment list straight to the banner adapter; unlike the carousel update, an
 * empty list is passed on too.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.entity.BravimexCommentEntity

class BravimexCommentUpdate(private val bannerAdapter: GameCollectionBannerAdapter) : (List<BravimexCommentEntity>) -> Unit {

    override fun invoke(it: List<BravimexCommentEntity>) {
        bannerAdapter.updateData(bravimexList = it)
    }

}
