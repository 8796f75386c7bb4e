/*
 * Binds a column's header action text and its click behaviour: the text shows entity.displayHome
 * in the tertiary colour with a right arrow. A click first sends two tracking events, then either
 * asks the adapter's view model for a new batch of the column's games or opens the column's
 * more-link. The class is a no-argument function, so calling it does the binding. Inside the click
 * handler, adapter.run makes gameName, viewModel, mContext and entrance resolve against the
 * adapter.
 */
package com.gh.gamecenter.gamedetail.desc

import android.view.View
import android.widget.TextView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getColorCompat
import com.gh.gamecenter.common.utils.setDrawableRight
import com.gh.gamecenter.databinding.GameGalleryListBinding
import com.gh.gamecenter.gamedetail.entity.DetailEntity
import helper.GameTracker
import util.ColumnTracker
import app.analytics.GameRouter

class DescItemBinder(
        val view: TextView,
        val entity: DetailEntity,
        val adapter: DescAdapter,
        val binding: GameGalleryListBinding,
) : () -> Unit {

    override fun invoke() {
        view.text = entity.displayHome
        view.setTextColor(getColorCompat(R.color.text_tertiary, adapter.mContext))

        view.setDrawableRight(R.drawable.ic_right_arrow_darker)
        view.setOnClickListener {
            adapter.run {
                // A null moreLink or gameId becomes an empty string, so both trackers receive
                // non-null text.
                ColumnTracker.trackColumnMore(
                        gameName,
                        viewModel.gameId.orEmpty(),
                        entity.displayHome,
                        entity.columnTitle,
                        entity.columnId,
                        entity.moreLink?.link.orEmpty(),
                        entity.moreLink?.linkName.orEmpty(),
                        entity.moreLink?.linkType.orEmpty(),
                )

                GameTracker.trackClick(
                        entrance = entity.columnTitle,
                        plugId = entity.columnId,
                        gameId = viewModel.gameId.orEmpty(),
                        gameName = gameName,
                        blockLocation = "游戏详情",
                        element = "右上角",
                        orientation = entity.displayHome,
                        buttonName = entity.moreLink?.linkName.orEmpty(),
                        buttonType = entity.moreLink?.linkType.orEmpty(),
                        link = entity.moreLink?.link.orEmpty(),
                )

                // Only the exact label "换一批" triggers a batch change; any other label goes to the
                // link branch. The progress bar is shown and the list disabled before the request
                // is made.
                if (entity.displayHome == "换一批") {
                    binding.progress.visibility = View.VISIBLE
                    binding.recyclerView.isEnabled = false
                    viewModel.changeBatch(entity.columnId, entity.gameCount)
                } else {
                    // With a null moreLink, the click only records the tracking events.
                    entity.moreLink?.let { link ->
                        GameRouter.openLink(mContext, link, adapter.entrance, "游戏详情[$gameName]:专题游戏单推荐")
                    }
                }
            }
        }
    }
}
