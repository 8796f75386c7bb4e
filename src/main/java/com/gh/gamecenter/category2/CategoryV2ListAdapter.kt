/*
 * Shows the games of a second-level category as a list with one footer row after the last game,
 * and keeps each row's download state in step with download events. submitList records a string
 * key for every game that maps to its row index. onDownloadStatusChanged and onDownloadUpdated
 * search those keys to find rows to patch and redraw. onBindViewHolder builds one exposure event
 * per row from the current state of both view models and reuses it for exposure tracking, the
 * detail-page click and the download button. Keys build up across submitList calls until clearKeys
 * is called.
 */
package com.gh.gamecenter.category2

import app.analytics.DownloadItemUtils
import app.analytics.GameTrackUtils
import app.utils.Callback
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download8.GameDownloadViews as BindingAdapters
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.CategoryGameItemBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.crash.ItemViewHolder
import com.gh.download.DownloadEntity
import app.exposure2.ExposureAction
import app.exposure2.ExposureEventProvider
import app.install.GameItemViewHolder
import org.json.JSONException
import org.json.JSONObject
import app.paging.BaseListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import core.ThreadUtils
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft as setCompoundDrawable
import com.gh.gamecenter.common.utils.setBusinessNameTag as setDownloadSource
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.common.util.StringUtils
import viewholder.GameItemHolder
import app.ui.widget.DrawableFactory

