/*
 * Shows the fragment's regulation test dialog, passing a StartEditActivityAction built on the same
 * fragment as its callback.
 */
package com.gh.gamecenter.gamecollection.square

import com.gh.gamecenter.common.utils.showRegulationTestDialogForFragment

class PublishClickAction(private val fragment: GameCollectionSquareFragment) : () -> Unit {
    override fun invoke() {
        fragment.showRegulationTestDialogForFragment(StartEditActivityAction(fragment))
    }

}
