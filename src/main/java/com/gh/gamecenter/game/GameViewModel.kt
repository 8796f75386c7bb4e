/*
 * Builds the display list for a block page of the game center and keeps it in step with several
 * network loads. initData resets the page state and calls loadBlockData, whose response gives the
 * slides, navigation, recommends and first columns; requestData then pages more columns from page
 * 2 onward. Loaders only change fields such as subjects, the id-keyed caches, the discovery card
 * or pendingSubject, and most then call refreshDisplayItems. That method clears itemList, rebuilds
 * it from this state and posts it to itemsLiveData. handleTab, selectTab and handleItem let
 * collection paging, tab switches and column rotation feed back into the same rebuild.
 */
package com.gh.gamecenter.game

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import app.extensions.countOccurrences
import com.gh.gamecenter.common.utils.ioToMainObservableTransformer
import com.gh.gamecenter.common.utils.ioToMainSingleTransformer
import com.gh.gamecenter.entity.BlockEntity
import com.gh.gamecenter.entity.DiscoveryCardEntity
import com.gh.gamecenter.entity.DiscoveryGameCardEntity
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.entity.GameListCollection
import com.gh.gamecenter.entity.GameNavigationEntity
import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.GameSubjectData
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.vspace.VGameItemData
import com.gh.vspace.VHelper
import com.fenrovio.assistant.HaloApp
import game.BaseGameViewModel
import app.analytics.GameUtils
import helper.ListMerger
import com.gh.common.util.PackageUtils
import app.paging.LoadState
import gamehelper.GameEntityFilter
import app.feed.SubjectFeedData as GameItemData
import retrofit2.HttpException
import app.packagefilter.PackageRepository
import app.download4.DownloadManager
import utils.FilterQueryBuilder
import app.utils.RandomUtils
import utils.PreferenceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import collection.GameCollectionItemData as CollectionItemData
import toast.ToastUtils
import kotlin.math.roundToInt

/**
 * playZoneMode takes effect only with a recommend entity whose name contains 畅玩广场; see isPlayZone.
 */
