/*
 * Sets 8dp left and 22dp right padding on the last tab item only; any other index, including one
 * past the end, leaves the padding as it is.
 */
package app.gamedetail

import app.tracking.dpToPxFloat
import com.gh.gamecenter.databinding.GameDetailTabItemBinding

// 最后一个 tab 使用更大的右侧内边距
internal class TabPaddingAction(
    private val index: Int,
    private val fragment: GameDetailWrapperFragment,
    private val binding: GameDetailTabItemBinding,
) : () -> Unit {
    override fun invoke() {
        // tabList is read when the action runs, so the last-tab test uses the list size at that
        // moment.
        if (index == fragment.tabList.size - 1) {
            binding.root.setPadding(8.0f.dpToPxFloat(), 0, 22.0f.dpToPxFloat(), 0)
        }
    }
}
