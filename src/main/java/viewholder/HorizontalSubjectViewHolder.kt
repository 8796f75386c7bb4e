/*
 * Shows one subject's games as a horizontal strip inside an outer list, with a title header above
 * it. bind takes the subject from the union item, fills the header, sets up the inner RecyclerView
 * on first use, restores the strip's saved scroll offset and passes the subject to ColumnAdapter.
 * Download events reach the adapter through onDownloadStatusChanged and onDownloadChanged, and the
 * adapter redraws the matching cells. Clicks in cells and on the header link go to
 * ItemActionListener. bind must run before any download event reaches the adapter, because the
 * adapter's onBindViewHolder reads subjectEntity, which only updateData sets.
 */
package viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.exposure2.ExposureEventProvider
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setBusinessNameTag
import com.gh.gamecenter.common.utils.setViewGoneOrVisible as setViewVisible
import app.tracking.setVisibleOrHide
import app.tracking.dpToPxFloat
import com.gh.common.util.StringUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.GameHorizontalItemCustomBinding
import com.gh.gamecenter.databinding.RecyclerHorizontalSlideListCustomBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.entity.SubjectListGameUnionEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.download.DownloadEntity
import game.horizontal.GameHorizontalSimpleItemViewHolder

class HorizontalSubjectViewHolder(
    val binding: RecyclerHorizontalSlideListCustomBinding,
    private val listener: ItemActionListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callbacks through which the header link and every game cell report clicks, so the owner
     * decides what a click opens.
     */
    interface ItemActionListener {
        fun onGameClick(gameEntity: GameEntity)
        fun onGameDownload(gameEntity: GameEntity)
        fun onLinkClick(linkEntity: LinkEntity)
    }

    /**
     * One adapter per holder, created on first use; it stays attached to the inner list across
     * rebinds and only its data changes.
     */
    private val adapter by lazy { ColumnAdapter(listener) }

    fun bind(data: SubjectListGameUnionEntity) {
        // With no subject on the item, bind stops here and the views keep whatever an earlier bind
        // put in them.
        val subjectEntity = data.linkDspAdColumnValue ?: return
        val titleBinding = binding.layoutTitle
        titleBinding.refreshAnim.setViewVisible(true)

        // The header text and right-hand link are only filled inside this block; the right link
        // gets a click listener only when indexRightTopLink is non-null.
        titleBinding.containerTitle.setVisibleOrHide(!subjectEntity.isTitleOnly && subjectEntity.indexRightTop.isNullOrBlank()) {
            titleBinding.titleTv.text = subjectEntity.name
            titleBinding.rightTv.setVisibleOrHide(subjectEntity.rightUrl.isNullOrBlank()) {
                titleBinding.rightTv.text = subjectEntity.indexRightTop
                val linkEntity = subjectEntity.indexRightTopLink
                if (linkEntity != null) {
                    titleBinding.rightTv.setOnClickListener {
                        listener.onLinkClick(linkEntity)
                    }
                }
            }
        }

        titleBinding.userGroup.setViewVisible(true)

        // 初始化 recyclerView
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.apply {
                setPadding(dpToPxFloat(8f), 0, dpToPxFloat(8f), 0)
                layoutManager = FixLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                itemAnimator = null
                // Paging touch slop needs a longer drag before the strip starts to scroll.
                setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
                isNestedScrollingEnabled = false
                adapter = this@HorizontalSubjectViewHolder.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The offset is saved on the data item once scrolling settles, so it
                            // outlives this holder's recycling and the next bind can replay it.
                            data.scrolledOffset = recyclerView.computeVerticalScrollOffset()
                        }
                    }
                })
            }
        }

        // Replays the saved offset along x; a zero offset scrolls by nothing.
        if (data.scrolledOffset != 0) {
            binding.recyclerView.scrollBy(data.scrolledOffset, 0)
        } else {
            binding.recyclerView.scrollBy(0, 0)
        }

        // Data goes in last, after the list and adapter are attached.
        adapter.updateData(subjectEntity)
    }

    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        adapter.updateDownloadStatus(status)
    }

    fun onDownloadChanged(download: DownloadEntity) {
        adapter.updateDownload(download)
    }

    /**
     * Adapter for the cells of one strip; games holds the rows and subjectEntity supplies the
     * per-subject flags read while binding.
     */
    class ColumnAdapter(private val listener: ItemActionListener) :
        RecyclerView.Adapter<ColumnAdapter.ColumnViewHolder>() {

        /**
         * Index in this list is the adapter position, so the index from forEachIndexed can go
         * straight to notifyItemChanged.
         */
        private val games = mutableListOf<GameEntity>()
        /**
         * Shared by every cell, so all names get the same line count and cells keep an even
         * height.
         */
        private var remarkVisible: Boolean = false
        /**
         * Read in onBindViewHolder; reading it before updateData has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var subjectEntity: SubjectEntity

        /**
         * Matches on package name only and refreshes every match, so two games with the same
         * package both redraw.
         */
        fun updateDownloadStatus(status: EBDownloadStatus) {
            games.forEachIndexed { index, gameEntity ->
                if (status.packageName == gameEntity.packageName) {
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * Both package name and game id must match. The download replaces any earlier entry for
         * the same platform in entryMap.
         */
        fun updateDownload(download: DownloadEntity) {
            games.forEachIndexed { index, gameEntity ->
                if (download.packageName == gameEntity.packageName &&
                    download.gameId == gameEntity.id
                ) {
                    // The GameEntity here is the same object held in subjectEntity.data, because
                    // updateData copies references, so the new entry is visible there too.
                    gameEntity.entryMap[download.platform] = download
                    notifyItemChanged(index)
                }
            }
        }

        override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) {
            val item = games[position]
            // Records the game so this cell's exposure event refers to it.
            holder.bindGame(item)
            holder.binding.remarkLine.setViewVisible(true)
            holder.binding.run {
                secondRemark.setViewVisible(true)
                simpleGameContainer.root.setPadding(dpToPxFloat(8f), 0, dpToPxFloat(8f), 0)
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val gameBinding = simpleGameContainer
                gameBinding.downloadButton.setViewVisible(subjectEntity.showDownload)
                // Example: with showDownload on and one name of 6 characters, remarkVisible is
                // true and every name gets 2 lines; otherwise 1.
                gameBinding.gameName.setLines(if (remarkVisible) 2 else 1)
                gameBinding.gameName.setTextColor(
                    getColorWithContext(
                        R.color.text_primary,
                        gameBinding.root.context
                    )
                )
                gameBinding.gameIcon.setGameIcon(item, subjectEntity.showIndexIconSubscript)
                GameHorizontalSimpleItemViewHolder.bindText(
                    gameBinding.gameName,
                    item.name
                )

                // The track position counts from 1, so the cell at position 0 records "1".
                DownloadItemUtils.setupDownloadClick(holder.itemView.context,
                    gameBinding.downloadButton,
                    gameEntity = item,
                    downloadTrackPosition = StringUtils.buildString(
                        "(游戏-专题:",
                        subjectEntity.name,
                        "-列表[",
                        (position + 1).toString(),
                        "])"
                    ),
                    clickText = StringUtils.buildString("游戏-专题-", subjectEntity.name, ":", item.name),
                    exposureEvent = item.getExposureEvent(),
                    entrance = null,
                    openDetail = {
                        listener.onGameClick(item)
                    },
                    openTop = {
                        DownloadItemUtils.updateItem(
                            holder.itemView.context,
                            item,
                            GameViewHolder(gameBinding.root).apply {
                                // These fields let updateItem reach this cell's button, tips and
                                // subtitle views.
                                downloadButton = gameBinding.downloadButton
                                downloadTips = gameBinding.downloadTips
                                gameSubtitle = gameBinding.gameSubtitle
                            },
                            true
                        )
                    },
                    onDialogShow = null)

                // A new GameViewHolder over the same views is built on each bind, so the download
                // helpers always act on this cell's current views.
                DownloadItemUtils.bindHolder(
                    holder.itemView.context,
                    item,
                    GameViewHolder(gameBinding.root).apply {
                        downloadButton = gameBinding.downloadButton
                        downloadTips = gameBinding.downloadTips
                        gameSubtitle = gameBinding.gameSubtitle
                    }
                )

                gameBinding.downloadButton.setBusinessNameTag("横向专题列表")

                // A tap on the cell body is sent to onGameDownload with this game.
                root.setOnClickListener {
                    listener.onGameDownload(item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {

            // Inflated with the parent for layout params but not attached; RecyclerView attaches
            // it.
            val binding = GameHorizontalItemCustomBinding.inflate(
                parent.layoutInflaterOf(),
                parent,
                false
            )
            return ColumnViewHolder(binding)
        }

        /**
         * remarkVisible is worked out from the new data on every call, even when the game list
         * itself is kept.
         */
        fun updateData(subjectEntity: SubjectEntity) {
            val newData = subjectEntity.data ?: emptyList()
            this.subjectEntity = subjectEntity
            // A null name counts as length 0, so it never turns on two lines.
            remarkVisible = newData.any {
                subjectEntity.showDownload && (it.name?.length ?: 0) > 5
            }
            val newDiff = subjectEntity.data ?: emptyList()
            // Pairwise uniqueId check; an empty list against an empty list counts as the same,
            // because all over no indices is true.
            val same = newDiff.size == games.size && games.indices.all { newDiff[it].uniqueId == games[it].uniqueId }
            if (!same) {
                games.clear()
                games.addAll(newDiff)
            }
        }

        override fun getItemCount(): Int = games.size

        class ColumnViewHolder(val binding: GameHorizontalItemCustomBinding) :
            RecyclerView.ViewHolder(binding.root), ExposureEventProvider {

            private var gameEntity: GameEntity? = null

            fun bindGame(gameEntity: GameEntity) {
                this.gameEntity = gameEntity
            }

            /**
             * Null until bindGame has run; otherwise a fresh copy of the game's exposure event.
             */
            override fun getExposureEvent(): ExposureEvent? {
                return gameEntity?.getExposureEvent()?.getFreshExposureEvent()
            }
        }
    }
}
