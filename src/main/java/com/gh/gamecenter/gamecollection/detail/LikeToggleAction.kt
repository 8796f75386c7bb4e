/*
 * Toggles the like vote through the detail view model, then reports the click. The result label
 * reads isLiked only after toggleVote has been called.
 */
package com.gh.gamecenter.gamecollection.detail

import app.tracking.SensorsBridge

class LikeToggleAction(
    private val fragment: GameCollectionDetailFragment
): () -> Unit {
    override fun invoke() {
        (fragment.listViewModel as GameCollectionDetailViewModel?)?.toggleVote()
        SensorsBridge.trackEventArgs(
            "GameCollectForYouLikeClick",
            "game_collect_title",
            fragment.gameCollectionTitle,
            "game_collect_id",
            fragment.gameCollectionId,
            "result",
            if (fragment.gameEntity?.me?.isLiked() == true) "取消点赞" else "点赞"
        )
    }
}
