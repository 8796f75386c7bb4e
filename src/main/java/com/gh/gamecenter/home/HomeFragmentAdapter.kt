/*
 * Feeds the home feed's RecyclerView from a list of HomeItemData rows plus one trailing footer
 * row. Each row's view type is chosen from whichever field of the row is set, in a fixed priority,
 * and any type this class does not handle itself is created, bound and searched by HomeItemHelper.
 * Binding also builds the exposure events each row reports through ExposureSourceProvider, all
 * rooted in one shared exposureSourceList. Download events arrive through onDownloadStatus and
 * onDownloadProgress, which find the affected rows through the view model's package-position map
 * and refresh either the row or the nested adapter inside its on-screen view, while setLoadState
 * drives the footer.
 */
package com.gh.gamecenter.home

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.ReuseViewHolder
import com.gh.gamecenter.common.baselist.DiffUtilAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getOrNullSafely
import com.gh.gamecenter.common.utils.inflater
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.HomeBravimexListBinding
import com.gh.gamecenter.databinding.HomeDiscoverCardItemBinding
import com.gh.gamecenter.databinding.HomeDividerItemBinding
import com.gh.gamecenter.databinding.HomeGameItemBinding
import com.gh.gamecenter.databinding.HomeSlideListBinding
import com.gh.gamecenter.databinding.HomeSlideWithCardsBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2Binding
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding
import com.gh.gamecenter.databinding.ItemHomeRecommendListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.game.horizontal.GameHorizontalAdapter
import game.horizontal.GameHorizontalSlideAdapter
import com.gh.gamecenter.game.rank.RankCollectionAdapter
import com.gh.gamecenter.game.vertical.GameVerticalAdapter
import com.gh.gamecenter.game.vertical.OnPagerSnapScrollListener
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.home.bravimex.HomeBravimexListViewHolder
import com.gh.gamecenter.home.discovercard.DiscoverCardGameAdapter
import com.gh.gamecenter.home.discovercard.HomeDiscoverCardViewHolder
import com.gh.gamecenter.home.gamecollection.refresh.HomeGameCollectionRefreshAdapter
import com.gh.gamecenter.home.gamecollection.slide.HomeGameCollectionSlideAdapter
import com.gh.gamecenter.home.horizontalslidevideo.HomeHorizontalSlideVideoAdapter
import com.gh.gamecenter.home.recommend.HomeRecommendItemViewHolder
import com.gh.gamecenter.home.slide.HomeSlideListAdapter
import com.gh.gamecenter.home.slide.HomeSlideListViewHolder
import com.gh.gamecenter.home.slide.HomeSlideWithCardsViewHolder
import home.testv2.HomeGameTestV2GameListRvAdapter
import com.gh.gamecenter.home.test_v2.HomeGameTestV2ViewModel
import home.testv2.HomeItemGameTestV2ViewHolder
import app.archive.HomeRecentVGameAdapter
import com.gh.vspace.HomeRecentVGameViewHolder
import com.gh.vspace.VHelper
import com.fenrovio.assistant.fragment.game.GamePluginAdapter
import com.gh.download.DownloadEntity
import exposure.ExposureSourceProvider
import app.exposure.page.ExposureItem
import homeitem.HomeItemData
import homeitem.HomeItemHelper
import json.JsonUtils
import scroll.ScrollCalculatorHelper
import app.paging.LoadState
import tasks.runOnIoThread
import update.UpdateGuideActivity
import util.CommentReportHelper
import app.analytics.GameRouter

/**
 * The layout manager is used both to scroll back to the top from the footer and to reach the
 * on-screen view of a row, so nested lists can be refreshed without rebinding the row. The
 * callback is handed unchanged to both slide view holders, and the scroll calculator helper only
 * reaches rows bound by HomeItemHelper.
 */
