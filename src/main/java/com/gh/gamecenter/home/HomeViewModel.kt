/*
 * Builds the ordered list of home-screen items from server home contents and several locally held
 * sections (slides, sub-slides, recommends, a VGame area, updatable plugin games, discovery
 * cards), and publishes it through liveHomeItems together with an index map through
 * indexMapLiveData. Most callbacks and LiveData sources do not build items themselves: they push
 * the current homeContents into homeContentSubject through postToHomeSubject, and the subscription
 * made in init hands each list to postHomeContents, which runs buildHomeItems via runOnIoThread.
 * updateSubjectGames is the exception and calls postHomeContents directly. buildHomeItems reads
 * and mutates the shared lists and caches, and can itself trigger fetches for collection pages,
 * discovery cards and sub-slide games whose responses only store data and ask for another build.
 * Paging of home contents is tracked in page and reported through loadState, with setHomeData
 * seeding the first contents before loadHomeContent continues.
 */
package com.gh.gamecenter.home

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.download4.DownloadManager
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.utils.observableToMain
import com.gh.gamecenter.entity.DiscoveryCardEntity
import com.gh.gamecenter.entity.DiscoveryGameCardEntity
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.entity.GameData
import com.gh.gamecenter.entity.GameListCollection
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.entity.HomeContent
import com.gh.gamecenter.entity.HomeDataEntity
import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.entity.HomeRecommend
import com.gh.gamecenter.entity.HomeSlide
import com.gh.gamecenter.entity.HomeSubSlide
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.vspace.VHelper
import com.fenrovio.assistant.HaloApp
import fd.HomeSlideHelper
import app.packagefilter.PackageRepository
import hh.VGameItem
import ka.GameDataHelper
import o7.StringUtils
import pc.HomeItem
import pc.HomeItemData
import pc.HomeItemFactory
import qd0.h_2
import s9.runOnIoThread
import v7.ColumnFilterHelper
import v7.GameListUtils
import v7.GameUtils
import v7.HomeLogUtils
import v7.PackageUtils
import app.paging.LoadState
import v9.RandomUtils
import com.gh.common.util.SPUtils
import com.fenvifen.utils.toast.ToastHelper
import collection.GameCollectionItemData
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToInt

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Counts advanceSlide calls; each new value is handed to HomeLogUtils.logSubSlideRefresh.
     */
    var refreshTimes = 0

    /**
     * Start position in homeSubSlides of the pair shown under the slides; advanceSlide adds 2 and
     * buildHomeItems takes it modulo the list size, so with 3 sub-slides offsets 0, 2, 4 show the
     * pairs (0,1), (2,0), (1,2).
     */
    private var slideOffset = 0

    /**
     * Page number of the last successful sub_slide request; 0 means none has succeeded yet, which
     * keeps an empty explicitGames from removing the game_explore sub-slide.
     */
    private var lastSlideIndex = 0

    /**
     * Kept after setHelper; its game index callback feeds indexGameAt.
     */
    private var helper: HomeSlideHelper? = null
    /**
     * Filtered games from the latest sub_slide discovery request, shown on the game_explore
     * sub-slide.
     */
    private var explicitGames: ArrayList<GameEntity>? = null

    // 可更新的游戏列表
    private var updatedGames: List<GameEntity>? = null
    /**
     * Personalized subject; buildHomeItems inserts it into homeContents at its position once and
     * then sets this back to null, so it is inserted only one time per fetch.
     */
    private var smartSubject: SubjectEntity? = null

    // vgame应用列表，用于首页VGame区域显示
    private var vgameApps: ArrayList<VGameItem>? = null

    // 发现页卡片的游戏
    private var discoveryCard: DiscoveryGameCardEntity? = null
    // 发现页卡片的标签
    private var discoveryLabels: List<DiscoveryGameCardLabel>? = null

    /**
     * True while a loadHomeContent request is in flight; a non-refresh load is ignored until the
     * response or failure clears it.
     */
    private var refreshing = false

    // 发现页卡片数据是否正在请求
    private var discoverRequested = false

    var loading = false

    private val api = RetrofitManager.getInstance().api
    /**
     * Working list that buildHomeItems clears and refills on each pass; observers only ever
     * receive copies of it.
     */
    private var homeItems = ArrayList<HomeItemData>()

    // 已请求到的专题游戏（key: 专题ID）
    private val cardGames = ArrayMap<String, List<GameEntity>>()
    /**
     * For refresh-style game list collections this holds the server's first list plus every page
     * appended by loadCollectionPage, and buildHomeItems puts it back into the content item on
     * later passes.
     */
    private val gameCollections = ArrayMap<String, List<HomeGameCollectionEntity>?>() //保存已加载的列表中游戏合集的内容
    /**
     * -1 marks that the last requested page was empty, which makes loadMoreCollection return false
     * from then on.
     */
    private val collectionPages = ArrayMap<String, Int>() // 保存游戏合集的页码: key: 合集ID, value: 页码

    private var homeSlides: ArrayList<HomeSlide> = arrayListOf()

    private var homeSubSlides: ArrayList<HomeSubSlide> = arrayListOf()

    private var homeRecommends: ArrayList<HomeRecommend> = arrayListOf()

    /**
     * Content entries in display order; replaced by setHomeData, extended by loadHomeContent, and
     * edited in place by buildHomeItems and updateSubjectGames.
     */
    private var homeContents: ArrayList<HomeContent> = arrayListOf()
    /**
     * Next page loadHomeContent requests: reset to 1 by a refresh, set to 2 by setHomeData, and
     * increased after each successful response.
     */
    private var page = 1
    private var firstLoad = true
    /**
     * Every list pushed by postToHomeSubject reaches buildHomeItems only through the subscription
     * made on this in init.
     */
    private val homeContentSubject = s10.e_2.m8<ArrayList<HomeContent>>()
    /**
     * Holds the subscription from init and every home-contents request so that onCleared can
     * dispose them.
     */
    private val disposables = t00.b_2()
    /**
     * Ids of every game seen in column sections; it keeps growing across builds, is reset only by
     * setHomeData, and is passed to ColumnFilterHelper together with a column's filter.
     */
    private var gameIds: HashSet<String> = hashSetOf()
    /**
     * Item list for the adapter; as a MediatorLiveData it also carries the two sources added in
     * init, so it needs an active observer for those to fire.
     */
    var liveHomeItems = MediatorLiveData<List<HomeItemData>>()

    /**
     * Maps joined apk package names plus an item index to that index, letting a package be found
     * in the list; entries are only ever added, never removed.
     */
    private var indexMap = hashMapOf<String, Int>()
    var indexMapLiveData = MutableLiveData<HashMap<String, Int>>()

    val loadState = MutableLiveData<LoadState>()

    /**
     * A change to the game update list first recomputes updatedGames and then rebuilds; a change
     * to the download list only rebuilds, since each build refreshes download snapshots through
     * indexGame.
     */
    init {
        liveHomeItems.addSource(PackageRepository.getGameUpdateLiveData()) { list ->
            updateGameUpdates(list)
            rebuildItems()
        }
        liveHomeItems.addSource(DownloadManager.getInstance().getDownloadEntityListLiveData()) {
            rebuildItems()
        }

        // The only path from postToHomeSubject to postHomeContents; the subscription is kept in
        // disposables so it ends with the ViewModel.
        disposables.b(homeContentSubject.t6(1000, TimeUnit.MILLISECONDS).C5 { data ->
            postHomeContents(data)
        })
        // Posted before any data arrives, so the screen starts in the initial loading state.
        loadState.postValue(LoadState.INIT_LOADING)
    }

    /**
     * The key is every apk package name joined together plus the index of the last item in
     * homeItems, so this must run right after the game's item was added. For packages a.b and c.d
     * with 5 items the entry is a.bc.d4 -> 4. It also marks the game as shown on the index page
     * and refreshes its download snapshot.
     */
    private fun indexGame(entity: GameEntity) {
        var name = ""
        for (apk in entity.apk) {
            name += apk.packageName
        }

        indexMap[name + (homeItems.size - 1)] = homeItems.size - 1

        entity.gameLocation = GameEntity.GameLocation.INDEX
        entity.downloadSnapshot = DownloadManager.getInstance().getDownloadSnapshot(entity.name)
    }

    /**
     * Same as indexGame, but the index comes from the slide helper's callback rather than from the
     * size of homeItems.
     */
    private fun indexGameAt(entity: GameEntity, index: Int) {
        var name = ""
        for (apk in entity.apk) {
            name += apk.packageName
        }

        indexMap[name + index] = index

        entity.gameLocation = GameEntity.GameLocation.INDEX
        entity.downloadSnapshot = DownloadManager.getInstance().getDownloadSnapshot(entity.name)
    }

    /**
     * Numbers every game in each column of a top-style column collection: sequence is the game's
     * place in its column and outerSequence the content index. subjectId is set unless the
     * category is test. Because indexGame keys on homeItems.size - 1, this runs after the
     * collection item was added.
     */
    private fun indexSubject(subject: SubjectEntity?, index: Int) {
        subject?.columns?.forEach { content ->
            content.games?.let { list ->
                list.forEachIndexed { index1, game ->
                    if (subject.category != "test") {
                        game.subjectId = subject.id
                    }

                    game.sequence = index1
                    game.outerSequence = index
                    indexGame(game)
                }
            }
        }
    }

    /**
     * @param collectionId ：合集ID
     * @return 页码为-1（已无更多数据）时不加载，返回false
     */
    fun loadMoreCollection(collectionId: String, isRefreshClick: Boolean): Boolean {
        // An untracked collection counts as page 1, so the first call requests page 2; a stored -1
        // means the last page came back empty and nothing is loaded.
        val nextPage = collectionPages[collectionId] ?: 1
        if (nextPage != -1) {
            loadCollectionPage(collectionId, nextPage + 1, isRefreshClick)
            return true
        }
        return false
    }

    /**
     * Both paths hand updateSubjectGames a fresh ArrayList copy, so the cached list itself is
     * never edited; only a cache miss goes to the network.
     */
    fun loadSubject(subjectId: String) {
        cardGames[subjectId]?.let {
            updateSubjectGames(subjectId, ArrayList(it))
        } ?: fetchSubjectGames(subjectId)
    }

    /**
     * Drops games whose first apk package is already installed, then caps the card at 18 games; it
     * changes card.games in place and posts nothing itself.
     */
    private fun filterCardGames() {
        discoveryCard?.let { card ->
            val tempList = arrayListOf<GameEntity>()
            tempList.addAll(card.games)

            // 去掉已安装的游戏
            var index = 0
            // Stepping index back after removeAt makes the loop look again at the element that
            // slid into the removed slot.
            while (index < tempList.size) {
                val game = tempList[index]
                if (game.apk.isNotEmpty()
                        && PackageUtils.isInstalled(HaloApp.getInstance().application, game.apk[0].packageName)) {
                    tempList.removeAt(index)
                    index--
                }
                index++
            }

            // 最多保留18个游戏
            val finalCardGames = when {
                // With at least 18 uninstalled games the first 18 of those are kept; otherwise the
                // first 18 of the unfiltered list are used, installed ones included. For example,
                // 30 games with 20 installed leaves 10, under 18, so card.games becomes the first
                // 18 of the original 30.
                tempList.size >= 18 -> ArrayList(tempList.take(18))
                else -> ArrayList(card.games.take(18))
            }
            card.games = finalCardGames
        }
    }

    /**
     * First narrows discoveryLabels to the labels for the card named 卡片一, then fills every label
     * that has no type, taking user tags in order first and game tags once user tags run out.
     * Labels are changed in place, so a label filled once already has a type and is skipped on
     * later calls.
     */
    private fun applyCardTags() {
        // 只保留卡片一的标签
        discoveryLabels?.let { tags ->
            val cardOneTags = arrayListOf<DiscoveryGameCardLabel>()
            tags.forEach { tag ->
                if (tag.cardName == "卡片一") {
                    cardOneTags.add(tag)
                }
            }
            discoveryLabels = cardOneTags
        }

        val gameTags = discoveryCard?.gameTags
        val userTags = discoveryCard?.userTags
        var userTagIndex = 0
        var gameTagIndex = 0
        // 没有类型的标签优先填充用户标签，其次填充游戏标签
        discoveryLabels?.forEach {
            // Example: labels [untyped, untyped, typed, untyped] with 1 user tag and 2 game tags
            // become user tag 0, game tag 0, unchanged, game tag 1.
            if (!userTags.isNullOrEmpty() && userTags.size > userTagIndex && it.type.isNullOrEmpty()) {
                val userTag = userTags[userTagIndex]
                it.link = userTag.id
                it.type = "tag"
                it.text = userTag.name
                it.name = userTag.name
                userTagIndex++
            } else if (!gameTags.isNullOrEmpty() && gameTags.size > gameTagIndex && it.type.isNullOrEmpty()) {
                val gameTag = gameTags[gameTagIndex]
                it.link = gameTag.link
                it.type = gameTag.type
                it.text = gameTag.text
                it.name = gameTag.text
                gameTagIndex++
            }
        }
    }

    /**
     * Stores the mapped list in cardGames under subjectId before using it, so later loadSubject
     * calls skip the network; on failure only a toast is shown and nothing is cached.
     */
    private fun fetchSubjectGames(subjectId: String) {
        api.getColumnGames(subjectId).y3(StringUtils.gameListFilter)
                .y3(GameDataHelper.listMapper)
                .H5(r10.b_2.d())
                .Z3(r00.a_2.c())
                .subscribe(object : Response<List<GameEntity>>() {
                    override fun onResponse(response: List<GameEntity>?) {
                        response?.let {
                            cardGames[subjectId] = it
                            updateSubjectGames(subjectId, ArrayList(it))
                        }
                    }

                    override fun onFailure(exception: h_2?) {
                        ToastHelper.toast(getApplication<Application>(), "网络异常")
                    }
                })
    }

    /**
     * Requests only the parts that are still missing: both card and labels, just the card, or just
     * the labels. Each branch ends by filtering and tagging as needed and posting homeContents for
     * a rebuild. When both are already present no branch runs.
     */
    private fun loadDiscoveryCard() {
        // With the discover_force_refresh preference set, the request carries refresh=true; the
        // preference is cleared once a card arrives.
        val params: Map<String, Any> = when (SPUtils.getBoolean("discover_force_refresh")) {
            true -> mapOf("refresh" to "true")
            else -> mapOf()
        }
        val ob1 = api.getDiscoveryGames(1, params).q0(observableToMain())
        val ob2 = api.getExploreCards().q0(observableToMain())

        // Both observables go to o00.b_2.R3, and onNext tells the two kinds of result apart by
        // their type; filtering and tagging wait for onComplete so they see both values.
        if (discoveryCard == null && discoveryLabels == null) {
            o00.b_2.R3(ob2, ob1)
                    .subscribe(object : Response<Any>() {
                        override fun onComplete() {
                            // Clearing the flag lets a later build request the discovery data
                            // again if it is still incomplete.
                            discoverRequested = false
                            filterCardGames()
                            applyCardTags()
                            postToHomeSubject(homeContents)
                        }

                        override fun onFailure(exception: h_2?) {
                            discoverRequested = false
                        }

                        override fun onNext(response: Any) {
                            when (response) {
                                is ArrayList<*> -> discoveryLabels = response as ArrayList<DiscoveryGameCardLabel>
                                is DiscoveryGameCardEntity -> {
                                    SPUtils.setBoolean("discover_force_refresh", false)
                                    discoveryCard = response
                                }
                            }
                        }
                    })
        } else if (discoveryCard == null) {
            // Card-only path: the labels are already present, so the new card is filtered and
            // tagged straight away.
            ob1.q0(observableToMain()).subscribe(object : Response<DiscoveryGameCardEntity>() {
                override fun onResponse(response: DiscoveryGameCardEntity?) {
                    discoverRequested = false
                    SPUtils.setBoolean("discover_force_refresh", false)
                    discoveryCard = response
                    filterCardGames()
                    applyCardTags()
                    postToHomeSubject(homeContents)
                }
            })
        } else if (discoveryLabels == null) {
            // Label-only path: the card is kept and only applyCardTags runs, since the card games
            // were already filtered.
            ob2.q0(observableToMain()).subscribe(object : Response<ArrayList<DiscoveryGameCardLabel>>() {
                override fun onResponse(response: ArrayList<DiscoveryGameCardLabel>?) {
                    discoverRequested = false
                    discoveryLabels = response
                    applyCardTags()
                    postToHomeSubject(homeContents)
                }
            })
        }
    }

    /**
     * Fetches one page of a game list collection; the page number is only recorded after a
     * non-empty response, so a failed request leaves the stored page unchanged and the same page
     * can be asked for again.
     */
    private fun loadCollectionPage(collectionId: String, page: Int, isRefreshClick: Boolean) {
        api.getGameCollections(collectionId, "home_content", page, 1)
                .H5(r10.b_2.d())
                .Z3(r00.a_2.c())
                .subscribe(object : Response<List<HomeGameCollectionEntity>>() {
                    override fun onResponse(response: List<HomeGameCollectionEntity>?) {
                        response?.let {
                            if (it.isNotEmpty()) {
                                collectionPages[collectionId] = page
                                // Appends only when a list is already stored for this collection;
                                // when none is stored the entry stays null.
                                gameCollections[collectionId] = gameCollections[collectionId]?.run {
                                    ArrayList(this).apply {
                                        addAll(it)
                                    }
                                }
                                // On a refresh click, a page whose first collection has no games
                                // left after filtering is skipped by requesting the next one;
                                // returning here avoids posting that empty page.
                                if (isRefreshClick && StringUtils.filterGames(it[0].games).isEmpty()) {
                                    loadMoreCollection(collectionId, true)
                                    return
                                }
                                postToHomeSubject(homeContents)
                            } else {
                                // An empty page ends paging for this collection; a build is still
                                // posted so the screen reflects the state.
                                collectionPages[collectionId] = -1
                                postToHomeSubject(homeContents)
                            }
                        }
                    }

                    override fun onFailure(exception: h_2?) {
                        ToastHelper.toast(getApplication<Application>(), "网络异常")
                    }
                })
    }

    /**
     * Loads one page of home contents. A refresh restarts at page 1 and replaces the held
     * contents; otherwise the next page is appended and LIST_LOADING is posted first. Either
     * outcome posts homeContents for a rebuild and moves loadState on.
     */
    @SuppressLint("CheckResult")
    fun loadHomeContent(refresh: Boolean) {
        // A refresh always goes through, but a load-more is dropped while another request is in
        // flight.
        if (refreshing && !refresh) {
            return
        }
        // Once LIST_OVER is the current value, even a refresh returns here; since postValue
        // applies its value later on the main thread, a value posted just before may not be seen
        // yet.
        if (loadState.value == LoadState.LIST_OVER) {
            return
        }
        refreshing = true
        when (refresh) {
            true -> page = 1
            else -> loadState.postValue(LoadState.LIST_LOADING)
        }
        disposables.b(api.getHomeContents(HaloApp.getInstance().channel, "5.36.4", page)
                .c1(r10.b_2.d())
                .H0(r00.a_2.c())
                .Y0(object : BiResponse<List<HomeContent>>() {
                    override fun onSuccess(data: List<HomeContent>) {
                        // Locked on the ViewModel rather than the callback object, the same
                        // monitor buildHomeItems holds, so a build never iterates the list while
                        // it is being appended to.
                        synchronized(this@HomeViewModel) {
                            // A refresh starts again from page 1, so the old pages are dropped.
                            if (refresh) homeContents.clear()
                            homeContents.addAll(data)
                        }
                        postToHomeSubject(homeContents)
                        // Only a successful response advances the page, so after a failure the
                        // same page is requested again.
                        page++
                        refreshing = false

                        // An empty page means no more data, and LIST_OVER then blocks every later
                        // call.
                        if (data.isEmpty()) {
                            loadState.postValue(LoadState.LIST_OVER)
                        } else if (refresh) {
                            loadState.postValue(LoadState.INIT_LOADED)
                        } else {
                            loadState.postValue(LoadState.LIST_LOADED)
                        }
                    }

                    override fun onFailure(exception: Exception) {
                        postToHomeSubject(homeContents)
                        refreshing = false
                        // The initial failure state is used only when a refresh failed and there
                        // are no slides or recommends on screen; otherwise the list keeps its
                        // content and shows a list-level failure.
                        if (refresh && homeSlides.isEmpty() && homeRecommends.isEmpty()) {
                            loadState.postValue(LoadState.INIT_FAILED)
                        } else {
                            loadState.postValue(LoadState.LIST_FAILED)
                        }
                    }
                }))
    }

    /**
     * Requests the 3 games for the game_explore sub-slide when the offset has moved to a new page.
     * Example: with 3 sub-slides and slideOffset 4, page is min(4/3 + 1, 5/3 + 1) = 2, and a
     * request is sent only if lastSlideIndex is not already 2.
     */
    private fun loadSubSlideGames() {
        if (homeSubSlides.isNotEmpty()) {
            val page = min(slideOffset / homeSubSlides.size + 1, (slideOffset + 1) / homeSubSlides.size + 1)
            if (lastSlideIndex != page) {
                val params = when (SPUtils.getBoolean("discover_force_refresh")) {
                    true -> mapOf("page_size" to 3, "view" to "sub_slide", "refresh" to "true")
                    else -> mapOf("page_size" to 3, "view" to "sub_slide")
                }
                api.getDiscoveryGames(1, params)
                        .q0(observableToMain())
                        .subscribe(object : Response<DiscoveryGameCardEntity>() {
                            // lastSlideIndex is updated only for a non-null response, but a build
                            // is posted either way.
                            override fun onResponse(response: DiscoveryGameCardEntity?) {
                                response?.let {
                                    SPUtils.setBoolean("discover_force_refresh", false)
                                    explicitGames = StringUtils.filterGames(it.games)
                                    lastSlideIndex = page
                                }

                                postToHomeSubject(homeContents)
                            }
                        })
            }
        }
    }

    /**
     * Filters and processes the subject's games in the mapping step before the result reaches the
     * callback; the result only sets smartSubject and posts nothing, so it shows up on the next
     * build.
     */
    fun loadPersonalizedSubject() {
        api.getPersonalizedSubject()
                .y3 { subject: SubjectEntity ->
                    subject.games = StringUtils.filterGames(subject.games)
                    subject.games?.forEach { game -> GameDataHelper.process(game) }
                    subject
                }
                .H5(r10.b_2.d())
                .Z3(r00.a_2.c())
                .subscribe(object : Response<SubjectEntity>() {
                    override fun onResponse(response: SubjectEntity?) {
                        smartSubject = response
                    }
                })
    }

    /**
     * Replaces every held list with a new one before filling it, so a null entity clears the
     * screen data while page and loadState keep their old values. A non-null entity makes the next
     * loadHomeContent(false) request page 2.
     */
    fun setHomeData(it: HomeDataEntity?) {
        homeSlides = arrayListOf()
        homeRecommends = arrayListOf()
        homeContents = arrayListOf()
        gameIds = hashSetOf()
        homeSubSlides = arrayListOf()
        it?.let {
            homeSlides.addAll(it.slides)
            homeRecommends.addAll(it.recommends)
            homeContents.addAll(it.homeContents)
            homeSubSlides.addAll(it.subSlides)
            postToHomeSubject(homeContents)

            page = 2 // 更新page页码
            loadState.postValue(LoadState.INIT_LOADED)
        }

        // Personal recommendation counts as on when the preference has never been set.
        if (SPUtils.getBoolean("personalrecommend", true)) {
            loadPersonalizedSubject()
        }
        rebuildItems()
    }

    /**
     * Keeps only plugin updates whose plugin status is open, that are shown at the index location
     * and that pass GameUtils.shouldShow; a null list leaves the previous updatedGames untouched.
     */
    private fun updateGameUpdates(list: List<GameUpdateEntity>?) {
        if (list == null) return
        val updatedGames = arrayListOf<GameEntity>()
        for (update in list) {
            if (update.isPlugin && update.pluginStatus == "open" && update.isShowPlugin(PluginLocation.only_index)) {
                val entity = update.transformGameEntity()
                if (GameUtils.shouldShow(entity)) updatedGames.add(entity)
            }
        }
        for (game in updatedGames) {
            game.downloadSnapshot = DownloadManager.getInstance().getDownloadSnapshot(game.name)
        }
        // Descending priority: games with priority 5, 3 and 8 end up ordered 8, 5, 3.
        updatedGames.sortWith { o1, o2 -> o2.priority - o1.priority }
        this.updatedGames = updatedGames
        // Before any slides or recommends exist there is nothing to show the updates with, so no
        // build is posted from here.
        if (homeSlides.isNotEmpty() || homeRecommends.isNotEmpty()) {
            postToHomeSubject(homeContents)
        }
    }

    /**
     * Refills a subject column in homeContents: games without an icon are removed and replaced by
     * as many random picks from the fetched list. Since it edits the content's own games list, the
     * change persists into every later build. If no content links to subjectId, nothing happens.
     */
    @Synchronized
    private fun updateSubjectGames(subjectId: String, list: List<GameEntity>?) {
        var targetGames: MutableList<GameEntity>? = null
        homeContents.forEach {
            if (it.getLinkColumnValue()?.id == subjectId) {
                targetGames = it.getLinkColumnValue()?.games
            }
        }
        val topGames = targetGames ?: return

        // count starts at the list size and drops by one for each game that keeps its icon, so it
        // ends as the number of removed games. Example: 6 games with 2 lacking icons leaves 4
        // games and count 2.
        var count = topGames.size
        var index = 0
        while (index < topGames.size) {
            if (TextUtils.isEmpty(topGames[index].icon)) {
                topGames.removeAt(index)
                index--
            } else {
                count--
            }
            index++
        }

        val cardGames: List<GameEntity> = list!!
        // When twice the missing count exceeds the fetched size every fetched game is a candidate;
        // otherwise games already in the column are excluded first. With count 2 and 10 fetched
        // games, 4 > 10 is false, so existing games are excluded.
        val addGames = if (count * 2 > cardGames.size) cardGames
        else GameListUtils.excludeExisting(topGames, cardGames)
        val indexes = RandomUtils.getRandomIndexes(count, addGames.size)
        indexes.forEach {
            topGames.add(addGames[it])
        }
        // Goes straight to postHomeContents instead of through homeContentSubject.
        postHomeContents(homeContents)
    }

    /**
     * Only refreshes once a discovery card exists; unlike loadDiscoveryCard it always asks for
     * both the card and the labels and does not touch discoverRequested.
     */
    fun refreshCardGames() {
        if (discoveryCard != null) {
            val params: Map<String, Any> = when (SPUtils.getBoolean("discover_force_refresh")) {
                true -> mapOf("refresh" to "true")
                else -> mapOf()
            }
            val ob1 = api.getDiscoveryGames(1, params).q0(observableToMain())
            val ob2 = api.getExploreCards().q0(observableToMain())
            o00.b_2.R3(ob2, ob1)
                    .subscribe(object : Response<Any>() {
                        override fun onComplete() {
                            filterCardGames()
                            applyCardTags()
                            postToHomeSubject(homeContents)
                        }

                        override fun onNext(response: Any) {
                            when (response) {
                                is ArrayList<*> -> discoveryLabels = response as ArrayList<DiscoveryGameCardLabel>
                                is DiscoveryGameCardEntity -> {
                                    SPUtils.setBoolean("discover_force_refresh", false)
                                    discoveryCard = response
                                }
                            }
                        }
                    })
        }
    }

    /**
     * 更新首页VGame区域的数据并重新生成首页条目
     */
    @Synchronized
    fun rebuildItems() {
        // The VGame area is built only when VHelper reports VGame enabled and the
        // home_vgame_area_enabled preference, true by default, is on.
        if (VHelper.isVGameEnabled() && SPUtils.getBoolean("home_vgame_area_enabled", true)) {
            val configs = VHelper.getHomeVGameList()
            if (!configs.isEmpty()) {
                vgameApps = ArrayList(configs)
                // A new VGame list posts a build only when slides or recommends already exist, so
                // the area does not appear on an otherwise empty page.
                if (homeSlides.isNotEmpty() || homeRecommends.isNotEmpty()) {
                    postToHomeSubject(homeContents)
                }
            } else {
                // An empty config list or a disabled area clears vgameApps and always posts a
                // build, so a shown area disappears.
                vgameApps?.clear()
                postToHomeSubject(homeContents)
            }
        } else {
            vgameApps?.clear()
            postToHomeSubject(homeContents)
        }
    }

    /**
     * The callback runs indexGameAt on runOnIoThread under the ViewModel lock and then posts a
     * copy of indexMap, so readers never hold the map that later builds keep writing to.
     */
    fun setHelper(helper: HomeSlideHelper) {
        this.helper = helper
        helper.setGameIndexCallback { position, gameEntities ->
            runOnIoThread(true) {
                synchronized(this@HomeViewModel) {
                    gameEntities.forEach { game ->
                        indexGameAt(game, position)
                    }

                    indexMapLiveData.postValue(HashMap(indexMap))
                }
            }
        }
    }

    /**
     * Disposes what disposables holds: the subscription from init and the home-contents requests.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Does not rebuild by itself; the next pair of sub-slides appears on the next build.
     */
    fun advanceSlide() {
        slideOffset += 2
        refreshTimes++
        HomeLogUtils.logSubSlideRefresh(refreshTimes)
    }

    /**
     * Entry point for most rebuilds: hands the current list to homeContentSubject through
     * runOnIoThread.
     */
    private fun postToHomeSubject(homeContents: ArrayList<HomeContent>) {
        runOnIoThread(true) {
            homeContentSubject.onNext(homeContents)
        }
    }

    /**
     * Runs buildHomeItems through runOnIoThread; homeContents is passed by reference, so the build
     * edits the held list.
     */
    private fun postHomeContents(homeContents: ArrayList<HomeContent>) {
        runOnIoThread(true) {
            buildHomeItems(homeContents)
        }
    }

    /**
     * 将首页内容转换成首页条目列表并发出
     *
     * @param[homeContents] 首页数据实体
     * @see [HomeItemData] 首页条目实体
     */
    @Synchronized
    private fun buildHomeItems(homeContents: ArrayList<HomeContent>) {
        // Cleared first so every pass rebuilds the whole list from the current data.
        homeItems.clear()
        val iterator = homeContents.iterator()
        // This first loop edits homeContents in place, so removed sections and trimmed game lists
        // stay that way for later builds too.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.getLinkTypeValue() == "column_collection") {
                if (next.getLinkColumnValue()?.style == "top") {
                    // Top-style column collections keep at most the first 5 games of each column.
                    next.getLinkColumnValue()!!.columns.forEach {
                        it.games = ArrayList(it.games?.take(5) ?: emptyList())
                    }
                }
            }
            if (next.getLinkTypeValue() == "column") {
                if (next.getLinkColumnValue()?.type == "game_double_card") {
                    // Double-card columns keep only games with a card image, and the whole section
                    // is removed when fewer than 2 such games remain.
                    next.getLinkColumnValue()?.games = next.getLinkColumnValue()?.games?.filter {
                        it.cardImage.isBlank().not()
                    }?.toMutableList()
                    if ((next.getLinkColumnValue()?.games?.size ?: 0) < 2) {
                        iterator.remove()
                    }
                }
            }
            if (next.getLinkTypeValue() == "column") {
                // Horizontal video slide columns need at least 2 games or are removed.
                if (next.getLinkColumnValue()?.type == "game_video_horizontal_slide") {
                    if ((next.getLinkColumnValue()?.games?.size ?: 0) < 2) {
                        iterator.remove()
                    }
                }
            }
        }
        smartSubject?.let {
            // Waits until homeContents is long enough: with position 3 and 10 entries the subject
            // is inserted at index 3, while with 3 entries it stays pending for a later build.
            if (homeContents.size > it.position) {
                val id = it.id ?: ""
                val name = it.name ?: ""
                val item = HomeContent("smart_subject", id, name, subject = it)
                homeContents.add(it.position, item)
                smartSubject = null
            }
        }
        // The slides item comes first and carries at most two sub-slides, and only when more than
        // one sub-slide exists.
        if (homeSlides.isNotEmpty()) {
            HomeItemData().let {
                it.slides = homeSlides
                // 幻灯下方的推荐卡片
                if (homeSubSlides.isNotEmpty() && homeSubSlides.size > 1) {
                    // The removal is deferred until after forEachIndexed, because removing while
                    // that loop runs would break it.
                    var indexToRemove = -1
                    var needToRemove = false
                    homeSubSlides.forEachIndexed { index, slide ->
                        if (slide.linkType == "game_explore") {
                            // Called on every build but only sends a request when the page
                            // computed from slideOffset differs from lastSlideIndex.
                            loadSubSlideGames()
                            when {
                                // An empty explicitGames after at least one successful fetch
                                // removes the game_explore sub-slide from homeSubSlides for good;
                                // before any fetch it stays.
                                explicitGames.isNullOrEmpty() && lastSlideIndex != 0 -> {
                                    indexToRemove = index
                                    needToRemove = true
                                }
                                else -> explicitGames?.let { games -> slide.card.displayGames = games }
                            }
                        } else {
                            if (slide.card.games.isNotEmpty()) {
                                slide.card.displayGames = StringUtils.filterGames(slide.card.games)
                            }
                        }
                    }
                    if (needToRemove) {
                        homeSubSlides.removeAt(indexToRemove)
                    }

                    // Checked again because the removal above can leave a single sub-slide;
                    // positions are made 1-based, so indexes 2 and 0 become 3 and 1.
                    if (homeSubSlides.size > 1) {
                        val firstSubSlidePosition = slideOffset % homeSubSlides.size
                        val secondSubSlidePosition = (slideOffset + 1) % homeSubSlides.size
                        val firstCard = homeSubSlides[firstSubSlidePosition]
                        firstCard.position = firstSubSlidePosition + 1
                        val secondCard = homeSubSlides[secondSubSlidePosition]
                        secondCard.position = secondSubSlidePosition + 1
                        it.subSlides = arrayListOf(firstCard, secondCard)
                    }
                }
                homeItems.add(it)
            }
        }

        // Recommends come right after the slides, ahead of the VGame area and the updatable games.
        if (homeRecommends.isNotEmpty()) {
            HomeItemData().let {
                it.recommends = homeRecommends
                homeItems.add(it)
            }
        }
        // 首页上增加VGame区域
        vgameApps?.let { apps ->
            if (apps.isNotEmpty()) {
                // Each VGame package is keyed as package name plus this item's index, matching the
                // format indexGame uses.
                val item = HomeItemData()
                item.vGames = apps
                homeItems.add(item)
                apps.forEach { pv ->
                    val pkg = pv.appInfo.packageName
                    indexMap["$pkg${homeItems.size - 1}"] = homeItems.size - 1
                }
            }
        }
        // updatedGames are indexed after their item was added, so they all share that item's
        // index.
        if (updatedGames?.isNotEmpty() == true) {
            HomeItemData().let {
                it.gameUpdates = updatedGames
                homeItems.add(it)
                updatedGames?.forEach { game -> indexGame(game) }
            }
        }
        // before records that the latest column was a game_vertical one; justBefore records that
        // the next content is a game or video. Together they decide the spacer added after the
        // current item.
        var before = false
        var justBefore = false
        homeContents.forEachIndexed { index, homeContentItem: HomeContent ->
            val linkType = homeContentItem.getLinkTypeValue()
            val style = homeContentItem.getLinkColumnValue()?.style ?: ""
            val adsActive = homeContentItem.isAdIconActiveValue()

            // 下一项是游戏或视频时需要在两者之间插入间隔
            if (index + 1 < homeContents.size) {
                // For the last entry there is no next entry, so justBefore keeps its value from
                // the previous step, which the spacer step has already reset to false.
                val next = homeContents[index + 1]
                justBefore = next.getLinkTypeValue() == "game" || next.getLinkTypeValue() == "video"
            }

            when {
                // Single games and videos get their own item; outer and inner sequence are both
                // set to the content index.
                linkType == "game" || linkType == "video" -> {
                    homeItems.add(HomeItemData().apply {
                        position = index
                        homeContent = homeContentItem
                        homeContent?.getLinkGameValue()?.outerSequence = position
                        homeContent?.getLinkGameValue()?.sequence = position
                        homeContent?.getLinkGameValue()?.isAdIconActive = adsActive
                    })

                    homeContentItem.getLinkGameValue()?.let {
                        indexGame(it)
                    }
                }
                // Shown as a divider, a fixed title header and one list item; each comment's game
                // is numbered by its place in the list and the content index.
                linkType == "top_game_comment" -> {
                    val titleItem = HomeItemData()
                    titleItem.header = SubjectEntity(
                            name = "安利墙",
                            type = linkType,
                            isAdIconActive = homeContentItem.getLinkColumnValue()?.isAdIconActive ?: false
                    )
                    homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                    homeItems.add(titleItem)
                    val item = HomeItemData()
                    item.position = index
                    val bravimexList = homeContentItem.getBravimexListValue()
                    bravimexList?.forEachIndexed { commentIndex, comment ->
                        comment.gameInfo.sequence = commentIndex
                        comment.gameInfo.outerSequence = index
                    }
                    item.bravimexList = bravimexList
                    homeItems.add(item)
                }
                // Must stay above the general column branch, because that branch would also match
                // column_collection.
                linkType == "column_collection" && style == "top" -> {
                    HomeItemData().let {
                        it.position = index
                        it.columnCollection = homeContentItem.getLinkColumnValue()
                        homeItems.add(it)
                        indexSubject(homeContentItem.getLinkColumnValue(), index)
                    }
                }
                // Works on a copy of the subject with a copied and filtered game list, so
                // filtering does not change the server data held in homeContents.
                linkType == "column" || linkType == "column_collection"
                        || linkType == "smart_subject" || linkType == "column_test" -> {
                    val subjectEntity = homeContentItem.getLinkColumnValue()?.copy()
                    val games = ArrayList<GameEntity>()
                    games.addAll(homeContentItem.getLinkColumnValue()?.games ?: ArrayList())
                    subjectEntity?.games = games
                    if (subjectEntity != null) {
                        subjectEntity.games = StringUtils.filterGames(subjectEntity.games)
                    }

                    subjectEntity?.games?.let {
                        for (game in it) {
                            gameIds.add(game.id)
                        }
                        // A column with a filter passes its games and every id collected so far to
                        // ColumnFilterHelper.
                        val filter = subjectEntity?.filter
                        if (filter != null) {
                            ColumnFilterHelper.filterGames(it, gameIds, filter)
                            firstLoad = false
                        }
                    }
                    // Recorded so that a game or video right after a vertical game column gets the
                    // large spacer.
                    before = subjectEntity?.type == "game_vertical"
                    subjectEntity?.isAdIconActive = homeContentItem.isAdIconActiveValue()
                    // HomeItemFactory gets a factory for new items and a callback that runs
                    // indexGame on each game it receives.
                    HomeItemFactory.addColumnItems(homeItems as ArrayList<HomeItem>, subjectEntity, index, { HomeItemData() }) {
                        indexGame(it)
                    }
                }
                // Builds a header from the content's solvaTia2 data, then either one item for the
                // whole collection or, for the 1-2 layout, rows of two entries.
                linkType == "common_collection" -> {
                    val bean = SubjectEntity().apply {
                        type = homeContentItem.getLinkTypeValue()
                        id = homeContentItem.getLinkIdValue()
                        name = homeContentItem.getLinkTextValue()
                        solvaTiaList = homeContentItem.getSolvaTia2()?.contents
                        solvaTiaCount = homeContentItem.getSolvaTia2()?.count
                        layout = homeContentItem.getSolvaTia2()?.layout ?: ""
                        this.style = homeContentItem.getSolvaTia2()?.style ?: ""
                        link = homeContentItem.getSolvaTia2()?.link
                        isAdIconActive = adsActive
                    }
                    val data = HomeItemData()
                    data.header = bean
                    homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                    homeItems.add(data)
                    if (homeContentItem.getSolvaTia2()?.layout == "1-2") {
                        // One row per pair, rounded: 5 entries give 2.5, which rounds to 3 rows; a
                        // non-empty limit replaces the count when the count is 0 or larger than
                        // the limit.
                        var count = ((bean.solvaTiaList?.size ?: 0).toDouble() / 2).roundToInt()
                        if (!TextUtils.isEmpty(bean.limit)) {
                            val limit = Integer.parseInt(bean.limit ?: "0")
                            if (count == 0 || limit < count) {
                                count = limit
                            }
                        }
                        for (i in 0 until count) {
                            if (i == 0) {
                                homeItems.add(HomeItemData().apply { spacing = 12f })
                            } else {
                                if (bean.style == "img-list") {
                                    homeItems.add(HomeItemData().apply { spacing = 12f })
                                }
                            }
                            homeItems.add(HomeItemData().apply {
                                solvaTiaList = bean
                                position = index
                                // Each row starts at entry i * 2, so rows 0, 1, 2 start at 0, 2,
                                // 4; img-list style adds a 12f spacer before every row, other
                                // styles only before the first.
                                listStartIndex = if (i == 0) 0 else i * 2
                            })
                        }
                    } else {
                        homeItems.add(HomeItemData().apply {
                            solvaTia = bean
                            position = index
                        })
                    }
                }
                // Builds a game list collection section from the content's collections, after
                // restoring appended pages for refresh styles and dropping collections left empty
                // by filtering.
                linkType == "game_list_collection" -> {
                    val data = HomeItemData()
                    data.position = index
                    val slides = ArrayList<GameCollectionItemData>()
                    if (!homeContentItem.getLinkGameCollectionValue().isNullOrEmpty()) {
                        // The first time a refresh-style collection is seen its server list is
                        // stored with page 1; later passes put the stored list back, which may
                        // hold pages appended since.
                        if (homeContentItem.getStyleValue().contains("refresh")) {
                            if (gameCollections[homeContentItem.getLinkIdValue()] == null) {
                                gameCollections[homeContentItem.getLinkIdValue()] = homeContentItem.getLinkGameCollectionValue()
                                collectionPages[homeContentItem.getLinkIdValue()] = 1
                            } else {
                                homeContentItem.setLinkGameCollection(gameCollections[homeContentItem.getLinkIdValue()])
                            }
                        }
                        homeContentItem.getLinkGameCollectionValue()!!.forEach {
                            it.games = StringUtils.filterGames(it.games)
                            // 合集下没有游戏时，只有轮播和小卡片样式保留
                            if (!it.games.isNullOrEmpty() || homeContentItem.getStyleValue() == "carousel" || homeContentItem.getStyleValue() == "x-slide-card-small") {
                                slides.add(GameCollectionItemData(it))
                            }
                        }
                    }
                    // Nothing left to show: a refresh style first tries the next page, otherwise
                    // the section is just skipped.
                    if (slides.isEmpty()) {
                        // 刷新样式下尝试加载下一页，加载时本次不发出条目
                        if (homeContentItem.getStyleValue().contains("refresh")) {
                            if (loadMoreCollection(homeContentItem.getLinkIdValue(), false)) {
                                // This return leaves buildHomeItems itself rather than the lambda,
                                // so neither liveHomeItems nor indexMapLiveData is posted on this
                                // pass; the page load's response posts a new build.
                                return
                            }
                        }
                        return@forEachIndexed
                    }
                    // A carousel needs at least 3 collections to be shown; other styles only need
                    // one.
                    if (homeContentItem.getStyleValue() != "carousel" || slides.size >= 3) {
                        // Refresh styles get no divider and header.
                        if (!homeContentItem.getStyleValue().contains("refresh")) {
                            val header = SubjectEntity(
                                    id = homeContentItem.getLinkIdValue(),
                                    name = homeContentItem.getLinkTextValue(),
                                    home = homeContentItem.getHomeValue(),
                                    type = linkType,
                                    style = homeContentItem.getStyleValue(),
                                    moreLink = homeContentItem.getMoreLinkValue(),
                                    isAdIconActive = adsActive,
                                    explain = homeContentItem.getExplainValue()
                            )

                            val headerItem = HomeItemData()
                            headerItem.header = header
                            homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                            homeItems.add(headerItem)
                        }
                        val listCollection = GameListCollection(homeContentItem.getLinkIdValue(),
                                homeContentItem.getLinkTextValue(), homeContentItem.getStyleValue(), slides)
                        data.gameListCollection = listCollection
                        homeItems.add(data)
                        // Only the x-slide-card and refresh-y styles index their games, all keyed
                        // to this section's item.
                        if (homeContentItem.getStyleValue() == "x-slide-card" || homeContentItem.getStyleValue() == "refresh-y") {
                            data.gameListCollection?.items?.forEach { item ->
                                item.collection?.games?.forEach { game ->
                                    indexGame(game)
                                }
                            }
                        }
                    }
                }
                // Article, question, video and news entries become one item after a divider,
                // described by a subject built from the content's fields.
                linkType == "community_article" || linkType == "question"
                        || linkType == "bbs_video" || linkType == "news" -> {
                    val item = HomeItemData()
                    item.position = index
                    item.articleSubject = SubjectEntity(
                            id = homeContentItem.getLinkIdValue(),
                            type = homeContentItem.getLinkTypeValue(),
                            image = homeContentItem.getImageValue(),
                            firstLineRecommend = homeContentItem.getFirstLineRecommendValue(),
                            secondLineRecommend = homeContentItem.getSecondLineRecommendValue(),
                            recommendTag = homeContentItem.getRecommendTagValue(),
                            linkText = homeContentItem.getLinkTextValue()
                    )

                    homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                    homeItems.add(item)
                }
                linkType == "game_explore" -> {
                    // Built only once both the card and the labels exist; the card's games are
                    // filtered again here, and each game is keyed to the card item.
                    if (discoveryCard != null && discoveryLabels != null) {
                        val cardItem = HomeItemData()
                        cardItem.position = index
                        val caArrayList = discoveryCard?.games ?: arrayListOf()
                        val games = StringUtils.filterGames(caArrayList)
                        val tags = discoveryLabels ?: emptyList()
                        val entity = DiscoveryCardEntity(games, tags)
                        cardItem.discoveryCard = entity
                        homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                        homeItems.add(cardItem)
                        discoveryCard?.games?.forEach {
                            indexGame(it)
                        }
                        homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                    } else if (!discoverRequested) {
                        discoverRequested = true
                        loadDiscoveryCard()
                    }
                }
                // Shown under a fixed 新游开测 header; the item gets a copy whose game lists are
                // filtered, so the held data keeps its unfiltered games.
                linkType == "column_test_v2" -> {
                    val headerItem = HomeItemData()
                    headerItem.header = SubjectEntity(
                            name = "新游开测",
                            type = linkType,
                            rightTopText = homeContentItem.getTestV2DataValue()?.rightTop?.text,
                            rightTopLink = homeContentItem.getTestV2DataValue()?.rightTop?.link
                    )

                    homeItems.add(HomeItemFactory.toDivider(HomeItemData()) as HomeItemData)
                    homeItems.add(headerItem)

                    // 复制一份数据，避免修改原数据
                    val testV2Data = homeContentItem.getTestV2DataValue()?.data?.toList() ?: emptyList()
                    val testV2Data2 = ArrayList<GameData>()
                    testV2Data.forEach { data ->
                        testV2Data2.add(data.copy(games = StringUtils.filterGames(data.games)))
                    }
                    val testV2Value = homeContentItem.getTestV2DataValue()?.copy(data = testV2Data2)

                    val oriHomeEntity = homeContentItem.getTestV2DataValue()
                    // The refresh flag moves to the copy and is cleared on the held data, so only
                    // the item from this one build carries it.
                    if (oriHomeEntity?.isRefresh == true) {
                        testV2Value?.isRefresh = true
                        homeContentItem.getTestV2DataValue()?.isRefresh = false
                    }

                    HomeItemData().let { testV2Item ->
                        testV2Item.testV2 = testV2Value
                        homeItems.add(testV2Item)
                    }
                }
                else -> {
                    // Unknown link types still take a place, as a placeholder item whose position
                    // is index + 1.
                    homeItems.add(HomeItemData().also {
                        it.position = index + 1
                        it.placeholder = ""
                    })
                }
            }

            // The spacer goes after the current item when the next content is a game or video,
            // except after the first entry; it is large after a game_vertical column and small
            // otherwise.
            if (index != 0 && justBefore) {
                if (before) {
                    homeItems.add(HomeItemData(divider = SPACE_LARGE))
                    before = false
                } else {
                    homeItems.add(HomeItemData(divider = SPACE_SMALL))
                }
                justBefore = false
            }
        }

        // Copies are posted so observers keep a snapshot that the next pass's clear and writes do
        // not change.
        indexMapLiveData.postValue(HashMap(indexMap))
        liveHomeItems.postValue(ArrayList(homeItems))
    }

    companion object {
        /**
         * Spacer heights used between sections: small after most sections, large after a
         * game_vertical column.
         */
        const val SPACE_SMALL = 1f
        const val SPACE_LARGE = 8f
    }
}
