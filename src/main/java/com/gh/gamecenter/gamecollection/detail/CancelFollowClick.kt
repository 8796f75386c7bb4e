/*
 * Logs a cancel-follow click, then calls followUser with false for the collection author's id, or
 * an empty id when missing.
 */
package com.gh.gamecenter.gamecollection.detail

class CancelFollowClick(private val fragment: GameCollectionDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.trackClick("click_game_collect_detail_follow_cancel")
        fragment.viewModel?.followUser(fragment.collectionEntity?.user?.id
                ?: "", false)
    }
}