class HomeFragmentAdapter(context: Context,
                          private val lifecycleOwner: LifecycleOwner,
                          val viewModel: HomeViewModel,
                          private val mHomeGameTestV2ViewModel: HomeGameTestV2ViewModel,
                          private val mLayoutManager: LinearLayoutManager,
                          private val mScrollCalculatorHelper: ScrollCalculatorHelper,
                          private val mCallback: (target: Int) -> Unit)
    : DiffUtilAdapter<HomeItemData>(context), ExposureSourceProvider {

    /**
     * View types this adapter creates and binds itself; every other type number comes from
     * HomeItemHelper. The numeric types listed in refreshItemForPackage and onDownloadProgress are
     * compared against the same getItemViewType result.
     */
    companion object {
        const val VIEW_TYPE_SLIDE_LIST = 100
        const val VIEW_TYPE_RECOMMEND_ITEM = 101
        const val VIEW_TYPE_GAME_ITEM = 102
        const val VIEW_TYPE_BRAVIMEX_LIST = 103
        const val VIEW_TYPE_SLIDE_WITH_CARDS = 120
        const val VIEW_TYPE_DIVIDER = 114
        const val VIEW_TYPE_FOOTER = 110
        const val VIEW_TYPE_UNKNOWN_ITEM = 111
        const val VIEW_TYPE_DISCOVER_CARD = 118
        const val VIEW_TYPE_GAME_TEST_V2 = 119
        const val VIEW_TYPE_RECENT_VGAME = 117
    }

    /**
     * Last state passed to setLoadState; it stays null until the first call, and while it is null
     * the footer shows none of its loading, failed or over states.
     */
    private var loadState: LoadState? = null
    /**
     * Lazy, so it is built on first use; it receives the same exposureSourceList instance that
     * this class passes to its own holders, so every exposure event shares one root source.
     */
    private val helper: HomeItemHelper by lazy { HomeItemHelper(mContext, this, exposureSourceList) }
    /**
     * One-element root source list shared by all rows; it is passed to holders and event builders
     * as is and is not copied here.
     */
    private val exposureSourceList: ArrayList<ExposureSource> by lazy { arrayListOf(ExposureSource("新首页", "")) }
    /**
     * Keyed by view holder, so when a recycled holder is bound again its previous pager listener
     * can be found and removed before a new one is added.
     */
    private val discoverCardScrollListeners = HashMap<HomeDiscoverCardViewHolder, RecyclerView.OnScrollListener>()

    /**
     * Reads the event stored on the row during binding; the footer position has no entry in
     * mDataList.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return this.mDataList[position].exposureEvent
    }

    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return this.mDataList[position].exposureEventList
    }

    /**
     * The extra row is the footer, which exists only when there is data; an empty list shows
     * nothing at all, not even the footer.
     */
    override fun getItemCount(): Int {
        return when {
            mDataList.isEmpty() -> 0
            else -> mDataList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position, because getItemCount adds exactly one row after
        // the data.
        if (itemCount == position + 1) return VIEW_TYPE_FOOTER

        val data = mDataList[position]

        // The first matching branch wins, so the order is the priority. For example, a row with
        // both slideList and slideCardList becomes VIEW_TYPE_SLIDE_WITH_CARDS; a row with only
        // slideList becomes VIEW_TYPE_SLIDE_LIST.
        return when {
            data.slideList != null && data.slideCardList != null -> VIEW_TYPE_SLIDE_WITH_CARDS
            data.slideList != null -> VIEW_TYPE_SLIDE_LIST
            data.recommend != null -> VIEW_TYPE_RECOMMEND_ITEM
            data.homeContent != null -> VIEW_TYPE_GAME_ITEM
            data.bravimexList != null -> VIEW_TYPE_BRAVIMEX_LIST
            data.recentVGameList != null -> VIEW_TYPE_RECENT_VGAME
            data.discoveryCard != null -> VIEW_TYPE_DISCOVER_CARD
            data.dividerHeight != null -> VIEW_TYPE_DIVIDER
            data.gameTestV2 != null -> VIEW_TYPE_GAME_TEST_V2
            data.unsupportedItem != null -> VIEW_TYPE_UNKNOWN_ITEM
            else -> helper.getViewType(data)
        }
    }

    /**
     * Each branch inflates its binding without attaching it to parent, as RecyclerView requires;
     * unknown numbers go to the helper, which must recognise every type returned by
     * helper.getViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_FOOTER -> {
            val view = layoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(view)
        }
        VIEW_TYPE_UNKNOWN_ITEM -> {
            val view = layoutInflater.inflate(R.layout.home_unknown_item, parent, false)
            ReuseViewHolder(view)
        }
        VIEW_TYPE_DIVIDER -> {
            val binding = HomeDividerItemBinding.inflate(parent.inflater, parent, false)
            HomeDividerViewHolder(binding)
        }
        VIEW_TYPE_SLIDE_LIST -> {
            val binding = HomeSlideListBinding.inflate(parent.inflater, parent, false)
            HomeSlideListViewHolder(binding, mCallback)
        }
        VIEW_TYPE_RECOMMEND_ITEM -> {
            val binding = ItemHomeRecommendListBinding.inflate(parent.inflater, parent, false)
            HomeRecommendItemViewHolder(binding)
        }
        VIEW_TYPE_GAME_ITEM -> {
            val binding = HomeGameItemBinding.inflate(parent.inflater, parent, false)
            HomeGameItemViewHolder(binding)
        }
        VIEW_TYPE_BRAVIMEX_LIST -> {
            val binding = HomeBravimexListBinding.inflate(parent.inflater, parent, false)
            HomeBravimexListViewHolder(binding)
        }
        VIEW_TYPE_RECENT_VGAME -> {
            val binding = ItemHomeRecentVgameBinding.inflate(parent.inflater, parent, false)
            HomeRecentVGameViewHolder(binding)
        }
        VIEW_TYPE_DISCOVER_CARD -> {
            val binding = HomeDiscoverCardItemBinding.inflate(parent.inflater, parent, false)
            HomeDiscoverCardViewHolder(binding)
        }
        VIEW_TYPE_GAME_TEST_V2 -> {
            val binding = ItemHomeGameTestV2Binding.inflate(parent.inflater, parent, false)
            HomeItemGameTestV2ViewHolder(binding, mHomeGameTestV2ViewModel, lifecycleOwner)
        }
        VIEW_TYPE_SLIDE_WITH_CARDS -> {
            val binding = HomeSlideWithCardsBinding.inflate(parent.inflater, parent, false)
            HomeSlideWithCardsViewHolder(binding, viewModel, mCallback)
        }
        else -> helper.createViewHolder(parent, viewType)
    }

    /**
     * Dispatch is by holder class rather than by view type, so a new holder class must be added
     * here before the else branch, or it falls through to the helper.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder) {
            is HomeSlideListViewHolder -> {
                // The slide container's top margin is reset on every bind, because a recycled
                // holder may carry the margin from an earlier bind.
                val padding = if (viewModel.hasSlideTopMargin()) 4f.toPx() else 0
                val layoutParams = holder.binding.slideContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, padding, 0, 0)
                holder.bindSlides(mDataList[pos], exposureSourceList, "首页")
            }
            is HomeSlideWithCardsViewHolder -> holder.bindSlideWithCards(mDataList[pos], exposureSourceList, "首页")
            is HomeRecommendItemViewHolder -> holder.bindRecommend(mDataList[pos], exposureSourceList)
            is HomeBravimexListViewHolder -> bindBravimex(holder, pos)
            is HomeGameItemViewHolder -> bindGameItem(holder, pos)
            is FooterViewHolder -> bindFooter(holder)
            is ReuseViewHolder -> bindReuseItem(holder)
            is HomeDividerViewHolder -> {
                val data = mDataList[pos]
                // A divider row with no height falls back to 1.
                holder.bindDivider(data.dividerHeight ?: 1f)
            }
            is HomeRecentVGameViewHolder -> bindRecentVGame(holder, pos)
            is HomeDiscoverCardViewHolder -> bindDiscoverCard(holder, pos)
            is HomeItemGameTestV2ViewHolder -> bindGameTestV2(holder, pos)
            else -> helper.bindViewHolder(holder, mDataList[pos], pos, mScrollCalculatorHelper)
        }
    }

    /**
     * The three flags select the footer's look, and the lambda handles taps on it.
     */
    fun bindFooter(holder: FooterViewHolder) {
        holder.bindLoadState(loadState == LoadState.LIST_LOADING, loadState == LoadState.LIST_FAILED, loadState == LoadState.LIST_OVER, R.string.load_over_with_click_hint) {
            when (loadState) {
                LoadState.LIST_FAILED -> {
                    // Reloads the next page, then rebinds the footer, which is always the last
                    // position, so it leaves the failed look.
                    viewModel.load(false)
                    notifyItemChanged(itemCount - 1)
                }
                // At the end of the list a footer tap jumps back to the first row.
                LoadState.LIST_OVER -> mLayoutManager.scrollToPosition(0)
                else -> {}
            }
        }
    }

    /**
     * Copies the row's homeContent link fields into a SubjectEntity; missing image, text and type
     * become empty strings and showGameName becomes false.
     */
    fun bindGameItem(holder: HomeGameItemViewHolder, pos: Int) {
        val data = mDataList[pos]
        val info = data.homeContent
        val gameInfo = SubjectEntity()
        gameInfo.id = info?.linkId
        gameInfo.name = info?.linkText
        gameInfo.image = info?.image ?: ""
        gameInfo.text = info?.text ?: ""
        gameInfo.type = info?.linkType ?: ""
        gameInfo.game = info?.linkGame
        gameInfo.showGameName = info?.showGameName ?: false
        // The holder builds the exposure event and hands it back; storing it on the row is what
        // lets getExposureEvent return it later.
        holder.bindGameItem(holder, gameInfo, this, exposureSourceList, pos, "新首页") {
            data.exposureEvent = it
        }
    }

    /**
     * Exposure for a discover card is recorded one page at a time, three games per page, as the
     * inner pager settles on each page.
     */
    fun bindDiscoverCard(holder: HomeDiscoverCardViewHolder, pos: Int) {
        val homeItemData = mDataList[pos]
        // Binding is only reached for holders created from VIEW_TYPE_DISCOVER_CARD, which
        // getItemViewType picks only when discoveryCard is set.
        val discoverCard = homeItemData.discoveryCard!!
        val binding = holder.binding
        val list = arrayListOf<ExposureEvent>()
        val pageExposureList = arrayListOf<ExposureEvent>()
        val snapHelper = holder.bindDiscoverCard(discoverCard, "首页", pos)
        // Must match the number of games shown per page, or the recorded page slices drift from
        // what is on screen.
        val spanCount = 3
        // Maps a page number to its slice of games. For example, with 7 games and page 2, start is
        // 6 and end is min(9, 7) = 7, so only index 6 is recorded.
        val scrollAction: (Int) -> Unit = { newPage ->
            val itemList = discoverCard.games
            runOnIoThread(true) {
                // Holds only the current page while it is built; the events are then appended to
                // list, which grows across pages.
                pageExposureList.clear()
                val start = newPage * spanCount
                val end = if (spanCount + start >= itemList.size) itemList.size else spanCount + start
                for (i in start until end) {
                    // 滑动的时候先记录曝光item
                    val game = itemList[i]
                    // Each game takes the row's sequence and its own index as outerSequence before
                    // the event is created, so the event carries both positions.
                    game.sequence = homeItemData.sequence
                    game.outerSequence = i
                    val event = ExposureEvent.createEvent(game, exposureSourceList, listOf(ExposureSource("发现", itemList[i].discoverTag)))
                    itemList[i].exposureEvent = event
                    pageExposureList.add(event)
                }
                list.addAll(pageExposureList)
            }
        }
        // Records the first page right away, since no scroll event fires for the page shown on
        // bind.
        scrollAction(0)
        // Without this removal, each rebind of a recycled holder would stack another listener and
        // record every page several times.
        discoverCardScrollListeners[holder]?.let { binding.recyclerView.removeOnScrollListener(it) }
        val scrollListener = OnPagerSnapScrollListener(snapHelper) { scrollAction(it) }
        binding.recyclerView.addOnScrollListener(scrollListener)
        discoverCardScrollListeners[holder] = scrollListener
        // The row keeps a reference to the same list that later page scrolls append to.
        homeItemData.exposureEventList = list
    }

    fun bindGameTestV2(holder: HomeItemGameTestV2ViewHolder, pos: Int) {
        // getOrNull returns null for an out-of-range position, so nothing is bound; a row without
        // gameTestV2 returns from the function.
        this.mDataList.getOrNull(pos)?.let {
            val entity = it.gameTestV2 ?: return
            holder.bindGameTest(entity, it, this.exposureSourceList, pos)
        }
    }

    /**
     * Builds one exposure event per recent game, each with a fixed second source, then binds the
     * list only when it has entries.
     */
    fun bindRecentVGame(holder: HomeRecentVGameViewHolder, pos: Int) {
        val data = mDataList[pos]
        val exposurePackages = arrayListOf<ExposureEvent>()
        runOnIoThread(true) {
            data.recentVGameList?.forEach { packageEntity ->
                exposurePackages.add(ExposureEvent.createEvent(VHelper.toGameEntity(packageEntity.entity), exposureSourceList, listOf(ExposureSource("最近在玩", ""))))
            }
        }
        // The row keeps the same list instance that the background task fills.
        data.exposureEventList = exposurePackages
        if (!data.recentVGameList.isNullOrEmpty()) {
            holder.bindRecentGames(data.recentVGameList!!, true)
        }
    }

    /**
     * A row of unsupported type opens UpdateGuideActivity when tapped; the true flag is passed to
     * its getIntent.
     */
    fun bindReuseItem(holder: ReuseViewHolder) {
        holder.itemView.setOnClickListener {
            mContext.startActivity(UpdateGuideActivity.getIntent(mContext, true))
        }
    }

    fun bindBravimex(holder: HomeBravimexListViewHolder, pos: Int) {
        val homeItemData = mDataList[pos]
        // Binding is only reached for holders created from VIEW_TYPE_BRAVIMEX_LIST, which
        // getItemViewType picks only when bravimexList is set.
        val list = homeItemData.bravimexList!!
        // One exposure event is built per bravimex entry. Each entry's event is created in its own
        // background task.
        val exposurePackages = arrayListOf<ExposureEvent>()
        list.forEach {
            runOnIoThread(true) {
                exposurePackages.add(ExposureEvent.createEvent(it.game.toGameEntity(), exposureSourceList, listOf(ExposureSource("安利墙", ""))))
            }
        }
        homeItemData.exposureEventList = exposurePackages
        // The click callback picks a destination from the id of the tapped view, and every branch
        // also logs the click with a different label.
        holder.bindBravimexList(list) { v, position, bravimex ->
            when (v.id) {
                R.id.rating_block -> {
                    // The exposure source path is serialized to JSON and passed to
                    // RatingReplyActivity as a string extra.
                    val ratingReplySourceData = arrayListOf(ExposureSource("新首页"), ExposureSource("安利墙"))
                    val extra = JsonUtils.toJson(ratingReplySourceData)
                    val intent = RatingReplyActivity.getIntent(
                            mContext,
                            bravimex.game.id,
                            commentId = bravimex.comment.id,
                            scrollToComment = false,
                            exposureSourceListJson = extra,
                            entrance = "(首页安利墙)",
                            path = ""
                    )
                    mContext.startActivity(intent)

                    bravimex.game.name.let { t -> AnalyticsTracker.logHomeBravimexClick(t.orEmpty(), bravimex.game.id, "评论内容") }
                }
                R.id.user_icon_container -> {
                    // Opens the home page of the comment's author.
                    GameRouter.openUserHome(mContext, bravimex.comment.user.id, "(首页安利墙)", "")

                    bravimex.game.name.let { t -> AnalyticsTracker.logHomeBravimexClick(t.orEmpty(), bravimex.game.id, "用户信息") }
                }
                else -> {
                    // Any other tapped view opens the game detail; the exposure event is looked up
                    // by the entry's position, and getOrNullSafely is used so a missing event does
                    // not stop navigation.
                    GameDetailActivity.startGameDetail(
                            mContext,
                            bravimex.game.id,
                            "(首页安利墙)",
                            homeItemData.exposureEventList?.getOrNullSafely(position)
                    )

                    bravimex.game.name.let { t -> AnalyticsTracker.logHomeBravimexClick(t.orEmpty(), bravimex.game.id, "游戏信息") }
                }
            }
        }
    }

    /**
     * Collects the games and row positions that show packageName, using the view model's map from
     * package key strings to row positions; with no map yet the result is empty.
     */
    fun findItemsByPackage(packageName: String): List<ExposureItem> {
        val exposureItems = arrayListOf<ExposureItem>()

        val exposureList = viewModel.packagePositionMap.value ?: return exposureItems

        // Labelled so a slide match can jump straight to the next key once one slide game matches.
        keys@ for (exposurePackage in exposureList.keys) {
            // 根据exposurePackage 找到对应的位置
            if (exposurePackage.contains(packageName)) {
                // The key comes from the map's own key set, so the lookup only fails if the stored
                // position itself is null.
                val pos = exposureList[exposurePackage]!!
                // A recorded position past the end of the list is skipped; items collected from
                // other keys are kept.
                if (pos >= mDataList.size) {
                    // 位置记录超出当前列表范围时跳过该记录
                    continue
                }
                val data = mDataList[pos]

                // For slide rows only the first slide game whose apk list holds the package is
                // added; a slide row never falls through to the checks below, even with no match.
                val detail = data.slideList
                if (detail != null) {
                    for (slide in detail) {
                        val slideGame = slide.linkGame ?: continue
                        for (apk in slideGame.apkList) {
                            if (apk.packageName == packageName) {
                                exposureItems.add(ExposureItem(slideGame, pos))
                                continue@keys
                            }
                        }
                    }

                    continue
                }
                val detailValue = data.homeContent?.linkGame
                val recentV = data.recentVGameList
                if (detailValue == null && recentV == null) {
                    // 发现tab
                    val card = data.discoveryCard
                    if (card != null) {
                        // Unlike slides, a discover card adds every game whose apk matches, one
                        // item per matching apk.
                        card.games.forEach { gameEntity ->
                            gameEntity.apkList.forEach {
                                if (it.packageName == packageName) {
                                    exposureItems.add(ExposureItem(gameEntity, pos))
                                }
                            }
                        }
                        // Card rows stop here, so neither the test-v2 scan nor the helper runs for
                        // them.
                        continue
                    }
                    val testV2 = data.gameTestV2
                    // The test-v2 list is read from its own view model, not from the row, and it
                    // is scanned for every row that reaches this point, including rows without
                    // gameTestV2.
                    mHomeGameTestV2ViewModel.gameList.value?.forEach { wrapper ->
                        wrapper.gameData?.let { game ->
                            game.apkList.forEach {
                                if (it.packageName == packageName) {
                                    exposureItems.add(ExposureItem(game, pos))
                                }
                            }
                        }
                    }
                    if (testV2 == null) {
                        // Only rows without gameTestV2 are handed to the helper, which appends its
                        // matches to the same list.
                        this.helper.findExposureItems(exposureItems, data, packageName, pos)
                    }
                    continue
                }
                exposureItems.add(ExposureItem(detailValue, pos))
            }
        }

        return exposureItems
    }

    /**
     * Types whose row view contains a nested list with id recycler_view get that inner adapter
     * notified, so only the affected inner item redraws. Every other type, including
     * VIEW_TYPE_RECENT_VGAME here, rebinds the whole row.
     */
    fun refreshItemForPackage(pos: Int, packageName: String) {
        when (getItemViewType(pos)) {
            24,
            18,
            VIEW_TYPE_SLIDE_LIST,
            31,
            19,
            26,
            VIEW_TYPE_DISCOVER_CARD,
            VIEW_TYPE_GAME_TEST_V2,
            39,
            41,
            44 -> {
                // findViewByPosition returns null for a row that is off screen; then the adapter
                // is null, every branch below is skipped, and no notify happens.
                val recyclerView = mLayoutManager.findViewByPosition(pos)?.findViewById<RecyclerView>(R.id.recycler_view)
                when (val adapter = recyclerView?.adapter) {
                    is RankCollectionAdapter -> adapter.notifyDataChanged()
                    is GameVerticalAdapter -> adapter.notifyItemByPackageName(packageName)
                    is GameHorizontalAdapter -> adapter.notifyItemByPackageName(packageName)
                    is GameHorizontalSlideAdapter -> adapter.notifyItemByPackageName(packageName)
                    is DiscoverCardGameAdapter -> adapter.notifyItemByPackageName(packageName)
                    is HomeGameTestV2GameListRvAdapter -> adapter.notifyItemByPackageName(packageName)
                    is HomeHorizontalSlideVideoAdapter -> adapter.notifyItemByPackageName(packageName)
                    is HomeGameCollectionSlideAdapter -> adapter.notifyDataChanged()
                    is HomeGameCollectionRefreshAdapter -> adapter.notifyItemByPackageName(packageName)

                    else -> recyclerView?.adapter?.notifyDataSetChanged()
                }
            }
            else -> notifyItemChanged(pos)
        }
    }

    /**
     * Applies a status change to the matching games, then refreshes each matched position.
     */
    fun onDownloadStatus(status: EBDownloadStatus) {
        val items = findItemsByPackage(status.packageName)
        for (item in items) {
            // The platform entry is removed only when the game's name matches the event's name;
            // the refresh runs either way.
            if (item.gameEntity != null && item.gameEntity.name == status.name) {
                item.gameEntity.entryMap.remove(status.platform)
            }

            refreshItemForPackage(item.position, status.packageName)
        }
    }

    /**
     * The same lookup as onDownloadStatus, but it stores the download under its platform and
     * forwards it to the inner adapter, so the progress display updates in place.
     */
    fun onDownloadProgress(download: DownloadEntity) {

        val items = findItemsByPackage(download.packageName)
        for (item in items) {
            if (item.gameEntity != null && item.gameEntity.name == download.name) {
                item.gameEntity.entryMap.put(download.platform, download)
            }

            // This list includes VIEW_TYPE_RECENT_VGAME, which refreshItemForPackage does not, so
            // recent-game rows get their inner adapter updated on progress.
            if (when (getItemViewType(item.position)) {
                    24,
                    18,
                    VIEW_TYPE_SLIDE_LIST,
                    31,
                    VIEW_TYPE_RECENT_VGAME,
                    19,
                    26,
                    VIEW_TYPE_DISCOVER_CARD,
                    39,
                    VIEW_TYPE_GAME_TEST_V2,
                    41,
                    44 -> true
                    else -> false
                }) {
                val recyclerView = mLayoutManager.findViewByPosition(item.position)?.findViewById<RecyclerView>(R.id.recycler_view)
                // The inner when has no else branch, so an inner adapter of any other class gets
                // no notification, and neither does a row that is off screen.
                when (val adapter = recyclerView?.adapter) {
                    is GameVerticalAdapter -> adapter.notifyItemByDownload(download)
                    is GamePluginAdapter -> adapter.notifyItemByDownload(download)
                    is HomeSlideListAdapter -> adapter.notifyItemByDownload(download)
                    is RankCollectionAdapter -> adapter.notifyItemByDownload(download)
                    is GameHorizontalAdapter -> adapter.notifyItemByDownload(download)
                    is GameHorizontalSlideAdapter -> adapter.notifyItemByDownload(download)
                    is HomeRecentVGameAdapter -> adapter.updateEntity(download)
                    is DiscoverCardGameAdapter -> adapter.notifyItemByDownload(download)
                    is HomeGameTestV2GameListRvAdapter -> adapter.notifyItemByDownload(download)
                    is HomeHorizontalSlideVideoAdapter -> adapter.notifyItemByDownload(download)
                    is HomeGameCollectionSlideAdapter -> adapter.notifyItemByDownload(download)
                    is HomeGameCollectionRefreshAdapter -> adapter.notifyItemByDownload(download)
                }
            } else {
                notifyItemChanged(item.position)
            }
        }
    }

    /**
     * INIT_LOADED also tells the helper that the first load finished, before the footer is rebound
     * with the new state.
     */
    fun setLoadState(status: LoadState) {
        if (status == LoadState.INIT_LOADED) {
            this.helper.onInitLoaded()
        }
        loadState = status
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * The first branch where both items have the same field set decides the result, so the order
     * of branches matters. Single-instance rows such as slides, recommend, navigation and recent
     * games always count as the same item; most others compare an id. Collection rows also compare
     * offset, so a new offset makes a new item.
     */
    override fun areItemsTheSame(oldItem: HomeItemData?, newItem: HomeItemData?): Boolean {
        return when {
            oldItem?.slideList != null && newItem?.slideList != null -> true
            oldItem?.recommend != null && newItem?.recommend != null -> true
            oldItem?.navigationList != null && newItem?.navigationList != null -> true
            oldItem?.recentVGameList != null && newItem?.recentVGameList != null -> true
            // Bravimex rows are matched by the id of their first entry only.
            oldItem?.bravimexList != null && newItem?.bravimexList != null -> oldItem.bravimexList?.firstOrNull()?.id == newItem.bravimexList?.firstOrNull()?.id
            oldItem?.gameListCollection != null && newItem?.gameListCollection != null -> oldItem.gameListCollection?.id == newItem.gameListCollection?.id
            oldItem?.homeContent != null && newItem?.homeContent != null -> oldItem.homeContent?.linkId == newItem.homeContent?.linkId
            oldItem?.dividerHeight != null && newItem?.dividerHeight != null -> oldItem.dividerHeight == newItem.dividerHeight
            oldItem?.game != null && newItem?.game != null -> oldItem.game?.id == newItem.game?.id
            // Subjects also compare their first game, so a new first game makes DiffUtil treat the
            // row as a new item rather than a changed one.
            oldItem?.linkSubject != null && newItem?.linkSubject != null -> oldItem.linkSubject?.link == newItem.linkSubject?.link && oldItem.linkSubject?.gameList?.firstOrNull() == newItem.linkSubject?.gameList?.firstOrNull()
            oldItem?.verticalSubject != null && newItem?.verticalSubject != null -> oldItem.verticalSubject?.id == newItem.verticalSubject?.id && oldItem.verticalSubject?.gameList?.firstOrNull() == newItem.verticalSubject?.gameList?.firstOrNull()
            oldItem?.singleGame != null && newItem?.singleGame != null -> oldItem.singleGame?.id == newItem.singleGame?.id
            oldItem?.horizontalSubject != null && newItem?.horizontalSubject != null -> oldItem.horizontalSubject?.id == newItem.horizontalSubject?.id && oldItem.horizontalSubject?.gameList?.firstOrNull() == newItem.horizontalSubject?.gameList?.firstOrNull()
            oldItem?.horizontalSlideSubject != null && newItem?.horizontalSlideSubject != null -> oldItem.horizontalSlideSubject?.id == newItem.horizontalSlideSubject?.id && oldItem.horizontalSlideSubject?.gameList?.firstOrNull() == newItem.horizontalSlideSubject?.gameList?.firstOrNull()
            oldItem?.rankSubject != null && newItem?.rankSubject != null -> oldItem.rankSubject?.id == newItem.rankSubject?.id
            oldItem?.pluginSubject != null && newItem?.pluginSubject != null -> oldItem.pluginSubject?.id == newItem.pluginSubject?.id
            oldItem?.videoGame != null && newItem?.videoGame != null -> oldItem.videoGame?.id == newItem.videoGame?.id
            oldItem?.imageSubject != null && newItem?.imageSubject != null -> oldItem.imageSubject?.id == newItem.imageSubject?.id
            oldItem?.columnSubject != null && newItem?.columnSubject != null -> oldItem.columnSubject?.id == newItem.columnSubject?.id
            oldItem?.collectionSlideSubject != null && newItem?.collectionSlideSubject != null -> oldItem.collectionSlideSubject?.id == newItem.collectionSlideSubject?.id && oldItem.offset == newItem.offset
            oldItem?.videoSubject != null && newItem?.videoSubject != null -> oldItem.videoSubject?.id == newItem.videoSubject?.id
            oldItem?.collectionRefreshSubject != null && newItem?.collectionRefreshSubject != null -> oldItem.collectionRefreshSubject?.id == newItem.collectionRefreshSubject?.id && oldItem.offset == newItem.offset
            oldItem?.bannerSubject != null && newItem?.bannerSubject != null -> oldItem.bannerSubject?.id == newItem.bannerSubject?.id
            oldItem?.spacingHeight != null && newItem?.spacingHeight != null -> oldItem.spacingHeight == newItem.spacingHeight
            oldItem?.discoveryCard != null && newItem?.discoveryCard != null -> oldItem.discoveryCard == newItem.discoveryCard
            oldItem?.gameTestV2 != null && newItem?.gameTestV2 != null -> oldItem.gameTestV2?.pageId == newItem.gameTestV2?.pageId
            oldItem?.textSubject != null && newItem?.textSubject != null -> oldItem.textSubject?.id == newItem.textSubject?.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: HomeItemData?, newItem: HomeItemData?): Boolean {
        return when {
            // Rows with slide cards are always reported as changed, so they are rebound on every
            // diff.
            oldItem?.slideCardList != null && newItem?.slideCardList != null -> false
            // The result is true only when the collection has a style that does not contain
            // "refresh"; refresh styles and a null style always count as changed and get rebound.
            oldItem?.gameListCollection != null && newItem?.gameListCollection != null -> oldItem.gameListCollection?.style?.takeIf { !it.contains("refresh") } != null
            else -> super.areContentsTheSame(oldItem, newItem)
        }
    }
}
