/*
 * Pads only the last tab item, 8dp start and 22dp end; other indexes are unchanged.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.GameDetailTabItemBinding

internal class TabPaddingApplier(private val index: Int, private val fragment: GameDetailWrapperFragment, private val binding: GameDetailTabItemBinding) : () -> Unit {
    override fun invoke() {
        // Size is read at call time; an empty list gives -1, so no index matches.
        if (index == fragment.getTabEntities().size - 1) {
            binding.root.setPadding(8F.dpToPx(), 0, 22F.dpToPx(), 0)
        }
    }
}
