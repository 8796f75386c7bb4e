/*
 * Toggles the like through the view model, then reports a like-click event carrying the
 * collection's title and id.
 */
package com.gh.gamecenter.gamecollection.detail

import helper.AnalyticsTracker

class LikeClick(private val fragment: GameCollectionDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel?.toggleLike()
        // The result label is picked from isLiked as read after toggleLike has been called.
        AnalyticsTracker.trackEvent(
                "GameCollectForYouLikeClick", arrayOf(
                "game_collect_title", fragment.collectionTitle,
                "game_collect_id", fragment.gameCollectionId,
                "result", if (fragment.collectionEntity?.me?.isLiked == true) "取消点赞" else "点赞"
        ))
    }
}
