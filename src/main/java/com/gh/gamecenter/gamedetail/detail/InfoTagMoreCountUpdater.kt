/*
 * Writes how many tags lie beyond the three shown into the more label, so five tags give "+2".
 */
package com.gh.gamecenter.gamedetail.detail

import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag

internal class InfoTagMoreCountUpdater(
    private val fragment: GameDetailFragment,
    private val gameDetailInfoTag: GameDetailInfoTag
) : () -> Unit {
    override fun invoke() {
        fragment.binding.moreCountTv.text = "+${gameDetailInfoTag.tags.size - 3}"
    }
}
