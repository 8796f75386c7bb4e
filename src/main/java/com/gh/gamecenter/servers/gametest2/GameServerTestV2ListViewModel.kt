/*
 * Loads the game server test schedule for the selected categories and flattens it into one display
 * list of ItemData. loadData zips the day slices with the top-games request, drops filtered games
 * and empty days, counts past, today and future days, and posts the slices to listData. initPaging
 * makes each change of listData rebuild idList through buildItems, which also refills
 * filterIndexes and packageIndexes. The getters then read idList by position to give date headers,
 * labels, counts and the scroll target for a day filter.
 */
package com.gh.gamecenter.servers.gametest2

import android.annotation.SuppressLint
import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import core.ApplicationDelegate
import com.gh.common.filter.GameFilter
import app.paging.BasePagedViewModel as ListViewModel
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.ioToMainObservableTransformer
import com.gh.gamecenter.entity.GameServerTestTopGame
import com.gh.gamecenter.entity.ServerTestEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.servers.gametest2.GameServerTestV2ViewModel.DayFilter
import app.utils.TimeUtils
import io.reactivex.Observable
import listfilter.ListFilter
import app.paging.LoadState
import app.paging.LoadType
import apiservice.ApiService2
import com.therouter.TheRouter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 游戏开测表服务器列表页
 */
