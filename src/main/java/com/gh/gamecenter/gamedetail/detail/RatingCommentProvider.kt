/*
 * Gives analytics the linked rating comments of one adapter row. getItem reads that row's comment
 * at an index, and select redraws the row. Both do nothing when the position is NO_POSITION.
 */
package com.gh.gamecenter.gamedetail.detail

import androidx.recyclerview.widget.RecyclerView
import app.analytics.ItemProvider
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.gamedetail.entity.GameDetailData

internal class RatingCommentProvider(
    private val position: Int,
    private val fragment: GameDetailFragment,
    private val type: Int
) : ItemProvider<RatingComment> {
    override fun select(index: Int) {
        if (position != RecyclerView.NO_POSITION)
            fragment.listAdapter.notifyItemChanged(position)
    }

    override fun getItem(index: Int): RatingComment? {
        return if (position != RecyclerView.NO_POSITION) {
            // The row at this position must hold GameDetailData, or the cast fails.
            val instant = (fragment.listAdapter.currentList[position] as GameDetailData).linkComment
            instant?.data?.getOrNull(index)?.also {
                // Only type 234 copies the game's ignore-comment flag onto the returned comment,
                // with false when there is no game entity.
                if (234 == type)
                    it.isIgnore = fragment.gameEntity?.isIgnoreComment ?: false
            }
        } else null
    }
}
