/*
 * Binds a game-detail recommendation column into a header row and a horizontal game list. bind
 * reads the column from the data, styles the title and header action, and wires that action to
 * send three analytics records before refreshing the column, opening a link or opening the
 * subject. The list's adapter is created on the first bind and reused later. On a later bind, its
 * subject and exposure events are replaced only when the column id differs from the id kept in the
 * RecyclerView's tag. buildExposureEvents numbers the column's games and queues one exposure event
 * per game; bind calls it whenever the adapter gets a new subject.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import androidx.core.view.isGone
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setCompoundDrawables as setCompoundDrawableStart
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.view.divider.VerticalDividerItemDecoration
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.game.horizontal.GameHorizontalAdapter
import game.horizontal.HorizontalItemState
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.exposure.ExposureManager

/**
 * Keeps the binding so bind can reach the title, action text, progress bar and list. The download
 * button and view model are handed to the base holder.
 */
class GameDetailRecommendColumnItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding,
                                              downloadButton: DownloadButton?, viewModel: GameDetailViewModel) :
    BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    override fun bind(data: GameDetailData) {
        super.bind(data)

        // With no recommendation column, bind stops here, so none of the views below are updated
        // for this data.
        val column = data.recommendColumn ?: return

        binding.run {

            titleTv.setTextColor(getColorByIdWithContext(R.color.text_393a3e, context))
            moreTv.setTextColor(getColorByIdWithContext(R.color.text_theme, context))
            moreTv.setCompoundDrawableStart(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

            titleTv.text = column.columnTitle
            // The enabled state and the progress bar are reset on every bind, because a refresh
            // started under an earlier bind may have left the action disabled and the progress bar
            // showing.
            moreTv.isEnabled = true

            headPb.isGone = true

            // Hidden when there is no display text; otherwise the text and click action are bound
            moreTv.setVisibilityWithCallback(column.display?.home.isNullOrEmpty()) {
                moreTv.text = column.display?.home
                moreTv.setDebouncedClickListener {
                    AnalyticsTracker.trackColumnClick(viewModel.gameEntity?.name ?: "", viewModel.gameEntity?.id ?: "",
                        column.display?.home ?: "",
                        column.columnTitle, column.columnId, column.display?.moreLink?.name ?: "",
                        column.display?.moreLink?.link ?: "",
                        column.display?.moreLink?.link ?: "")

                    AnalyticsTracker.logGameDetailModuleClick(gameId, gameName, gameStatus, "右上角", moduleType,
                        column.columnTitle, sequence,
                        relatedContent = column.display?.moreLink?.link,
                        relatedTitle = column.display?.moreLink?.name,
                        downloadStatusText = downloadStatusText)
                    AnalyticsTracker.logColumnClick(
                        gameName = gameName,
                        gameId = gameId,
                        columnName = column.columnTitle,
                        columnId = column.columnId,
                        linkName = column.display?.moreLink?.name ?: "",
                        linkUrl = column.display?.moreLink?.link ?: "",
                        linkId = column.display?.moreLink?.link ?: "",
                        buttonText = column.display?.home ?: "",
                        gameTag = viewModel.gameEntity?.gameTag ?: "",
                        pageName = "游戏详情",
                        location = "右上角")

                    // The action depends on the display text. The refresh label reloads through
                    // loadSubjectGames, the more label opens the column's link, and any other text
                    // opens the game detail for the column id.
                    when (column.display?.home) {
                        // Showing progress and disabling the action blocks repeated taps. Both are
                        // undone only when loadSubjectGames invokes the callback.
                        refreshLabel -> {
                            headPb.isGone = false
                            moreTv.isEnabled = false

                            viewModel.loadSubjectGames(column.columnId, column.gameCount) {
                                headPb.isGone = true
                                moreTv.isEnabled = true
                            }
                        }
                        moreLabel -> {
                            // When moreLink is null, tapping the more label does nothing.
                            column.display?.moreLink?.let {

                                GameRouter.openLink(
                                    moreTv.context, it, viewModel.sourceId ?: "",
                                    "游戏详情[${viewModel.gameEntity?.name ?: ""}]:专题游戏单推荐")
                            }
                        }
                        else -> {
                            // Passes the column id and title to GameRouter.openSubject.
                            GameRouter.openSubject(moreTv.context, column.columnId, column.columnTitle, "游戏详情", null)
                        }
                    }

                }
            }

            // An existing adapter means this RecyclerView was set up by an earlier bind. For
            // example, if the tag holds "a" and the column id is "a", only the rows are redrawn.
            // If the id is "b", a new subject and new exposure events are installed first.
            if (recyclerView.adapter is GameHorizontalAdapter) {
                if (column.columnId != recyclerView.tag) {
                    val subjectEntity = SubjectEntity()
                    subjectEntity.id = column.columnId
                    subjectEntity.name = column.columnTitle
                    subjectEntity.data = column.columnGames

                    (recyclerView.adapter as? GameHorizontalAdapter)?.run {
                        updateSubject(subjectEntity)
                        exposureEvents = buildExposureEvents(column)
                    }
                }
                // This runs on every rebind, even for the same column, so the visible rows are
                // rebound.
                recyclerView.adapter?.notifyItemRangeChanged(0, recyclerView.adapter?.itemCount ?: 0)

            } else {
                recyclerView.run {
                    isNestedScrollingEnabled = false
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    // The list scrolls horizontally, left to right, with no reverse layout.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                    val subjectEntity = SubjectEntity()
                    subjectEntity.id = column.columnId
                    subjectEntity.name = column.columnTitle
                    subjectEntity.data = column.columnGames

                    // The trailing lambda gives the adapter the base holder's current
                    // downloadStatusText each time it is invoked.
                    adapter = GameHorizontalAdapter(context,
                        subjectEntity,
                        HorizontalItemState.Primary.INSTANCE,
                        detailInfo = createTrackData().apply { moduleName = column.columnTitle }) {
                        downloadStatusText

                    }.apply {

                        pageName = viewModel.gameEntity?.name ?: ""
                        gameEntity = viewModel.gameEntity
                        pageId = viewModel.gameEntity?.id ?: ""
                        entrance = viewModel.sourceId ?: ""
                        tag = "专题游戏单推荐"
                        exposureEvents = buildExposureEvents(column)
                    }

                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    // The 8dp transparent divider is added only in this first-setup branch, so
                    // repeated binds do not stack decorations on the same RecyclerView.
                    addItemDecoration(VerticalDividerItemDecoration
                        .Builder(context)
                        .size(8F.dpToPx())
                        .color(getColorByIdWithContext(R.color.transparent, context))
                        .build())

                }
            }
            // The tag is written after either branch so the next bind can tell whether the column
            // changed.
            recyclerView.tag = column.columnId
        }

    }

    /**
     * Overwrites each game's sequence with its index and enqueues every event right away. For
     * example, three games get sequences 0, 1 and 2 and produce three events. Each event carries
     * two ExposureSource entries: the current game's name and the column title. A null columnGames
     * yields an empty list.
     */
    fun buildExposureEvents(column: GameDetailRecommendColumn): ArrayList<ExposureEvent> {
        val exposureEvents = arrayListOf<ExposureEvent>()
        column.columnGames?.forEachIndexed { index, gameEntity ->
            gameEntity.sequence = index
            val event = ExposureEvent.createEvent(gameEntity, listOf(
                ExposureSource("游戏详情", viewModel.gameEntity?.name ?: ""),
                ExposureSource("专题推荐", column.columnTitle),
            ))
            exposureEvents.add(event)
            ExposureManager.instance.enqueue(event)
        }
        return exposureEvents
    }

    companion object {
        /**
         * These strings are matched against display.home in the click handler to choose between
         * refresh and open link.
         */
        const val refreshLabel = "换一批"
        const val moreLabel = "更多"
        const val allLabel = "全部"
    }
}
