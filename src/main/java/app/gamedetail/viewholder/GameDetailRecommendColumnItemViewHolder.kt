/*
 * Binds a game detail page's recommended column: a header with a title and an optional action
 * label, and a horizontal list of the column's games. bindData first resets the header, then wires
 * the label's click to analytics calls and to one of three actions chosen by the label text:
 * refresh through the view model, open the column's more link, or open the subject page. The
 * list's adapter is built on the first bind that finds no GameHorizontalAdapter; later binds reuse
 * it and replace its data only when the column id kept in the RecyclerView tag or the game id
 * sequence has changed. buildExposureEvents creates and enqueues one exposure event per game each
 * time the adapter gets new data.
 */
package app.gamedetail.viewholder

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.exposure.ExposureManager
import app.gamedetail.GameDetailViewModel
import app.gamedetail.dspadapter.DspColumnAdapter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setCompoundDrawablesBounds
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import app.tracking.setVisibleOrHide
import app.utils.JsonUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn
import brataza.GameClickHandler
import game.horizontal.GameHorizontalAdapter
import game.horizontal.HorizontalItemState
import home.custom.CardItem
import minigame.MiniGameHelper
import padding.SpacingItemDecoration
import com.gh.gamecenter.GameDetailActivity

class GameDetailRecommendColumnItemViewHolder(private val viewBinding: ItemGameDetailRecyclerViewBinding, button: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(viewBinding.root, button, viewModel) {
    companion object {
        /**
         * These label constants are matched against display.home in the click handler, so a label
         * text not equal to one of the first two falls through to opening the subject page.
         */
        const val LABEL_REFRESH = "换一批"
        const val LABEL_MORE = "更多"
        const val LABEL_ALL = "全部"

        /**
         * Notifies the list adapter after its data was swapped, choosing the call by whether the
         * item count changed.
         */
        private fun updateRecommendList(
            oldSize: Int,
            viewBinding: ItemGameDetailRecyclerViewBinding, newSize: Int
        ) {
            // A size change takes the u() path; an unchanged size passes the range start 0 and the
            // count to z, e.g. old 6 and new 6 gives z(0, 6), while old 6 and new 4 gives u().
            if (oldSize != newSize) {
                viewBinding.recyclerView.adapter?.u()
            } else {
                viewBinding.recyclerView.adapter?.z(0, newSize)
            }
        }
    }

    override fun bindData(item: GameDetailData) {
        super.bindData(item)
        val recommendColumn = item.recommendColumn
        // With no column the method returns before touching any view, so the header and list keep
        // whatever an earlier bind left in them.
        if (recommendColumn == null) {
            return
        }
        // Colors, enabled state and the progress bar are reset on every bind because a reused
        // holder may still carry a disabled label and a visible progress bar from an unfinished
        // refresh.
        viewBinding.titleTv.setTextColor(R.color.text_primary.getColorWithContext(context))
        viewBinding.moreTv.setTextColor(R.color.text_theme.getColorWithContext(context))
        viewBinding.moreTv.setCompoundDrawablesBounds(
            R.drawable.ic_auxiliary_arrow_right_text_theme_12.getDrawableWithContext(context)
        )
        viewBinding.titleTv.text = recommendColumn.title
        viewBinding.moreTv.isEnabled = true
        viewBinding.headPb.visibility = View.GONE
        val home = recommendColumn.display?.home
        // Visibility is driven by whether display.home is null or empty, and the label text and
        // click listener are set inside the block passed here.
        viewBinding.moreTv.setVisibleOrHide(home.isNullOrEmpty()) {
            viewBinding.moreTv.text = recommendColumn.display?.home
            viewBinding.moreTv.setDebouncedClickListener {

                // Every label click logs the column event and the sensors click before the action
                // below runs, whatever the label says.
                EventLogUtils.logColumnClickEvent(
                    entityName = viewModel.gameEntity?.name ?: "",
                    entityId = viewModel.gameEntity?.id ?: "",
                    entityPosition = recommendColumn.display?.home ?: "",
                    columnName = recommendColumn.title,
                    columnId = recommendColumn.id,
                    buttonText = recommendColumn.display?.moreLink?.text ?: "",
                    linkType = recommendColumn.display?.moreLink?.type ?: "",
                    linkContent = recommendColumn.display?.moreLink?.link ?: "",
                )
                SensorsBridge.trackRecommendColumnClick(
                    gameId = gameId, gameName = gameName,
                    gameType = gameType, sectionPosition = "右上角",
                    moduleType = moduleType, moduleName = recommendColumn.title,
                    moduleSequence = moduleSequence, linkType = recommendColumn.display?.moreLink?.type,
                    linkContent = recommendColumn.display?.moreLink?.link, buttonText = recommendColumn.display?.moreLink?.text,
                    source = trackSource
                )

                // An extra event is sent only for the "dsp_game_column" and "column" types; other
                // types get just the two events above.
                if (recommendColumn.type == "dsp_game_column") {
                    SensorsBridge.trackEventDefaults(
                        codeId = recommendColumn.codeId, placePage = "光环游戏详情页",
                        widgetSubTitle = CardItem.gameLayoutLabels[recommendColumn.type] ?: "",
                        viewSubTitle = recommendColumn.title, viewId = recommendColumn.id,
                        sectionPosition = "右上角",
                        eventValue = recommendColumn.display?.home ?: "",
                        linkType = recommendColumn.display?.moreLink?.type ?: "",
                        link = recommendColumn.display?.moreLink?.link ?: "",
                        buttonText = recommendColumn.display?.moreLink?.text ?: "",
                    )
                } else if (recommendColumn.type == "column") {
                    SensorsBridge.trackColumnPageClick(
                        linkType = recommendColumn.display?.moreLink?.type ?: "",
                        link = recommendColumn.display?.moreLink?.link ?: "",
                        linkText = recommendColumn.display?.moreLink?.text ?: "",
                        viewId = recommendColumn.id,
                        viewSubTitle = recommendColumn.title,
                        entityId = gameId, entityName = gameName,
                        placePage = "光环游戏详情页", widgetSubTitle = "右上角",
                        entityWord = recommendColumn.display?.home ?: "",
                        entityType = viewModel.gameEntity?.category ?: ""
                    )
                }

                // The action is chosen by the label text itself: the refresh label reloads in
                // place, the more label follows moreLink, and any other text opens the subject
                // page.
                when (recommendColumn.display?.home) {
                    LABEL_REFRESH -> {
                        // The progress bar is shown and the label disabled until the view model
                        // calls back, so repeated taps cannot start a second refresh for this
                        // bind.
                        viewBinding.headPb.visibility = View.VISIBLE
                        viewBinding.moreTv.isEnabled = false
                        viewModel.refreshRecommendColumn(recommendColumn) {
                            viewBinding.headPb.visibility = View.GONE
                            viewBinding.moreTv.isEnabled = true
                        }
                    }
                    LABEL_MORE -> {
                        // If moreLink is null nothing opens, though the click events above were
                        // already sent.
                        recommendColumn.display?.moreLink?.let {
                            GameRouter.openLink(
                                viewBinding.moreTv.context, it, viewModel.source ?: "",
                                "游戏详情[${viewModel.gameEntity?.name ?: ""}]:专题游戏单推荐"
                            )
                        }
                    }
                    else -> {
                        // The subject type is derived from the column type: "dsp_game_column"
                        // gives DSP_GAME, "wechat_game_cpm_column_detail" gives WECHAT_GAME_CPM,
                        // and every other type, including "wechat_game_cpm_column", gives NORMAL.
                        GameRouter.openSubject(
                            viewBinding.moreTv.context, recommendColumn.id, recommendColumn.title,
                            "游戏详情", null, when (recommendColumn.type) {
                                "dsp_game_column" -> SubjectData.SubjectType.DSP_GAME
                                "wechat_game_cpm_column_detail" -> SubjectData.SubjectType.WECHAT_GAME_CPM
                                else -> SubjectData.SubjectType.NORMAL
                            }
                        )
                    }
                }
            }
        }
        viewBinding.recyclerView.apply {
            run breaking@{
                // Setup runs only when the RecyclerView has no GameHorizontalAdapter yet; once one
                // is attached, binds go to the update path after this block.
                if (adapter == null || (adapter !is GameHorizontalAdapter)) {
                    isNestedScrollingEnabled = false
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The column is wrapped in a SubjectEntity because the horizontal adapter
                    // reads its games, id, title and type from a subject.
                    val dataHolderSubject = SubjectEntity().apply {
                        id = recommendColumn.id
                        name = recommendColumn.title
                        data = recommendColumn.columnGames
                        type = recommendColumn.type
                    }
                    val horizontalAdapter = GameHorizontalAdapter(
                        context, dataHolderSubject, HorizontalItemState.Primary, createTrackData().apply {
                            moduleName = recommendColumn.title
                        }, object : GameHorizontalAdapter.ItemEventListener {
                            override fun onItemClick(gameEntity: GameEntity, position: Int, source: String, exposureEvent: ExposureEvent?) {
                                // Item clicks branch three ways: DSP games go to GameClickHandler,
                                // enabled mini games are logged and launched, and all other games
                                // open their own detail page.
                                if (gameEntity.isDspGame) {
                                    SensorsBridge.trackEventDefaults(
                                        codeId = recommendColumn.codeId, placePage = "光环游戏详情页",
                                        widgetSubTitle = CardItem.gameLayoutLabels[recommendColumn.type] ?: "",
                                        viewSubTitle = recommendColumn.title, viewId = recommendColumn.id,
                                        sectionPosition = "游戏", entityPosition = gameEntity.dspGameId,
                                        entityId = gameEntity.name ?: "",
                                    )
                                    GameClickHandler.onGameClick(context, gameEntity, "光环游戏详情页")
                                } else if (gameEntity.isMiniGame && !gameEntity.isMiniGameDisabled) {
                                    // The mini game's exposure sources are serialized to JSON and
                                    // passed through fixBrackets before being sent as the click's
                                    // source field.
                                    val sourceList = ExposureManager.fixBrackets(
                                        JsonUtils.getGson().toJson(gameEntity.exposureEvent?.source ?: emptyList())
                                    )
                                    MiniGameHelper.logClick(
                                        gameEntity, sequence = position,
                                        viewId = recommendColumn.id, viewTitle = recommendColumn.title,
                                        placePage = "光环游戏详情页", source = sourceList,
                                        entityId = viewModel.gameEntity?.id ?: "",
                                        entityWord = viewModel.gameEntity?.name ?: ""
                                    )
                                    MiniGameHelper.launch(gameEntity)
                                } else {
                                    val entityName = gameName
                                    val entityId = gameId
                                    val viewSubTitle = dataHolderSubject.name ?: ""
                                    val viewId = dataHolderSubject.id ?: ""
                                    val viewTitle = CardItem.gameLayoutLabels[dataHolderSubject.type] ?: ""
                                    SensorsBridge.trackColumnPageClick(
                                        viewId = viewId, viewSubTitle = viewSubTitle,
                                        entityId = entityId, entityName = entityName,
                                        placePage = "光环游戏详情页", viewTitle = viewTitle,
                                        widgetSubTitle = "游戏", entityType = gameEntity.category,
                                    )
                                    GameDetailActivity.startGameDetailActivity(context, gameEntity.id, source, exposureEvent)
                                }
                            }
                            override fun getTrackSource(): String {
                                return trackSource
                            }
                        }).apply {
                        setPageName(viewModel.gameEntity?.name ?: "")
                        gameEntity = viewModel.gameEntity
                        setPageId(viewModel.gameEntity?.id ?: "")
                        setPageTitle(viewModel.source ?: "")
                        // The section id names the column kind; unlike the subject type mapping
                        // above, both WeChat CPM column types share one label here.
                        setSectionId(
                            when (recommendColumn.type) {
                                "dsp_game_column" -> {
                                    "dsp广告专题推荐"
                                }
                                "wechat_game_cpm_column_detail", "wechat_game_cpm_column" -> {
                                    "cpm微信小游戏专题推荐"
                                }
                                else -> {
                                    "专题游戏单推荐"
                                }
                            }
                        )
                        // Building the events here also enqueues them with ExposureManager, so
                        // each adapter setup queues one event per game.
                        exposureEvents = buildExposureEvents(recommendColumn)
                    }
                    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    // An 8dp transparent spacing decoration is built and passed to o on the
                    // RecyclerView; this only happens in the setup branch, so rebinds do not add
                    // it again.
                    o(
                        SpacingItemDecoration.Builder(context)
                            .size(dpToPxFloat(8f))
                            .color(R.color.transparent.getColorWithContext(context))
                            .build()
                    )
                    adapter = horizontalAdapter
                    // Leaving the run block here skips the update path, since the new adapter
                    // already holds the current games.
                    return@breaking
                }
                // The item count is read before the data is swapped so updateRecommendList can
                // compare it with the count after the swap.
                val startCount = adapter?.o() ?: 0
                // The tag holds the column id from the previous bind; a different id means the
                // holder now shows another column, so the whole subject is replaced.
                if (recommendColumn.id != tag) {
                    val dataHolderSubject = SubjectEntity().apply {
                        id = recommendColumn.id
                        name = recommendColumn.title
                        data = recommendColumn.columnGames
                        type = recommendColumn.type
                    }
                    (adapter as? GameHorizontalAdapter)?.apply {
                        // Replacing the subject and exposure events before notifying lets the
                        // adapter read the new games when it redraws.
                        subject = dataHolderSubject
                        exposureEvents = buildExposureEvents(recommendColumn)
                        updateRecommendList(startCount, viewBinding, o())
                    }
                } else if ((adapter as? GameHorizontalAdapter)?.subject?.data?.joinToString(
                        separator = "-", transform = {
                            it.id.toString()
                        }) != recommendColumn.columnGames?.joinToString(
                        separator = "-", transform = {
                            it.id
                        })) {
                    (adapter as? GameHorizontalAdapter)?.apply {
                        // Same column but a different game sequence, e.g. after a refresh: the
                        // games are compared as ids joined with "-", and only the data list and
                        // exposure events are replaced.
                        subject.data = recommendColumn.columnGames
                        exposureEvents = buildExposureEvents(recommendColumn)
                        updateRecommendList(startCount, viewBinding, o())
                    }
                }
            }
        }
        // Stored after every non-null bind so the next bind can tell whether the column changed.
        viewBinding.recyclerView.tag = recommendColumn.id
    }

    /**
     * Returns one event per game in column order, and returns an empty list without enqueuing
     * anything when the column has no game list.
     */
    fun buildExposureEvents(recommendColumn: GameDetailRecommendColumn): ArrayList<ExposureEvent> {
        val events = ArrayList<ExposureEvent>()
        val games = recommendColumn.columnGames ?: return arrayListOf()
        for ((index, item) in games.withIndex()) {
            // The game's sequence is overwritten with its index in this column, so a game at index
            // 2 carries sequence 2 into its exposure event.
            item.sequence = index
            val exposureEvent = ExposureEvent.createEvent(item,
                arrayOf(
                    ExposureSource(
                        "游戏详情",
                        viewModel.gameEntity?.name + "+" + viewModel.gameEntity?.id
                    ),
                    DspColumnAdapter.getExposureSource(recommendColumn)
                ).toList()
            )

            // The additional payload is a flat key-value array: the column title under
            // link_content_name and the column id under link_content_id.
            exposureEvent.payload.additional = arrayOf(
                "link_content_name", recommendColumn.title,
                "link_content_id", recommendColumn.id
            )

            events.add(exposureEvent)
            // Each event is both kept for the adapter and queued with ExposureManager, so calling
            // this again for the same column queues its events again.
            ExposureManager.enqueue(exposureEvent)
        }
        return events
    }

    /**
     * Exposes the binding so code outside the holder can reach its views.
     */
    fun getBinding() = viewBinding
}
