/*
 * Records analytics for a favorite tap on the game collection detail screen, then asks the detail
 * view model to flip the collected state. The collected flag is read before toggleCollect, so both
 * events name the action about to happen.
 */
package com.gh.gamecenter.gamecollection.detail

import app.tracking.SensorsBridge

class FavoriteToggleAction(
    private val fragment: GameCollectionDetailFragment
): () -> Unit {
    override fun invoke() {
        if (fragment.gameEntity?.me?.isCollected() == true) {
            fragment.trackEvent("click_game_collect_detail_favorite_cancel")
        } else {
            fragment.trackEvent("click_game_collect_detail_favorite")
        }
        SensorsBridge.trackEventArgs(
            "GameCollectDetailFavoriteClick",
            "game_collect_title",
            fragment.gameCollectionTitle,
            "game_collect_id",
            fragment.gameCollectionId,
            "result",
            if (fragment.gameEntity?.me?.isCollected() == true) "取消收藏" else "收藏"
        )
        (fragment.listViewModel as GameCollectionDetailViewModel?)?.toggleCollect()
    }
}
