/*
 * Feeds a RecyclerView with the games of a SubjectEntity, showing a slice whose length depends on
 * the display state and skipping a leading game that carries a remark. Each bind maps the adapter
 * position back into subjectEntity.data through offset, styles the row, builds source and label
 * strings for logging, and wires a click that either reports an ad click or opens the game detail
 * page. updateSubject swaps in a new subject and picks a full reset or an in-place range refresh
 * by comparing against lastSnapshot. notifyPackageChanged and notifyGameChanged refresh a single
 * row found by package name or game id. pageName, pageId, entrance, tag and exposureEvents are
 * plain fields read at bind and click time, so rows bound before they are set keep the old values.
 */
package com.gh.gamecenter.game.horizontal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDimensionPixelSize
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.GameHorizontalItemBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import com.fenvifen.adapter.BaseRecyclerAdapter
import home.custom.CardItem
import game.horizontal.GameHorizontalItemViewHolder
import game.horizontal.GameHorizontalSimpleItemViewHolder
import game.horizontal.HorizontalItemState
import brataza.GameClickHandler
import com.gh.download.DownloadEntity
import ma.SearchLogFormatter
import helper.AnalyticsTracker
import viewholder.GameItemHolder
import app.analytics.DownloadItemUtils
import app.analytics.EventTracker

/**
 * type defaults to Tertiary; showDownloadButton only decides whether trackGameClick runs, and
 * detailInfo and titleProvider only feed module click tracking in Primary mode.
 */
