/*
 * Handles a favorite tap by choosing the click event name from the current favorite state, sending
 * an analytics event and then toggling the collect state through the view model.
 */
package com.gh.gamecenter.gamecollection.detail

import helper.AnalyticsTracker

class FavoriteClick(private val fragment: GameCollectionDetailFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.collectionEntity?.me?.isFavorite == true) {
            fragment.trackClick("click_game_collect_detail_favorite_cancel")
        } else {
            fragment.trackClick("click_game_collect_detail_favorite")
        }

        // The result label is picked before toggleCollect is called, so it follows the state from
        // before the toggle.
        AnalyticsTracker.trackEvent(
                "GameCollectDetailFavoriteClick", arrayOf(
                "game_collect_title", fragment.collectionTitle,
                "game_collect_id", fragment.gameCollectionId,
                "result", if (fragment.collectionEntity?.me?.isFavorite == true) "取消收藏" else "收藏"
        ))
        fragment.viewModel?.toggleCollect()
    }
}
