/*
 * Tracks an unfollow tap, then calls toggleFollow with the author's user id, or an empty string
 * when there is no user, and false.
 */
package com.gh.gamecenter.gamecollection.detail

class FollowCancelAction(
    private val fragment: GameCollectionDetailFragment
): () -> Unit {
    override fun invoke() {
        fragment.trackEvent("click_game_collect_detail_follow_cancel")
        (fragment.listViewModel as GameCollectionDetailViewModel?)?.let {
            it.toggleFollow(fragment.gameEntity?.user?.id ?: "", false)
        }
    }
}
