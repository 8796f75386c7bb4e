/*
 * Loads and maintains the card list of one configurable home page through CustomPageRepository.
 * The whole page is loaded first, later pages are appended, and updates the repository pushes are
 * merged in place. The list lives in a MediatorLiveData, and each card's position field is kept
 * equal to its index, because single-card updates overwrite the slot at item.position. Card
 * callbacks from the list mostly become one-shot Event LiveData for the screen to observe; some
 * start network work, such as rotating collections, changing a subject's batch of games, or
 * posting PK votes. Every list change also feeds exposureManager a map from game key to card
 * position. initPage must run before any load, because it sets the page id and the lazily
 * initialised tracker.
 */
package com.gh.gamecenter.home.custom

import android.annotation.SuppressLint
import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.entity.ErrorEntity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.PKEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.utils.singleToMain
import app.extensions.fromJson
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomDspPlaceholderItem
import home.custom.SplitSubjectItem as CustomGameListItem
import home.custom.CustomGameItem as CustomLinkItem
import home.custom.CustomPKItem
import home.custom.CardItem as CustomPageItem
import home.custom.CustomPluginItem as CustomPageItemLink
import home.custom.CustomSubjectItem as CustomPageItemText
import com.gh.gamecenter.home.custom.model.CustomPageRepository
import home.custom.CustomSubjectCollectionItem
import home.custom.CustomSubjectItem
import home.custom.CustomRecentGamesItem as CustomVGameItem
import home.custom.MiniGameSubjectItem as CustomWeChatMiniGamesCPMSubjectItem
import home.custom.CustomPageModel as PageData
import app.wrapper.HeaderViewModel as SearchToolbarTabWrapperViewModel
import app.exposure.page.ExposurePage as PageConfigure
import app.discover.CustomPageTracker as PageTracker
import app.event.Event
import helper.AnalyticsTracker
import helper.ListMerger as GameMergeHelper
import retrofit2.HttpException
import listener.FollowManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.paging.LoadState
import toast.ToastUtils
import app.discover.HomeGameTestViewModel as LinkViewModel
import app.utils.RandomUtils

/**
 * Implements the FollowManager card callbacks, so the page's adapters report clicks, refreshes and
 * batch changes here instead of handling them themselves.
 */
class CustomPageViewModel(application: Application) : AndroidViewModel(application), FollowManager {

    /**
     * Holds the subscriptions passed to addDisposable; all of them are disposed together in
     * onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * One link view model per link id, created on first request by getNewGameTestUserCase and then
     * reused for that id.
     */
    private val linkViewModels = mutableMapOf<String, LinkViewModel>()

    /**
     * Incremented by each onRefresh, then passed to the repository and to analytics;
     * setRefreshCount can overwrite it from outside.
     */
    private var refreshCount: Int = 0
    /**
     * Obtained the same way as repository below; onRefresh reports the refresh count through this
     * public reference.
     */
    val customRepository = CustomPageRepository.getInstance()

    private val repository = CustomPageRepository.getInstance()
    /**
     * Maps a game exposure key to the card position the game sits at. Loads only add to it;
     * structural edits such as insertion or removal clear it and rebuild it from the whole list.
     */
    val exposureManager = ExposureManager()

    /**
     * Assigned only in initPage; reading pageTracker or pageLocation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _pageTracker: PageTracker
    val pageTracker: PageTracker
        get() = _pageTracker

    val pageLocation: PageLocation
        get() = pageTracker.location

    /**
     * Set to true when a DSP or mini-game subject replaces the card at index 0; it is cleared only
     * through setFirstItemUpdated.
     */
    private var firstItemUpdated = false

    /**
     * A default instance until initPage replaces it; its pageId goes into every page-level
     * repository request.
     */
    private var pageConfigure = PageConfigure()
    private var searchTabViewModel: SearchToolbarTabWrapperViewModel? = null

    /**
     * The latest page model; requestPullDown reads it again to work out whether the first card is
     * folded.
     */
    private val pageData = MutableLiveData<PageData>()
    /**
     * The card list shown by the page. Any edit builds a new list and assigns it, so observers
     * always receive a fresh reference.
     */
    private val mergedItems = MediatorLiveData<List<CustomPageItem>>()

    /**
     * Pairs the load state with the isInitialize flag of the load that set it; loadMore always
     * sends false.
     */
    private val loadState = MutableLiveData<Pair<LoadState, Boolean>>()
    /**
     * Null means no pull-down push; requestPullDown skips its request whenever this already holds
     * a value.
     */
    private val pullDownPush = MutableLiveData<PullDownPush>()
    /**
     * Receives the page switches of each successful load via postValue, so it is delivered on the
     * main thread afterwards.
     */
    private val pageStatus = MutableLiveData<PageData.PageSwitch>()

    /**
     * Cached games keyed by subject and type. loadSubjectGameList uses type 2 for the full fetched
     * list; updateBusiness uses the page number as type, with page 1 holding the subject's
     * original games.
     */
    private val subjectCache = ArrayMap<PageCacheKey, List<GameEntity>>()
    /**
     * The next page updateBusiness will show for each paginated subject; a missing entry marks the
     * first batch change.
     */
    private val subjectPages = ArrayMap<String, Int>()

    /**
     * Carries the PK id and the chosen side after postPkVote succeeds.
     */
    private val pkVoteResult = MutableLiveData<Event<Pair<String, Boolean>>>()

