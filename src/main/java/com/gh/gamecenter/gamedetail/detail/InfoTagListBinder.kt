/*
 * Rebuilds the function tag row from the info tag data, then makes the whole info tag area log an
 * analytics click and open a dialog. The old tag views are cleared first, so calling it again does
 * not stack views. Up to three new views go in front of the more entry. The more entry's
 * visibility and its count label go through InfoTagMoreCountUpdater.
 */
package com.gh.gamecenter.gamedetail.detail

import helper.AnalyticsTracker
import android.widget.LinearLayout
import androidx.core.view.iterator
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import gamedetail.dialog.GameFunctionDialogFragment
import com.gh.gamecenter.gamedetail.entity.GameDetailInfoTag

internal class InfoTagListBinder(
    private val fragment: GameDetailFragment,
    private val gameDetailInfoTag: GameDetailInfoTag
) : () -> Unit {
    override fun invoke() {
        // Drop every function tag view except the "more" entry
        val iterator = fragment.binding.functionTagContainer.iterator()
        // Removing through the iterator lets children be dropped while the container is being
        // walked, without skipping any.
        while (iterator.hasNext()) {
            if (iterator.next().id != R.id.moreContainer) iterator.remove()
        }

        // After the clearing, the more entry is the only child left, so inserting at each index
        // keeps it last. With 5 tags, tags 0 to 2 take slots 0 to 2 and more moves to slot 3.
        gameDetailInfoTag.tags
            .take(3)
            .forEachIndexed { index, tag ->
                fragment.binding.functionTagContainer.addView(
                    fragment.createFunctionTagOf(tag),
                    index,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the gaps between tags get the 8dp left margin, so the first tag
                        // sits flush.
                        if (index != 0) setMargins(8F.dpToPx(), 0, 0, 0)
                    }
                )
            }
        // The show condition is the tag count compared with the three views shown; the callback
        // fills in the overflow count.
        fragment.binding.moreContainer.setVisibilityWithCallback(
            gameDetailInfoTag.tags.size <= 3,
            InfoTagMoreCountUpdater(fragment, gameDetailInfoTag)
        )

        fragment.binding.infoTagContainer.setOnClickListener {
            AnalyticsTracker.logGameDetailComponentClick(
                fragment.getGameEntityOf()?.id,
                fragment.getGameEntityOf()?.name,
                fragment.getGameEntityOf()?.category,
                "组件内容",
                "功能标签",
                null,
                null,
                null,
                null,
                downloadButtonName = fragment.getDownloadButtonTextOf()
            )
            // The dialog gets the full tag list and description, not just the three tags shown.
            GameFunctionDialogFragment.show(
                fragment.requireContext(),
                fragment.getGameEntityOf(),
                gameDetailInfoTag.tags,
                gameDetailInfoTag.description
            )
        }
    }
}
