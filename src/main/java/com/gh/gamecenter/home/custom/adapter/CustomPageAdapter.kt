/*
 * Feeds a RecyclerView of home-page cards: each CardItem's layoutCode is its view type,
 * onCreateViewHolder maps that code to a holder and binding layout, and the payload overload of
 * onBindViewHolder picks the bind call by holder class. Lists sent through submitList get a
 * trailing footer item, whose look follows the status given to setLoadStatus, and a scroll
 * listener asks the view model for more data once that last row is visible. After each list commit
 * the adapter picks a position to scroll to and resets the page color. Download and package events
 * are matched to card positions through the view model's exposure lookup and forwarded to the
 * holders on screen, or otherwise turned into a rebind.
 */
package com.gh.gamecenter.home.custom.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.databinding.BigImageRecommendItemCustomBinding
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding
import com.gh.gamecenter.databinding.DspGameItemCustomBinding
import com.gh.gamecenter.databinding.GameSoltaVanItemAlCustomBinding
import com.gh.gamecenter.databinding.GameGallerySlideItemCustomBinding
import com.gh.gamecenter.databinding.GameItemCustomBinding
import com.gh.gamecenter.databinding.GamePluginItemCustomBinding
import com.gh.gamecenter.databinding.GameVerticalSlideItemCustomBinding
import com.gh.gamecenter.databinding.HomeBravimexListCustomBinding
import com.gh.gamecenter.databinding.HomeDiscoverCardItemCustomBinding
import com.gh.gamecenter.databinding.HomeGameCollectionItemCustomBinding
import com.gh.gamecenter.databinding.HomeGameCollectionRefreshItemCustomBinding
import com.gh.gamecenter.databinding.HomeGameCollectionSlideItemCustomBinding
import com.gh.gamecenter.databinding.HomeGameItemCustomBinding
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListCustomBinding
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding
import com.gh.gamecenter.databinding.ItemHomeGameTestV2CustomBinding
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding
import com.gh.gamecenter.databinding.ItemHomeRecentVgameCustomBinding
import com.gh.gamecenter.databinding.ItemHomeRecommendListCustomBinding
import com.gh.gamecenter.databinding.ItemPkBinding
import com.gh.gamecenter.databinding.LayoutInvalidBinding
import com.gh.gamecenter.databinding.RankCollectionListCustomBinding
import com.gh.gamecenter.databinding.RecyclerAnnouncementBannerBinding
import com.gh.gamecenter.databinding.RecyclerContentLabelLaneCustomBinding
import com.gh.gamecenter.databinding.RecyclerDoubleWelfareCardCustomBinding
import com.gh.gamecenter.databinding.RecyclerFoldSlideLargeImageCustomBinding
import com.gh.gamecenter.databinding.RecyclerGameVerticalImageTextBinding
import com.gh.gamecenter.databinding.RecyclerHorizontalSlideListCustomBinding
import com.gh.gamecenter.databinding.RecyclerIconMatrixCustomBinding
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding
import com.gh.gamecenter.databinding.RecyclerNotificationColumnBinding
import com.gh.gamecenter.databinding.RecyclerRecommendCardCustomBinding
import com.gh.gamecenter.databinding.RecyclerSingleGameCardCustomBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.home.custom.viewholder.CustomSolvaTiaViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomGameGallerySlideViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomGameGalleryViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomGameItemViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomHomeItemGameTestV2ViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomIconMatrixViewHolder
import com.gh.gamecenter.home.custom.viewholder.NotificationColumnViewHolder
import com.gh.gamecenter.home.custom.viewholder.RecommendListViewHolder
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CardItem
import home.custom.CollectionItem
import custom.CustomFooterItem
import home.custom.CustomGameTestV2Item
import home.custom.CustomRecentGamesItem
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.discover.DownloadEventListener
import com.gh.download.DownloadEntity
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import game.GameAndPosition
import app.paging.LoadState
import scroll.ScrollCalculatorHelper
import app.home.viewholder.BravimexListViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomAnnouncementBannerViewHolder
import app.home.viewholder.BigImageRecommendViewHolder
import app.home.viewholder.CarouselViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomSolvaTia12ViewHolder
import com.gh.gamecenter.home.custom.viewholder.ContentLabelLaneViewHolder
import app.home.viewholder.CustomSoltaVanViewHolder
import app.home.viewholder.CustomDoubleWelfareCardViewHolder
import app.home.viewholder.CustomFoldSlideViewHolder
import app.home.viewholder.CustomGameHorizontalSlideListViewHolder
import app.home.viewholder.CustomGamePluginViewHolder
import app.home.viewholder.CustomHomeDiscoverCardViewHolder
import app.home.viewholder.CustomHomeGameItemViewHolder
import app.home.viewholder.CustomHomeRecentMiniGameViewHolder
import app.home.viewholder.CustomRankCollectionViewHolder
import app.home.viewholder.CustomRecentAcceleratorViewHolder
import app.home.viewholder.CustomSingleGameCardViewHolder
import app.home.viewholder.CustomGameItemViewHolder as DspGameItemViewHolder
import app.home.viewholder.FooterViewHolder
import app.home.viewholder.GameCollectionViewHolder
import app.home.viewholder.GameVerticalSlideViewHolder
import app.home.viewholder.HomeRecentVGameViewHolder
import app.home.viewholder.HomeSlideWithCardsViewHolder
import app.home.viewholder.HorizontalVideoViewHolder
import app.home.viewholder.InvalidViewHolder
import com.gh.gamecenter.home.custom.viewholder.NavigationViewHolder
import app.home.viewholder.PkItemViewHolder
import com.gh.gamecenter.home.custom.viewholder.CustomRecommendCardViewHolder as RecommendCardViewHolder
import app.home.viewholder.SlideListViewHolder
import app.home.viewholder.SlideViewHolder
import app.home.viewholder.VerticalImageTextViewHolder
import app.home.viewholder.VerticalSlideViewHolder