    /**
     * Receives an empty list when the floating-window switch is off or the request fails, so
     * observers always get a reply.
     */
    private val floatingWindows = MutableLiveData<Event<List<FloatingWindowEntity>>>()
    private val positionChanged = MutableLiveData<Event<Int>>()
    private val gameClick = MutableLiveData<Event<Pair<String, GameEntity>>>()
    private val subjectClicked = MutableLiveData<Event<SubjectEntity>>()
    private val subjectTypeUpdate =
        MutableLiveData<Event<Pair<PageData.CollectionModel.CollectionContent, SubjectData.SubjectType>>>()
    /**
     * Only the user id is filled in; both other fields are always empty strings here.
     */
    private val userClick = MutableLiveData<Event<Triple<String, String, String>>>()
    private val subjectItemClick =
        MutableLiveData<Event<Triple<CustomSubjectCollectionItem, Int, PageData.CollectionModel.CollectionContent?>>>()
    private val subjectItemEvent =
        MutableLiveData<Event<Triple<CustomSubjectCollectionItem, Int, PageData.CollectionModel.CollectionContent>>>()
    private val itemDismiss = MutableLiveData<Event<Unit>>()
    private val itemHide = MutableLiveData<Event<Unit>>()
    private val linkClick = MutableLiveData<Event<Pair<LinkEntity, ExposureEvent?>>>()
    private val itemDelete = MutableLiveData<Event<Unit>>()
    private val ratingComment = MutableLiveData<Event<RatingComment>>()
    private val exposure = MutableLiveData<Event<Pair<String, ExposureEvent?>>>()
    private val linkText = MutableLiveData<Event<Pair<String, String>>>()
    private val userChange = MutableLiveData<Event<Pair<SubjectEntity?, String>>>()
    private val pageClick = MutableLiveData<Event<CustomSubjectCollectionItem>>()
    private val pageEvent = MutableLiveData<Event<CustomSubjectCollectionItem>>()
    private val clickEvents = MutableLiveData<Event<Pair<String, Int>>>()
    private val linkEvent = MutableLiveData<Event<Triple<LinkEntity, String, String>>>()
    private val linkClickEvent = MutableLiveData<Event<Pair<LinkEntity, ExposureEvent?>>>()
    private val linkEvents = MutableLiveData<Event<Pair<PageData.CollectionModel.CollectionContent, String>>>()
    private val moreEvents = MutableLiveData<Event<String>>()
    private var scrollOffset = 0
    private val pageColor = MutableLiveData<Pair<Int, Boolean>>()

    val pageData_: LiveData<PageData> = pageData
    val items: LiveData<List<CustomPageItem>> = mergedItems
    val loadStateData: LiveData<Pair<LoadState, Boolean>> = loadState
    val floatingWindowsData: LiveData<Event<List<FloatingWindowEntity>>> = floatingWindows
    val positionData: LiveData<Event<Int>> = positionChanged
    val gameClickData: MutableLiveData<Event<Pair<String, GameEntity>>> = gameClick
    val subjectClickedData: LiveData<Event<SubjectEntity>> = subjectClicked
    val subjectTypeUpdateData: LiveData<Event<Pair<PageData.CollectionModel.CollectionContent, SubjectData.SubjectType>>> =
        subjectTypeUpdate
    val subjectItemClickData: LiveData<Event<Triple<CustomSubjectCollectionItem, Int, PageData.CollectionModel.CollectionContent?>>> =
        subjectItemClick
    val subjectItemEventData: LiveData<Event<Triple<CustomSubjectCollectionItem, Int, PageData.CollectionModel.CollectionContent>>> =
        subjectItemEvent
    val userClickData: LiveData<Event<Triple<String, String, String>>> = userClick
    val itemDismissData: LiveData<Event<Unit>> = itemDismiss
    val itemHideData: LiveData<Event<Unit>> = itemHide
    val linkClickData: LiveData<Event<Pair<LinkEntity, ExposureEvent?>>> = linkClick
    val itemDeleteData: LiveData<Event<Unit>> = itemDelete
    val ratingCommentData: LiveData<Event<RatingComment>> = ratingComment

    val exposureData: LiveData<Event<Pair<String, ExposureEvent?>>> = exposure
    val linkTextData: LiveData<Event<Pair<String, String>>> = linkText
    val userChangeData: LiveData<Event<Pair<SubjectEntity?, String>>> = userChange
    val pageClickData: LiveData<Event<CustomSubjectCollectionItem>> = pageClick
    val pageEventData: LiveData<Event<CustomSubjectCollectionItem>> = pageEvent
    val clickEventsLive: LiveData<Event<Pair<String, Int>>> = clickEvents
    val linkLive: LiveData<Event<Triple<LinkEntity, String, String>>> = linkEvent
    val linkClickLive: LiveData<Event<Pair<LinkEntity, ExposureEvent?>>> = linkClickEvent
    val linkEventsLive: LiveData<Event<Pair<PageData.CollectionModel.CollectionContent, String>>> = linkEvents
    val moreEventsLive: LiveData<Event<String>> = moreEvents
    /** The colour the top card asks the page to take, and whether it is its gradient (slide cards). */
    val pageColorLive: LiveData<Pair<Int, Boolean>> = pageColor

    /**
     * Assigns on every call, even with unchanged values, so observers are notified each time.
     */
    fun onVisibilityChanged(color: Int, isGradient: Boolean) {
        pageColor.value = color to isGradient
    }

    /** Each game of a card learns its card's position (outerSequence) and its index in the card (sequence). */
    fun updateGameIndex(list: List<CustomPageItem>) {
        // Example: a card at position 3 holding games A and B gives A (3, 0) and B (3, 1).
        list.forEach { item ->
            item.games.forEachIndexed { index, game ->
                game.outerSequence = item.position
                game.sequence = index
            }
        }
    }

    /** The header's scroll offset, as the page's header view model reports it. */
    fun setScrollOffset(offset: Int) {
        scrollOffset = offset
    }

    /** One pool shared by the nested slide lists of the page's cards. */
    val sharedViewPool = RecyclerView.RecycledViewPool()

    /** The slide each slide card shows, by collection id, kept across rebinds. */
    val slidePositionMap = mutableMapOf<String, Int>()

    private val scrollPosition = MutableLiveData<Int>()

