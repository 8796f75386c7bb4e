/*
 * Builds the same edit-activity intent as PublishEntranceStart, from the fragment's entrance and a
 * fixed source label; requireContext throws when the fragment is detached.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity

class StartEditActivityAction(private val fragment: GameCollectionSquareFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            GameCollectionEditActivity.createIntent(
                fragment.requireContext(),
                fragment.mEntrance,
                "游戏单广场"
            )
        )
    }
}