/**
 * Mutable state is the attached RecyclerView and the last load status; lookup maps, positions and
 * use cases are read from the view model each time they are needed.
 */
class CustomPageAdapter(
    private val viewModel: CustomPageViewModel,
    private val fragment: Fragment,
    private val scrollCalculatorHelper: ScrollCalculatorHelper,
) : ListAdapter<CardItem, SubjectTitleViewHolder>(DIFF_CALLBACK), DownloadEventListener {

    /**
     * Read once at construction, and Fragment.getViewLifecycleOwner throws while the fragment has
     * no view, so the adapter has to be created after the fragment's view exists. Carousel, slide,
     * notification and similar holders receive this owner.
     */
    private val viewLifecycleOwner = fragment.viewLifecycleOwner
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; while it is null,
     * runOnViewHolder, setLoadStatus and onFooterClick skip their view work.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Null until setLoadStatus is first called; a null status shows no footer indicator and does
     * not block loadMore in the scroll listener.
     */
    private var loadStatus: LoadState? = null

    /**
     * Keeps the RecyclerView for holder lookups and posted footer refreshes, and hooks the paging
     * listener; onDetachedFromRecyclerView undoes both.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which is overridden
     * and does not forward here, so all binding happens there.
     */
    override fun onBindViewHolder(holder: SubjectTitleViewHolder, position: Int) {
        return
    }

    /**
     * Payloads are not inspected: each call rebinds the whole item at that position, whatever
     * change triggered it.
     */
    override fun onBindViewHolder(
        holder: SubjectTitleViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // 绑定新的数据子项
        val item = getItem(position)
        // The first matching branch wins, so a holder class that extends another listed class has
        // to come before its parent. Holders without their own branch, such as the aliased
        // DspGameItemViewHolder, PkItemViewHolder, VerticalImageTextViewHolder,
        // CustomRecentAcceleratorViewHolder and InvalidViewHolder, reach the else branch and get a
        // plain bind(item). The plugin holder receives a callback that rebinds its own position.
        when (holder) {
            is CustomSoltaVanViewHolder -> holder.bind(item)
            is HorizontalVideoViewHolder -> holder.bind(item)
            is CustomGameItemViewHolder -> holder.bind(item, this)
            is VerticalSlideViewHolder -> holder.bind(item)
            is CustomIconMatrixViewHolder -> holder.bind(item)
            is CustomGameHorizontalSlideListViewHolder -> holder.bind(item)
            is CustomGameGalleryViewHolder -> holder.bind(item)
            is CustomGameGallerySlideViewHolder -> holder.bind(item)
            is CustomFoldSlideViewHolder -> holder.bind(item)
            is CustomHomeGameItemViewHolder -> holder.bindView(item, position, this)
            is CustomRankCollectionViewHolder -> holder.bind(item)
            is SlideViewHolder -> holder.bind(item)
            is CarouselViewHolder -> holder.bind(item)
            is HomeRecentVGameViewHolder -> holder.bind(item)
            is CustomGamePluginViewHolder -> holder.bindPlugin(item) { notifyItemChanged(position) }
            is CustomHomeItemGameTestV2ViewHolder -> holder.bind(item, position)
            is CustomHomeDiscoverCardViewHolder -> holder.bindCards(item, position)
            is BigImageRecommendViewHolder -> holder.bind(item)
            is BravimexListViewHolder -> holder.bind(item)
            is SlideListViewHolder -> holder.bind(item)
            is HomeSlideWithCardsViewHolder -> holder.bind(item)
            is NavigationViewHolder -> holder.bind(item)
            is RecommendListViewHolder -> holder.bind(item)
            is CustomSolvaTiaViewHolder -> holder.bind(item)
            is CustomSolvaTia12ViewHolder -> holder.bind(item)
            is GameCollectionViewHolder -> holder.bind(item)
            is CustomHomeRecentMiniGameViewHolder -> holder.bind(item)
            is GameVerticalSlideViewHolder -> holder.bind(item)
            is ContentLabelLaneViewHolder -> holder.bind(item)
            is NotificationColumnViewHolder -> holder.bind(item)
            is CustomAnnouncementBannerViewHolder -> holder.bind(item)
            is RecommendCardViewHolder -> holder.bind(item)
            is CustomSingleGameCardViewHolder -> holder.bindGameCard(item, this)
            is CustomDoubleWelfareCardViewHolder -> holder.bind(item)
            is FooterViewHolder -> {
                // The footer flags come from loadStatus alone: LIST_LOADING gives (true, false,
                // false), LIST_FAILED gives (false, true, false), LIST_OVER gives (false, false,
                // true), and null or any other state leaves all three false.
                val shouldLoadIndicatorShow = loadStatus == LoadState.LIST_LOADING
                val shouldReloadIndicatorShow = loadStatus == LoadState.LIST_FAILED
                val isListOver = loadStatus == LoadState.LIST_OVER
                // Clicks go to onFooterClick, which reads loadStatus again at click time rather
                // than the flags computed here.
                holder.setFooterState(
                    shouldLoadIndicatorShow,
                    shouldReloadIndicatorShow,
                    isListOver,
                    R.string.load_over_with_click_hint
                ) { onFooterClick(it) }
            }
            else -> holder.bind(item)
        }
    }

    /**
     * Forwards the detach to the holder together with the current RecyclerView, which may already
     * be null if the adapter has been detached.
     */
    override fun onViewDetachedFromWindow(holder: SubjectTitleViewHolder) {
        holder.onRecyclerDetached(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: SubjectTitleViewHolder) {
        holder.onRecyclerAttached(recyclerView)
    }

    /**
     * Removing the listener keeps a detached adapter from calling loadMore for a list it no longer
     * serves, and clearing the reference stops later holder lookups on it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        this.recyclerView = null
    }

    /**
     * A non-empty list gets CustomFooterItem appended, so 3 cards are submitted as 4 items with
     * the footer at index 3, and itemCount - 1 points at it. Null or empty input becomes a fresh
     * empty ArrayList, so an empty page has no footer.
     */
    override fun submitList(list: List<CardItem>?, commitCallback: Runnable?) {
        // 非空列表末尾追加底部加载项
        val newList = if (list.isNullOrEmpty()) ArrayList(list.orEmpty()) else list + CustomFooterItem
        // This callback runs after the diff is applied, when currentList already holds the new
        // items: the scroll target is chosen first, then the page color is reset, then the
        // caller's callback runs.
        super.submitList(newList) {
            scrollToFirstIncomplete()
            applyBackgroundColor()
            commitCallback?.run()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectTitleViewHolder {
        // viewType is the item's layoutCode from getItemViewType. Some codes share a holder and
        // differ only by a flag: 6 and 7 both build the horizontal slide list, 13 and 14 build
        // SlideViewHolder with true and false, and 28 and 29 build GameCollectionViewHolder with
        // true and false. Any code not listed gets the InvalidViewHolder placeholder instead of
        // failing.
        return when (viewType) {
            -1 -> {
                // View type -1 is the footer row; its visible state is set at bind time from
                // loadStatus.
                FooterViewHolder(
                    viewModel,
                    RefreshFooterviewBinding.inflate(
                        parent.layoutInflaterOf(),
                        parent,
                        false
                    )
                )
            }

            1 -> {
                CustomSoltaVanViewHolder(
                    viewModel,
                    GameSoltaVanItemAlCustomBinding.inflate(
                        parent.layoutInflaterOf(),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                // This is the only holder given scrollCalculatorHelper, the helper passed into the
                // adapter's constructor.
                HorizontalVideoViewHolder(
                    viewModel,
                    scrollCalculatorHelper,
                    HomeHorizontalSlideVideoListCustomBinding.inflate(
                        parent.layoutInflaterOf(),
                        parent,
                        false
                    )
                )
            }

            3 -> {
                VerticalSlideViewHolder(
                    viewModel,
                    GameVerticalSlideItemCustomBinding.inflate(
                        parent.layoutInflaterOf(),
                        parent,
                        false
                    )
                )
            }

            4 -> CustomGameItemViewHolder(
                viewModel,
                GameItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            5 -> CustomIconMatrixViewHolder(
                viewModel,
                RecyclerIconMatrixCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            6, 7 -> CustomGameHorizontalSlideListViewHolder(
                viewModel,
                RecyclerHorizontalSlideListCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // Uses a cell view built from the parent's context and inflated before the holder is
            // made, instead of a generated binding class.
            8 -> CustomGameGalleryViewHolder(
                viewModel,
                CustomGameGalleryViewHolder.GameGalleryItemCell(parent.context)
                    .apply { inflate() }
            )

            9 -> CustomGameGallerySlideViewHolder(
                viewModel,
                GameGallerySlideItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                ),
                viewLifecycleOwner
            )

            10 -> CustomFoldSlideViewHolder(
                viewModel,
                RecyclerFoldSlideLargeImageCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            11 -> CustomHomeGameItemViewHolder(
                viewModel,
                HomeGameItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            12 -> CustomRankCollectionViewHolder(
                viewModel,
                RankCollectionListCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // Same holder and layout as code 14, built with true; the flag is the only difference
            // between the two codes.
            13 -> SlideViewHolder(
                true,
                viewModel,
                HomeGameCollectionSlideItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            14 -> SlideViewHolder(
                false,
                viewModel,
                HomeGameCollectionSlideItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            15 -> CarouselViewHolder(
                viewModel,
                viewLifecycleOwner,
                HomeGameCollectionItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // Codes 16 and 39 inflate the same ItemHomeRecentVgameCustomBinding with different
            // holders, while code 35 uses the plain ItemHomeRecentVgameBinding.
            16 -> HomeRecentVGameViewHolder(
                true,
                viewModel,
                ItemHomeRecentVgameCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // Constructed with true before the view model; at bind time it gets a callback that
            // calls notifyItemChanged for its position.
            17 -> CustomGamePluginViewHolder(
                true,
                viewModel,
                GamePluginItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            18 -> CustomHomeItemGameTestV2ViewHolder(
                viewModel,
                viewLifecycleOwner,
                ItemHomeGameTestV2CustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            19 -> CustomHomeDiscoverCardViewHolder(
                viewModel, HomeDiscoverCardItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            20 -> BigImageRecommendViewHolder(
                viewModel,
                BigImageRecommendItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            21 -> BravimexListViewHolder(
                viewModel,
                HomeBravimexListCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            22 -> SlideListViewHolder(
                viewModel,
                viewLifecycleOwner,
                HomeSlideListCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            23 -> HomeSlideWithCardsViewHolder(
                viewModel,
                viewLifecycleOwner,
                HomeSlideWithCardsCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            24 -> NavigationViewHolder(
                viewModel,
                RecyclerNavigationCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            25 -> RecommendListViewHolder(
                viewModel, ItemHomeRecommendListCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            26 -> CustomSolvaTiaViewHolder(
                viewModel,
                SolvaTiaListCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            27 -> CustomSolvaTia12ViewHolder(
                viewModel, SolvaTia12ItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // Codes 28 and 29 build the same holder over the same layout and differ only in the
            // boolean passed before the binding.
            28 -> GameCollectionViewHolder(
                parent.context, viewModel, true, HomeGameCollectionRefreshItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            29 -> GameCollectionViewHolder(
                parent.context, viewModel, false, HomeGameCollectionRefreshItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            30 -> GameVerticalSlideViewHolder(
                viewModel, GameVerticalSlideItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            31 -> ContentLabelLaneViewHolder(
                viewModel,
                RecyclerContentLabelLaneCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            32 -> NotificationColumnViewHolder(
                viewModel, viewLifecycleOwner,
                RecyclerNotificationColumnBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            33 -> CustomAnnouncementBannerViewHolder(
                viewModel, viewLifecycleOwner,
                RecyclerAnnouncementBannerBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            34 -> RecommendCardViewHolder(
                viewModel,
                RecyclerRecommendCardCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            35 -> CustomHomeRecentMiniGameViewHolder(
                viewModel,
                ItemHomeRecentVgameBinding.inflate(parent.layoutInflaterOf(), parent, false)
            )

            36 -> CustomSingleGameCardViewHolder(
                viewModel,
                RecyclerSingleGameCardCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            37 -> CustomDoubleWelfareCardViewHolder(
                viewModel,
                RecyclerDoubleWelfareCardCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            38 -> PkItemViewHolder(
                viewModel,
                viewLifecycleOwner,
                ItemPkBinding.inflate(parent.layoutInflaterOf(), parent, false)
            )

            39 -> CustomRecentAcceleratorViewHolder(
                viewModel,
                ItemHomeRecentVgameCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            40 -> VerticalImageTextViewHolder(
                viewModel,
                RecyclerGameVerticalImageTextBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // Aliased import: this is app.home.viewholder.CustomGameItemViewHolder, not the holder
            // used for code 4, so it is bound through the generic else branch.
            41 -> DspGameItemViewHolder(
                viewModel,
                DspGameItemCustomBinding.inflate(
                    parent.layoutInflaterOf(),
                    parent,
                    false
                )
            )

            // 无效模组占位项
            else -> InvalidViewHolder(
                viewModel,
                LayoutInvalidBinding.inflate(parent.layoutInflaterOf(), parent, false)
            )
        }
    }

    /**
     * Delivers a download or package event to the holder at a position, using the holder as the
     * receiver of action, which compiles because SubjectTitleViewHolder is a
     * DownloadEventListener.
     */
    fun runOnViewHolder(
        position: Int, action: DownloadEventListener.() -> Unit
    ) {
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (viewHolder is SubjectTitleViewHolder) {
            // A holder that reports shouldSkipExposure is rebound in full instead of receiving the
            // event.
            if (viewHolder.shouldSkipExposure()) {
                notifyItemChanged(position)
            } else {
                action(viewHolder)
            }
        } else {
            // No attached SubjectTitleViewHolder sits at that position, for example because the
            // row is off screen, so the row is only marked changed through recyclerView.adapter;
            // with no RecyclerView nothing happens.
            recyclerView?.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Drives paging on each scroll callback. With itemCount 10, a last visible position of 9 calls
     * loadMore and 8 does not. The status check stops repeated calls only after setLoadStatus has
     * recorded LIST_LOADING or LIST_OVER.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            // Only LinearLayoutManager and its subclasses are checked; with any other layout
            // manager loadMore is never triggered from here.
            if (layoutManager is LinearLayoutManager) {
                val endReached = layoutManager.findLastVisibleItemPosition() == itemCount - 1
                if (endReached && loadStatus != LoadState.LIST_OVER && loadStatus != LoadState.LIST_LOADING) {
                    viewModel.loadMore()
                }
            }
        }
    }

    /**
     * Takes the position from viewModel.positionData, defaulting to 0. Cards with layoutCode 22 or
     * 23, the SlideListViewHolder and HomeSlideWithCardsViewHolder codes, leave the color alone.
     * Anything else, including a position past the end of the list, sends the ui_surface color
     * with false to onVisibilityChanged.
     */
    fun applyBackgroundColor() {
        val position = viewModel.positionData.value?.peekContent() ?: 0
        val entity = currentList.getOrNull(position)
        val layoutCode = entity?.layoutCode
        if (layoutCode == 22 || layoutCode == 23) return
        // Skipped when the fragment has no context.
        fragment.context?.let {
            viewModel.onVisibilityChanged(R.color.ui_surface.getColorWithContext(it), false)
        }
    }

    /**
     * Returns every position that may show the given package, each paired with the matching game
     * when one is known.
     */
    fun findItemsByPackage(packageName: String): List<GameAndPosition> {
        // 先检测包名对应的定位是否还在显示列表范围内
        val filteredExposure =
            viewModel.exposureManager.lookup.filter { it.key.contains(packageName) && it.value < itemCount }
        // Keys match by substring, so for the package "a.b" a key containing "a.b.c" also matches.
        return filteredExposure.flatMap { (_, pos) ->
            val item = getItem(pos)
            // Three cases. A recent-games card yields one null-game entry per vspace card, so a
            // card holding 3 cards reports its position 3 times. A game-test card keeps only
            // reloaded games whose APKs carry this package. Any other card returns all of its
            // displayGames at that position without checking the package.
            when (item) {
                is CustomRecentGamesItem -> item.vspaceCards.map { GameAndPosition(null, pos) }
                is CustomGameTestV2Item -> {
                    return@flatMap mutableListOf<GameAndPosition>().apply {
                        // A null link falls back to the key "none" for the use-case lookup.
                        val key = item.link.link ?: "none"
                        viewModel
                            .getNewGameTestUserCase(key)
                            .gameDataLive
                            .value
                            ?.forEach { reloadEntity ->
                                reloadEntity.gameData
                                    ?.apk
                                    ?.forEach { gameApk ->
                                        if (gameApk.packageName == packageName) {
                                            // One entry per matching APK, so a game that lists the
                                            // package twice is returned twice.
                                            add(GameAndPosition(reloadEntity.gameData, pos))
                                        }
                                    }
                            }
                    }
                }

                else -> item.displayGames.map { GameAndPosition(it, pos) }
            }
        }
    }

    override fun onPackageEvent(busFour: EBPackage) {
        val pkg = busFour.packageName
        // A position listed more than once by findItemsByPackage means the same holder can receive
        // the event more than once.
        findItemsByPackage(pkg).forEach { (_, pos) ->
            runOnViewHolder(pos) { onPackageEvent(busFour) }
        }
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        val statusPackageName = status.packageName
        // Before the event is forwarded, a game whose name matches the status loses that
        // platform's entry in entryMap; null-game entries skip this step.
        findItemsByPackage(statusPackageName).forEach { (entity, pos) ->
            if (entity != null && entity.name == status.name) entity.entryMap.remove(status.platform)
            runOnViewHolder(pos) { onDownloadStatus(status) }
        }
    }

    override fun onUpdateEvent(download: DownloadEntity) {
        val downloadPackage = download.packageName
        // The counterpart of onDownloadStatus: a game with a matching name stores this download
        // under its platform in entryMap before the holder is told, so a rebind sees the newest
        // entry.
        findItemsByPackage(downloadPackage).forEach { (entity, pos) ->
            if (entity != null && entity.name == download.name) entity.entryMap[download.platform] = download
            runOnViewHolder(pos) { onUpdateEvent(download) }
        }
    }

    /**
     * Acts on loadStatus alone: LIST_OVER scrolls back to the top, LIST_FAILED retries, and any
     * other state does nothing.
     */
    private fun onFooterClick(view: View) {
        if (loadStatus == LoadState.LIST_OVER) {
            recyclerView?.smoothScrollToPosition(0)
        } else if (loadStatus == LoadState.LIST_FAILED) {
            viewModel.loadMore()
            // Rebinds the footer at itemCount - 1; it still reads the old status until
            // setLoadStatus changes it.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * The status is stored at once, but the footer refresh is posted, because RecyclerView rejects
     * adapter notifications during layout or scroll callbacks. With no RecyclerView, the stored
     * status is read at the next footer bind.
     */
    fun setLoadStatus(status: LoadState) {
        loadStatus = status
        recyclerView?.post {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Scrolls to the first card that is not a complete code-32 card. For codes [32 with all tags
     * chosen, 32 missing one tag, 5] it picks index 1, and for [5, ...] it picks index 0. An empty
     * list, or one made only of complete code-32 cards, requests no scroll.
     */
    fun scrollToFirstIncomplete() {
        currentList.forEachIndexed { index, cardItem ->
            if (cardItem.layoutCode != 32) {
                viewModel.onScrollToPosition(index)
                return
            }

            // A code-32 card that is not a CollectionItem is passed over.
            if (cardItem is CollectionItem) {
                val tags = cardItem.data.notifies
                // These are the chosen tag ids for this subject. A null map or a missing entry
                // makes every tag count as unchosen, while a card with no tags counts as complete
                // because all() on an empty list is true.
                val userTags = viewModel.subjectIdMap.value?.get(cardItem.data.id)
                // 存在未被选中的标签时定位到该项
                if (!tags.all { userTags?.contains(it.id) == true }) {
                    viewModel.onScrollToPosition(index)
                    return
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // This value is the viewType that onCreateViewHolder receives for the row.
        return item.layoutCode
    }

    companion object {

        /**
         * These payload keys live on the companion, but a notifyItemChanged carrying them still
         * leads to a full rebind in this adapter.
         */
        const val PAYLOAD_REFRESH_GAME_LIST = "payload_refresh_game_list"
        const val PAYLOAD_REFRESH_GAME_CHANGED = "payload_refresh_game_changed"

        /**
         * Identity and content checks are left to CardItem, so each card type decides which of its
         * fields keep a row stable across list updates.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CardItem> =
            object : DiffUtil.ItemCallback<CardItem>() {
                override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
                    return oldItem.isSameItemOfType(newItem)
                }

                override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
                    return oldItem.isSameContentOfType(newItem)
                }
            }
    }
}
