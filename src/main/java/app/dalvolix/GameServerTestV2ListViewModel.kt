/*
 * Turns server-test slices into a flat list of rows for a test-schedule screen. loadData fetches
 * the game slices and a top-games list together, drops region-filtered games and empty slices,
 * counts slices per time type, and posts the result to listData. initPaging then rebuilds idList
 * from listData, adding a header row per slice, its game rows, a collapsed row, and one top-games
 * row. While doing so it records where each time type starts and which rows hold each package
 * name. The index lookups below read only idList, so they reflect the last posted list.
 */
package app.dalvolix

import android.annotation.SuppressLint
import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import apiservice.ApiService2
import app.bridge2.GameResponseProvider
import app.dalvolix.GameServerTestViewModel.ServerType
import app.dalvolix.GameServerTestViewModel.DayFilter.FutureDay
import app.dalvolix.GameServerTestViewModel.DayFilter.RecentDay
import app.dalvolix.GameServerTestViewModel.DayFilter.TodayDay
import com.fenrovio.assistant.HaloApp
import app.paging.BasePagedViewModel
import app.paging.LoadState
import app.paging.LoadType
import com.gh.gamecenter.common.utils.safelyGet
import app.tracking.toMainThreadFlowable
import app.utils.TimeUtils
import com.gh.common.filter.RegionSettingHelper
import com.gh.gamecenter.entity.GameServerTestTopGame
import com.gh.gamecenter.entity.ServerTestEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import com.therouter.TheRouter

