/*
 * Starts the game collection edit activity with the fragment's entrance and a fixed source label;
 * requireContext throws if the fragment is not attached.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity

class PublishEntranceStart(private val fragment: GameCollectionSquareFragment) : () -> Unit {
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