class GameHorizontalAdapter(context: Context,
                            subjectEntity: SubjectEntity,
                            private var type: HorizontalItemState = HorizontalItemState.Tertiary.INSTANCE,
                            private val showDownloadButton: Boolean = true,
                            private val detailInfo: BaseGameDetailItemViewHolder.GameDetailModuleTrackData? = null,
                            private val titleProvider: (() -> String)? = null)
    : BaseRecyclerAdapter<GameHorizontalItemViewHolder>(context) {
    var subjectEntity: SubjectEntity = subjectEntity
    /**
     * Holds the game count and the concatenated game ids; it stays null when the ids concatenate
     * to an empty string, so the first updateSubject then resets whenever the new data is
     * non-null.
     */
    private var lastSnapshot: Pair<Int, String>? = null

    init {
        var key = ""
        // Ids are appended in list order with no separator, so ids "a" and "b" give "ab".
        subjectEntity.data?.forEach {
            key += it.id
        }
        if (key.isNotEmpty()) {
            // <数量，gameIds>
            lastSnapshot = (subjectEntity.data?.size ?: 0) to key
        }
    }

    // The first game is skipped when it carries header text
    val offset: Int
        get() {
            // Recomputed on every access, so it follows the current subject after updateSubject;
            // data must be non-null here or the !! throws.
            return if (subjectEntity.data!!.isNotEmpty() && !subjectEntity.data!![0].remark.isNullOrEmpty()) 1 else 0
        }
    /**
     * Resolved once on first use and applied as the outer margin of the first and last Primary
     * rows.
     */
    val padding: Int by lazy {
        getDimensionPixelSize(com.gh.gamecenter.common.R.dimen.game_detail_item_horizontal_padding)
    }

    /**
     * Indexed by adapter position, not by index into subjectEntity.data.
     */
    var exposureEvents: ArrayList<ExposureEvent>? = null

    var gameEntity: GameEntity? = null

    var pageName: String = ""
    var pageId: String = ""
    var entrance: String = ""
    var tag: String = ""

    /**
     * Preview trims to whole rows of the 4-column grid: 3 stays 3, 6 becomes 4, 10 becomes 8.
     * Detail shows every game after the offset. Full does the same.
     */
    override fun getItemCount(): Int {
        // With 7 games and a remark on the first, offset is 1 and count starts at 6, which the
        // default branch trims to 4.
        var count = subjectEntity.data!!.size - offset
        when (type) {
            HorizontalItemState.Primary.INSTANCE -> count = count
            HorizontalItemState.Secondary.INSTANCE -> count = subjectEntity.data!!.size - offset
            else -> {
                if (count >= 4) {
                    count = if (count >= 8) {
                        8
                    } else {
                        4
                    }
                }
            }
        }
        return count
    }

    fun updateSubject(subjectEntity: SubjectEntity) {
        var key = ""
        subjectEntity.data?.forEach {
            key += it.id
        }
        // Read before the swap because itemCount is derived from subjectEntity.
        val oldItemCount = itemCount
        this.subjectEntity = subjectEntity
        // A different count, or item count, cannot be expressed as a plain range change, so the
        // whole list resets. Otherwise the existing rows are rebound in place.
        if (lastSnapshot?.first != this.subjectEntity.data?.size || oldItemCount != itemCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
        // Stored after notifying, whichever branch ran, so the next update compares against this
        // subject.
        this.lastSnapshot = (this.subjectEntity.data?.size ?: 0) to key
    }

    /**
     * Stops at the first game that has an apk with the package name; subtracting offset turns the
     * data index into the adapter position.
     */
    fun notifyPackageChanged(packageName: String) {
        subjectEntity.data?.forEachIndexed { index, it ->
            it.apkList.forEach {
                if (it.packageName == packageName) {
                    this.notifyItemChanged(index - offset)
                    return
                }
            }
        }
    }

    fun notifyGameChanged(entity: DownloadEntity?) {
        // A null entity gives no id to match, so every row is refreshed.
        if (entity == null) {
            notifyDataSetChanged()
            return
        }

        subjectEntity.data?.forEachIndexed { index, gameEntity ->
            if (entity.getGameId() == gameEntity.id) {
                notifyItemChanged(index - offset)
                return
            }
        }
    }

    override fun onBindViewHolder(holder: GameHorizontalItemViewHolder, position: Int) {
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        // Rows fill the width when no page name is set and wrap their content otherwise.
        layoutParams.width = if (pageName.isBlank()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT

        if (type == HorizontalItemState.Primary.INSTANCE) {
            // Gives the first Primary row the outer padding on the left and the others 8dp, and
            // only the last row the padding on the right.
            layoutParams.leftMargin = if (position == 0) padding else 8F.dpToPx()
            layoutParams.rightMargin = if (position == itemCount - 1) padding else 0F.dpToPx()
        }
        holder.binding.root.layoutParams = layoutParams
        // Adding offset skips the remark-bearing game, so adapter position 0 maps to data index 1
        // when offset is 1.
        val gameEntity = subjectEntity.data!![position + offset]
        holder.binding.simpleGameContainer.apply {
            gameIcon.setGame(gameEntity)
            GameHorizontalSimpleItemViewHolder.bindText(gameName, gameEntity.name)
            setViewGoneOrVisible(downloadButton, !subjectEntity.isCompact)
            gameName.setTextColor(R.color.text_222222.getColorByIdWithContext(mContext))
            // Compact subjects get a single-line name, others two lines.
            gameName.maxLines = if (subjectEntity.isCompact) 1 else 2
        }
        holder.bindGame(gameEntity, subjectEntity)
        val sourceName: String
        val eventLabel: String
        if (type == HorizontalItemState.Primary.INSTANCE) {
            // In Primary mode the source combines entrance, pageName, tag and the 1-based
            // position; otherwise it uses the subject id and that position.
            sourceName = SearchLogFormatter.buildString(entrance, "+(", "游戏详情", "[", pageName, "]:$tag[", (position + 1).toString(), "])")
            eventLabel = SearchLogFormatter.buildString("游戏详情-", pageName, "-$tag", ":", gameEntity.name)
        } else {
            sourceName = SearchLogFormatter.buildString("(游戏-专题:", subjectEntity.id, "-列表[", (position + 1).toString(), "])")
            eventLabel = SearchLogFormatter.buildString("游戏-专题-", subjectEntity.id, ":", gameEntity.name)
        }
        holder.itemView.setOnClickListener {
            onItemClick(gameEntity, sourceName, position, it)
        }

        if (subjectEntity.isCompact && type != HorizontalItemState.Primary.INSTANCE) {
            // The exposure event is passed only when exposureEvents has an entry at this position,
            // otherwise null.
            DownloadItemUtils.setupDownloadClick(mContext, holder.binding.simpleGameContainer.downloadButton, gameEntity, sourceName, location = eventLabel, event = if (position < (exposureEvents?.size ?: 0)) exposureEvents!![position] else null)
            // Wraps the item views in a GameItemHolder so bindDownloadHolder can drive the button,
            // tips animation and version tag views.
            DownloadItemUtils.bindDownloadHolder(mContext, gameEntity, GameItemHolder(holder.binding.simpleGameContainer.root).apply {
                downloadButton = holder.binding.simpleGameContainer.downloadButton
                lottieView = holder.binding.simpleGameContainer.downloadTipsLottie
                tagView = holder.binding.simpleGameContainer.multiVersionDownloadTv
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHorizontalItemViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) with attachToRoot
        // false; the root's layout params are then adjusted in onBindViewHolder.
        val binding = GameHorizontalItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.getLayoutInflater(), parent, false) as GameHorizontalItemBinding
        return GameHorizontalItemViewHolder(binding)
    }

    /**
     * i is the adapter position, used to pick the matching exposure event.
     */
    private fun onItemClick(entity: GameEntity, entranceResult: String, i: Int, view: View) {
        if (type == HorizontalItemState.Primary.INSTANCE) {
            EventTracker.trackClickItem(mContext, tag, "游戏详情", entity.name)
            AnalyticsTracker.trackPageEvent(pageName, pageId, "game", entity.name ?: "")

            AnalyticsTracker.trackModuleClick(gameId = detailInfo?.gameId,
                    gameName = detailInfo?.gameName,
                    gameType = detailInfo?.gameType,
                    sourceType = "组件内容",
                    moduleType = detailInfo?.moduleType,
                    moduleName = detailInfo?.moduleName,
                    moduleOrder = detailInfo?.sequence,
                    clickItemType = "game",
                    clickItemId = entity.id,
                    clickItemName = entity.name ?: "",
                    pageTitle = titleProvider?.invoke()
            )
            // Game click tracking is skipped for ad entries and when showDownloadButton is false.
            if (!entity.isAdData && showDownloadButton) {
                AnalyticsTracker.trackGameClick(
                        specialName = subjectEntity.name ?: "",
                        specialId = subjectEntity.id ?: "",

                        pageId = pageId,
                        pageName = pageName,
                        pageType = "游戏详情",
                        sourceType = CardItem.getStyleNameMap()[subjectEntity.type] ?: "",
                        linkType = "游戏",
                        trackData = entity.customPageTrackData
                )
            }
        }

        // Ad entries only report the click and never open the detail page.
        if (entity.isAdData) {
            GameClickHandler.INSTANCE.reportClick(entity)
        } else {
            GameDetailActivity.startGameDetailActivity(mContext, entity.id, entranceResult, exposureEvents?.getOrNull(i))
        }
    }
}
