/*
 * Binds a custom-page card whose games scroll sideways in a paged grid of up to three rows. When
 * the subject id matches the last one bound, bind only redraws the current rows. Otherwise it
 * works out the row count from the number of games, sets up the RecyclerView, grid layout manager
 * and snap helper on the first bind, and passes the data to the adapter. Exposure events for each
 * game are built in a task handed to ThreadUtils. One SubjectPresenter serves as the event helper
 * for the title, the adapter and the placeholder.
 */
package app.home.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.GameTrackUtils
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.DownloadEventListener
import app.discover.CustomPageExposureExtKt.createExposureEvent
import app.presenter.SubjectPresenter
import com.gh.gamecenter.common.exposure.ExposureSource
import core.ThreadUtils
import com.gh.gamecenter.databinding.GameVerticalSlideItemCustomBinding
import com.gh.gamecenter.game.vertical.PageSnapHelper
import com.gh.gamecenter.home.custom.adapter.CustomGameRefreshVerticalAdapter
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CardItem
import home.custom.CustomPageModel
import home.custom.CustomSubjectCollectionItem

/**
 * 竖向翻页游戏 item
 */
class GameVerticalSlideViewHolder(viewModel: CustomPageViewModel, val binding: GameVerticalSlideItemCustomBinding) : SubjectTitleViewHolder(viewModel, binding.root) {

    /**
     * Built on first use without locking; the adapter's lazy block reaches it through
     * getEventHelper, so both share one instance.
     */
    private val presenterLazy = lazy(LazyThreadSafetyMode.NONE) { SubjectPresenter(viewModel) }

    /**
     * Also serves as the download event listener returned by getListener.
     */
    private val adapterLazy = lazy { CustomGameRefreshVerticalAdapter(itemView.context, exposureSource.fromSearch, getEventHelper() ) }

    /**
     * Number of rows in the horizontal grid, kept between 1 and 3.
     */
    private var spanCount = 3

    private var snapHelper: PageSnapHelper? = null

    /**
     * Lets a rebind with the same subject id skip rebuilding the list.
     */
    private var lastSubject: CustomPageModel.CollectionModel.CollectionContent? = null

    val gameAdapter: CustomGameRefreshVerticalAdapter
        get() = adapterLazy.value

    override fun getListener(): DownloadEventListener {
        return gameAdapter
    }

    override fun getEventHelper(): SubjectPresenter {
        return presenterLazy.value
    }

    init {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.itemAnimator = null
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        if (item is CustomSubjectCollectionItem) {
            val itemEntity = item

            setSubjectCollectionTitle(itemEntity, binding.layoutTitle, getEventHelper(), true, "title_type_small") {}

            val subject = item.getCurrentItem() ?: return
            if (subject.id != lastSubject?.id) {
                lastSubject = subject
            } else {
                // Same subject: redraws the existing rows and skips the row count, exposure and
                // setData work.
                gameAdapter.notifyItemRangeChanged(0, gameAdapter.itemCount)
                return
            }

            // 兼容 & 处理当数据不足时，改变 RecyclerView 的 spanCount
            val gameList = subject.games
            // For example, 2 games give 2 rows, 0 games give 1 row and 5 games give 3 rows.
            spanCount = if (gameList.size < 3) gameList.size.coerceAtLeast(1) else 3

            ThreadUtils.postTask(true) { bindEntities(itemEntity, subject) }

            // Runs once per holder, so the layout manager and snap helper start with the first row
            // count; later changes go through updateSpanCount.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.clearOnScrollListeners()
                snapHelper = PageSnapHelper(spanCount, true)
                binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = gameAdapter
                snapHelper?.attachToRecyclerView(binding.recyclerView)
            }
            updateSpanCount()

            // An empty list leaves the adapter's old data in place.
            if (gameList.isEmpty()) {
                getEventHelper().onPlaceholderClicked()
            } else {
                // The flag scrolls back to the start once and is then cleared.
                if (itemEntity.isUiStateOn) {
                    itemEntity.isUiStateOn = false
                    binding.recyclerView.scrollToPosition(0)
                }
                gameAdapter.setData(spanCount, itemEntity, subject)
            }
        }
    }

    fun updateSpanCount() {
        val layoutManager = binding.recyclerView.layoutManager
        // Relies on bind having installed a GridLayoutManager; keeps the snap helper and the
        // layout in step only when the count changes.
        if (spanCount != (layoutManager as GridLayoutManager).spanCount) {
            snapHelper?.setSpanCount(spanCount)
            (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        }
    }

    private fun bindEntities(itemEntity: CustomSubjectCollectionItem, subject: CustomPageModel.CollectionModel.CollectionContent) {
        val gameList = subject.games
        val isCollection = itemEntity.isColumnCollection
        // A column collection records its subject's type; a game list records only the title and
        // id.
        val exposureSourceList = if (isCollection) {
            listOf(
                ExposureSource("专题合集", itemEntity.data.name + "+" + itemEntity.displayTitle + "+" + itemEntity.data.id),
                ExposureSource("专题", subject.title + "+" + subject.type + "+" + subject.id)
            )
        } else {
            listOf(
                ExposureSource("游戏单合集", itemEntity.data.name + "+" + itemEntity.displayTitle + "+" + itemEntity.data.id),
                ExposureSource("游戏单", subject.title + "+" + subject.id)
            )
        }
        var positionIndex = 0
        for (gameEntity in gameList) {
            gameEntity.subjectData = subject.extraData
            // positionIndex gives each game its 0-based place within the subject.
            gameEntity.exposureEvent = createExposureEvent(gameEntity, exposureSourceList, exposureSource.exposureSources, positionIndex++, itemEntity.position, createTrackData(itemEntity))
            // Each game is reported at most once, and only when it has a trackId.
            if (gameEntity.trackId.isNotEmpty() && !gameEntity.isExposureTracked) {
                GameTrackUtils.trackExposure(gameEntity.exposureEvent!!)
                gameEntity.isExposureTracked = true
            }
        }
    }
}
