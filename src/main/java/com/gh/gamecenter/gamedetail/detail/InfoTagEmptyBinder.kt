/*
 * When the info tag data has no tags, narrows the info tag container to its content and shows the
 * speed-up container. In every case it makes the speed-up text open an entrance built by
 * speedUpDialogAction.
 */
package com.gh.gamecenter.gamedetail.detail

import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag

internal class InfoTagEmptyBinder(
    private val gameDetailInfoTag: GameDetailInfoTag,
    private val fragment: GameDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (gameDetailInfoTag.tags.isEmpty()) {
            fragment.binding.infoTagContainer.apply {
                // The cast requires a LinearLayout parent, and assigning layoutParams again is
                // what makes the view lay out anew with the changed width.
                layoutParams = (layoutParams as LinearLayout.LayoutParams)
                    .apply { width = LinearLayout.LayoutParams.WRAP_CONTENT }
            }
            fragment.binding.speedUpContainer.isVisible = true
        }

        // This is set whatever the tag count is, not only in the empty case.
        fragment.binding.speedUpTv.setOnClickListener {
            it.context.openEntrance(
                "游戏详情-求加速",
                speedUpDialogAction(fragment)
            )
        }
    }
}