class GameServerTestV2ListViewModel(
    application: Application,
    private val filter: GameServerTestViewModel?,
    private val linkId: String = "none",
) : BasePagedViewModel<ServerTestEntity.SliceData, GameServerTestV2ListViewModel.ItemData>(application) {

    /**
     * One display row, which is a top-games row, a date header, a single game, or a collapsed
     * group. Only a header row sets time and bigTime; the other rows leave them null and take
     * their label from the header above them.
     */
    data class ItemData(
        var bigTime: String? = null,
        var time: String? = null,
        var game: GameEntity? = null,
        var readableDaysOffset: String = "",
        var testTime: Long = 0L,
        var isBigImage: Boolean = false,
        var isCollapsed: Boolean = false,
        var isTopGames: Boolean = false,
        var dalvoLix: List<GameEntity>? = null,
        var gameCount: Int = 0,
        var topGames: List<GameServerTestTopGame>? = null,
    )

    private val api: ApiService2 = RetrofitManager.getInstance().getNewApi()

    /**
     * Written inside the zip in loadData before listData is posted, then read by initPaging when
     * it builds rows.
     */
    private var topGames: List<GameServerTestTopGame>? = null

    /**
     * These per-type slice counts are reset in loadData and filled in the zip, and initPaging
     * reads them to choose which section gets the top-games row.
     */
    private var recentCount: Int = 0
    private var currentCount: Int = 0
    private var futureCount: Int = 0
    var loading: Boolean = false
    /**
     * Maps each package name to every row index whose game ships that package, and buildGameIndex
     * rebuilds it on each list change.
     */
    val gameIndexMap = ArrayMap<String, ArrayList<Int>>()
    /**
     * Holds the first row index of each time type, so a filter can scroll straight to its section.
     */
    private val filterIndexMap = ArrayMap<String, Int>()
    /**
     * Both tables are computed once when the model is created and are keyed by "MM.dd", so
     * relative-day labels follow the creation date.
     */
    private val dateLabels = TimeUtils.getWeekDatePairs()
    private val dateOffsets = TimeUtils.getRecentDays("MM.dd")

    /**
     * Returns no page source, because this model loads the whole list in loadData instead.
     */
    override fun fetchObservable(page: Int): Observable<List<ServerTestEntity.SliceData>>? {
        return null
    }

    private fun updateLoadState(data: List<ServerTestEntity.SliceData>) {
        if (data.isEmpty()) {
            this.loadState.postValue(LoadState.INIT_EMPTY)
        } else {
            this.loadState.postValue(LoadState.INIT_LOADED)
        }
    }

    /**
     * Callers must pass a non-negative index; an index at or past the end yields null.
     */
    fun getItem(index: Int): ItemData? {
        return if (index < idList.value?.size ?: 0) idList.value?.get(index) else null
    }

    fun getDaysOffsetAt(index: Int): String {
        return idList.value?.safelyGet(index)?.readableDaysOffset ?: ""
    }

    /**
     * Walks the rows up to the index and keeps the last non-null time, so a game or collapsed row
     * gets its section header's label. An index past the end returns the final label seen.
     */
    fun getTimeAt(index: Int): String {
        val iterator: Iterator<ItemData> = idList.value?.iterator() ?: return ""
        var i = 0
        var time = ""
        while (iterator.hasNext()) {
            val item = iterator.next()
            time = item.time ?: time
            if (i++ == index) {
                return time
            }
        }
        return time
    }

    fun getBigTimeAt(index: Int): String {
        val iterator: Iterator<ItemData> = idList.value?.iterator() ?: return ""
        var i = 0
        var time = ""
        while (iterator.hasNext()) {
            val item = iterator.next()
            time = item.bigTime ?: time
            if (i++ == index) {
                return time
            }
        }
        return time
    }

    /**
     * Header, game and collapsed rows carry the slice's total count of normal plus collapsed
     * games.
     */
    fun getGameCountText(index: Int): String {
        return idList.value?.getOrNull(index)?.gameCount?.let { "$it 款游戏" } ?: ""
    }

    @SuppressLint("CheckResult")
    fun requestTopGames(): Observable<List<GameServerTestTopGame>> {
        // A failed request emits an empty list rather than an error, so a top-games failure never
        // fails the zip in loadData.
        return Observable.create { emitter ->
            api.getColumnTestV2TopGames(linkId.ifEmpty { "none" })
                .compose(toMainThreadFlowable())
                .subscribe(
                    { d -> emitter.onNext(d) },
                    { emitter.onNext(emptyList()) }
                )
        }
    }

    private fun requestSlices(timeType: String) : Observable<List<ServerTestEntity.SliceData>> {
        return api.getColumnTestV2Games(linkId.ifEmpty { "none" }, timeType)
    }

    @SuppressLint("CheckResult")
    override fun loadData(loadType: LoadType?) {
        loading = true
        recentCount = 0
        currentCount = 0
        futureCount = 0
        listData.value = null
        loadState.postValue(LoadState.INIT_LOADING)

        // Each selected category is mapped through ServerType and joined with "-" to form the
        // timeType query. With no filter model, an empty string is sent.
        val filters = filter?.selectedCategories?.joinToString("-") { category ->
            ServerType.fromValue(category).value
        } ?: ""
        val requestSliceObservable = requestSlices(filters)
        val requestTopObservable = requestTopGames()
        // The zip pairs the slice result with the top-games result. Both the counters and topGames
        // must be set here, before listData is posted, because initPaging reads them.
        val fetchObservable = Observable.zip(requestSliceObservable, requestTopObservable) { t1, t2 ->
            this.topGames = ArrayList(t2).apply { removeAll { RegionSettingHelper.isFilteredGameId(it.game?.id) } }
            ArrayList(t1).apply {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    val filteredGames = RegionSettingHelper.filterGameEntities(data.gameList)
                    val filteredDalvoLix = RegionSettingHelper.filterGameEntities(data.collapsedGameList)

                    data.gameList = filteredGames
                    data.collapsedGameList = filteredDalvoLix

                    TheRouter.get(GameResponseProvider::class.java)?.let {
                        // When a GameResponseProvider is registered, its output replaces the
                        // region-filtered lists, and those outputs are cast to ArrayList.
                        data.gameList = it.handleGameResponses(filteredGames, keyword) as ArrayList<GameEntity>
                        data.collapsedGameList = it.handleGameResponses(filteredDalvoLix, keyword) as ArrayList<GameEntity>
                    }
                    // A slice left with no games is removed, so every slice that reaches
                    // initPaging yields at least one game or collapsed row. Only the slices that
                    // are kept get counted.
                    if (data.gameList.isEmpty() && data.collapsedGameList.isEmpty()) {
                        iterator.remove()
                    } else {
                        when(data.timeType) {
                            "recent" -> recentCount++
                            "future" -> futureCount++
                            else -> currentCount++
                        }
                    }
                }
            }
        }.compose(toMainThreadFlowable())

        fetchObservable.subscribe(
            { it ->
                it?.let {
                    updateLoadState(it)
                    listData.postValue(it)
                }
            },
            {
                loadState.postValue(LoadState.INIT_FAILED)
            },
        )
    }

    fun indexOfFilter(timeFilter: String): Int {
        val datas = idList.value ?: arrayListOf()
        // A direct hit returns at once. Otherwise the fallback walks to a neighbouring section, in
        // the order recent, today, future.
        val index = filterIndexMap.getOrDefault(timeFilter, -1)
        if (index >= 0) {
            return index
        }
        // These counts cover every row tagged with the type, including header, collapsed and
        // top-games rows.
        val recentSize = datas.count { it.readableDaysOffset == RecentDay.INSTANCE.value }
        val todaySize = if (datas.isNotEmpty()) datas.count { it.readableDaysOffset == TodayDay.INSTANCE.value } else 0
        // Falls back to the position of a neighbouring time filter
        if (timeFilter == RecentDay.INSTANCE.value) {
            filterIndexMap.getOrDefault(TodayDay.INSTANCE.value, -1).also { if (it >= 0) return it }
            filterIndexMap.getOrDefault(FutureDay.INSTANCE.value, -1).also { if (it >= 0) return it }
        } else if (timeFilter == TodayDay.INSTANCE.value) {
            filterIndexMap.getOrDefault(FutureDay.INSTANCE.value, -1).also { if (it >= 0) return it }
            // When today is missing but recent exists, the result is the last recent row.
            if (filterIndexMap.getOrDefault(RecentDay.INSTANCE.value, -1) >= 0) return recentSize - 1
        } else if (timeFilter == FutureDay.INSTANCE.value) {
            // When future is missing, the result is the last row of the recent and today sections
            // together. For example, with 4 recent rows and 3 today rows it returns 6.
            if (filterIndexMap.getOrDefault(TodayDay.INSTANCE.value, -1) >= 0) return recentSize + todaySize - 1
            // When only recent precedes it, Future falls back to the last recent row.
            if (filterIndexMap.getOrDefault(RecentDay.INSTANCE.value, -1) >= 0) return recentSize - 1
        }
        // No section matched, so -1 is returned.
        return -1
    }

    private fun buildGameIndex(datas: ArrayList<ItemData>) {
        gameIndexMap.clear()
        for (i in 0 until datas.size) {
            val data = datas[i]
            data.game?.let { game ->
                if (game.apk.isNotEmpty()) {
                    for (apk in game.apk) {
                        // The list for a package is created on first use. A game with several apks
                        // is listed under each package name, and a package seen in several rows
                        // collects every index.
                        val arrays = gameIndexMap[apk.packageNameText] ?: ArrayList<Int>().apply {
                            gameIndexMap[apk.packageNameText] = this
                        }
                        arrays.add(i)
                    }
                }
            }
        }
    }

    override fun initPaging() {
        idList.addSource(listData) {
            val dataList = ArrayList<ItemData>()
            val dataGames = ArrayList<ItemData>()
            var sectionTop = false
            var sectionIndex = -1
            filterIndexMap.clear()
            // The top-games row goes to the today section when it has slices, otherwise to future,
            // and otherwise to recent.
            val topFilter = if (currentCount != 0) TodayDay.INSTANCE.value else if (futureCount != 0) FutureDay.INSTANCE.value else RecentDay.INSTANCE.value
            it?.forEach { data ->
                dataGames.clear()
                // testTime is in seconds, which is why it is multiplied by 1000 before formatting.
                val formatedTime = SimpleDateFormat("MM.dd", Locale.CHINA).format(data.testTime * 1000)
                val dateLabel = dateLabels.firstOrNull { pair -> pair.first == formatedTime }?.second ?: ""
                val time = dateOffsets.firstOrNull { pair -> pair.first == formatedTime }?.let {
                    // Offsets of -1, 0 and 1 get relative-day words, and any other day uses the
                    // week-date label. A date absent from both tables gets an empty label.
                    if (it.second in -1..1) {
                        when (it.second) {
                            -1 -> "昨天"
                            0 -> "今天"
                            else -> "明天"
                        }
                    } else {
                        dateLabel
                    }
                } ?: dateLabel
                val timeType = data.timeType
                val gameList = data.gameList
                val collapsedGameList = data.collapsedGameList
                val totalGameCount = gameList.size + collapsedGameList.size
                // sectionTop makes sure the top-games row is inserted only once, before the first
                // slice of the chosen type.
                if (topGames?.isNotEmpty() == true && timeType == topFilter && !sectionTop) {
                    sectionTop = true
                    topGames?.forEach { topGame ->
                        topGame.game?.testTime = SimpleDateFormat("MM.dd", Locale.CHINA).format(data.testTime * 1000)
                    }
                    dataGames.add(ItemData(topGames = topGames, isTopGames = true, readableDaysOffset = timeType))
                }
                dataGames.add(ItemData(time = time, bigTime = formatedTime, readableDaysOffset = timeType, gameCount = totalGameCount, testTime = data.testTime))
                sectionIndex = -1
                gameList.forEach { entity ->
                    sectionIndex++
                    entity.tagText = entity.test?.type ?: entity.defaultTag
                    entity.subTag = entity.defaultSubTag
                    // The sequence number restarts at 0 for the normal list and again for the
                    // collapsed list of each slice.
                    entity.sequence = sectionIndex
                    entity.testTime = SimpleDateFormat("MM.dd", Locale.CHINA).format(data.testTime * 1000)
                    entity.setSource("GameServerTestV2")
                    val bigImageMode = entity.topVideo != null || !entity.image.isNullOrEmpty()
                    // A big image is used only if the filter allows it (or there is no filter) and
                    // the game has a top video or an image.
                    dataGames.add(ItemData(game = entity, readableDaysOffset = timeType, isBigImage = (filter?.isBigImageMode() != false) && bigImageMode, gameCount = totalGameCount, testTime = data.testTime))
                }
                if (collapsedGameList.isNotEmpty()) {
                    sectionIndex = -1
                    collapsedGameList.forEach { entity ->
                        sectionIndex++
                        entity.tagText = entity.test?.type ?: entity.defaultTag
                        entity.subTag = entity.defaultSubTag
                        entity.sequence = sectionIndex
                        entity.testTime = SimpleDateFormat("MM.dd", Locale.CHINA).format(data.testTime * 1000)
                    }
                    // The whole collapsed list goes into a single row instead of one row per game.
                    dataGames.add(ItemData(readableDaysOffset = timeType, isCollapsed = true, dalvoLix = collapsedGameList, gameCount = totalGameCount, testTime = data.testTime))
                }
                // A size above 1 means something was added beyond the header. For example, a first
                // recent slice with three games adds rows 0 to 3 and records recent at 0.
                if (dataGames.size > 1) {
                    // The 999 sentinel stands for an unset key, so only the first slice of each
                    // type records its start. If that slice carries the top-games row, the
                    // recorded start points at that row.
                    if (filterIndexMap.getOrDefault(timeType, 999) == 999) {
                        filterIndexMap[timeType] = dataList.size
                    }
                    dataList.addAll(dataGames)
                }
            }
            buildGameIndex(dataList)
            idList.postValue(dataList)
        }
    }

    class Factory(
        private val filter: GameServerTestViewModel?,
        private val linkId: String  = "none",
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds the model with the application instance taken from HaloApp, passing the
            // filter and linkId through.
            return GameServerTestV2ListViewModel(HaloApp.getInstance().application, filter, linkId) as T
        }
    }
}