class GameViewModel constructor(
    application: Application,
    subjectRecommendEntity: SubjectRecommendEntity?,
    private val playZoneMode: Boolean = false
) : BaseGameViewModel(application, subjectRecommendEntity) {

    override var recommendEntity: SubjectRecommendEntity? = subjectRecommendEntity
        set(value) {
            field = value
        }

    /**
     * Set just before loadDiscoverCards is started from refreshDisplayItems, and cleared when its
     * requests finish or fail. While it is set, later rebuilds do not start a second discovery
     * load.
     */
    private var discoveryRequested = false
    /**
     * Personal column from loadPersonalSubject. It waits here until refreshDisplayItems can insert
     * it at its position, and is then cleared.
     */
    private var pendingSubject: SubjectEntity? = null

    private var discoveryCard: DiscoveryGameCardEntity? = null
    /**
     * Guards requestData against overlapping page loads. It is cleared on response or failure, and
     * also by a failed block load.
     */
    private var listLoading = false
    private var cardLabels: List<DiscoveryGameCardLabel>? = null

    /** 畅玩广场展示的 VGame 游戏 */
    var vgameApps: ArrayList<VGameItemData>? = null

    /**
     * These four lists come from the block response and requestData, and initData replaces each
     * with an empty list.
     */
    private var linkEntities = ArrayList<LinkEntity>()
    private var navigationItems = ArrayList<GameNavigationEntity>()
    private var subjects = ArrayList<SubjectEntity>()
    private var recommendList = ArrayList<SubjectRecommendEntity>()

    /**
     * Full game list per subject id from getSubjectGames, so selectTab can merge without a second
     * request.
     */
    private val subjectGameCache = ArrayMap<String, List<GameEntity>>()
    /**
     * Keyed by column subject id and written by ColumnRefreshCallback. loadColumnGames requests
     * only ids not already present, and fillSubjectGames rotates through these lists.
     */
    internal val columnGameCache = ArrayMap<String, MutableList<GameEntity>>()
    /**
     * All loaded pages per collection id, appended in page order by loadCollectionData.
     */
    private val collectionCache = ArrayMap<String, List<HomeGameCollectionEntity>?>()
    /**
     * Last loaded page per collection id. -1 marks an empty page, which makes handleTab compute
     * page 0 and stop.
     */
    private val collectionPages = ArrayMap<String, Int>()

    private val disposables by lazy { CompositeDisposable() }

    /**
     * Page used by requestData. It is 1 after initData, set to 2 when block data arrives, and
     * raised by one after each requestData response.
     */
    private var pageIndex = 1

    private val api = RetrofitManager.getInstance().api

    /**
     * Collects the ids of games already placed by earlier subjects. Each rebuild starts it empty.
     */
    private var seenIds = HashSet<String>()

    /**
     * A block with a non-empty link is loaded at construction. In play-zone mode, app updates and
     * download task changes both rebuild the VGame row.
     */
    init {
        if (!recommendEntity?.link.isNullOrEmpty()) {
            reload()
        }
        if (isPlayZone()) {
            itemsLiveData.addSource(PackageRepository.gameUpdateLiveData) { refreshVgameApps() }
            itemsLiveData.addSource(DownloadManager.getManager().tasksLiveData) { refreshVgameApps() }
        }
    }

    /**
     * Stamps every game in every column of a top-style column collection with tracking fields and
     * registers it. sequence is the game's index in its column and outerSequence is the subject's
     * index in subjects. subjectId is not set for subjects tagged "test".
     */
    private fun bindBlockGames(subject: SubjectEntity, outerSequence: Int) {
        subject.columns.forEach { column ->
            column.games?.forEachIndexed { idx, game ->
                if (subject.tag != "test") {
                    game.subjectId = subject.id
                }
                game.sequence = idx
                game.outerSequence = outerSequence
                game.containerId = recommendEntity?.link
                game.containerType = "block_id"
                registerGame(game)
            }
        }
    }

    /**
     * Loads the block itself. On success, the fields it carries are replaced and the list is
     * rebuilt; on failure, INIT_FAILED is posted. This subscription is added to disposables and
     * disposed in onCleared.
     */
    private fun loadBlockData() {
        val disposable = api.getBlockUnion(recommendEntity?.link)
            .compose(ioToMainSingleTransformer())
            .subscribe(object : BiResponse<BlockEntity>() {
                override fun onSuccess(data: BlockEntity) {
                    // After this response, requestData fetches more columns starting from page 2.
                    pageIndex = 2
                    data.slides?.let {
                        // Slides are kept only when the block is not shown as navigation.
                        if (!recommendEntity!!.display.isNavigation) {
                            linkEntities = it
                        }
                    }
                    data.navigation?.let {
                        navigationItems = ArrayList(it.data)
                    }
                    data.recommends?.let {
                        recommendList = it
                    }
                    data.columns?.let {
                        it.forEach { subject ->
                            subject.data = RegionSettingHelper.filterGameEntities(subject.games)
                            subject.games?.forEach { game ->
                                GameEntityFilter.filterApks(game)
                            }
                        }
                        subjects = it
                    }
                    // INIT_LOADED is posted before the rebuild that posts the items.
                    uiStateLiveData.postValue(LoadState.INIT_LOADED)
                    refreshDisplayItems()
                }

                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    uiStateLiveData.postValue(LoadState.INIT_FAILED)
                    listLoading = false
                }
            })
        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    private fun loadColumnGames(list: List<SubjectEntity>) {
        var targetIds = ""
        for (i in list.indices) {
            val subject = list[i]
            if (subject.type == "game_horizontal_slide" || subject.type == "game_horizontal") {
                if (!columnGameCache.containsKey(subject.id)) {
                    if (targetIds.isNotEmpty()) {
                        targetIds += "-"
                    }
                    targetIds += subject.id
                }
            }
        }

        if (targetIds.isEmpty()) {
            return
        }

        api.getColumnsRefreshGames(FilterQueryBuilder.getFilterQuery("column_ids", targetIds))
            .map {
                for (refresh in it) {
                    refresh.games.forEach { game ->
                        GameEntityFilter.filterApks(game)
                        if (gameKey.contains("(启动弹窗)") && gameKey.countOccurrences("+") <= 1) {
                            game.setWelcomeDialogInfoIfAvailable()
                        }
                    }
                    RegionSettingHelper.filterGameEntities(refresh.games)
                }
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ColumnRefreshCallback(list, this))
    }

    /**
     * A cached list is merged at once. Otherwise the games are fetched first, and
     * mergeSubjectGames runs on arrival.
     */
    override fun selectTab(subjectId: String) {
        val games = subjectGameCache[subjectId]
        if (games != null) {
            mergeSubjectGames(subjectId, ArrayList(games))
        } else {
            loadSubjectGames(subjectId)
        }
    }

    /**
     * A null response is ignored and a failure shows a network toast. Both leave the subject
     * unchanged.
     */
    private fun loadSubjectGames(id: String) {
        api.getSubjectGames(id)
            .map(RegionSettingHelper::filterGameEntities)
            .map(GameEntityFilter.filterListFunc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<GameEntity>>() {
                override fun onResponse(response: List<GameEntity>?) {
                    if (response != null) {
                        subjectGameCache[id] = response
                        mergeSubjectGames(id, ArrayList(response))
                    }
                }

                override fun onFailure(exception: HttpException?) {
                    ToastUtils.showToast(getApplication(), "网络异常")
                }
            })
    }

    /**
     * Loads the page after the recorded one, which is page 2 when no page is recorded. It returns
     * true when a load was started. After an empty page the record is -1, so nextPage is 0 and the
     * method returns false without a request.
     */
    override fun handleTab(collectionId: String, auto: Boolean): Boolean {
        val page = collectionPages[collectionId] ?: 1
        val nextPage = page + 1
        return if (nextPage != 0) {
            loadCollectionData(collectionId, nextPage, auto)
            true
        } else {
            false
        }
    }

    /**
     * Appends a collection page to collectionCache and rebuilds. An empty page marks the id as
     * finished. With auto set, a page whose first collection has no games left after region
     * filtering triggers the next page at once, with no rebuild in between.
     */
    private fun loadCollectionData(id: String, page: Int, auto: Boolean) {
        api.getGameListCollection(id, "block", page, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<HomeGameCollectionEntity>>() {
                override fun onResponse(response: List<HomeGameCollectionEntity>?) {
                    if (response != null) {
                        if (response.isNotEmpty()) {
                            collectionPages[id] = page
                            // Appends when this id already has a cached list. Otherwise the page
                            // starts the list.
                            collectionCache[id] = collectionCache[id]?.let {
                                ArrayList(it).apply { addAll(response) }
                            } ?: response
                            if (auto && RegionSettingHelper.filterGameEntities(response[0].games).isEmpty()) {
                                handleTab(id, true)
                                // The rebuild is left to the chained page load, so this partly
                                // empty page is not shown alone.
                                return
                            }
                        } else {
                            collectionPages[id] = -1
                        }
                        refreshDisplayItems()
                    }
                }

                override fun onFailure(exception: HttpException?) {
                    ToastUtils.showToast(getApplication(), "网络异常")
                }
            })
    }

    /**
     * Requests only the discovery parts that are still missing: both together, only the card, or
     * only the labels. When both are present, nothing is requested. A request passes refresh=true
     * while the discover_force_refresh preference is set, and the preference is cleared once a
     * card arrives.
     */
    private fun loadDiscoverCards() {
        val refreshMap =
            if (PreferenceHelper.getBoolean("discover_force_refresh")) mapOf("refresh" to "true") else mapOf()
        val cards = api.getDiscoveryGames(1, refreshMap).compose(ioToMainObservableTransformer())
        val labels = api.getExploreCards().compose(ioToMainObservableTransformer())
        when {
            // Both requests are merged into one stream, and each emission is told apart by type: a
            // list is the labels and a DiscoveryGameCardEntity is the card. Filtering, label
            // merging and the rebuild wait for onComplete, after both sources finish.
            discoveryCard == null && cardLabels == null -> {
                Observable.merge(labels, cards).subscribe(object : Response<Any>() {
                    override fun onNext(response: Any) {
                        if (response is ArrayList<*>) {
                            cardLabels = response as ArrayList<DiscoveryGameCardLabel>
                        } else if (response is DiscoveryGameCardEntity) {
                            PreferenceHelper.putBoolean("discover_force_refresh", false)
                            discoveryCard = response
                        }
                    }

                    override fun onComplete() {
                        discoveryRequested = false
                        filterDiscoveryGames()
                        mergeCardLabels()
                        refreshDisplayItems()
                    }

                    override fun onFailure(exception: HttpException?) {
                        discoveryRequested = false
                    }
                })
            }
            discoveryCard == null -> {
                cards.compose(ioToMainObservableTransformer())
                    .subscribe(object : Response<DiscoveryGameCardEntity>() {
                        override fun onResponse(response: DiscoveryGameCardEntity?) {
                            discoveryRequested = false
                            PreferenceHelper.putBoolean("discover_force_refresh", false)
                            discoveryCard = response

                            filterDiscoveryGames()
                            mergeCardLabels()
                            refreshDisplayItems()
                        }

                        override fun onFailure(exception: HttpException?) {
                            discoveryRequested = false
                        }
                    })
            }
            cardLabels == null -> {
                labels.compose(ioToMainObservableTransformer())
                    .subscribe(object : Response<ArrayList<DiscoveryGameCardLabel>>() {
                        override fun onResponse(response: ArrayList<DiscoveryGameCardLabel>?) {
                            discoveryRequested = false
                            cardLabels = response
                            mergeCardLabels()
                            refreshDisplayItems()
                        }

                        override fun onFailure(exception: HttpException?) {
                            discoveryRequested = false
                        }
                    })
            }
        }
    }

    /**
     * Drops games whose first APK package is already installed, then keeps at most 18 games. If 18
     * or more uninstalled games remain, the first 18 of them are kept. Otherwise the first 18 of
     * the unfiltered list are kept. For example, 25 games with 10 installed leave 15, so the first
     * 18 original games are used, installed ones included.
     */
    private fun filterDiscoveryGames() {
        discoveryCard?.let { card ->
            val allGames = ArrayList<GameEntity>()
            allGames.addAll(card.games)
            var index = 0
            while (index < allGames.size) {
                val item = allGames[index]
                val apks = item.apkList
                if (apks.isNotEmpty() &&
                    PackageUtils.isInstalled(HaloApp.getInstance().application, apks[0].packageName)
                ) {
                    allGames.removeAt(index)
                    // Stepping back after a removal makes the index++ below stay on the element
                    // that moved into this slot.
                    index--
                }
                index++
            }
            card.games =
                if (allGames.size >= 18) {
                    ArrayList(allGames.take(18))
                } else {
                    ArrayList(card.games.take(18))
                }
        }
    }

    /**
     * Keeps only labels of card 卡片一 and fills each label whose type is empty. User tags are used
     * first, in order, then game tags. With 3 empty labels, 1 user tag and 5 game tags, the first
     * label gets the tag and the next two get game tags 0 and 1. Labels that already have a type
     * are left alone, so running this again changes nothing already filled.
     */
    private fun mergeCardLabels() {
        cardLabels = cardLabels?.filter { it.card == "卡片一" }
        val cards = discoveryCard?.gameTags
        val tags = discoveryCard?.userTags
        var tagCount = 0
        var cardCount = 0
        cardLabels?.forEach {
            if (tags != null && tags.isNotEmpty() && tags.size > tagCount && it.type.isNullOrEmpty()) {
                val tag = tags[tagCount++]
                it.link = tag.id
                it.type = "tag"
                it.text = tag.name
                it.title = tag.name
            } else if (cards != null && cards.isNotEmpty() && cards.size > cardCount && it.type.isNullOrEmpty()) {
                val card = cards[cardCount++]
                it.link = card.link
                it.type = card.type
                it.text = card.text
                it.title = card.text
            }
        }
    }

    /**
     * Only stores the personal column. It appears on the next refreshDisplayItems, at its position
     * once subjects has enough entries.
     */
    private fun loadPersonalSubject() {
        api.getBlockSmartColumn()
            .map {
                it.data = RegionSettingHelper.filterGameEntities(it.games)
                it.games?.forEach(GameEntityFilter::filterApks)
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<SubjectEntity>() {
                override fun onResponse(response: SubjectEntity?) {
                    pendingSubject = response
                }
            })
    }

    override fun requestData() {
        // After LIST_OVER, no further pages are requested until the state changes.
        if (listLoading || uiStateLiveData.value == LoadState.LIST_OVER) {
            return
        }
        listLoading = true
        uiStateLiveData.postValue(LoadState.LIST_LOADING)
        api.getBlockColumns(recommendEntity?.link, pageIndex)
            .map {
                it.forEach { subject ->
                    subject.data = RegionSettingHelper.filterGameEntities(subject.games)
                    subject.games?.forEach { game ->
                        GameEntityFilter.filterApks(game)
                        if (gameKey.contains("(启动弹窗)") && gameKey.countOccurrences("+") <= 1) {
                            game.setWelcomeDialogInfoIfAvailable()
                        }
                    }
                }
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<SubjectEntity>>() {
                override fun onResponse(response: List<SubjectEntity>?) {
                    if (response != null) {
                        // An empty page ends paging. A non-empty page is appended to subjects and
                        // the list is rebuilt.
                        if (response.isEmpty()) {
                            uiStateLiveData.postValue(LoadState.LIST_OVER)
                        } else {
                            subjects.addAll(response)
                            uiStateLiveData.postValue(LoadState.LIST_LOADED)
                            refreshDisplayItems()
                        }
                        recommendEntity?.display?.let {
                            // Column refresh data is fetched for the new page only when the block
                            // display asks for refresh.
                            if (it.isRefresh) loadColumnGames(response)
                        }
                    }
                    // The page advances after any response, including a null one.
                    pageIndex += 1
                    listLoading = false
                }

                override fun onFailure(exception: HttpException?) {
                    uiStateLiveData.postValue(LoadState.LIST_FAILED)
                    listLoading = false
                }
            })
    }

    /**
     * Finds the last subject in subjects with this id and takes its game list. The imageless games
     * are removed and then replaced by the same number of randomly chosen games from allGames. For
     * example, [img, a, b, c] becomes [img] with moreGameCount 3, and 3 games are added back. When
     * twice that count fits in allGames, the source is first combined with the kept games through
     * ListMerger.merge.
     */
    private fun mergeSubjectGames(id: String, allGames: List<GameEntity>) {
        var found: MutableList<GameEntity>? = null
        subjects.forEach { if (it.id == id) found = it.games }
        val games = found ?: return

        // 移除不带图片的游戏，moreGameCount 为移除的数量
        var moreGameCount = games.size
        var i = 0
        while (i < games.size) {
            if (TextUtils.isEmpty(games[i].image)) {
                games.removeAt(i)
                i--
            } else {
                moreGameCount--
            }
            i++
        }
        var source: List<GameEntity>? = allGames
        if (moreGameCount * 2 <= source!!.size) {
            source = ListMerger.merge(games, source)
        }

        // Picks moreGameCount distinct indexes below source.size.
        for (index in RandomUtils.uniqueRandomInts(moreGameCount, source!!.size)!!) {
            games.add(source[index])
        }
        refreshDisplayItems()
    }

    /**
     * The VGame row is emptied when VSpace can't be used or the home_vgame_area_enabled preference
     * is off. Otherwise it holds the recent games, or nothing. The list is rebuilt in every case.
     */
    fun refreshVgameApps() {
        if (!VHelper.canUseVSpace() || !PreferenceHelper.getBoolean("home_vgame_area_enabled", true)) {
            vgameApps?.clear()
            refreshDisplayItems()
            return
        }
        val latest = VHelper.INSTANCE.getRecentGames()
        if (latest.isNotEmpty()) {
            vgameApps = ArrayList(latest)
        } else {
            vgameApps?.clear()
        }
        refreshDisplayItems()
    }

    // 用缓存中排在当前最后一个游戏之后的游戏替换栏目内容，不足时从头补齐
    private fun fillSubjectGames(item: SubjectEntity): Boolean {
        val subjectGames = item.games ?: return false
        val allGames = columnGameCache[item.id] ?: return false
        val placeholder = if (subjectGames.isNotEmpty() && !subjectGames[0].image.isNullOrEmpty()) {
            subjectGames[0]
        } else {
            null
        }
        // Equal sizes leave nothing to rotate in.
        if (subjectGames.size == allGames.size) {
            return false
        }
        val lastId = subjectGames[subjectGames.size - 1].id
        val newList = ArrayList<GameEntity>()
        placeholder?.let { newList.add(it) }

        var shouldAdd = false
        for (game in allGames) {
            if (shouldAdd) newList.add(game)
            if (game.id == lastId) shouldAdd = true
            if (newList.size >= subjectGames.size) break
        }

        if (subjectGames.size > newList.size) {
            newList.clear()
            placeholder?.let { newList.add(it) }
            for (game in allGames) {
                newList.add(game)
                if (newList.size >= subjectGames.size) break
            }
        }

        if (subjectGames.size > newList.size) {
            return false
        }
        item.data = newList
        return true
    }

    /**
     * Resets paging and block state and starts the block load. The id-keyed caches (subject games,
     * column games, collections and pages) are kept.
     */
    override fun initData() {
        pageIndex = 1
        linkEntities = ArrayList()
        navigationItems = ArrayList()
        subjects = ArrayList()
        seenIds = HashSet()
        recommendList = ArrayList()
        itemList.clear()
        uiStateLiveData.postValue(LoadState.INIT_LOADING)
        loadBlockData()
        // 游戏库页面加载个性化推荐栏目
        if (recommendEntity?.name == "游戏库" && recommendEntity?.text == "游戏库") {
            if (PreferenceHelper.getBoolean("personalrecommend", true)) {
                loadPersonalSubject()
            }
        }
    }

    /**
     * Both the constructor flag and the 畅玩广场 name are needed.
     */
    private fun isPlayZone(): Boolean {
        return playZoneMode && recommendEntity?.name?.contains("畅玩广场") == true
    }

    /**
     * Reloads both discovery parts in one merged stream and rebuilds when both finish. This runs
     * only when a card was loaded before. discoveryRequested is not touched here.
     */
    override fun updateItems() {
        // 仅在发现页卡片已加载过时重新请求
        if (discoveryCard != null) {
            val refreshMap =
                if (PreferenceHelper.getBoolean("discover_force_refresh")) mapOf("refresh" to "true") else mapOf()
            val labels = api.getExploreCards().compose(ioToMainObservableTransformer())
            val cards = api.getDiscoveryGames(1, refreshMap).compose(ioToMainObservableTransformer())
            Observable.merge(labels, cards).subscribe(object : Response<Any>() {
                override fun onNext(response: Any) {
                    if (response is ArrayList<*>) {
                        cardLabels = response as ArrayList<DiscoveryGameCardLabel>
                    } else if (response is DiscoveryGameCardEntity) {
                        PreferenceHelper.putBoolean("discover_force_refresh", false)
                        discoveryCard = response
                    }
                }

                override fun onComplete() {
                    filterDiscoveryGames()
                    mergeCardLabels()
                    refreshDisplayItems()
                }
            })
        }
    }

    /**
     * Rebuilds itemList and indexByKey from nothing on each call. The order is the VGame row,
     * the link row, then subjects.
     */
    private fun refreshDisplayItems() {
        itemList.clear()
        indexByKey.clear()
        seenIds.clear()

        // 畅玩广场：VGame 列表放在最前面
        vgameApps?.takeIf { it.isNotEmpty() && isPlayZone() }?.let {
            val vgameItem = GameItemData().apply { vspaceCards = it }
            itemList.add(vgameItem)
            it.forEach { app ->
                indexByKey[app.downloadEntity.packageName + (itemList.size - 1)] = itemList.size - 1
            }
        }

        // The link row is added when there is no recommend entity or when slides, recommends or
        // navigation are shown. hasAdded then lets the first subject get a leading decoration.
        val hasAdded = if (recommendEntity == null ||
            recommendEntity?.display?.isSlide!! ||
            recommendEntity?.display?.isRecommend!! ||
            recommendEntity?.display?.isNavigation!!
        ) {
            val linkData = GameItemData().apply {
                links = linkEntities
                navigations = navigationItems
                recommendSubjects = recommendList
            }
            itemList.add(linkData)
            true
        } else false

        pendingSubject?.let {
            // The column waits until subjects has more entries than its position. For example,
            // position 3 needs at least 4 subjects, so it may only be inserted after later pages.
            if (subjects.size > it.position) {
                subjects.add(it.position, it)
                pendingSubject = null
            }
        }

        // Double-card and video-slide subjects with fewer than 2 games are removed from subjects
        // itself. A double card's data keeps only games with a card image, but the size check
        // counts all of its games.
        val subjectIterator = subjects.iterator()
        subjectIterator.forEach {
            if (it.type == "game_double_card") {
                val subGames = it.games?.filter { game ->
                    !game.cardImage.isBlank()
                }
                it.data = subGames?.toMutableList()
                if ((it.games?.size ?: 0) < 2) {
                    subjectIterator.remove()
                }
            }

            if (it.type == "game_video_horizontal_slide" && (it.games?.size ?: 0) < 2) {
                subjectIterator.remove()
            }
        }
        // This subject's own filter runs before its games are recorded, so it drops only the games
        // an earlier subject placed.
        subjects.forEachIndexed { index, subject ->
            subject.games?.takeIf { it.isNotEmpty() }
                ?.apply { subject.filter?.let { GameUtils.SubjectFilter.filterGames(this, seenIds, it) } }

            subject.games?.takeIf { it.isNotEmpty() }?.let { games ->
                games.forEach { seenIds.add(it.id) }
            }

            // Game and video subjects get a line-space item instead of a decoration. A subject
            // with showName off gets neither a decoration nor, in most cases, a header.
            val isSmallGame = subject.type == "game" || subject.type == "video"
            val nonOptionalSubject = !subject.showName
            // Every subject gets a leading decoration except the first when no link row was added,
            // and except refresh-y game list collections.
            if ((hasAdded || index != 0) && !isSmallGame && !nonOptionalSubject &&
                !(subject.type == "game_list_collection" && subject.style == "refresh-y")
            ) {
                itemList.add(createDecoration())
            }
            if (isSmallGame) {
                itemList.add(GameItemData().apply { lineSpace = DEFAULT_WEIGHT })
            }
            var addedImageItem = false
            // A leading game with an image becomes its own item. It is an image slide when that
            // game is a column inside an image_slide subject, and a plain image otherwise. Image
            // and image_slide subjects end there, and other types go on to their header.
            if (!subject.games.isNullOrEmpty() &&
                !subject.games!![0].image.isNullOrEmpty() && subject.type != "column_collection"
            ) {
                val single = subject.games!![0]
                if (single.id.isNullOrEmpty()) {
                    // The link stands in for a missing id, and an empty string is used when both
                    // are null.
                    single.id = single.link ?: ""
                }
                applySubjectPosition(subject, index)
                val autoGameItem = subject.games!![0].type == "column" && subject.type == "image_slide"
                val gameItem = GameItemData().apply {
                    if (autoGameItem) {
                        imageSlideGame = single
                        single.games?.forEachIndexed { idx, game ->
                            game.sequence = idx
                            game.outerSequence = index
                        }
                    } else {
                        image = single
                        image?.subjectData = GameSubjectData(subject.id, subject.name, "", 0, false, null)
                    }
                }
                itemList.add(gameItem)
                if (!autoGameItem && single.type == "game") {
                    registerGame(single)
                }
                itemList.add(createDecoration())
                if (subject.type == "image" || subject.type == "image_slide") {
                    return@forEachIndexed
                }
                addedImageItem = true
            }

            // Header rule: a showName subject gets a header unless its type is in this list. A
            // column_collection that is not top style gets a header even when showName is off.
            if (!nonOptionalSubject && !(subject.type == "gallery" || subject.type == "column_collection" ||
                    subject.type == "column_test_v2" || subject.type == "community_article" || subject.type == "question" ||
                    subject.type == "bbs_video" || subject.type == "news" || subject.type == "game" || subject.type == "video" ||
                    subject.type == "game_explore" || subject.type == "game_list_collection")
                || (subject.type == "column_collection" && subject.style != "top")
            ) {
                val subjectItem = GameItemData().apply {
                    if (addedImageItem) {
                        // This decoration follows the one added after the image item, so two
                        // decorations separate the image from the header.
                        itemList.add(createDecoration())
                    }
                    applySubjectPosition(subject, index)
                    header = subject
                }
                itemList.add(subjectItem)
            }

            if (subject.type == "column_collection" && subject.style == "top") {
                subject.columns.forEach {
                    // Top-style collections show at most the first 5 games of each column.
                    it.data = ArrayList(it.games?.take(5) ?: emptyList())
                }
            }

            when {
                // Only imageless games are tracked here. Their position is 1-based among listed
                // games: with an imageless first game, idx 0 gets 1; with a picture first game,
                // idx 1 gets 1. The return skips the type switch that follows.
                !subject.games.isNullOrEmpty() && subject.type == "game_vertical_slide" -> {
                    val verticalSlideItem = GameItemData().apply {
                        gameVerticalSlide = subject
                    }
                    itemList.add(verticalSlideItem)
                    applySubjectPosition(subject, index)
                    subject.games!!.forEachIndexed { idx, game ->
                        if (game.image.isNullOrEmpty()) {
                            game.subjectData =
                                GameSubjectData(
                                    subject.id,
                                    subject.name,
                                    subject.tag,
                                    idx + if (subject.games!![0].image.isNullOrEmpty()) 1 else 0,
                                    subject.isOrder,
                                    subject.briefStyle
                                )
                            registerGame(game)
                        }
                    }
                    return@forEachIndexed
                }

                !subject.games.isNullOrEmpty() && subject.type == "game_horizontal_slide" -> {
                    val horizontalGameItem = GameItemData().apply {
                        gameHorizontalSlide = subject
                        // moreType "all" gives the subject a more-link to its own id as a
                        // column_test page.
                        if (subject.moreType == "all") {
                            subject.moreLink = LinkEntity(link = subject.id, type = "column_test", text = subject.name)
                        }
                    }
                    itemList.add(horizontalGameItem)
                    // Without indexEachGame, the position applies to the subject as a whole. With
                    // it, each imageless game gets its own tracking data and is registered, using
                    // the same 1-based position rule as vertical slides.
                    if (!subject.indexEachGame) {
                        applySubjectPosition(subject, index)
                    } else {
                        subject.games!!.forEachIndexed { idx, game ->
                            if (game.image.isNullOrEmpty()) {
                                game.subjectData =
                                    GameSubjectData(
                                        subject.id,
                                        subject.name,
                                        subject.tag,
                                        idx + if (subject.games!![0].image.isNullOrEmpty()) 1 else 0,
                                        subject.isOrder,
                                        subject.briefStyle
                                    )
                                game.outerSequence = index
                                game.sequence = idx
                                game.showTag = subject.showTag
                                registerGame(game)
                            }
                        }
                    }
                    return@forEachIndexed
                }

                !subject.games.isNullOrEmpty() && subject.type == "game_horizontal" -> {
                    val horizontalColumnItem = GameItemData().apply {
                        gameHorizontal = subject
                    }
                    itemList.add(horizontalColumnItem)
                    if (!subject.indexEachGame) {
                        applySubjectPosition(subject, index)
                    } else {
                        subject.games!!.forEachIndexed { idx, game ->
                            if (game.image.isNullOrEmpty()) {
                                game.subjectData =
                                    GameSubjectData(
                                        subject.id,
                                        subject.name,
                                        subject.tag,
                                        idx + if (subject.games!![0].image.isNullOrEmpty()) 1 else 0,
                                        subject.isOrder,
                                        subject.briefStyle
                                    )
                                game.outerSequence = index
                                game.sequence = idx
                                game.showTag = subject.showTag
                                registerGame(game)
                            }
                        }
                    }
                    return@forEachIndexed
                }
            }

            when {
                subject.type == "column_collection" && subject.style != "top" -> {
                    val columnCollectionItem = GameItemData().apply {
                        columnCollection = subject
                        applySubjectPosition(subject, index)
                    }
                    itemList.add(columnCollectionItem)
                }

                subject.type == "column_collection" && subject.style == "top" -> {
                    itemList.add(GameItemData().apply { topColumnCollection = subject })
                    bindBlockGames(subject, index)
                }

                subject.type == "common_collection" -> {
                    // Styles other than 1-2 make one item. The 1-2 style makes one row item per
                    // pair of entries.
                    subject.takeUnless { it.homePageStyle == "1-2" }
                        ?.let {
                            GameItemData().apply {
                                solvaTia = subject
                                applySubjectPosition(subject, index)
                                itemList.add(this)
                            }
                        } ?: run {
                        // roundToInt rounds halves up, so 5 entries give 3 rows. A verticalLine
                        // value caps the rows when it is smaller, or replaces the count when there
                        // are no entries: 5 entries with "2" give 2 rows.
                        val maxLine = ((subject.solvaTiaList?.size ?: 0).toDouble() / 2).roundToInt()
                        var realMaxLine = maxLine
                        if (!TextUtils.isEmpty(subject.verticalLine)) {
                            val lineLimit = subject.verticalLine.toInt()
                            if (maxLine == 0 || lineLimit < maxLine) {
                                realMaxLine = lineLimit
                            }
                        }

                        (0 until realMaxLine).forEach {
                            // A 12-unit blank comes before the first row; later rows get one only
                            // in the img-list style.
                            if (it == 0) {
                                itemList.add(GameItemData().apply {
                                    blankSpace = 12f
                                })
                            } else {
                                when (subject.style) {
                                    "img-list" -> {
                                        itemList.add(GameItemData().apply {
                                            blankSpace = 12f
                                        })
                                    }
                                }
                            }

                            GameItemData().apply {
                                doubleSolvaTia = subject
                                applySubjectPosition(subject, index)
                                // Row n starts at entry n * 2.
                                startPosition = 0 + it * 2
                            }.let {
                                itemList.add(it)
                            }
                        }
                    }
                }

                subject.type == "gallery" -> {
                    val galleryItem = GameItemData().apply {
                        gallery = subject
                        applySubjectPosition(subject, index)
                    }
                    // A gallery is shown only with at least 7 games, and a gallery slide only with
                    // more than 3. Their games are numbered in order first.
                    if (subject.games != null && subject.games!!.size >= 7) {
                        subject.games!!.forEachIndexed { idx, game ->
                            game.sequence = idx
                        }
                        itemList.add(galleryItem)
                    }
                }

                subject.type == "gallery_slide" -> {
                    val galleryItem = GameItemData().apply {
                        gallerySlide = subject
                        applySubjectPosition(subject, index)
                    }
                    if (subject.games != null && subject.games!!.size > 3) {
                        subject.games!!.forEachIndexed { idx, game ->
                            game.sequence = idx
                        }
                        itemList.add(galleryItem)
                    }
                }

                subject.type == "game_double_card" -> {
                    subject.games?.let {
                        // One row per pair of games, starting at the even indexes. With 5 games,
                        // rows start at 0, 2 and 4, with a 12-unit blank before the first row and
                        // after the last.
                        for (i in it.indices) {
                            if (i % 2 != 0) {
                                continue
                            }
                            if (i == 0) {
                                itemList.add(GameItemData().apply {
                                    blankSpace = 12f
                                })
                            }
                            GameItemData().apply {
                                gameSoltaVan = subject
                                startPosition = i
                            }.let {
                                itemList.add(it)
                            }
                        }
                        itemList.add(GameItemData().apply {
                            blankSpace = 12f
                        })
                    }
                }

                subject.type == "community_article" || subject.type == "question" || subject.type == "bbs_video" || subject.type == "news" -> {
                    GameItemData().apply {
                        contentSubject = subject
                    }.let {
                        itemList.add(it)
                    }
                }

                subject.type == "game_video_horizontal_slide" -> {
                    GameItemData().apply {
                        gameVideoHorizontalSlide = subject
                    }.let {
                        itemList.add(it)
                        it.gameVideoHorizontalSlide?.games?.forEach { game ->
                            registerGame(game)
                        }
                    }
                }

                else -> {
                    // Each imageless game becomes a single game item with the same 1-based
                    // position as above. The 8-unit blank comes first only when the subject's
                    // first game is itself imageless.
                    if (!subject.games.isNullOrEmpty()) {
                        subject.games!!.forEachIndexed { idx, game ->
                            if (game.image.isNullOrEmpty()) {
                                if (idx == 0) {
                                    itemList.add(GameItemData().apply { blankSpace = 8f })
                                }
                                game.subjectData =
                                    GameSubjectData(
                                        subject.id,
                                        subject.name,
                                        subject.tag,
                                        idx + if (subject.games!![0].image.isNullOrEmpty()) 1 else 0,
                                        subject.isOrder,
                                        subject.briefStyle
                                    )
                                itemList.add(GameItemData().apply { this.game = game })
                                registerGame(game)
                            }
                        }
                    }

                    // Refresh styles read through collectionCache. A first build with data seeds it
                    // and sets page 1; otherwise the first loaded page seeds it.
                    if (subject.type == "game_list_collection") {
                        GameItemData().apply {
                            val games = arrayListOf<CollectionItemData>()
                            if (!subject.gameListCollection.isNullOrEmpty() ||
                                (subject.style?.contains("refresh") == true && collectionCache[subject.id] != null)
                            ) {
                                if (subject.style?.contains("refresh") == true) {
                                    if (collectionCache[subject.id] == null) {
                                        collectionCache[subject.id] = subject.gameListCollection
                                        collectionPages[subject.id] = 1
                                    } else {
                                        subject.gameListCollection = collectionCache[subject.id]
                                    }
                                }

                                subject.gameListCollection!!.forEach {
                                    it.games = RegionSettingHelper.filterGameEntities(it.games)
                                    if (!it.games.isNullOrEmpty() || subject.style == "carousel" || subject.style == "x-slide-card-small") {
                                        games.add(CollectionItemData(it, bindIndex = index))
                                    }
                                }
                            }
                            // No collection to show. For a refresh style, a page load is started
                            // and refreshDisplayItems returns at once without posting, since both
                            // enclosing lambdas are inline. The loaded page then triggers a new
                            // rebuild. When handleTab refuses because the id is marked finished,
                            // building continues.
                            if (games.isEmpty()) {
                                if (subject.style?.contains("refresh") == true && subject.id != null) {
                                    if (handleTab(subject.id!!, false)) {
                                        return
                                    }
                                }
                            } else if ((subject.style == "carousel" && games.size >= 3) || subject.style != "carousel") {
                                // A null style gives null here, not false, so no header is added
                                // for it; refresh styles never get one.
                                if (subject.style?.contains("refresh") == false) {
                                    GameItemData().apply {
                                        header =
                                            SubjectEntity().apply {
                                                id = subject.id
                                                name = subject.name
                                                subtitle = subject.subtitle ?: ""
                                                type = subject.type
                                                style = subject.style
                                                link = subject.link
                                                showTag = subject.showTag
                                                linkText = subject.linkText
                                            }
                                    }.let {
                                        itemList.add(it)
                                    }
                                }
                                GameItemData().apply {
                                    gameListCollection =
                                        GameListCollection(
                                            subject.id ?: "",
                                            subject.name ?: "",
                                            subject.style ?: "",
                                            games
                                        )
                                }.let {
                                    itemList.add(it)
                                    // Only x-slide-card and refresh-y collections register their
                                    // games.
                                    if (subject.style == "x-slide-card" || subject.style == "refresh-y") {
                                        it.gameListCollection?.gameCollectionItemDataList?.forEach { gameModel ->
                                            gameModel.entity.games?.forEach { bindGame ->
                                                registerGame(bindGame)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (subject.type == "column_test_v2") {
                        GameItemData().also { item ->
                            item.header = SubjectEntity().apply {
                                name = "新游开测"
                                moreText = subject.testV2Data?.rightTop?.text
                                moreLink = subject.testV2Data?.rightTop?.link
                                type = subject.type
                            }
                            itemList.add(item)
                        }
                        GameItemData().also { item ->
                            item.homeTest = subject.testV2Data
                            itemList.add(item)
                        }
                    } else if (subject.type == "game" || subject.type == "video") {
                        GameItemData().apply {
                            singleGameSubject = subject
                            applySubjectPosition(subject, index)
                            itemList.add(this)
                        }

                        subject.linkGame?.let {
                            registerGame(it)
                        }
                    } else if (subject.type == "game_explore") {
                        // 发现页卡片数据在首次展示时才请求
                        if (discoveryCard != null && cardLabels != null) {
                            val exploreItem = GameItemData().apply {
                                discoveryCard = DiscoveryCardEntity(
                                    this@GameViewModel.discoveryCard?.games ?: arrayListOf(),
                                    cardLabels ?: emptyList()
                                )
                            }
                            itemList.add(exploreItem)
                            discoveryCard?.games?.forEach {
                                registerGame(it)
                            }
                            itemList.add(createDecoration())
                        } else if (!discoveryRequested) {
                            discoveryRequested = true
                            loadDiscoverCards()
                        }
                    } else {
                        // Any other type only has its position applied and adds no item.
                        applySubjectPosition(subject, index)
                    }
                }
            }
        }
        // The same itemList is posted on every rebuild.
        itemsLiveData.postValue(itemList)
    }

    /**
     * Only horizontal and horizontal-slide items can rotate their games. The result tells whether
     * fillSubjectGames replaced the list; every other item returns false.
     */
    override fun handleItem(itemData: GameItemData): Boolean {
        val horizontal = itemData.gameHorizontal
        if (horizontal != null) {
            return fillSubjectGames(horizontal)
        }
        val horizontalSlide = itemData.gameHorizontalSlide
        if (horizontalSlide != null) {
            return fillSubjectGames(horizontalSlide)
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes the block-data subscription held in disposables.
        disposables.dispose()
    }

    /**
     * playZone becomes the view model's playZoneMode.
     */
    class Factory(
        val mApplication: Application,
        val recommendEntity: SubjectRecommendEntity?,
        val playZone: Boolean
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GameViewModel(mApplication, recommendEntity, playZone) as T
        }
    }

    companion object {
        /**
         * Line space given to game and video subjects in place of a decoration.
         */
        const val DEFAULT_WEIGHT = 1f
    }
}