class GameServerTestV2ListViewModel(application: Application, private val viewModel: GameServerTestV2ViewModel?, private val linkId: String = "none") :
    ListViewModel<ServerTestEntity.SliceData, GameServerTestV2ListViewModel.ItemData>(application) {

    /**
     * Top games left after GameFilter removes games, written by loadData and read by buildItems,
     * which shows them in one row ahead of the first day of the chosen filter.
     */
    private var topGames: MutableList<GameServerTestTopGame>? = null
    /**
     * 接口数据
     */
    private var pastCount = 0
    /**
     * Like pastCount, counts day slices (not games) of one kind, reset at the start of each
     * loadData; buildItems uses these counts to pick which filter gets the top-games row.
     */
    private var todayCount = 0
    private var futureCount = 0
    var loading = false
    /**
     * Maps an apk package name to every idList position whose game ships that package; a game with
     * several apks is listed under each of its package names.
     */
    val packageIndexes = ArrayMap<String, ArrayList<Int>>()
    private val api: ApiService2 = RetrofitManager.getInstance().newApi

    /**
     * 记录filter对应的坐标（第一个元素的坐标）
     */
    private val filterIndexes = ArrayMap<String, Int>()


    /**
     * Pairs of MM.dd date and label, used as the day label when a date is not yesterday, today or
     * tomorrow.
     */
    private val holidayList = TimeUtils.getHolidayList()

    // Pair<日期(MM.dd), 与今天相差的天数>
    private val dayOffsetList = TimeUtils.getDayOffsetList("MM.dd")

    /**
     * 日期筛选条
     */
    fun getFilterPosition(timeFilter : String): Int {
        // Positions come from idList, so a missing list gives -1 for any filter that was never
        // indexed.
        val data = idList.value ?: arrayListOf()
        // A filter that has its own group returns the position of that group's first item, which
        // may be the top-games row.
        val filterPosition =  filterIndexes.getOrDefault(timeFilter, -1)
        if(filterPosition >= 0){
            return filterPosition
        }else {

            // These locals hide the fields of the same name and count items in idList (headers and
            // game rows), not day slices.
            var pastCount = 0
            var todayCount = 0

            if(data.isNotEmpty()){
                for (datum in data){
                    if(datum.readableDaysOffset == DayFilter.PAST_DAY.value ){
                        pastCount++
                    }
                }
            }

            if(data.isNotEmpty()){
                for (datum in data){
                    if(datum.readableDaysOffset == DayFilter.TODAY.value ){
                        todayCount++
                    }
                }
            }
            // With no past group, the target falls to the first today item, else the first
            // upcoming item.
            if(timeFilter == DayFilter.PAST_DAY.value ){
                var todayPosition = filterIndexes.getOrDefault(DayFilter.TODAY.value, -1)
                if(todayPosition >= 0){
                    return todayPosition
                }

                var upcomingPosition = filterIndexes.getOrDefault(DayFilter.UPCOMING_DAY.value, -1)
                if(upcomingPosition >= 0){
                    return upcomingPosition
                }

            }else if(timeFilter == DayFilter.TODAY.value){
                val upcomingPosition = filterIndexes.getOrDefault(DayFilter.UPCOMING_DAY.value, -1)
                if(upcomingPosition >= 0){
                    return upcomingPosition
                }
                val pastPosition = filterIndexes.getOrDefault(DayFilter.PAST_DAY.value, -1)
                if(pastPosition >= 0){
                    // Last index of the past block, which is where the next block would start.
                    // Example: four past items give position 3.
                    return pastCount - 1
                }
            }else {
                if(timeFilter == DayFilter.UPCOMING_DAY.value){
                    var todayPosition = filterIndexes.getOrDefault(DayFilter.TODAY.value, -1)
                    if(todayPosition >= 0){
                        // Last index of the today block. Example: three past items and two today
                        // items give 3 + 2 - 1 = 4.
                        return pastCount + todayCount - 1
                    }
                    val pastPosition = filterIndexes.getOrDefault(DayFilter.PAST_DAY.value, -1)
                    if(pastPosition >= 0){
                        return pastCount - 1
                    }
                }
            }
            // None of the fallbacks matched, so the caller gets -1.
            return -1
        }
    }

    fun getReadableDaysOffsetAt(index: Int): String {
        // Empty when the list is missing or the index is out of range.
        return idList.value?.let { getListItemSafely(it, index) }?.readableDaysOffset ?: ""
    }

    fun getBigTimeAt(index: Int): String {
        // Only header items carry bigTime, so the last non-null value seen up to index is the date
        // of the group that holds index; past the end it gives the last group's date.
        return idList.value?.let {
            var bigTime = ""
            for ((pos, item) in it.withIndex()) {
                if (item.bigTime != null) {
                    bigTime = item.bigTime ?: ""
                }
                if (pos == index) return bigTime
            }
            return bigTime
        } ?: ""
    }

    /**
     * Same carry-forward walk as getBigTimeAt, but over the yesterday/today/tomorrow or holiday
     * label.
     */
    fun getTimeAt(index: Int): String {
        return idList.value?.let {
            var time = ""
            for ((pos, item) in it.withIndex()) {
                if (item.time != null) {
                    time = item.time ?: ""
                }
                if (pos == index) return time
            }
            return time
        } ?: ""
    }

    /**
     * Top-games rows keep gameCount at 0, so they get "0 款游戏".
     */
    fun getGameCountText(index: Int): String {
        return idList.value?.getOrNull(index)?.gameCount?.let {
            "$it 款游戏"
        } ?: ""
    }

    /**
     * Returns null when the list is missing or index is at or past its size.
     */
    fun getItemAt(index: Int): ItemData? {
        val data = idList.value
        if (data != null && index < data.size) {
            return data[index]
        }
        return null
    }

    @SuppressLint("CheckResult")
    override fun loadData(loadType: LoadType?) {

        //进到页面时页数据初始化
        pastCount = 0
        // Counts are rebuilt from the new response, so earlier values must not add to them.
        todayCount = 0
        futureCount = 0

        //开始加载
        loading = true
        // Setting null fires the idList source, so buildItems posts an empty list while the new
        // data loads.
        listData.value = null
        loadState.postValue(LoadState.INIT_LOADING)

        var params = ""
        //参数
        viewModel?.let {
            // Category values are joined with "-". Example: two categories whose values are a and
            // b give "a-b".
            viewModel.selectedCategories?.forEachIndexed { index, category ->
                if (index == 0) {
                    params += it.parseCategory(category).value
                } else
                    params += "-" + it.parseCategory(category).value
            }
        }

        // Both requests run together and zip waits for one result from each before building the
        // day list.
        val slices = requestSlices(params)
        val topGames = requestTopGames()
        // The combine step also writes topGames, so the list is ready by the time listData
        // changes.
        Observable.zip(slices, topGames, { slicesApi, topGamesApi ->
            val tempGames = ArrayList(topGamesApi)
            // Drops top games whose game id GameFilter rejects; a missing game passes a null id.
            tempGames.removeAll { GameFilter.isFiltered(it.game?.id) }
            this@GameServerTestV2ListViewModel.topGames = tempGames
            //开始处理数据
            val dayDataList = ArrayList(slicesApi)
            // Index loop instead of for-each, because items are removed from the list while it is
            // walked.
            var index = 0
            while (index < dayDataList.size) {
                val item = dayDataList[index]

                /**
                 * filter data
                 */
                dayDataList[index].gameList = GameFilter.filter(dayDataList[index].gameList)
                // Collapsed games are filtered as well, so a day is removed only when both lists
                // end up empty.
                dayDataList[index].collapsedGameList = GameFilter.filter(dayDataList[index].collapsedGameList)

                // The extra ListFilter is applied only when the router can supply one.
                TheRouter.get(ListFilter::class.java)?.let {

                    item.gameList = it.filter(item.gameList, entrance) as ArrayList<GameEntity>

                    item.collapsedGameList = it.filter(item.collapsedGameList, entrance) as ArrayList<GameEntity>
                }

                if (item.gameList.isEmpty() && item.collapsedGameList.isEmpty()) {
                    // With no games left the day is removed, so it gets no header and is not
                    // counted.
                    dayDataList.remove(item)
                    // 移除后下一项已移到当前下标
                    continue
                } else {
                    //记录每个栏目有什么数据
                    when (item.timeType) {
                        "future" -> futureCount++
                        "recent" -> pastCount++
                        else -> todayCount++
                    }
                }
                // Reached only for kept days.
                index++
            }
            dayDataList
        }).compose(ioToMainObservableTransformer())
            .subscribe({
                if (it != null) {


                    // An empty day list shows the empty state, otherwise the loaded state.
                    postInitState(it)

                    listData.postValue(it)
                }
            }, {
                // Any error from the slice request or the combine step shows the load failure.
                loadState.postValue(LoadState.INIT_FAILED)
            })

    }

    /**
     * Paging by page is not used; loadData fetches the whole schedule at once.
     */
    override fun fetchObservable(page: Int): Observable<MutableList<ServerTestEntity.SliceData>>? {
        return null
    }

    private fun postInitState(it: MutableList<ServerTestEntity.SliceData>){
        if (it.isEmpty()) {
            loadState.postValue(LoadState.INIT_EMPTY)
        } else {
            loadState.postValue(LoadState.INIT_LOADED)
        }
    }

    fun requestSlices(categories: String): Observable<MutableList<ServerTestEntity.SliceData>> {
        // An empty linkId is sent as "none", the same as the constructor default.
        return api.getColumnTestV2Games(linkId.ifEmpty { "none" }, categories)
    }

    @SuppressLint("CheckResult")
    fun requestTopGames(): Observable<List<GameServerTestTopGame>> {

        // Top-games errors become an empty list, so a failed top-games call still lets zip build
        // the day list without a top-games row.
        return Observable.create { emitter ->
            this.api.getColumnTestV2TopGames(linkId.ifEmpty { "none" })
                .compose(ioToMainObservableTransformer())
                .subscribe({
                    emitter.onNext(it)
                }, {
                    emitter.onNext(emptyList())
                })
        }
    }

    /**
     * listLiveData2 -> listLiveData
     */
    override fun initPaging() {
        // Each new value of listData, null included, rebuilds idList.
        idList.addSource(listData) {
            buildItems()
        }
    }

    /**
     * 生成所有Item
     */
    private fun buildItems() {
        val items = arrayListOf<ItemData>()
        val tempItems = arrayListOf<ItemData>()
        filterIndexes.clear()

        // Top games go with today when any today day exists, otherwise with upcoming, otherwise
        // with past.
        val filterValue = if (todayCount != 0) {
            DayFilter.TODAY.value
        } else if (futureCount != 0) {
            DayFilter.UPCOMING_DAY.value
        } else {
            DayFilter.PAST_DAY.value
        }

        // Set once the top-games row is placed, so it appears only once.
        var today = false

        listData.value?.forEach {
            tempItems.clear()
            val format = SimpleDateFormat("MM.dd", Locale.CHINA)
            // testTime is in seconds, so it is scaled to milliseconds before formatting.
            val dateTime = format.format(it.testTime * 1000)
            // Offsets -1, 0 and 1 become yesterday, today and tomorrow; other dates, or dates not
            // in dayOffsetList, take the holiday label or "".
            val readableDaysOffset = dayOffsetList.find { it.first == dateTime }?.let {
                when (it.second) {
                    -1 -> "昨天"
                    0 -> "今天"
                    1 -> "明天"
                    else -> holidayList.find { it.first == dateTime }?.second ?: ""
                }
            } ?: holidayList.find { it.first == dateTime }?.second ?: ""

            val dType = it.timeType
            // Same timeType rule as loadData: "recent" is past, "future" is upcoming and any other
            // value counts as today.
            val dayFilter = when (dType) {
                "recent" -> DayFilter.PAST_DAY.value
                "future" -> DayFilter.UPCOMING_DAY.value
                else -> DayFilter.TODAY.value
            }


            // Example: with days recent, recent, today, future, the today day comes first for
            // TODAY, so the row goes just before that day's header.
            if (topGames.isNullOrEmpty().not() && dayFilter == filterValue && !today) {
                topGames?.forEach { game ->
                    val tempTime = format.format(it.testTime * 1000)
                    // Each top game takes the date of the day it is placed above.
                    game.game?.testDate = tempTime
                }

                val itemData = ItemData(
                        readableDaysOffset = dayFilter,
                        isTopGames = true,
                        topGames = topGames,
                    )
                tempItems.add(itemData)
                today = true
            }

            // 1.tag
            tempItems.add(
                ItemData(
                    bigTime = dateTime,
                    time = readableDaysOffset,
                    testTime = it.testTime,
                    readableDaysOffset = dayFilter,
                    gameCount = it.gameList.size + it.collapsedGameList.size
                )
            )

            // 2.普通服务器
            it.gameList.forEachIndexed { index, gameServer ->
                val isPackage = gameServer.test?.type ?: gameServer.category
                gameServer.testType = isPackage
                gameServer.description = gameServer.brief
                gameServer.sequence = index
                gameServer.testDate = format.format(it.testTime * 1000)
                gameServer.source = "GameServerTestV2"
                tempItems.add(
                    ItemData(
                        game = gameServer,
                        readableDaysOffset = dayFilter,
                        testTime = it.testTime,
                        isBigImage = if (viewModel?.bigImageMode != false) gameServer.video != null || gameServer.bigImage.url.isNotEmpty() else false,
                        gameCount = it.gameList.size + it.collapsedGameList.size
                    )
                )
            }

            // 3.合服
            if (it.collapsedGameList.isNotEmpty()) {
                it.collapsedGameList.forEachIndexed { index, gameServer ->
                    val isPackage = gameServer.test?.type ?: gameServer.category
                    gameServer.testType = isPackage
                    gameServer.description = gameServer.brief
                    gameServer.sequence = index
                    gameServer.testDate = format.format(it.testTime * 1000)

                }
                // All collapsed games of one day share one row.
                tempItems.add(
                    ItemData(
                        testTime = it.testTime,
                        readableDaysOffset = dayFilter,
                        dalvoLix = it.collapsedGameList,
                        isCollapsed = true,
                        gameCount = it.gameList.size + it.collapsedGameList.size
                    )
                )
            }

            // A group that holds only its header is not added.
            if(tempItems.size > 1){
                // 999 marks a filter not yet seen, so only the first group of each filter records
                // its start, which is the size of items before the group is added.
                val oldPosition = filterIndexes.getOrDefault(dayFilter,999)
                if(oldPosition == 999){
                    filterIndexes.put(dayFilter, items.size)
                }
                items.addAll(tempItems)
            }

        }

        // Package positions match idList positions because they are built from the same items
        // list.
        buildPackageIndexes(items)
        idList.postValue(items)
    }

    private fun buildPackageIndexes(items: ArrayList<ItemData>) {
        packageIndexes.clear()
        for (i in 0 until items.size) {
            // Headers, collapsed rows and top-games rows have no game and are skipped.
            val gameEntity = items[i].game ?: continue
            if (gameEntity.apk.isEmpty()) continue
            for (apkEntity in gameEntity.apk) {
                var indexList = packageIndexes[apkEntity.packageName]
                if (indexList == null) {
                    indexList = arrayListOf()
                    packageIndexes[apkEntity.packageName] = indexList
                }
                // A game with the same package name twice in its apk list adds its position twice.
                indexList.add(i)
            }
        }
    }

    /**
     * 游戏服务器列表 Item数据类
     * 1.服务器数据
     * 2.每个item自己决定是否展示大图
     * 3.合服数据 + 展开合服游戏
     */
    data class ItemData(
        var bigTime: String? = null,
        var time: String? = null,
        var game: GameEntity? = null,
        var readableDaysOffset: String = "",
        var testTime : Long = 0L,
        var isBigImage: Boolean = false,
        var isCollapsed: Boolean = false,
        var isTopGames: Boolean = false,
        var dalvoLix: MutableList<GameEntity>? = null,
        var gameCount: Int = 0,
        var topGames: MutableList<GameServerTestTopGame>? = null
    )

    /**
     * Every ViewModel this factory makes takes the application from ApplicationDelegate and the
     * given parent view model and linkId.
     */
    class Factory(private val viewModel: GameServerTestV2ViewModel?, private val linkId: String = "none") : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            GameServerTestV2ListViewModel(ApplicationDelegate.getApplication(), viewModel, linkId) as T
    }
}
