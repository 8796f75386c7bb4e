/*
 * Supplies the game-detail item horizontal padding in pixels as a no-argument function, usable
 * with lazy.
 */
package com.gh.gamecenter.gamedetail.desc

import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getDimensionPixelSize

object DescPaddingProvider : () -> Int {
    override fun invoke(): Int {
        return getDimensionPixelSize(R.dimen.game_detail_item_horizontal_padding)
    }
}
