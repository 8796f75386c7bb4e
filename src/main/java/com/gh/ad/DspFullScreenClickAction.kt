/*
 * Click handler for a full-screen ad that opens the game through GameClickHandler under the
 * placement label, then reports a click with the action label.
 */
package com.gh.ad

import androidx.fragment.app.Fragment
import com.gh.gamecenter.feature.entity.GameEntity
import brataza.GameClickHandler

class DspFullScreenClickAction(
    private val fragment: Fragment,
    private val dspGame: GameEntity,
    private val onAdClickAction: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        GameClickHandler.INSTANCE.onGameClick(fragment.requireContext(), dspGame, "畅玩启动")
        onAdClickAction("广告")
    }
}
