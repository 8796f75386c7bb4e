/*
 * Binds one home-page card for a server-test game calendar: a title bar with a right-hand jump
 * button, a horizontal row of time points, a row of recommended labels, and a three-row horizontal
 * game grid fed by a per-tab HomeGameTestViewModel. bind() sets tabId and sourceTitle first, then
 * binds the title bar, time points, labels and game list in that order. Those two fields must be
 * set first because the lazy adapters and the view model getter read them. The first bind wires
 * the game grid, its scroll and touch listeners and three LiveData observers. Later binds only
 * re-apply the entity when its flattened game ids differ. Scroll idles, loads and the view model's
 * time-point stream drive exposure reporting, prefetching and scrolling between the grid and the
 * time-point row.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemHomeGameTestV2CustomBinding
import com.gh.gamecenter.entity.GameDataWrapper
import com.gh.gamecenter.entity.HomeItemTestV2Entity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.game.vertical.PageSnapHelper
import com.gh.gamecenter.home.custom.adapter.CustomHomeGameTestV2GameListRvAdapter
import com.gh.gamecenter.home.custom.adapter.CustomHomeGameTestV2RecommendRvAdapter
import com.gh.gamecenter.home.custom.adapter.CustomTimePointRvAdapter
import com.gh.gamecenter.servers.gametest2.GameServerTestV2Activity
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.DownloadEventListener
import app.discover.HomeGameTestViewModel
import app.paging.LoadState
import app.presenter.CommentPresenter
import app.tracking.DarkModeManager
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getStringRes
import app.tracking.jumpToPositionForSmoothScroller
import com.gh.gamecenter.common.utils.goneIf
import home.custom.CardItem
import home.custom.CustomGameTestV2Item
import home.testv2.HomeGameTestV2Decoration
import padding.PaddingDecoration
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import kotlin.math.abs

/**
 * Holds per-binding state: tabId, sourceTitle, the cached game ids and the last prefetch anchor,
 * and reuses the adapters it created on first use across later binds.
 */