    /** The first visible item position of the page list, as setScrollPosition reports it. */
    val scrollPositionLive: LiveData<Int> = scrollPosition

    /** The page list's scroll listener reports its first visible item position here. */
    fun setScrollPosition(position: Int) {
        // The value is only set when it differs, so repeated scroll callbacks with the same first
        // visible item do not notify observers.
        if (scrollPosition.value != position) scrollPosition.value = position
    }

    /**
     * These sources stay attached for the ViewModel's lifetime. The plain item streams each
     * replace one card at its own position, while the DSP, mini-game and PK streams rebuild or
     * merge parts of the list.
     */
    init {
        mergedItems.addSource(repository.itemChangedLiveData, ::notifyItemChanged)
        mergedItems.addSource(repository.itemUpdatedLiveData, ::notifyItemChanged)
        mergedItems.addSource(repository.itemReplacedLiveData, ::notifyItemChanged)
        mergedItems.addSource(repository.itemRefreshedLiveData, ::notifyItemChanged)
        mergedItems.addSource(repository.itemReloadedLiveData, ::notifyItemChanged)
        mergedItems.addSource(repository.wechatMiniGameCpmSubjectLiveData, ::notifyWechatMiniGameCPMSubjectItemChanged)
        mergedItems.addSource(repository.itemStateLiveData, ::notifyItemChanged)
        mergedItems.addSource(repository.pkLiveData, ::notifyPKDataChanged)
        mergedItems.addSource(repository.dspSubjectLiveData, ::notifyDspSubjectItemChanged)
    }

    /**
     * Must be called before initData, loadPage or any callback that reads pageTracker; each call
     * creates a new tracker for the given location.
     */
    fun initPage(
        pageConfigure: PageConfigure, searchTabViewModel: SearchToolbarTabWrapperViewModel?, pageLocation: PageLocation
    ) {
        this.searchTabViewModel = searchTabViewModel
        this.pageConfigure = pageConfigure
        this._pageTracker = PageTracker(pageLocation)
    }

    /**
     * Same as reload: a full page load with isInitialize false.
     */
    fun initData() {
        loadPage(false)
    }