class CategoryV2ListAdapter(context: Context, private val mViewModel: CategoryListViewModel,
                            private val mCategoryViewModel: CategoryV2ViewModel,
                            private val sourcePrefix: String?,
                            private var sourcePageInfo: HashMap<String, String>? = null): BaseListAdapter<GameEntity>(context) {
    /**
     * Maps a key made of the game id, then every apk package name, then the list index, to that
     * index; for example id "g1" with packages "a.b" and "c.d" at index 3 gives "g1a.bc.d3" -> 3.
     */
    private val keyToPosition = HashMap<String, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ITEM, in practice VIEW_TYPE_FOOTER, gets the refresh
        // footer.
        return if (viewType == VIEW_TYPE_ITEM) {
            CategoryGameViewHolder(CategoryGameItemBinding.inflate(parent.layoutInflater, parent, false))
        } else {
            val footer = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(footer)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryGameViewHolder) {
            holder.itemView.setPadding(16F.dpToPx(), 8F.dpToPx(), 16F.dpToPx(), 8F.dpToPx())
            val item = items[position]
            holder.bindGame(item)
            holder.bindTags(item)

            val pageName: String = mCategoryViewModel.pageName
            val selectedCategoryName = mCategoryViewModel.sidebarName
            // Selected tag names are joined with "-", so "RPG" and "Card" give "RPG-Card" and a
            // null name adds an empty segment; with no selected-tags value the result is null and
            // the template below prints it as "null".
            val tags = mCategoryViewModel.selectedTags.value?.joinToString(separator = "-") { it.category.name?:"" }
            val sortType = mViewModel.gameFilter.sortType.value
            val size = mViewModel.gameFilter.size.text
            val source = ArrayList<ExposureSource>()
            // Sources from the view model go first, so the category-page sources below always come
            // last in the chain.
            if (mViewModel.exposureSources?.isNotEmpty() == true) {
                source.addAll(mViewModel.exposureSources!!)
            }
            source.add(ExposureSource("分类", pageName))
            source.add(ExposureSource(selectedCategoryName))
            // Records the filter state, for example "RPG-Card+<sortType>+<size>".
            source.add(ExposureSource("二级分类详情", "$tags+$sortType+$size"))

            val event = ExposureEvent.createEvent(item, source, null, ExposureAction.EXPOSURE)
            val pageInfo = sourcePageInfo // 为了规避自动智能转换错误
            if (pageInfo != null) {
                event.payload.sourcePage = pageInfo["page_business_type"]
                event.payload.sourcePageId = pageInfo["page_business_id"]
                event.payload.sourcePageName = pageInfo["page_business_name"]
            }

            // The trackId and isExposureTracked check together with setting the flag means a game
            // is reported at most once per entity instance, however often its row is rebound, and
            // never when it has no trackId.
            ThreadUtils.postTask(true, false) {
                if (item.trackId.isNotEmpty() && !item.isExposureTracked) {
                    GameTrackUtils.trackExposure(event)
                    item.isExposureTracked = true
                }
            }
            holder.itemView.setOnClickListener {
                // Passes the position captured at this bind, which openGameDetail shows one-based.
                openGameDetail(this, item, selectedCategoryName, tags, sortType, position, event, it)
            }
            // The download source string has the same shape as the one openGameDetail builds:
            // sourcePrefix, "+(", category, ":列表[", tags, "=", sortType, "=", position + 1, "])",
            // so row 0 ends in "=1])". The callback refreshes this holder, and statusCallback
            // reports the filter criteria through reportFilterSelected.
            DownloadItemUtils.setupDownloadClick(
                mContext, holder.binding.downloadBtn,
                item, StringUtils.buildString(StringUtils.buildString(sourcePrefix,
                    "+(", selectedCategoryName, ":列表[", tags, "=", sortType, "=", (position + 1).toString(), "])")),
                location = StringUtils.buildString(tags, ":", item.name),
                event = event,
                callback = { DownloadItemUtils.notifyAdapterItem(holder, this) },
                forbidden = null,
                launchAppProcess = null,
                statusCallback = Callback { reportFilterSelected(this, item) }
            )
            // A second holder wraps the same binding so the shared download binding code can reach
            // this row's download views.
            DownloadItemUtils.bindHolderWithTag(mContext, item, CategoryGameDownloadHolder(holder.binding), "star&brief")
            holder.binding.downloadBtn.setDownloadSource("分类列表")
        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            // The footer's text follows the base adapter's loading, network-error and end-of-list
            // flags.
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
            holder.hintView.setTextSize(12f)
            holder.hintView.setTextColor(R.color.text_tertiary.toColor(mContext))
        }
    }

    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?): Boolean {
        // Rows count as the same game by id alone, and two null entries also match.
        return oldItem?.id == newItem?.id
    }

    override fun submitList(list: List<GameEntity>?) {
        list?.forEachIndexed { index, gameEntity ->
            var key = "${gameEntity.id}"
            gameEntity.apk.forEach { apk ->
                key += apk.packageName
            }
            // Adding the index keeps keys distinct when the same game appears twice in the list.
            key += index
            keyToPosition[key] = index
        }

        super.submitList(list)
    }

    override fun getItemCount(): Int {
        // The footer is added only when there is at least one game, so an empty or null list shows
        // no rows at all, not even the footer.
        return if (!items.isNullOrEmpty()) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer, because getItemCount adds exactly one row after
        // the games.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    fun clearKeys() {
        keyToPosition.clear()
    }

    fun getKeyToPosition(): HashMap<String, Int> {
        return keyToPosition
    }

    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        val iterator = keyToPosition.keys
        iterator.forEach { key ->
            if (key.contains(status.packageName) && key.contains(status.gameId)) {
                keyToPosition[key]?.let { index ->
                    if (items != null && index < items.size) {
                        // Drops the stored download for this platform so the row rebinds without
                        // it.
                        items[index].entryMap.remove(status.platform)
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun onDownloadUpdated(download: DownloadEntity) {
        val iterator = keyToPosition.keys
        iterator.forEach { key ->
            if (key.contains(download.packageName) && key.contains(download.gameId)) {
                keyToPosition[key]?.let { index ->
                    if (items != null && index < items.size) {
                        // Stores the download under its platform, replacing any earlier one, so
                        // the rebind shows the new progress.
                        items[index].entryMap[download.platform] = download
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    inner class CategoryGameViewHolder(val binding: CategoryGameItemBinding) : ItemViewHolder<Any>(binding.root),
        ExposureEventProvider {

        /**
         * Kept so getExposureEvent can report on whichever game this holder showed last.
         */
        private var boundEntity: GameEntity? = null

        fun bindGame(gameEntity: GameEntity) {
            boundEntity = gameEntity

            with(binding) {
                gameIcon.displayGameIcon(gameEntity)
                // More than 3 comments switches the rating to its shown style: 12sp, star icon,
                // right padding, theme colour and the score. With 3 or fewer, the text is empty,
                // 10sp and has no icon.
                gameRating.textSize = if (gameEntity.commentCount > 3) 12f else 10f
                BindingAdapters.bindGameName(gameName, gameEntity, false)
                BindingAdapters.bindTestTags(gameTestTags, gameEntity, "")
                gameRating.setCompoundDrawable(if (gameEntity.commentCount > 3) R.drawable.game_horizontal_rating.toDrawable(root.context) else null)
                gameRating.text = if (gameEntity.commentCount > 3) {
                    // 10f is shown as "10" instead of Float.toString's "10.0"; other scores keep
                    // their decimal, for example 8.5 stays "8.5".
                    if (gameEntity.star == 10f) {
                        "10"
                    } else {
                        gameEntity.star.toString()
                    }
                } else ""
                gameRating.setPadding(0, 0, if (gameEntity.commentCount > 3) 8F.dpToPx() else 0, 0)
                gameRating.setTextColor(
                    if (gameEntity.commentCount > 3)
                        R.color.text_theme.toColor(mContext)
                    else
                        R.color.primary_theme.toColor(mContext)
                )
                gameBrief.text = gameEntity.brief
                GameItemViewHolder.bindSubtitleFull(gameEntity, gameSubtitleTv)
            }
        }

        fun bindTags(gameEntity: GameEntity) {
            val serverInfo = gameEntity.serverLabel
            // A custom label takes precedence: the server label is hidden and its text is cleared
            // even when serverLabel is set.
            if (gameEntity.customLabel != null) {
                binding.serverLabel.visibility = View.GONE
                binding.serverLabel.text = ""
            } else if (serverInfo != null) {
                binding.serverLabel.visibility = View.VISIBLE
                binding.serverLabel.text = serverInfo.value
                // The default style uses fixed resources. Otherwise the background is built from
                // the server's colour string and the text is white.
                if (gameEntity.useDefaultServerLabelStyle) {
                    binding.serverLabel.background = R.drawable.server_label_default_bg.toDrawable(binding.root.context)
                    binding.serverLabel.setTextColor(R.color.text_secondary.toColor(binding.root.context))
                } else {
                    binding.serverLabel.background = DrawableFactory.createColorStringDrawable(serverInfo.color)
                    binding.serverLabel.setTextColor(R.color.white.toColor(binding.root.context))
                }
            } else {
                binding.serverLabel.visibility = View.GONE
            }
            // The name is laid out again after the label's visibility may have changed.
            binding.gameName.requestLayout()
        }

        override fun getExposureEvent(): ExposureEvent? {
            // Returns a fresh copy of the entity's own exposure event, not the one built in
            // onBindViewHolder, and null before any bind.
            return boundEntity?.exposureEvent?.getFreshExposureEvent()
        }
    }

    /**
     * Hands this row's views to GameItemHolder's slots, with the brief acting as subtitle and the
     * rating as badge, so the shared download binding can update them.
     */
    inner class CategoryGameDownloadHolder(val binding: CategoryGameItemBinding) : GameItemHolder(binding.root) {
        init {
            downloadButton = binding.downloadBtn
            subtitleView = binding.gameBrief
            badgeView = binding.gameRating
            overlayView = binding.downloadOverlay
            descView = binding.downloadDesc
            imageView = binding.downloadImage
            tagView = binding.downloadTag
            lottieView = binding.downloadLottie
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, since getItemViewType picks between
         * them by position.
         */
        private const val VIEW_TYPE_FOOTER = 101
        private const val VIEW_TYPE_ITEM = 2

        private fun openGameDetail(adapter: CategoryV2ListAdapter,
                                   item: GameEntity, selectedCategoryName: String, tags: String?, sortType: String, index: Int, event: ExposureEvent,
                                   it: View) {
            // Builds the same source string as the download button, so the detail page and the
            // download report the same origin.
            GameDetailActivity.startGameDetailActivity(adapter.mContext, item,
                StringUtils.buildString(adapter.sourcePrefix, "+(", selectedCategoryName, ":列表[", tags, "=", sortType, "=", (index + 1).toString(), "])"),
                event
            )
        }

        private fun reportFilterSelected(adapter: CategoryV2ListAdapter, item: GameEntity) {
            val filterSelected = JSONObject()
            try {
                filterSelected.put("navigation_bar_name", adapter.mCategoryViewModel.sidebarName)
                // Sends the list of selected tag names, or an empty list when no tags are
                // selected.
                filterSelected.put("game_tag", (adapter.mCategoryViewModel.selectedTags.value?: emptyList()).map {
                    it.category.name
                })
                filterSelected.put("game_status", item.status)
                // The size comes from the first apk only, or an empty string when the game has
                // none.
                filterSelected.put("inclusion_size", item.apk.firstOrNull()?.sizeValue ?: "")
            } catch (exception: JSONException) {
                // If a put fails, the stack trace is printed and the event below is still sent
                // with whatever fields were added before the failure.
                exception.printStackTrace()
            }
            SensorsBridge.trackEvent("ClassificationFilterCriteriaSelected", filterSelected)
        }
    }
}
