/*
 * Runs the regulation test for the fragment and, from its callback, opens the collection edit
 * screen with the fragment's entrance and a fixed source label.
 */
package com.gh.gamecenter.gamecollection.square

import extensions.showRegulationTestForFragment
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity

class EditClickHandler(private val fragment: GameCollectionSquareFragment) : () -> Unit {

    override fun invoke() {
        showRegulationTestForFragment(fragment) {
            fragment.startActivity(GameCollectionEditActivity.createIntent(fragment.requireContext(), fragment.entrance, "游戏单广场"))
        }
    }
}
