/*
 * Binds one search result that shows a game collection: cover, title, the creator's game, up to
 * three game icons, play statistics, tags and badges. Each bind also records an exposure event for
 * the row's adapter position in the shared exposureEvents map. Clicks are passed to the
 * OnItemActionListener instead of being handled here. Every view is reset on each bind, so
 * recycled holders do not keep an earlier item's state.
 */
package com.gh.gamecenter.search.viewholder

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import collection.CollectionEntity
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.htmlToSpanned
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setViewVisibility
import com.gh.gamecenter.common.utils.setVisibleOrInvisible
import com.gh.gamecenter.common.utils.toResource
import com.gh.gamecenter.databinding.GameCollectionSquareItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import exposure.ExposureType
import app.analytics.DialogHelper

class SearchGameListViewHolder(
    val binding: GameCollectionSquareItemBinding,
    private val location: String,
    private val exposureEvents: SparseArray<ExposureEvent>?,
    private val listener: OnItemActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A getter, so the context is read from the root view on every access rather than stored.
     */
    private val context get() = binding.root.context

    /**
     * Worked once per holder, on first use: screen width minus 32dp, e.g. 1080px at density 3
     * gives 1080 - 96 = 984px; NONE skips locking, so it is only read on the UI thread.
     */
    private val imageWidth by lazy(LazyThreadSafetyMode.NONE) {
        (context.resources.displayMetrics.widthPixels - dpToPx(32f)).toInt()
    }

    fun bind(
        item: CollectionEntity.CollectionData.Collection2,
        key: String,
        searchType: String
    ) {
        val itemBinding = binding
        val gameEntity = GameEntity()
        // The exposure entity is blank apart from this position, so the event identifies the row
        // only by where it sits in the list.
        gameEntity.setExposurePosition(bindingAdapterPosition)
        val event = ExposureEvent.createEvent(
            gameEntity,
            listOf(
                ExposureSource(location, ""),
                ExposureSource(SearchActivity.getSearchSource(searchType), key)
            ),
            null,
            ExposureType.EXPOSURE
        )
        // Keyed by adapter position, so binding a row again replaces its earlier event instead of
        // adding a second one.
        exposureEvents?.put(bindingAdapterPosition, event)
        val layoutParams = itemBinding.root.layoutParams

        // The margin is set only when the parent gives margin-aware params; other params are
        // assigned back unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = dpToPx(16f)
        }
        itemBinding.root.layoutParams = layoutParams

        // The cover load reads this tag to size the image to the computed width.
        itemBinding.coverIv.setTag(ImageUtils.TagKeys.getLayoutWidthTagKey(), imageWidth)
        ImageUtils.loadImage(itemBinding.coverIv, item.icon)
        ImageUtils.loadImage(itemBinding.iconIv, item.gameInfo.icon)
        itemBinding.titleTv.text = htmlToSpanned(item.title)
        // Only the first three games fill icons; any games beyond that are counted by countTv
        // instead.
        item.games.take(3).forEachIndexed { index, gameEntity ->
            when (index) {
                0 -> itemBinding.iconIvOne.setGameEntity(gameEntity)
                1 -> itemBinding.iconIvTwo.setGameEntity(gameEntity)
                2 -> itemBinding.iconIvThree.setGameEntity(gameEntity)
            }
        }
        val gameSize = item.games.size
        // The flag is the hide condition: with two games, icons one and two show and icon three is
        // hidden.
        setViewGoneOrVisible(itemBinding.iconIvOne, gameSize == 0)
        setViewGoneOrVisible(itemBinding.iconIvTwo, gameSize < 2)
        setViewGoneOrVisible(itemBinding.iconIvThree, gameSize < 3)
        // Shown only when total is at least 4 and games exist, e.g. total 5 shows "+ 2"; totals of
        // 3 or less would give zero or a negative count.
        setViewGoneOrVisible(
            itemBinding.countTv, item.playStats.total < 4 || item.games.isEmpty()
        )
        itemBinding.countTv.text = "+ ${item.playStats.total - 3}"
        // Counts above 10000 are capped in the text, e.g. 12000 shows "10000+", while exactly
        // 10000 shows "10000".
        itemBinding.playerCountTv.text =
            if (item.playStats.playerCount > 10000) {
                "10000+"
            } else item.playStats.playerCount.toString()
        itemBinding.nameTv.text = item.gameInfo.name
        itemBinding.progressBar.max = item.playStats.total
        itemBinding.progressBar.progress = item.playStats.played
        itemBinding.playedTv.text =
            "玩过 ${item.playStats.played} / ${item.playStats.total} 款"
        setViewGoneOrVisible(itemBinding.stampIv, item.stamp.isEmpty())
        itemBinding.stampIv.setBackgroundResource(
            if (item.stamp == "official") {
                R.drawable.ic_official
            } else R.drawable.ic_chosen
        )
        // Tags are built as new views, so old ones must be removed first or they pile up on
        // recycled rows.
        itemBinding.tagContainer.removeAllViews()
        setVisibleOrInvisible(
            itemBinding.tagContainer,
            !DialogHelper.isLoggedIn() || item.playStats.total == 0
        ) {
            item.tags.forEachIndexed { index, tag ->
                // Tags after the first are preceded by a thin divider
                if (index != 0) {
                    itemBinding.tagContainer.addView(View(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            dpToPx(1f),
                            dpToPx(14f)
                        )
                        setBackgroundColor(Color.parseColor("#33FFFFFF"))
                    })
                }
                itemBinding.tagContainer.addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(
                        if (index == 0) 0 else dpToPx(6f),
                        0,
                        dpToPx(6f),
                        0
                    )
                    text = tag.name
                    setTextColor(com.bykv.vk.openvk.R.color.white.toResource())
                    textSize = 10f
                })
            }
        }
        // This uses the inverse of the tag condition, so logged-in users with a non-zero total see
        // play progress instead of tags.
        setViewVisibility(
            itemBinding.playedGamesContainer,
            DialogHelper.isLoggedIn() && item.playStats.total != 0
        )
        setViewGoneOrVisible(itemBinding.adLabelTv, !item.isAd)
        listOf(
            itemBinding.iconIvOne,
            itemBinding.iconIvTwo,
            itemBinding.iconIvThree
        ).forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // getOrNull guards icons that have no matching game; a click on one does nothing.
                item.games.getOrNull(index)?.getGameId()?.let {
                    // bindingAdapterPosition is read when the click happens, not when the row was
                    // bound.
                    listener.onGameIconClick(it, bindingAdapterPosition, item)
                }
            }
        }
        itemBinding.detailBtn.setOnClickListener {
            listener.onGameClick(item.gameInfo.id, bindingAdapterPosition, item)
        }
        itemBinding.root.setOnClickListener {
            // Passes the sources built for this bind's exposure event, so the listener gets the
            // same location and search-key pair.
            listener.onExposure(bindingAdapterPosition, item, event.source)
        }
    }

    /**
     * Callbacks for the three click targets; each gets the clicked position and the whole
     * collection item.
     */
    interface OnItemActionListener {
        fun onGameIconClick(
            gameId: String,
            position: Int,
            item: CollectionEntity.CollectionData.Collection2
        )

        fun onGameClick(
            detailId: String,
            position: Int,
            item: CollectionEntity.CollectionData.Collection2
        )

        fun onExposure(
            position: Int,
            item: CollectionEntity.CollectionData.Collection2,
            itemSource: List<ExposureSource>
        )
    }
}