class CustomHomeItemGameTestV2ViewHolder(
    viewModel: CustomPageViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val binding: ItemHomeGameTestV2CustomBinding
) : SubjectTitleViewHolder(viewModel, binding.root) {
    /**
     * Only one skeleton is kept; showSkeleton hides any earlier one before replacing it, and the
     * load-state handler hides it once data or an error arrives.
     */
    private var skeleton: SkeletonScreen? = null

    /**
     * Flattened games from the last applied entity, in order. It stays null until applyEntity has
     * run, so the first comparison in updateGameListIfChanged always re-applies.
     */
    private var gameList : List<GameEntity>? = null

    private val presenter: CommentPresenter by lazy(LazyThreadSafetyMode.NONE) {
        CommentPresenter(viewModel)
    }
    override fun getEventHelper(): CommentPresenter
        = presenter
    private var position = 0
    /**
     * Key used to look up the per-tab view model; "none" is also the fallback when the item's link
     * has no value.
     */
    private var tabId = "none"
    private var sourceTitle = ""
    /**
     * The download listener is the game adapter itself, so calling this creates the lazy adapter
     * if it does not exist yet.
     */
    override fun getListener(): DownloadEventListener
        = gameAdapter
    private val viewContext: Context
        get() = itemView.context

    /**
     * Three spans in a horizontal grid lay each column out as three stacked game rows, filled
     * column by column.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(viewContext, 3, RecyclerView.HORIZONTAL, false) }

    /**
     * Re-resolved on every access from the current tabId, so code that runs after tabId changes
     * talks to the view model for the new tab.
     */
    private val gameListViewModel: HomeGameTestViewModel
        get()           = viewModel.getNewGameTestUserCase(tabId)

    /**
     * The constructor arguments are captured the first time this is read, which is in bindGameList
     * after bind has set sourceTitle. Later changes to sourceTitle or currentItem do not reach an
     * existing adapter.
     */
    private val gameAdapter by lazy {
        CustomHomeGameTestV2GameListRvAdapter(
            itemView.context,
            getEventHelper(),
            sourceTitle,
            pageLocation,
            exposureSource,
            currentItem.columnIndex,
            createTrackData(currentItem)
        )
    }

    init {
        // Runs once per holder: the label row does not take part in nested scrolling, and it gets
        // 16dp outer edges with 8dp between labels.
        binding.labelRecommendRv.isNestedScrollingEnabled = false
        //分割线
        binding.labelRecommendRv.addItemDecoration(PaddingDecoration(
            edgeLeft = 16f.dpToPxFloat(),
            spacingRight = 8f.dpToPxFloat(),
            edgeRight = 16f.dpToPxFloat()
        ))
    }
    /**
     * Built from gameListViewModel on first use, which happens in bindStartPoints after bind has
     * set tabId. It stays tied to that tab's view model afterwards.
     */
    private val timeAdapter by lazy {
        CustomTimePointRvAdapter(itemView.context, gameListViewModel, sourceTitle, pageLocation)
    }
    private val labelAdapter by lazy {
        CustomHomeGameTestV2RecommendRvAdapter(itemView.context, sourceTitle, pageLocation)
    }
    /**
     * 绑定游戏列表
     */
    fun bindGameList(  testViewModel: HomeGameTestViewModel, b: HomeItemTestV2Entity  ) {
        // In dark mode the outer container has no shadow background; otherwise the shadow card
        // drawable is applied on every bind.
        if (DarkModeManager.isSystemDarkMode(viewContext)) {
            binding.container.background = null
        } else {
            binding.container.setBackgroundResource(R.drawable.bg_test_v2_card_shadow)
        }
        binding.containerLl.background = ContextCompat.getDrawable(viewContext, R.drawable.bg_item_game_test_v2)
        // A null adapter marks the first bind of this holder. All listeners and observers below
        // are registered only in this branch, so they are not added again when the holder is
        // rebound.
        if ( binding.recyclerView.adapter == null) {
            // 适配器初始化
            binding.recyclerView.setOnFlingListener(null)
            binding.recyclerView.setNestedScrollingEnabled(false)
            binding.recyclerView.setItemAnimator(null)
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addItemDecoration(HomeGameTestV2Decoration())
            val helper = PageSnapHelper(3, false)
            helper.attachToRecyclerView(binding.recyclerView) //吸附效果
            // The snap helper is attached before the layout manager and adapter are set, and the
            // adapter is the lazily created gameAdapter.
            binding.recyclerView.setLayoutManager(gridLayoutManager)
            binding.recyclerView.setAdapter(gameAdapter)       // ← 只在这里设置一次
            // RecyclerView 滚动监听
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A single runnable instance per listener, so that removeCallbacks can find and
                // cancel the exact object posted by an earlier idle state.
                private val reportRunnable = ResumeExposureRunnable(this@CustomHomeItemGameTestV2ViewHolder)

                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            try {
                                // This drops an earlier delayed report still pending on the view,
                                // so a burst of idle states ends in one exposure report 300 ms
                                // later.
                                rv.removeCallbacks(reportRunnable)
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                            // The report runs with reportSource = true, so after the delay the
                            // first completely visible item's time point is also posted to the
                            // view model.
                            rv.postDelayed(reportRunnable, 300)
                            rv.post { rv.suppressLayout(false) }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 用户刚开始拖动
                        }
                        // Layout is frozen while the list settles after a fling and released by
                        // the post in the idle branch or by handleLoadState.
                        RecyclerView.SCROLL_STATE_SETTLING ->
                            rv.suppressLayout(true)
                    }
                }
            })
            // RecyclerView 触摸拦截处理
            binding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                    val x = e.x.toInt()
                    val y = e.y.toInt()
                    when (e.action) {

                        // The grandparent is asked not to intercept from the first touch, and the
                        // start point is stored for the move comparison.
                        MotionEvent.ACTION_DOWN -> {
                            scrollStartX = e.x.toInt()
                            scrollStartY = e.y.toInt()
                            // 水平滑动由自己控制
                            rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val dx = x - scrollStartX
                            val dy = y - scrollStartY
                            // Example: dx = 30, dy = 10 gives true and the outer container keeps
                            // out. dx = 5, dy = 20 gives false, so the outer container may take
                            // the vertical scroll.
                            val move = abs(dx) > abs(dy)

                            rv.parent.parent.requestDisallowInterceptTouchEvent(move)
                        }
                        MotionEvent.ACTION_UP -> {
                            rv.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // The listener never consumes events; it only adjusts the ancestor's
                    // interception, and the RecyclerView still handles the gesture itself.
                    return false
                }

            })
            // 游戏数据
            testViewModel.gameDataLive.observe(lifecycleOwner){ list ->
                gameAdapter.updateData(list)
            }
            // 定位到指定位置
            testViewModel.indexLive.observe(lifecycleOwner) { pos ->
                gridLayoutManager.scrollToPositionWithOffset(pos, 0)
                // The grid first jumps to the column holding pos, then a runnable 100 ms later
                // runs jumpToPositionForSmoothScroller on the same position.
                binding.recyclerView.postDelayed(
                    ScrollToPositionRunnable(this@CustomHomeItemGameTestV2ViewHolder, pos),
                    100
                )

            }
            // 加载、刷新、报错状态
            testViewModel.stateLiveData.observe(lifecycleOwner){ state ->
                handleLoadState(state)
            }
            // On first bind the entity is applied after the observers exist, so data the view
            // model publishes during applyEntity reaches the adapter.
            applyEntity(b)
        } else {
            // On a rebind the list is re-applied only when the game id sequence has changed.
            updateGameListIfChanged(b)
        }
    }
    /**
     * 绑定推荐标签
     */
    fun bindRecommendLabels(b: HomeItemTestV2Entity) {
        val data = b.recommendLabel
        // An empty label list hides the row entirely; the adapter is neither attached nor given an
        // empty list.
        if (data.isEmpty()) {
            // 当标签列表为空时，隐藏整个标签区域
            binding.labelRecommendRv.visibility = View.GONE
        } else {
            // 显示标签区域，并绑定 RecyclerView
            binding.labelRecommendRv.visibility = View.VISIBLE
            // The label adapter is attached once and then only receives new lists.
            if (binding.labelRecommendRv.adapter == null) {
                binding.labelRecommendRv.adapter = labelAdapter
            }
            labelAdapter.submitList(data)
        }
    }

    fun bindStartPoints(b: HomeItemTestV2Entity) {
        if (binding.timePointRv.adapter == null) {
            binding.timePointRv.setOnFlingListener(null)
            binding.timePointRv.setNestedScrollingEnabled(false)
            binding.timePointRv.setItemAnimator(null)
            binding.timePointRv.adapter = timeAdapter
        }
        // The time-point row shows only the timeType of each start point, in the entity's order.
        val times: List<String> = b.startPoint.map{it.timeType}
        timeAdapter.submitList(times)
    }

    /**
     * 刷新顶栏
     */
    fun bindTitleBar(b: HomeItemTestV2Entity) {
        val rTitle = b.rightTop.text
        binding.layoutTitle.run {
            refreshAnim.goneIf(true)
            userGroup.goneIf(true)

            // A title already set, such as one from the base class bind, is kept; the default
            // string is used only when the text is blank.
            if (titleTv.text.isBlank()) {
                titleTv.text = getStringRes(R.string.new_game_start_test) // 默认是新游开测
            }

            //更多跳转，显示“更多”， 全部的跳转到开测日历并显示 “全部”
            val txt = when (rTitle) {
                // Only the exact key "all" shows the "all" label; any other value, including an
                // empty one, shows "more".
                ALL_KEY2 -> ALL_TEXT
                else     -> MORE_TEXT
            }
            rightTv.text = txt
            //更多/全部  页面跳转
            rightTv.setOnClickListener {
                // 1) 埋点：按顶部按钮类型打不同类型
                if (b.rightTop.text == ALL_KEY2) {
                    // The "all" case opens the test calendar activity with the card's own link
                    // value, or "none" when that is null, instead of the right-top link.
                    EventLogUtils.logRightTopClick(txt, "自定义页面")
                    val ctx = itemView.context
                    // 新游开测入口 → GameServerTestV2Activity
                    ctx.startActivity(
                        GameServerTestV2Activity.companion.createIntent(
                            ctx,
                            currentItem.link.link ?: "none",
                            "新游开测",
                            null
                        )
                    )
                } else {
                    // 动态按钮：按 link 跳转
                    val link = b.rightTop.link
                    // Any other button value routes through the link carried by the right-top
                    // entry, and the log uses empty strings for its missing fields.
                    GameRouter.openLink(itemView.context, link, "新游开测","")

                    EventLogUtils.logRightTopClick(
                        txt,
                        "自定义页面",
                        link.type.orEmpty(),
                        link.link.orEmpty(),
                        link.text.orEmpty()
                    )
                }

                // Both branches end in the same page click report, which carries the right-top
                // link fields and the label shown.
                val bottomTab = pageLocation.bottomTab
                // 2) 上报点击事件
                SensorsBridge.trackCustomPageClick(
                    "自定义页面",
                    sourceTitle,           // sourceTitle
                    "右上角",
                    bottomTab,
                    pageLocation.pageId,                       // pageId
                    pageLocation.several(),
                    pageLocation.tabPosition,                  // tabPosition
                    pageLocation.tabContent,                  // tabContent
                    pageLocation.pageLevelStringValue,
                    pageLocation.pageName,
                    b.rightTop.link.link,
                    b.rightTop.link.type ,
                    b.rightTop.link.text ,
                    txt
                )
            }
        }
    }

    /** cell 入口：组装区块头 */
    fun bind(item: CardItem, position : Int) {
        super.bind(item)
        // Stored on the holder and also passed to the view model before the game list is bound.
        this.position = position
        if (item is CustomGameTestV2Item) {
            // tabId and sourceTitle must be set before any lazy adapter or gameListViewModel is
            // used below.
            tabId = item.link.link ?: "none"
            sourceTitle = item.link.text ?: ""

            var isFirstScrollTimePoint = true
            // The flag is local to this bind call: the first matching time point after binding
            // jumps straight to it, and later ones smooth-scroll. Targets not in the displayed
            // items are ignored.
            gameListViewModel.timePointLive.observe(lifecycleOwner) { target ->
                val index = timeAdapter.displayItems.indexOf(target)
                if (index != -1) {
                    // 这里要根据区分是否为初次渲染，来决定 RV 滑动的行为。
                    if(isFirstScrollTimePoint){
                        binding.timePointRv.scrollToPosition(index)
                        isFirstScrollTimePoint = false
                    } else{
                        binding.timePointRv.smoothScrollToPosition(index)
                    }
                    timeAdapter.selectPosition(index, isManual = false)
                }
            }

            // 分模块绑定
            val b = item.testItem
            // The time points are submitted before the game list, so when the entity is applied
            // the time adapter already holds the items the observer searches.
            bindTitleBar(b)
            bindStartPoints(b)
            bindRecommendLabels(b)
            gameListViewModel.updatePosition(position)
            bindGameList(gameListViewModel, b)

        }
    }

    private fun updateGameListIfChanged(b: HomeItemTestV2Entity) {
        val oldData = gameList
        // Compares ids position by position across all time groups. Old [a, b] against new [a, b]
        // returns early, while [a, b] against [a, c] or [a] re-applies.
        val newGames = b.data.flatMap { d -> d.games }
        val isSame = (oldData != null && oldData.size == newGames.size) &&
                oldData.indices.all { idx -> oldData[idx].id == newGames[idx].id }

        if (isSame) return

        applyEntity(b)
        // The full refresh follows applyEntity, which has already pushed the new data into the
        // view model.
        gameAdapter.notifyDataSetChanged()
    }

    // 处理加载状态的业务逻辑
    private fun handleLoadState(state: LoadState?) {
        // Maps the view model's state to which of the grid, the skeleton and the no-connection
        // layout is visible. A null state takes the else branch.
        when (state) {
            LoadState.LIST_LOADING -> {}
            // On the first load the grid is hidden and the skeleton is bound over it.
            LoadState.INIT_LOADING -> {
                binding.recyclerView.setVisibility(View.GONE)
                binding.reuseNoConnection.layoutNoConnectGame.setVisibility(View.GONE)
                showSkeleton(binding.recyclerView)
            }
            LoadState.LIST_LOADED,
            LoadState.LIST_OVER,
            LoadState.INIT_LOADED -> {
                binding.recyclerView.setVisibility(View.VISIBLE)
                binding.recyclerView.suppressLayout(false)
                binding.reuseNoConnection.layoutNoConnectGame.setVisibility(View.GONE)
                skeleton?.hide()
                binding.recyclerView.postDelayed({
                    reportVisibleExposure(reportSource = false)
                }, 500)
            }
            LoadState.LIST_FAILED,
            LoadState.INIT_FAILED ->  {
                binding.recyclerView.setVisibility(View.GONE)
                binding.recyclerView.suppressLayout(false)
                binding.reuseNoConnection.layoutNoConnectGame.setVisibility(View.VISIBLE)
                binding.reuseNoConnection.reuseNetworkErrorDescTv.setVisibility(View.GONE)
                binding.reuseNoConnection.btnRefresh.setVisibility(View.GONE)
                skeleton?.hide()
            }
            else -> {
                // Layout is unfrozen even when the grid is already visible; only the visibility
                // changes are skipped in that case.
                binding.recyclerView.suppressLayout(false)
                if (binding.recyclerView.visibility == View.VISIBLE)
                    return
                binding.recyclerView.setVisibility(View.VISIBLE)
                binding.reuseNoConnection.layoutNoConnectGame.setVisibility(View.GONE)
                skeleton?.hide()
            }
        }
    }

    private class ResumeExposureRunnable(
        private val holder: CustomHomeItemGameTestV2ViewHolder
    ) : Runnable {
        override fun run() {
            // Kept as a holder-bound runnable so the scroll listener can post it and cancel it by
            // identity.
            holder.reportVisibleExposure(true)
        }
    }

    private class ScrollToPositionRunnable(
        private val holder: CustomHomeItemGameTestV2ViewHolder,
        private val position: Int
    ) : Runnable {
        override fun run() {
            holder.binding.recyclerView.jumpToPositionForSmoothScroller(position)
        }
    }

    /**
     * Used by applyEntity for the second, delayed jump after its scrollToPositionWithOffset.
     */
    private class DelayedScrollRunnable(
        private val holder: CustomHomeItemGameTestV2ViewHolder,
        private val position: Int
    ) : Runnable {
        override fun run() {
            holder.binding.recyclerView.jumpToPositionForSmoothScroller(position)
        }
    }


    private var scrollStartX = 0
    private var scrollStartY = 0
    /**
     * The last position handed to prefetchNearby, so repeated idles on the same column do not
     * prefetch again.
     */
    private var lastVisibleIndex = RecyclerView.NO_POSITION
    /**
     * 输入：无（自动读取当前可见范围）
     * 输出：无
     * 作用：按需上报首个完整可见项的时间点，并在锚点位置变化时通知 ViewModel
     */
    private fun reportVisibleExposure(reportSource: Boolean = true) {
        val rv = binding.recyclerView
        // Returns quietly when the grid has no game adapter, such as before the first
        // bindGameList.
        val ada = rv.adapter as? CustomHomeGameTestV2GameListRvAdapter ?: return
        val gring = rv.layoutManager as GridLayoutManager

        // 取“范围两端”
        val first = gring.findFirstVisibleItemPosition()
        // With no visible item, for example on an empty list, nothing is reported.
        if (first < 0) return
        val wrapper = ada.getItem(first) as GameDataWrapper
        val last  = gring.findFirstCompletelyVisibleItemPosition()
        if (last == -1) {
            return
        }
        val endWrapper = ada.getItem(last) as GameDataWrapper

        // The time point comes from the first completely visible item. When no item is completely
        // visible, the method returns before this line.
        val start = endWrapper.timeType

        // 源点上报
        if (reportSource) {
            // Only scroll idles post the time point; the timePointLive observer in bind then moves
            // the time-point row to match it.
            gameListViewModel.postTimePoint(start)
        }

        // 优先使用首个完整可见项作为锚点
        val anchor = if (last != RecyclerView.NO_POSITION) last else first
        // Example: an idle with the first fully visible position at 6 calls prefetchNearby(6). A
        // second idle still at 6 does nothing, and a move to 9 prefetches again.
        if (anchor != lastVisibleIndex) {
            gameListViewModel.prefetchNearby(anchor)
            lastVisibleIndex = anchor
        }
    }

    /* ------------------ 内部方法 ------------------- */
    /**
     * 输入：HomeItemTestV2Entity(含 data、dataCount、startPoint、pageId)
     * 输出：无（内部更新 ViewModel 与 gameList）
     */
    private fun applyEntity(b: HomeItemTestV2Entity) {
        // The index is -1 when the entity's timeType is not among its start points, and that case
        // also counts as not an initial load.
        val startIdx = b.startPoint.indexOfFirst { it.timeType == b.timeType }
        // Only a timeType matching the first start point counts as an initial load; any other
        // match needs the grid scrolled to its time group.
        val initialLoad = startIdx == 0
        val timeGroupData = b.data
        val dateCount = b.dataCount
        //　时间点获取
        gameListViewModel.setStartPoints(b.startPoint, startIdx)
        gameListViewModel.buildPlaceholders(dateCount)

        gameListViewModel.applyGameData( timeGroupData,b.timeType, b.pageId, HomeGameTestViewModel.Action.fromCommand(b.action), initialLoad, true )

        // The scroll waits 100 ms so the placeholders and game data set just above have reached
        // the LiveData.
        if (!initialLoad) {
            // 延迟定位到当前时间点对应的位置
            binding.recyclerView.postDelayed({
                val itemList = gameListViewModel.gameDataLive.value ?: emptyList()
                // The first real item of the wanted time group is the target, because placeholder
                // rows may share the timeType.
                val index = itemList.indexOfFirst { it.timeType == b.timeType && !it.isPlaceHolder }

                if (index != -1)  {
                    val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager
                    layoutManager?.scrollToPositionWithOffset(index, 0)
                    binding.recyclerView.postDelayed(
                        DelayedScrollRunnable(this@CustomHomeItemGameTestV2ViewHolder, index),
                        100
                    )
                }
            }, 100)
        }
        // 缓存当前游戏列表
        gameList = b.data.flatMap{ it.games }
    }
    /* ------------------ 骨架 ------------------- */
    private fun showSkeleton(view: View) {
        // The previous skeleton is hidden before a new one is bound to the same view.
        skeleton?.hide()
        skeleton = null
        skeleton = Skeleton.bind(view)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .baseAlpha(.8f)
            .dropOff(.1f)
            .load(R.layout.item_game_test_v2_list_sheleton)
            .show()
    }

    companion object {
        /**
         * Compared with the right-top text to pick the label and the jump target in bindTitleBar.
         */
        const val ALL_KEY2 = "all"
        const val ALL_TEXT = "全部"
        const val MORE_TEXT = "更多"
    }
}