    /**
     * Replaces the whole card list; it does not append. isRefresh is passed to the repository, and
     * isInitialize is only echoed back as the second half of every loadState pair.
     */
    fun loadPage(isInitialize: Boolean, isRefresh: Boolean = false) {
        loadState.value = LoadState.INIT_LOADING to isInitialize
        // The exposure map is built inside map, which runs before observeOn and therefore on the
        // io scheduler rather than the main thread.
        val disposable =
            repository.loadPageData(pageConfigure.pageId, isRefresh).map { (pageData, items) ->
                Triple(pageData, items, buildExposureMap(items))
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BiResponse<Triple<PageData, List<CustomPageItem>, HashMap<String, Int>>>() {
                    override fun onSuccess(data: Triple<PageData, List<CustomPageItem>, HashMap<String, Int>>) {
                        val (pageData, items, exposureMap) = data
                        // The first card counts as folded only when its link column style parses
                        // to 0. For example, "0" gives true, while "1", "x" or a missing column
                        // give false.
                        val isFirstItemFold = pageData.customPages.firstOrNull()?.linkColumn?.style?.toIntOrNull() == 0
                        searchTabViewModel?.updateFirstItemStatus(pageConfigure.pageId, isFirstItemFold)

                        // Added to the entries already held; the manager is not cleared on a full
                        // load.
                        exposureManager.addExposureMap(exposureMap)

                        // Joins the page data id and the configured page id with '+'. For example,
                        // ids "a1" and "p9" give "a1+p9".
                        pageConfigure.setSourceValue("${pageData.id}+${pageConfigure.pageId}")

                        this@CustomPageViewModel.pageData.value = pageData

                        getMutablePageData().postValue(pageData.pageSwitch)
                        mergedItems.value = items
                        // An empty first page is reported as INIT_EMPTY instead of INIT_LOADED;
                        // the empty list is still published.
                        loadState.value = if (items.isEmpty()) {
                            LoadState.INIT_EMPTY to isInitialize
                        } else {
                            LoadState.INIT_LOADED to isInitialize
                        }

                        // requestFloatingWindows returns early once floatingWindows has any value,
                        // including the empty Event set below, so later loads on this ViewModel do
                        // not fetch again.
                        if (pageData.pageSwitch.isSuspendedWindowOn) {
                            requestFloatingWindows()
                        } else {
                            floatingWindows.value = Event(listOf())
                        }
                        if (pageData.pageSwitch.isPullDownPushOn) {
                            requestPullDown()
                        } else {
                            // Posting null keeps the push empty, so a later load with the switch
                            // on can still request one.
                            getPullDownPushData().postValue(null)
                        }
                    }

                    // The current card list is left as it was; only the state changes to
                    // INIT_FAILED.
                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        loadState.value = LoadState.INIT_FAILED to isInitialize
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Skips while a page is loading, after the last page (LIST_OVER), or while the repository
     * reports its own load in progress. LIST_FAILED does not block, so the next call retries; a
     * later full load sets INIT_LOADED and clears LIST_OVER.
     */
    override fun loadMore() {
        if (loadState.value?.first == LoadState.LIST_LOADING || loadState.value?.first == LoadState.INIT_LOADING || loadState.value?.first == LoadState.LIST_OVER) return
        if (repository.isLoading) {
            return
        }

        loadState.value = LoadState.LIST_LOADING to false

        val disposable = repository.loadNextPage(pageConfigure.pageId).map {
            it to buildExposureMap(it)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<Pair<List<CustomPageItem>, HashMap<String, Int>>>() {
                override fun onSuccess(data: Pair<List<CustomPageItem>, HashMap<String, Int>>) {
                    val (items, exposureMap) = data

                    exposureManager.addExposureMap(exposureMap)

                    // An empty next page means the list is over, and nothing is appended;
                    // otherwise the new cards are appended after the current ones.
                    loadState.value = if (items.isEmpty()) LoadState.LIST_OVER to false else LoadState.LIST_LOADED to false
                    if (items.isNotEmpty()) setPageItems(items)
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    loadState.value = LoadState.LIST_FAILED to false
                }
            })
        addDisposable(disposable)
    }

    override fun onCollectionGameClick(
        item: CustomSubjectCollectionItem,
        position: Int,
        subject: PageData.CollectionModel.CollectionContent
    ) {
        subjectItemEvent.value = Event(Triple(item, position, subject))
    }

    override fun onRatingCommentClick(item: CustomPageItem, comment: RatingComment) {
        ratingComment.value = Event(comment)
    }

    /**
     * Only collection cards are reported to the tracker, but userClick and moreEvents both fire
     * for every card type, each carrying the user id.
     */
    override fun onUserClick(item: CustomPageItem, userId: String) {
        if (item is CustomSubjectCollectionItem) {
            pageTracker.reportUserProfileClick(item, userId)
        }
        userClick.value = Event(Triple(userId, "", ""))
        moreEvents.value = Event(userId)
    }

    override fun onCommentClick(item: CustomPageItem, gameId: String, commentId: String) {
        linkText.value = Event(gameId to commentId)
    }

    /**
     * getOrNull gives a null exposure event when position is outside the card's games.
     */
    override fun onGameIconClick(item: CustomPageItem, gameId: String, content: String?, position: Int) {
        exposure.value = Event(gameId to item.games.getOrNull(position)?.exposureEvent)
    }

    /**
     * When the collection already has no more pages, no request is made: selectedIndex moves on
     * and the card is marked looping, so it cycles through subjects it already holds. Otherwise
     * the next page of subjects is fetched and appended.
     */
    override fun onRotateRefresh(customSubjectCollectionItem: CustomSubjectCollectionItem) {
        if (customSubjectCollectionItem.isNoMore) {
            // The card is published as a copy placed at its own position by notifyItemChanged, so
            // the list holds a new object rather than the mutated old one.
            val newItem = customSubjectCollectionItem.copy(customSubjectCollectionItem.link, customSubjectCollectionItem.data, customSubjectCollectionItem.uiState, customSubjectCollectionItem.position, customSubjectCollectionItem.columnIndex, customSubjectCollectionItem.componentId)
            newItem.selectedIndex = customSubjectCollectionItem.selectedIndex + 1
            newItem.isLoading = false
            newItem.isNoMore = true
            newItem.isLooping = true
            notifyItemChanged(newItem)
        } else {
            val disposable = repository.getRotateSubjects(customSubjectCollectionItem).map {
                // Exposure is registered only for the games of the first returned subject, the one
                // shown next.
                it to buildGameExposureMap(customSubjectCollectionItem, it.firstOrNull()?.games)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BiResponse<Pair<List<PageData.CollectionModel.CollectionContent>, HashMap<String, Int>>>() {
                    override fun onSuccess(data: Pair<List<PageData.CollectionModel.CollectionContent>, HashMap<String, Int>>) {
                        val oldSubjects = customSubjectCollectionItem.data.data
                        val (subjects, exposureMap) = data

                        exposureManager.addExposureMap(exposureMap)

                        if (subjects.isEmpty()) {
                            // Nothing was ever shown in this collection, so drop it
                            if (customSubjectCollectionItem.selectedIndex == 0 && oldSubjects.firstOrNull()?.games.isNullOrEmpty()) {
                                removeItem(customSubjectCollectionItem)
                                return
                            }
                            val newItem = customSubjectCollectionItem.copy(customSubjectCollectionItem.link, customSubjectCollectionItem.data, customSubjectCollectionItem.uiState, customSubjectCollectionItem.position, customSubjectCollectionItem.columnIndex, customSubjectCollectionItem.componentId)
                            newItem.selectedIndex = customSubjectCollectionItem.selectedIndex + 1
                            newItem.isLoading = false
                            newItem.isNoMore = true
                            newItem.isLooping = true
                            notifyItemChanged(newItem)
                            return
                        }

                        // A subject is kept only if it can fill its style. For "refresh-icons-4x2"
                        // with rowsNum 2 that needs at least 8 games, "refresh-slide-list" needs
                        // 3, and any other style needs at least 1.
                        val validSubjects = subjects.filter {
                            when (customSubjectCollectionItem.data.style) {
                                "refresh-icons-4x2" -> it.games.size >= customSubjectCollectionItem.data.styleSetting.rowsNum * 4
                                "refresh-slide-list" -> it.games.size >= 3
                                else -> it.games.isNotEmpty()
                            }
                        }

                        // The page number is raised on the shown item itself before recursing. The
                        // requests repeat until a page yields a valid subject, comes back empty,
                        // or fails.
                        if (validSubjects.isEmpty()) {
                            customSubjectCollectionItem.page = customSubjectCollectionItem.page + 1
                            onRotateRefresh(customSubjectCollectionItem)
                            return
                        }

                        // New subjects are appended to the old ones, so the subjects already shown
                        // stay available when the card later loops; selectedIndex plus one points
                        // at the first subject that is new.
                        val newCollection =
                            customSubjectCollectionItem.data.let { PageData.CollectionModel(it.id, it.name, it.style, it.styleSetting, oldSubjects + validSubjects, it.gamePlatform, it.explain) }
                        val newItem = customSubjectCollectionItem.copy(customSubjectCollectionItem.link, newCollection, customSubjectCollectionItem.uiState, customSubjectCollectionItem.position, customSubjectCollectionItem.columnIndex, customSubjectCollectionItem.componentId)
                        newItem.selectedIndex = customSubjectCollectionItem.selectedIndex + 1
                        newItem.page = customSubjectCollectionItem.page + 1
                        newItem.isLoading = false
                        newItem.isNoMore = false
                        notifyItemChanged(newItem)
                    }

                    // Only the loading flag is cleared; selectedIndex and page stay as they were,
                    // so the next tap requests the same page again.
                    override fun onFailure(exception: Exception) {
                        super.onFailure(exception)
                        ToastUtils.showToast(getApplication<Application>(), "网络异常")
                        val newItem = customSubjectCollectionItem.copy(customSubjectCollectionItem.link, customSubjectCollectionItem.data, customSubjectCollectionItem.uiState, customSubjectCollectionItem.position, customSubjectCollectionItem.columnIndex, customSubjectCollectionItem.componentId)
                        newItem.isLoading = false
                        notifyItemChanged(newItem)
                    }
                })
            addDisposable(disposable)
        }
    }

    /**
     * The event carries no item; observers decide what to delete.
     */
    override fun onItemDelete(item: CustomPageItem) {
        itemDelete.value = Event(Unit)
    }

    override fun onCollectionMoreClick(item: CustomSubjectCollectionItem) {
        pageClick.value = Event(item)
    }

    override fun onCollectionSubjectClick(
        item: CustomSubjectCollectionItem,
        position: Int,
        subject: PageData.CollectionModel.CollectionContent?
    ) {
        subjectItemClick.value = Event(Triple(item, position, subject))
    }

    override fun onScrollToPosition(position: Int) {
        positionChanged.value = Event(position)
    }

    /**
     * Paginated subjects step through server pages with updateBusiness; the others fetch the whole
     * list once and reshuffle it from the cache on each later change.
     */
    override fun onChangeBatch(subjectEntity: SubjectEntity) {
        if (subjectEntity.isPagination) updateBusiness(subjectEntity) else loadSubjectGameList(subjectEntity)
    }

    override fun onLinkClick(item: CustomPageItem, link: LinkEntity, text: String, event: ExposureEvent?) {
        linkClick.value = Event(link to event)
    }

    /**
     * Intentionally empty here; exposure is tracked through exposureManager maps instead.
     */
    override fun onGameExposure(item: CustomPageItem, position: Int, game: GameEntity) {}

    override fun onSubjectClick(item: CustomPageItem, subject: SubjectEntity) {
        subjectClicked.value = Event(subject)

        // Missing subject names and ids are logged as empty strings.
        AnalyticsTracker.logClick(
            "显示图集",
            subject.name ?: "",
            subject.id ?: "",
            subject.id ?: "",
            "column",
            subject.name ?: "",
            "",
            ""
        )
    }

    override fun onSubjectTypeClick(item: CustomSubjectCollectionItem, subject: PageData.CollectionModel.CollectionContent) {
        subjectTypeUpdate.value = Event(subject to item.data.subjectType)
    }

    override fun reload() {
        loadPage(false)
    }

    /**
     * The count is raised before the load, so the repository and analytics see the new value;
     * loadPage then runs with both flags true.
     */
    override fun onRefresh() {
        refreshCount += 1

        customRepository.updateRefreshCount(refreshCount)
        AnalyticsTracker.logRefresh(refreshCount)

        loadPage(true, true)
    }

    override fun onCollectionTitleClick(item: CustomSubjectCollectionItem) {
        pageEvent.value = Event(item)
    }

    /**
     * Logs with the page's entrance value before firing the dismiss event.
     */
    override fun onEntranceClick(item: CustomPageItem) {
        AnalyticsTracker.logEntranceClick(pageConfigure.entrance, "")
        itemDismiss.value = Event(Unit)
    }

    override fun onManageClick(item: CustomPageItem) {
        AnalyticsTracker.logManageClick(pageConfigure.entrance, "")
        itemHide.value = Event(Unit)
    }

    /**
     * The first half of the event pair is always an empty string.
     */
    override fun onGameClick(item: CustomPageItem, position: Int, game: GameEntity, text: String) {
        gameClick.value = Event("" to game)
    }

    /**
     * Only subject cards and link cards respond; a click on any other card type is ignored. A null
     * link is sent as an empty string.
     */
    override fun onLinkColumnClick(item: CustomPageItem, link: LinkEntity) {
        when (item) {
            is CustomSubjectItem -> {
                userChange.value = Event(item.data to (link.link ?: ""))
                linkEvent.value = Event(Triple(link, "", ""))
            }
            is CustomLinkItem -> {
                userChange.value = Event(item.subject to (link.link ?: ""))
                linkEvent.value = Event(Triple(link, "", ""))
            }
        }
    }

    /**
     * The repository is cleared after the subscriptions are disposed, so no callback from this
     * ViewModel runs against a cleared repository.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        repository.clear()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * A null or empty current list is replaced; otherwise the new cards are concatenated after the
     * current ones into a new list.
     */
    private fun setPageItems(items: List<CustomPageItem>) {
        val lastItems = mergedItems.value
        if (lastItems.isNullOrEmpty()) {
            mergedItems.value = items
        } else {
            mergedItems.value = lastItems + items
        }
    }

    /**
     * The item's exposure is registered before the bounds check, so it is added even when the card
     * is not placed. An item whose position is outside the list, such as position 5 in a list of
     * 5, changes nothing.
     */
    private fun notifyItemChanged(item: CustomPageItem) {
        exposureManager.addExposureMap(buildExposureMap(listOf(item)))
        val list = mergedItems.value?.toMutableList() ?: return

        if (item.position >= 0 && item.position < list.size) {
            list[item.position] = item
            mergedItems.value = list
        }
    }

    /**
     * Finds the placeholder for the subject and fills its games. The repository then turns it into
     * real cards: the first card takes the placeholder's slot and the rest are inserted after it.
     * Example: a placeholder at index 3 in a 10-card list that builds 3 cards leaves 12 cards,
     * renumbered 0 to 11.
     */
    private fun notifyDspSubjectItemChanged(pair: Pair<String, List<GameEntity>>) {
        val (subjectId, games) = pair
        val oldItems = items.value ?: return
        val itemPosition = oldItems.indexOfFirst {
            it is CustomDspPlaceholderItem && subjectId == it.subjectData.id
        }

        if (itemPosition == -1) return

        val placeholderItem = oldItems[itemPosition] as CustomDspPlaceholderItem
        // The placeholder's subject is changed in place before building, so it stays marked as
        // loaded even if the build returns nothing.
        placeholderItem.subjectData.data = games.toMutableList()
        placeholderItem.subjectData.isDspLoaded = true

        val newItems = oldItems.toMutableList()
        val subjectItems = repository.buildItems(
            placeholderItem.position,
            placeholderItem.componentPosition,
            placeholderItem.link,
            placeholderItem.subjectData
        )
        if (subjectItems.isEmpty()) return

        if (itemPosition == 0) {
            firstItemUpdated = true
        }

        newItems[itemPosition] = subjectItems[0]
        newItems.addAll(itemPosition + 1, subjectItems.subList(1, subjectItems.size))
        // Renumbering keeps every card's position equal to its index, which notifyItemChanged and
        // removeItem depend on.
        newItems.forEachIndexed { index, customPageItem ->
            customPageItem.position = index
        }

        // Keeps the repository's item count equal to the enlarged list.
        repository.setItemCount(newItems.size)

        // Inserted cards shift later positions, so the exposure map is rebuilt from the whole list
        // rather than extended.
        exposureManager.clear()
        exposureManager.addExposureMap(buildExposureMap(newItems))
        mergedItems.value = newItems
    }

    /**
     * Works the same way as the DSP handler, but matches mini-game subject cards by subject id and
     * marks them as loaded.
     */
    private fun notifyWechatMiniGameCPMSubjectItemChanged(pair: Pair<String, List<GameEntity>>) {
        val oldItems = mergedItems.value ?: return
        val itemPosition = oldItems.indexOfFirst {
            it is CustomWeChatMiniGamesCPMSubjectItem && it.subject.id == pair.first
        }

        if (itemPosition == -1) return

        val newSubject = oldItems[itemPosition] as CustomWeChatMiniGamesCPMSubjectItem
        newSubject.subject.data = pair.second.toMutableList()
        newSubject.subject.isWechatCpmLoaded = true

        val newItems = oldItems.toMutableList()
        val subjectItems = repository.buildItems(
            newSubject.position,
            newSubject.componentPosition,
            newSubject.link,
            newSubject.subject
        )
        if (subjectItems.isEmpty()) return

        if (itemPosition == 0) {
            firstItemUpdated = true
        }

        newItems[itemPosition] = subjectItems[0]
        newItems.addAll(itemPosition + 1, subjectItems.subList(1, subjectItems.size))
        newItems.forEachIndexed { index, customSubjectItem ->
            customSubjectItem.position = index
        }

        repository.setItemCount(newItems.size)

        exposureManager.clear()
        exposureManager.addExposureMap(buildExposureMap(newItems))
        mergedItems.value = newItems
    }

    /**
     * Each PK is matched by the card whose link id equals the PK id. Only PK cards are replaced,
     * keeping their position, column and component. A new list is published even when nothing
     * matched.
     */
    private fun notifyPKDataChanged(pkList: List<PKEntity>) {
        if (pkList.isEmpty()) return
        val oldItems = mergedItems.value ?: return
        val newItems = ArrayList(oldItems)
        pkList.forEach { pk ->
            val index = oldItems.indexOfFirst { it.link.link == pk.id }
            if (index != -1) {
                val item = oldItems[index]
                if (item is CustomPKItem) {
                    newItems[index] = CustomPKItem(item.link, pk, item.position, item.columnIndex, item.componentId)
                }
            }
        }
        mergedItems.value = newItems
    }

    /**
     * Works on a copy of the current list and does nothing when that list or the new games are
     * empty.
     */
    fun updateSubjectGames(subjectId: String, games: List<GameEntity>) {
        val list = (mergedItems.value as? MutableList<CustomPageItem>)?.toMutableList()
        if (list.isNullOrEmpty() || games.isEmpty()) return

        // Subject text cards match on data.id, and game list cards match on subject.id; the first
        // match wins.
        val position = list.indexOfFirst {
            when (it) {
                is CustomPageItemText -> it.data.id == subjectId
                is CustomGameListItem -> it.subject.id == subjectId
                else -> false
            }
        }

        if (position == -1) return

        val item = list[position]
        if (item is CustomPageItemText) {
            // The single card is replaced by a copy holding the new games, and its position is set
            // to the matched index.
            val newItem = item.copy(item.link, item.data.copyWithGames(games), item.scrollState, position, item.componentPosition, item.componentId)
            list[position] = newItem
            exposureManager.addExposureMap(buildGameExposureMap(newItem, games))
        }

        if (item is CustomGameListItem) {
            // All horizontal slices of this component are removed: they share a columnIndex equal
            // to the component's position.
            list.removeAll { it.columnIndex == item.componentPosition }

            // Each horizontal item shows step games, starting at its own index
            val horizontalItems = (games.indices step item.step).mapIndexed { index, start ->
                item.copy(
                    item.link,
                    item.subject.copyWithGames(games),
                    item.step,
                    start,
                    index + position,
                    item.componentPosition,
                    item.componentId
                )
            }

            // Example: 10 games with step 4 give starts 0, 4 and 8, so three slices are inserted
            // at position, position + 1 and position + 2.
            exposureManager.addExposureMap(buildExposureMap(horizontalItems))
            list.addAll(position, horizontalItems)
            list.forEachIndexed { index, customPageItem ->
                customPageItem.position = index
            }

            // The number of slices can change with the number of games, so the item count and the
            // exposure map are redone for the whole list.
            repository.setItemCount(list.size)
            exposureManager.clear()
            exposureManager.addExposureMap(buildExposureMap(list))
        }

        mergedItems.value = list
    }

    /**
     * Uses cache type 2 for the full list. On a cache hit, the current games are merged with the
     * cached ones and shuffled. On a miss, the list is fetched and stored, then onChangeBatch runs
     * again and now finds the cache. A null response does nothing.
     */
    fun loadSubjectGameList(item: SubjectEntity) {
        val subjectId = item.id ?: return
        val identifyKey = PageCacheKey(subjectId, 2)
        val games = subjectCache[identifyKey]
        if (games != null) {
            updateSubjectGames(subjectId, mergeGameLists(item.data, ArrayList(games)))
        } else {
            repository.getSubjectGames(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<GameEntity>>() {
                    override fun onResponse(response: List<GameEntity>?) {
                        if (response != null) {
                            subjectCache[identifyKey] = response
                            onChangeBatch(item)
                        }
                    }

                    override fun onFailure(exception: HttpException?) {
                        ToastUtils.showToast(getApplication<Application>(), "网络异常")
                    }
                })
        }
    }

    /**
     * The first call stores the subject's current games as page 1 and targets page 2. Example:
     * page 2 is non-empty, so it is shown and the next page is 3. An empty page 3 shows page 1
     * again and resets the next page to 1, which is then read from the cache.
     */
    fun updateBusiness(item: SubjectEntity) {
        val subjectId = item.id ?: return
        val page = subjectPages[subjectId] ?: run {
            subjectCache[PageCacheKey(subjectId, 1)] = item.data
            2
        }

        val identifyKey = PageCacheKey(subjectId, page)
        val games = subjectCache[identifyKey]
        if (games != null) {
            applyLoadedGames(games, subjectId, page)
        } else {
            repository.getPagedSubjectGames(page, item.dataSource.id, item.sourceParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<List<GameEntity>>() {
                    override fun onResponse(response: List<GameEntity>?) {
                        if (response != null) {
                            subjectCache[identifyKey] = response
                            applyLoadedGames(response, subjectId, page)
                        }
                    }

                    override fun onFailure(exception: HttpException?) {
                        ToastUtils.showToast(getApplication<Application>(), "网络异常")
                    }
                })
        }
    }

    /**
     * The `!!` depends on updateBusiness having stored page 1 for this subject before any other
     * page is applied.
     */
    private fun applyLoadedGames(games: List<GameEntity>, subjectId: String, page: Int) {
        // An empty page starts over from the first page
        val realGames = games.ifEmpty {
            subjectCache[PageCacheKey(subjectId, 1)]!!
        }
        // After an empty page the next request starts over at page 1; otherwise it moves to the
        // following page.
        subjectPages.put(subjectId, if (games.isEmpty()) 1 else page + 1)
        updateSubjectGames(subjectId, ArrayList(realGames))
    }

    fun getRefreshCount(): Int {
        return refreshCount
    }

    fun setRefreshCount(refreshCount: Int) {
        this.refreshCount = refreshCount
    }

    fun isFirstItemUpdated(): Boolean {
        return firstItemUpdated
    }

    fun setFirstItemUpdated(firstItemUpdated: Boolean) {
        this.firstItemUpdated = firstItemUpdated
    }

    /**
     * Equality compares both fields, and equal keys always produce equal hashes. Example: ("s", 1)
     * and ("s", 2) differ in hash by 1 and are not equal.
     */
    class PageCacheKey(val subjectId: String, val type: Int) {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is PageCacheKey -> {
                    other.subjectId == subjectId && other.type == type
                }
                else -> false
            }
        }

        override fun hashCode(): Int {
            return HASH_SEED + subjectId.hashCode() + type
        }

        companion object {
            const val HASH_SEED = 30
        }
    }

    /**
     * Exposes the mutable holder; null means there is no push to show.
     */
    fun getPullDownPushData(): MutableLiveData<PullDownPush> {
        return pullDownPush
    }

    fun getMutablePageData(): MutableLiveData<PageData.PageSwitch> {
        return pageStatus
    }

    /**
     * The repository's record of read item ids by group; markItemRead writes to it.
     */
    val subjectIdMap: LiveData<HashMap<String, Set<String>>>
        get() = repository.readItemIdMap

    /**
     * The callback adds each game the link view model reports to exposureManager at the reported
     * position.
     */
    fun getNewGameTestUserCase(linkId: String): LinkViewModel {
        return linkViewModels.getOrPut(linkId) {
            LinkViewModel(linkId).apply {
                setCallback { position, gameEntities ->
                    gameEntities.forEach {
                        exposureManager.addGame(it, position)
                    }
                }
            }
        }
    }

    /**
     * Returns an empty map when the card has no game list or when games is null.
     */
    private fun buildGameExposureMap(item: CustomPageItem, games: List<GameEntity>?): HashMap<String, Int> {
        val exposureMap = HashMap<String, Int>()
        if (!item.hasGameList() || games == null) return exposureMap

        games.forEach {
            ExposureManager.putGame(exposureMap, it, item.position)
        }
        return exposureMap
    }

    /**
     * Recent-game cards key each entry by package name followed by the card position; for example,
     * package "pkg" at position 4 gives key "pkg4" mapped to 4. Every other card uses
     * ExposureManager.putGame for each of its games.
     */
    private fun buildExposureMap(items: List<CustomPageItem>): HashMap<String, Int> {
        val map = HashMap<String, Int>()
        items.forEach { item ->
            if (item is CustomVGameItem) {
                item.dataList.forEach {
                    map.put("${it.downloadEntity.packageName}${item.position}", item.position)
                }
            } else {
                item.games.forEach {
                    ExposureManager.putGame(map, it, item.position)
                }
            }
        }
        return map
    }

    // SubjectEntity is Java: copyWith keeps every value whose mask bit is set, all but mData (0x80)
    private fun SubjectEntity.copyWithGames(games: List<GameEntity>): SubjectEntity = SubjectEntity.copyWith(
        this, null, null, null, false, null, null, 0, games, null, null, null, null, null, null, null, null, null,
        null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
        null, null, null, null, 0, 0, false, false, false, null, null, null, false, false, null, null, null, null,
        null, null, null, null, null, null, null, null, null, 0x80.inv(), -1, null
    )

    /**
     * Merges the two lists with ListMerger, then takes games at the indexes
     * RandomUtils.uniqueRandomInts returns for the first list's size (0 when null) and the merged
     * size. The result holds one game per returned index, in that index order.
     */
    fun mergeGameLists(
        list1: List<GameEntity>?,
        list2: List<GameEntity>
    ): List<GameEntity> {
        val finalList = ArrayList<GameEntity>()
        val mergedGames = GameMergeHelper.merge(list1, list2)

        val indexes = RandomUtils.uniqueRandomInts(list1?.size ?: 0, mergedGames!!.size)
        indexes!!.forEach {
            finalList.add(mergedGames[it])
        }

        return finalList
    }

    /**
     * Skips the request while a push is held. On success, a push with a non-empty id gets the fold
     * flag, the page id and name, and tracking data for its game. An empty id or a failure posts
     * null.
     */
    private fun requestPullDown() {
        if (pullDownPush.value != null) return

        val disposable = repository.getPullDownPush(pageConfigure.pageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<PullDownPush>() {
                override fun onSuccess(data: PullDownPush) {
                    // Recomputed from the stored page model, using the same style-0 rule that
                    // loadPage applies.
                    val isFirstItemFold = pageData.value?.customPages?.firstOrNull()?.linkColumn?.style?.toIntOrNull() == 0
                    if (data.id.isNotEmpty()) {
                        val live = getPullDownPushData()
                        data.isFirstItemFold = isFirstItemFold
                        data.pageId = pageLocation.pageId
                        data.pageName = pageLocation.pageName
                        data.game?.let { entity ->
                            entity.customPageTrackData = CustomPageTrackData(pageLocation, "下拉推送", "", "", "")
                        }
                        live.postValue(data)
                    } else {
                        getPullDownPushData().postValue(null)
                    }
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    getPullDownPushData().postValue(null)
                }

            })
        addDisposable(disposable)
    }

    /**
     * Skips the request once any value is held. On failure it sends an empty list, so observers
     * are always answered.
     */
    private fun requestFloatingWindows() {
        if (floatingWindowsData.value != null) return

        val disposable = repository.getFloatingWindows(pageConfigure.pageId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<List<FloatingWindowEntity>>() {
                override fun onSuccess(data: List<FloatingWindowEntity>) {
                    floatingWindows.value = Event(data)
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    floatingWindows.value = Event(listOf())
                }
            })
        addDisposable(disposable)
    }

    fun getPkVoteData(): MutableLiveData<Event<Pair<String, Boolean>>> {
        return pkVoteResult
    }

    fun getPageConfigure(): PageConfigure {
        return pageConfigure
    }

    /**
     * On success, posts the PK id and side. An HTTP error shows the toast text from the parsed
     * error body, if there is any. Any other error shows a generic message.
     */
    @SuppressLint("CheckResult")
    fun postPkVote(pkId: String, isPositive: Boolean) {
        repository.postPkVote(pkId, isPositive).compose(singleToMain()).subscribe({
            getPkVoteData().postValue(Event(pkId to isPositive))
        }, {
            if (it is HttpException) {
                val errorString = it.response()?.errorBody()?.string()
                val errorEntity = errorString?.fromJson<ErrorEntity>()
                if (!errorEntity?.toast.isNullOrEmpty()) {
                    ToastUtils.showToast(getApplication<Application>(), errorEntity?.toast)
                }
            } else {
                ToastUtils.showToast(getApplication<Application>(), "投票失败")
            }
        })
    }

    // 私有：删除某个item
    private fun removeItem(item: CustomPageItem) {
        // Removes the card at its position and moves every later card's position down by one.
        // Example: removing index 2 of 5 cards turns positions 3 and 4 into 2 and 3. The
        // repository count drops by one and the exposure map is rebuilt.
        val list = mergedItems.value?.toMutableList() ?: return

        if (item.position < 0 || item.position >= list.size) return
        list.removeAt(item.position)

        for (indexInner in item.position until list.size) {
            val itemInner = list[indexInner]
            list[indexInner].position = itemInner.position - 1
        }

        repository.changeItemCount(-1)
        exposureManager.clear()
        exposureManager.addExposureMap(buildExposureMap(list))
        mergedItems.value = list
    }

    /**
     * Records the item as read in the repository, which subjectIdMap observers then see.
     */
    fun markItemRead(id: String, itemId: String) {
        repository.markRead(id, itemId)
    }

    /**
     * Only the first plugin card is changed. It is republished through notifyItemChanged even when
     * no game matched the id.
     */
    fun removeGameFromLinkItem(gameId: String) {
        val linkItem = mergedItems.value?.firstOrNull { it is CustomPageItemLink } as? CustomPageItemLink
        if (linkItem != null) {
            val entity = linkItem.link
            val games = mutableListOf<GameEntity>().apply {
                linkItem.data.forEach {
                    if (it.id != gameId) this.add(it)
                }
            }
            notifyItemChanged(linkItem.copy(entity, games, linkItem.position, linkItem.columnIndex, linkItem.componentId))
        }
    }

    /**
     * Ignores modelClass and always builds a CustomPageViewModel, so the cast to T only holds when
     * this class is requested.
     */
    class Factory(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CustomPageViewModel(mApplication) as T
        }
    }
}
