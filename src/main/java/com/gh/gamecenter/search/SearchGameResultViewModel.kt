/*
 * Builds the paged list of game search results: each page of games from the repository is merged
 * with promoted games, subject columns and ad rows, then posted to idList. initPaging feeds each
 * listData emission to decorateListAndPost. That step can hand off to loadAdConfigsAndDecorate and
 * insertAdItems (or insertAdItemsFromConfigs) and ends in postListAndTrack. Subject columns that
 * have no games get them loaded later by decorateListWithThirdPartyData, which posts the list
 * again. Shared state spans these async steps: pageIndex from the latest fetch, subjectItems kept
 * across pages, and adGameCache kept for the view model's life.
 */
package com.gh.gamecenter.search

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ad.AdLoader
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.SearchActivity
import app.paging.BasePagedViewModel
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.ioToMainSingleTransformer
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.entity.SearchSubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import app.event.Event
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.paging.LoadState
import app.crash.GlobalActivityState
import utils.PreferenceHelper
import searchrepo.SecondarySearchRepository
import searchresult.SearchRepository
import search.SearchItemData
import helper.AnalyticsTracker
import update.UpdateManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The constructor values are copied into mutable fields in init, so updateSearchKey can change the
 * key and type for later page fetches.
 */
class SearchGameResultViewModel(application: Application,
                                searchKey: String?,
                                useLocalSearch: Boolean,
                                private val repository: SearchRepository,
                                mSearchType: String,
                                val sourceEntrance: String) : BasePagedViewModel<SearchItemData, SearchItemData>(application) {

    private var searchKey: String? = null
    private var useLocalSearch: Boolean = true
    private var searchType: String = ""
    /**
     * Set by fetchObservable and read by the later async decorating steps. Those steps treat 1 as
     * the first page when choosing the empty state and when sending analytics.
     */
    private var pageIndex: Int = 0

    /**
     * Subjects gathered across pages, with no two sharing both position and columnId. Every page
     * posts all of them again, not just the ones new to that page.
     */
    private var subjectItems = ArrayList<SearchSubjectEntity>()

    /**
     * Rebuilt by loadAdConfigsAndDecorate and sorted by position. insertAdItems reads it with !!,
     * so it must only run after that load.
     */
    private var adConfigs: List<AdConfig>? = null
    private var adPositions: HashSet<Int>? = null
    /**
     * Games from the last listData emission; they are handed to UpdateManager.clearGames before
     * being replaced.
     */
    private var gameList = ArrayList<GameEntity>()

    /**
     * Games keyed by ad config id. An empty list is stored on failure, and only ids with no entry
     * are requested, so a failed space is not asked for again.
     */
    private val adGameCache = ConcurrentHashMap<String, List<GameEntity>>()

    private val _loadingStateLiveData = MutableLiveData<Event<Boolean>>()
    val loadingStateLiveData: LiveData<Event<Boolean>> = _loadingStateLiveData

    init {
        this.searchKey = searchKey
        this.useLocalSearch = useLocalSearch
        this.searchType = mSearchType
    }

    fun clearSubjectItems() {
        subjectItems.clear()
    }

    @SuppressLint("CheckResult")
    fun createAdGameListSingle(adConfig: AdConfig): Single<List<GameEntity>> {
        return Single.create { emitter ->
            val limit = adConfig.ownerAd?.adSource?.ids?.size ?: 20
            val codeId = adConfig.ownerAd?.codeId
            val params = mapOf("page" to "1,$limit", "code_id" to codeId)

            RetrofitManager.getInstance().newApi.getAdSpaceGames(adConfig.id, params)
                .compose(ioToMainSingleTransformer())
                .subscribe({ list ->
                    val filterList = RegionSettingHelper.filterGameEntities(list)
                    //add ad game info
                    for (game in filterList) {
                        // Tags each game with the ad label flag, space id and code id, so the row
                        // can be shown and tracked as an ad.
                        game.isAdIconActive = adConfig.ownerAd?.adSource?.isShowAdLabel ?: false
                        game.adSpaceId = adConfig.id
                        game.codeId = adConfig.ownerAd?.codeId ?: ""
                    }
                    adGameCache[adConfig.id] = filterList
                    emitter.onSuccess(filterList)
                }, {
                    adGameCache[adConfig.id] = emptyList()
                    emitter.onSuccess(emptyList())
                })
        }
    }

    @SuppressLint("CheckResult")
    private fun decorateListAndPost(list: List<GameEntity>) {
        val finalList = ArrayList<SearchItemData>()

        val combinedList = list.toMutableList()

        val cpmGameListObservable = repository.getCpmGames(searchKey)
        val cpmSearchSubjectsObservable = repository.getSearchSubjects(searchKey, pageIndex)
        cpmGameListObservable
            .zipWith(cpmSearchSubjectsObservable) { cpmGameList, cpmSearchSubjects ->
                for (item in cpmGameList) {
                    // The bound uses the original page size, not the growing combined list. With
                    // 10 games, position 3 inserts at index 2, while position 0 or 11 appends.
                    if (item.position in 1..list.size) {
                        combinedList.add(item.position - 1, item)
                    } else {
                        combinedList.add(item)
                    }
                }

                // Indexes count the combined list, so promoted games are numbered too. Only row 0
                // is marked as a user action.
                finalList.addAll(combinedList.mapIndexed { j, game -> SearchItemData(gameEntity = game, index = j, isUserAction = j == 0) })
                // finalList is filled here as a side effect before the main-thread observer runs;
                // only the subjects pass through the stream.
                return@zipWith cpmSearchSubjects
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val wechatSubjectList = ArrayList<SearchSubjectEntity>()
                // 合并专题，跳过位置和 id 都相同的专题
                it.forEach { newSub ->
                    val hasDuplicate = subjectItems.any { sub -> sub.position == newSub.position && sub.columnId == newSub.columnId }
                    if (!hasDuplicate) {
                        subjectItems.add(newSub)
                    }
                }

                // Wechat and dsp columns are flagged and collected so their games can be loaded
                // afterwards.
                subjectItems.forEach { subject ->
                    if (subject.type == "wechat_game_cpm_column") {
                        subject.isWechatGameCpm = true
                        wechatSubjectList.add(subject)
                    } else if (subject.type == "dsp_game_column") {
                        subject.isDspGameColumn = true
                        wechatSubjectList.add(subject)
                    }
                    val searchSubjectModel = SearchItemData(subject = subject)
                    // The bound grows as subjects are inserted. With 10 rows, position 4 goes to
                    // index 3 and position 15 is appended.
                    if (subject.position in 1..finalList.size) {
                        finalList.add(subject.position - 1, searchSubjectModel)
                    } else {
                        finalList.add(searchSubjectModel)
                    }
                }
                //如果结果为空，区分初始或结束
                postEmptyOrOverState(list, finalList)
                // If AdLoader already holds configs for this key they are used at once. Otherwise
                // they are loaded first and the list is decorated in the callback.
                if (useLocalSearch && searchKey == AdLoader.getLoadedSearchKey()) {
                    loadAdConfigsAndDecorate(finalList, list)
                } else if (useLocalSearch) {
                    AdLoader.loadAdConfig(false, searchKey
                            ?: "", { loadAdConfigsAndDecorate(finalList, list) })
                } else {
                    postListAndTrack(finalList, list)
                }

                // This runs beside the ad path on the same finalList, so a page may be posted a
                // second time once these columns have games.
                if (wechatSubjectList.isNotEmpty()) {
                    decorateListWithThirdPartyData(wechatSubjectList, finalList, list)
                }
            }, {
                // On failure, the page's games are posted without cpm games or subjects.
                if (finalList.isEmpty()) {
                    finalList.addAll(list.mapIndexed { j, game -> SearchItemData(gameEntity = game, index = j, isUserAction = j == 0) })
                }
                postEmptyOrOverState(list, finalList)
                // The error path posts finalList itself rather than a copy, and sends no
                // analytics.
                idList.postValue(finalList)
            })
    }

    @SuppressLint("CheckResult")
    private fun decorateListWithThirdPartyData(subjectList: List<SearchSubjectEntity>, finalList: ArrayList<SearchItemData>, gameList: List<GameEntity>) {
        val needLoadList = subjectList.filter { it.games.isEmpty() }
        if (needLoadList.isEmpty()) return

        val zipList = ArrayList<Single<Pair<String, List<GameEntity>>>>(needLoadList.size)
        for (item in needLoadList) {
            val single = if (item.isWechatGameCpm) {
                repository.getWechatSourceGames(item.size)
                    .onErrorReturnItem(ArrayList())
                    .map {
                        Pair(item.columnId, it)
                    }
            } else {
                repository.getDspSourceGames(item.dspSource, item.dspSlotId, item.size)
                    .onErrorReturnItem(ArrayList())
                    .map {
                        Pair(item.columnId, it)
                    }
            }
            zipList.add(single)
        }

        Single.zip(zipList) {
            // Every zipped item is a pair of column id and games, built in the loop above.
            it.map { pair -> pair as Pair<String, MutableList<GameEntity>> }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
            val subjectItemList = finalList
            subjectItemList.forEachIndexed { position, item ->
                val subjectItem = item.subject
                if (subjectItem != null && subjectItem.games.isEmpty()) {
                    // Rows are matched by columnId, and the first matching result is used.
                    val result = list.find { it.first == subjectItem.columnId }
                    if (result != null) {
                        // Replaces the row with a copy of the subject that carries the fetched
                        // games, leaving the original entity unchanged.
                        val newSubjectItem = SearchItemData(subject = SearchSubjectEntity.`copy$default`(subjectItem, null, result.second, 0, null, null, null, false, false, false, null, null, false, 0, null, null, null, null, 131069, null))
                        subjectItemList[position] = newSubjectItem
                    }
                }
            }
            subjectItemList
        }.subscribe({
                postListAndTrack(it, gameList)
            }, {

            })
    }

    private fun insertAdItems(finalList: ArrayList<SearchItemData>, gameList: List<GameEntity>) {
        // offset indexes adConfigs. A position qualifies while it is at most the current list
        // size, which grows with each insert. For example, with size 10 the first ad may sit at
        // up to 10, and after one insert the next at up to 11. The first position past that ends
        // the walk.
        var offset = 0
        val size = finalList.size
        val cacheGames = HashSet<String?>()
        // adConfigs is sorted by position, so the config at offset matches the position being
        // walked.
        for (position in adConfigs!!.map { it.position }) {
            if (position < finalList.size + 1) {
                val adConfig = adConfigs!!.getListItemSafely(offset)
                val needShowFeedItem = adConfig?.displayRule?.onFailedAction == "show"
                // 动态资源位
                val handleDynamicAd = (adConfig?.displayRule?.adSource == "third_party_ads" && adConfig.thirdPartyAd != null) || (adConfig?.displayRule?.adSource == "owner_ads" && adConfig.ownerAd == null && adConfig.thirdPartyAd != null && needShowFeedItem)
                // A dynamic slot shows the third-party ad model directly.
                if (handleDynamicAd) {
                    finalList.add(position - 1, SearchItemData(adModel = adConfig?.thirdPartyAd, searchAdEntity = adConfig))
                    // Records the show time under a key built from the config's position.
                    PreferenceHelper.putLong("last_game_search_ad_show_time${adConfig?.position}", System.currentTimeMillis())
                } else if (adConfig?.displayRule?.adSource == "owner_ads" && adConfig.ownerAd != null || (adConfig?.displayRule?.adSource == "third_party_ads" && adConfig.ownerAd != null && needShowFeedItem)) {
                    // 内部运营位
                    var game: GameEntity?
                    val ownerAdGames = adGameCache[adConfig!!.id]
                    if (ownerAdGames != null && ownerAdGames.isNotEmpty()) {
                        // A game-zone source becomes a subject row showing at most
                        // GAME_PREVIEW_LIMIT of the cached games. Any other source shows one
                        // randomly picked game.
                        if (adConfig.ownerAd!!.adSource?.type == "game_zone") {
                            val moduleAdEntity = SearchSubjectEntity(adConfig.ownerAd!!.adSource?.title
                                    ?: "", ownerAdGames.take(GAME_PREVIEW_LIMIT), 0, null, adConfig.id, adConfig.ownerAd!!.codeId, adConfig.ownerAd!!.adSource?.isShowAdLabel ?: false, false, false, null, null, false, 0, null, null, null, null, 130956, null)
                            finalList.add(position - 1, SearchItemData(subject = moduleAdEntity, searchAdEntity = adConfig))
                        } else {
                            // cacheGames only spans this call. A game picked again gets one
                            // re-roll, so a repeat is still possible.
                            game = ownerAdGames.getListItemSafely(Random.nextInt(ownerAdGames.size))
                            // 随机到已展示过的游戏时再随机一次
                            if (ownerAdGames.size != 1 && cacheGames.contains(game?.id)) {
                                game = ownerAdGames.getListItemSafely(Random.nextInt(ownerAdGames.size))
                            }
                            game?.id?.let { cacheGames.add(it) }
                            finalList.add(position - 1, SearchItemData(gameEntity = game, searchAdEntity = adConfig))
                        }
                        PreferenceHelper.putLong("last_game_search_ad_show_time${adConfig.position}", System.currentTimeMillis())
                        // 没有游戏时，若需要展示则插入第三方广告
                    } else if (needShowFeedItem && adConfig.thirdPartyAd != null) {
                        finalList.add(position - 1, SearchItemData(adModel = adConfig.thirdPartyAd, searchAdEntity = adConfig))
                        PreferenceHelper.putLong("last_game_search_ad_show_time${adConfig.position}", System.currentTimeMillis())
                    }
                }
                // The offset advances even when no row was added, so each config is used once.
                offset++
            } else {
                break
            }
        }
        // Posting here covers both the owner-ad path and the third-party configs, since this walk
        // handles every kind of config again.
        postListAndTrack(finalList, gameList)
    }


    @SuppressLint("CheckResult")
    private fun loadAdConfigsAndDecorate(finalList: ArrayList<SearchItemData>, gameList: List<GameEntity>) {
        //初始化广告配置和位置信息

        adConfigs = AdLoader.getAdConfigs().filter { AdLoader.canShowAd(it) }.toArrayList().apply {
            if (this.size > 1) {
                sortBy { it.position }
            }
        }

        // The position set is only checked for emptiness here.
        adPositions = HashSet<Int>().apply {
            adConfigs?.forEach {
                this.add(it.position)
            }
        }

        if (adPositions!!.isNotEmpty()) {
            var offset = 0
            val owenAdConfigs = ArrayList<AdConfig>()
            val thirdPartyAdConfigs = ArrayList<AdConfig>()
            val size = finalList.size
            // For example, with 10 rows and positions 3, 11 and 13: 3 < 11 is picked, 11 < 12 is
            // picked, and 13 < 13 fails, which ends the loop.
            for (position in adConfigs!!.map { it.position }) {
                // Only picked configs lengthen the list, so only they raise the bound.
                if (position < size + thirdPartyAdConfigs.size + owenAdConfigs.size + 1) {
                    val adConfigItem = adConfigs!!.getListItemSafely(offset)

                    val needShowFeedItem = adConfigItem?.displayRule?.onFailedAction == "show"
                    // 动态资源位
                    val handleDynamicAd = (adConfigItem?.displayRule?.adSource == "third_party_ads" && adConfigItem.thirdPartyAd != null) || (adConfigItem?.displayRule?.adSource == "owner_ads" && adConfigItem.ownerAd == null && adConfigItem.thirdPartyAd != null && needShowFeedItem)
                    if (handleDynamicAd) {
                        thirdPartyAdConfigs.add(adConfigItem!!)
                    } else if (adConfigItem?.displayRule?.adSource == "owner_ads" && adConfigItem.ownerAd != null) {
                        owenAdConfigs.add(adConfigItem)
                    } else if (adConfigItem?.displayRule?.adSource == "third_party_ads" && adConfigItem.ownerAd != null && needShowFeedItem) {
                        owenAdConfigs.add(adConfigItem)
                    }
                    offset++
                } else {
                    break
                }
            }
            // If any owner config was picked, uncached ad games are fetched first and
            // insertAdItems then redoes the whole walk. Otherwise only the third-party picks are
            // inserted.
            if (owenAdConfigs.isNotEmpty()) {
                // 内部运营位，先加载未缓存的广告游戏
                val observableList = ArrayList<Single<List<GameEntity>>>()
                owenAdConfigs.forEach {
                    val ownerAdGames = adGameCache[it.id]
                    if (ownerAdGames == null) {
                        observableList.add(createAdGameListSingle(it))
                    }
                }

                if (observableList.isNotEmpty()) {
                    // Both branches continue to insertAdItems; spaces with no games fall back in
                    // that walk.
                    Single.zip<List<GameEntity>, Unit>(observableList) {}
                        .compose(ioToMainSingleTransformer<Unit>())
                        .subscribe({
                            insertAdItems(finalList, gameList)
                        }, {
                            insertAdItems(finalList, gameList)
                        })
                } else {
                    insertAdItems(finalList, gameList)
                }
            } else {
                insertAdItemsFromConfigs(finalList, thirdPartyAdConfigs, gameList)
            }

        } else {
            postListAndTrack(finalList, gameList)
        }
    }

    /**
     * No bound check is needed here. The configs come from the bounded, sorted selection, so each
     * position - 1 is a valid index when inserted in order.
     */
    private fun insertAdItemsFromConfigs(finalList: ArrayList<SearchItemData>, configs: List<AdConfig>, gameList: List<GameEntity>) {
        configs.forEach {
            finalList.add(it.position - 1, SearchItemData(adModel = it.thirdPartyAd, searchAdEntity = it))
            PreferenceHelper.putLong("last_game_search_ad_show_time${it.position}", System.currentTimeMillis())
        }
        postListAndTrack(finalList, gameList)
    }

    private fun postEmptyOrOverState(list: List<GameEntity>, finalList: ArrayList<SearchItemData>) {
        // Only a first page with no games sets this. It is INIT_EMPTY when nothing else was added,
        // and INIT_OVER when promoted games or subjects fill the list.
        if (pageIndex == 1 && list.isEmpty()) {
            loadState.value = if (finalList.isEmpty()) LoadState.INIT_EMPTY else LoadState.INIT_OVER
        }
    }

    private fun postListAndTrack(finalList: ArrayList<SearchItemData>,
                                 gameList: List<GameEntity>) {
        // A new list is posted, so later edits to finalList, such as third-party column
        // replacement, do not change what was posted.
        idList.postValue(finalList.toMutableList())

        // Analytics fire only for the first page. The event depends on the repository type, and it
        // reports whether the page had real games, not ads or subjects.
        if (pageIndex == 1) {
            if (repository is SecondarySearchRepository) {
                AnalyticsTracker.trackSecondarySearchResult(GlobalActivityState.getInstance().pageName, GlobalActivityState.getInstance().pageId, sourceEntrance, searchKey
                        ?: "", SearchActivity.getSearchTypeLabel(searchType), gameList.isNotEmpty())
            } else {
                AnalyticsTracker.trackSearchResult(GlobalActivityState.getInstance().pageName, GlobalActivityState.getInstance().pageId, sourceEntrance, searchKey
                        ?: "", SearchActivity.getSearchTypeLabel(searchType), gameList.isNotEmpty())
            }
        }
    }

    private fun clearGameListCache() {
        if (gameList.isNotEmpty()) {
            UpdateManager.clearGames(gameList)
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        // setValue is used, so this must be called on the main thread.
        _loadingStateLiveData.value = Event(isLoading)
    }

    /**
     * subjectItems and adGameCache are kept; clearing subjects needs clearSubjectItems.
     * A new key or type also asks the host to show the next page from the top.
     */
    fun updateSearchKey(searchKey: String, searchType: String) {
        this.searchKey = searchKey
        this.searchType = searchType
        shouldScrollToTop = true
    }

    /** Set by a new search; the host scrolls to the top once on the next load and clears it. */
    var shouldScrollToTop = false

    fun resetShouldScrollToTop() {
        shouldScrollToTop = false
    }

    override fun initPaging() {
        // Non-game items are dropped by mapNotNull. The previous page's games are cleared from
        // UpdateManager before the new ones are stored.
        idList.addSource(listData) { list ->
            clearGameListCache()
            gameList = ArrayList(list.mapNotNull { it.game })
            decorateListAndPost(list!!.mapNotNull { it.game })
        }
    }

    /**
     * source is the fetched count, or -100 on failure. On the first page, 0 leaves the state to
     * postEmptyOrOverState. For example, with a threshold of 20, 12 results give INIT_OVER and 20
     * give INIT_LOADED.
     */
    override fun onPageLoaded(source: Int) {
        if (currentPage.page == 1) {
            when (source) {
                0 -> {     // Empty Page, no need to do anything
                }
                // 加载失败
                -100 -> loadState.value = LoadState.INIT_FAILED
                else -> {
                    if (source < this.threshold) {
                        loadState.value = LoadState.INIT_OVER
                    } else {
                        loadState.value = LoadState.INIT_LOADED
                    }
                }
            }
        } else {
            when (source) {
                0 -> loadState.value = LoadState.LIST_OVER
                -100 -> loadState.value = LoadState.LIST_FAILED
                else -> loadState.value = LoadState.LIST_LOADED
            }
        }
        // A failed page is kept as pending so it can be retried without advancing the page number.
        if (source == -100) {
            pendingPage = currentPage
        } else {
            pendingPage = null
            currentPage.page = currentPage.page + 1
        }
    }

    override fun fetchObservable(page: Int): Observable<List<SearchItemData>> {
        // Records the page so the async decorating steps know whether this is the first page.
        pageIndex = page
        return repository.getSearchRankList(searchKey, searchType, page)
    }

    companion object {
        private const val GAME_PREVIEW_LIMIT = 8
    }

    class Factory(private val mApplication: Application,
                  private val searchKey: String?,
                  private val repository: SearchRepository,
                  private val mSearchType: String,
                  private val mSourceEntrance: String) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The factory always turns local search on, so results go through the ad path.
            return SearchGameResultViewModel(mApplication,
                    searchKey,
                    true,
                    repository,
                    mSearchType,
                    mSourceEntrance) as T
        }
    }

}
