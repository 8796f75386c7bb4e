/*
 * Drives the main screen's bottom tabs, multi-list top tabs and custom page config from one
 * dataUnion request. refresh starts a 3 s fallback and polling; polling waits briefly for pushId
 * and oaid, then fetchDefaultBottomTabs loads diverter entities and requestDiverterData sends them
 * as moduleId:branchId pairs. A successful response runs applyBottomTabs, publishes LiveData and
 * sets dataLoaded. Deep-link calls made before dataLoaded are parked in the pending fields and
 * consumed by applyBottomTabs and applyTopTabNav; after it, they emit Selected events on
 * selectEventFlow at once.
 */
package app.wrapper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import apiservice.ApiService2
import app.analytics.DiverterHelper
import app.analytics.EventLogUtils
import app.analytics.HomeBottomBarHelper
import app.meta.NullableReturn
import app.tracking.SensorsBridge
import app.utils.JsonUtils
import app.utils.SynchronizedLazy
import com.gh.gamecenter.common.entity.LaunchRedirect
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.entity.DataUnionEntity
import com.gh.gamecenter.entity.DiverterEntity
import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import home.custom.CustomPageModel
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class MainWrapperRepository {

    companion object : SynchronizedLazy<MainWrapperRepository>(::MainWrapperRepository) {
        /**
         * With the 100 ms interval in startPolling, polling gives up after the fifth tick, about
         * 500 ms, and loads anyway.
         */
        const val MAX_POLL_COUNT = 5 // 最大轮询次数 (轮询间隔 100ms)
    }

    /**
     * Set to true only in requestDiverterData's onSuccess; it decides whether deep links are
     * parked or emitted, and whether the 3 s fallback fires.
     */
    private var dataLoaded = false
    /**
     * Written by applyBottomTabs from the tab flagged default; if no tab is default, the previous
     * value stays.
     */
    var selectedBottomTabIndex: Int = 0         // 当前选中的底部 tab index

    private val api: ApiService2 = RetrofitManager.getInstance().newApi  // API 服务实例

    // ── 深链相关 ─────────────────────────────────────────────────────────────────
    private var pendingBottomTabType: String = ""  // 未加载数据时接收到的底tab安卓type
    /**
     * Set by handleLaunchRedirect; applyBottomTabs checks it only when the type search found
     * nothing.
     */
    private var pendingBottomTabKey: String = ""   // 未加载数据时接收到的底tab key
    /**
     * Compared against top tab ids in applyTopTabNav, and cleared there once the nav id matches
     * pendingTopTabKey.
     */
    var pendingTopTabUrl: String = "" // 未加载数据时接收到的多列表
        private set
    var pendingTopTabKey: String = "" // 未加载数据时接收到的多列表key
        private set

    // ── 当前生效的链接 ──────────────────────────────────────────────────────────────
    var multiTabNavLink: String = ""               // 最终底部 tab 的多列表链接
    /**
     * Set from the default custom_page bottom tab, then overwritten by applyTopTabNav from the top
     * tabs.
     */
    var customPageLink: String = ""                 // 最终底部 tab / 多列表 tab 的自定义页链接

    // ── LiveData 对外输出 ─────────────────────────────────────────────────────────
    val bottomTabs: MutableLiveData<List<BottomTab>> = MutableLiveData()               // 最终底部 tab 列表
    val topTabNav: MutableLiveData<MultiTabNav> = MutableLiveData()                    // 最终多列表 tab 列表
    private val selectedTopTabNav: MutableLiveData<MultiTabNav> = MutableLiveData()    // 当前选中的多列表 tab
    val tabConfig: MutableLiveData<CustomPageModel> = MutableLiveData()                // 自定义页配置
    val errorLiveData: MutableLiveData<Exception> = MutableLiveData()                  // dataUnion 请求错误

    // ── 分流相关 ─────────────────────────────────────────────────────────────────
    private var retryCount: Int = 0                                             // 缓存轮询计数
    private var timerDisposable: Disposable? = null                             // 轮询定时器
    /**
     * moduleIndex of each entity is a position in the bottom tab list; both lists are joined into
     * the dataUnion parameter.
     */
    private val primaryDiverters = ArrayList<DiverterEntity>()                  // 底部 tab 分流列表
    private val secondaryDiverters = ArrayList<DiverterEntity>()                // 多列表分流列表

    // ── tab 切换事件 ──────────────────────────────────────────────────────────────
    private val selectEvents = MutableSharedFlow<MainSelectedEvent>()
    val selectEventFlow: SharedFlow<MainSelectedEvent> = selectEvents // 供外部订阅 tab 切换事件

    /** 加载底部 Tab 分流配置，完成后请求 dataUnion */
    @SuppressLint("CheckResult")
    fun fetchDefaultBottomTabs() {
        // The same label goes to the diverter loader and to the empty-result reports.
        val source = "底部tab"
        // Both the success and the error callback end in requestDiverterData, so dataUnion is
        // requested either way; on error the lists keep their earlier contents.
        DiverterHelper.INSTANCE.loadDiverter(DiverterHelper.Diverter.BottomTabDiverter(), source, null, { response ->
            primaryDiverters.clear()
            secondaryDiverters.clear()
            response.bottomTabItems?.let {
                primaryDiverters.addAll(it)
                reportEmptyDiverters(source, it)
            }
            response.multiTabNavItems?.let {
                secondaryDiverters.addAll(it)
                reportEmptyDiverters(source, it)
            }
            requestDiverterData()
        }, {
            requestDiverterData()
        })
    }

    /**
     * True while either pushId or oaid is null or empty; polling continues while this holds.
     */
    fun checkCacheEmpty(): Boolean {
        return HaloApp.getInstance().pushId.isNullOrEmpty() ||
                HaloApp.getInstance().oaid.isNullOrEmpty()
    }

    // ════════════════════════════════════════════════════════════════════════════
    //  底部 Tab 处理 — 分流合并 → 深链最终生效 → 持久化 / 消费
    // ════════════════════════════════════════════════════════════════════════════

    /** 底部 Tab 核心处理入口 */
    fun applyBottomTabs(bottomTab: List<BottomTab>) {
        // Aliases the incoming list, so diverter, default, jsCode and isTransparentStyle are
        // changed on the caller's tab objects.
        val listToSave: List<BottomTab>

        // A diverter whose moduleIndex is out of range is skipped by getOrNull, e.g. moduleIndex 4
        // with three tabs.
        if (bottomTab.isNotEmpty()) {
            listToSave = bottomTab
            // ① 分流合并：将请求到的分流实体分配到底部 tab
            primaryDiverters.forEach { entity ->
                listToSave.getOrNull(entity.moduleIndex)?.let { tab ->
                    tab.diverter = entity
                }
            }
            // Deep-link target; stays null when neither pending value matches, and the server's
            // default flags then stand.
            var defaultTab: BottomTab? = null
            // ② 深链 type 优先级最高
            if (pendingBottomTabType.isNotEmpty()) {
                defaultTab = listToSave.find { it.link?.type == pendingBottomTabType }
                // Cleared even when no tab matched, so a parked type is tried only once.
                pendingBottomTabType = ""
            }
            // ③ 其次为 key
            if (defaultTab == null && pendingBottomTabKey.isNotEmpty()) {
                defaultTab = listToSave.find { it.id == pendingBottomTabKey }
                pendingBottomTabKey = ""
            }
            // ④ 找到深链目标 → 清除所有 default 标记，仅设该 tab 为默认
            if (defaultTab != null) {
                // Exactly one tab ends up default when a deep-link target was found.
                listToSave.forEach { tab -> tab.default = false }
                defaultTab.default = true
            }
            // ⑤ 确定最终选中 index
            listToSave.forEachIndexed { index, tab ->
                if (tab.default) {
                    // If several tabs are default, the last one wins, e.g. defaults at 1 and 3
                    // give index 3.
                    selectedBottomTabIndex = index
                }
                // A jsCode that is not a JSON object is replaced with an empty string.
                if (!JsonUtils.isJsonObject(tab.jsCode)) {
                    tab.jsCode = ""
                }
                // Tabs of type video_stream get the transparent style.
                if (tab.link?.type == "video_stream") {
                    tab.isTransparentStyle = true
                }
            }
            // ⑥ 持久化数据
            HomeBottomBarHelper.saveBottomTabs(listToSave)
            // Published after saving, so observers see the list with all edits applied.
            bottomTabs.value = listToSave
            // ⑦ 从最终生效列表中提取多列表链接（深链安全）
            val multiTabNav = listToSave.find { it.link?.type == "multi_tab_nav" && it.default }
            // Read from the final flags, so a deep link that moved the default changes the link;
            // if the default tab is custom_page, this becomes empty.
            multiTabNavLink = multiTabNav?.link?.link ?: ""
            // ⑧ 从最终生效列表中提取自定义页链接（深链安全）
            val customPage = listToSave.find { it.link?.type == "custom_page" && it.default }
            customPageLink = customPage?.link?.link ?: ""
        } else {
            // ⑨ 返回为空 → 使用默认 Tab 数据 + 选中索引
            val default = HomeBottomBarHelper.getBottomTabs()
            // Fallback for an empty list from the server, the 3 s timeout or a failed request;
            // pending deep-link values are not consumed here.
            val index = default.indexOfFirst { it.default }
            if (index != -1) selectedBottomTabIndex = index
            bottomTabs.value = default
            val multiTabNav = default.find { it.link?.type == "multi_tab_nav" && it.default }
            multiTabNavLink = multiTabNav?.link?.link ?: ""
            val customPage = default.find { it.link?.type == "custom_page" && it.default }
            customPageLink = customPage?.link?.link ?: ""
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    //  多列表 Tab 处理 — 分流合并 → 深链最终生效 → 通知切换
    // ════════════════════════════════════════════════════════════════════════════

    /** 多列表 Tab 处理（深链生效 → 更新当前多列表）*/
    fun applyTopTabNav(nav: MultiTabNav?) {
        // Safe calls make a null nav skip every step and publish null.
        secondaryDiverters.forEach { entity ->
            nav?.linkMultiTabNavOrEmpty?.getOrNull(entity.moduleIndex)?.let { tab ->
                tab.diverter = entity
            }
        }
        // The parked top tab applies only when the parked key equals this nav's id.
        if (pendingTopTabUrl.isNotEmpty() && pendingTopTabKey == nav?.id) {
            val topTab = nav?.linkMultiTabNavOrEmpty?.firstOrNull { it.id == pendingTopTabUrl }
            if (topTab != null) {
                // 深链命中 → 清除其他 tab 默认标记
                nav?.linkMultiTabNavOrEmpty?.forEach { it.default = false }
                topTab.default = true
            }
            // Cleared once the key matched, whether or not a top tab was found.
            pendingTopTabUrl = ""
        }
        // Empty when no top tab is both custom_page and default.
        val customPage = nav?.linkMultiTabNavOrEmpty?.firstOrNull { it.link?.type == "custom_page" && it.default }
        customPageLink = customPage?.link?.link ?: ""
        // handleLaunchRedirect later searches this nav for top tab indexes.
        selectedTopTabNav.value = nav
    }

    /** 重新选中默认 Tab */
    fun sendReSelectDefaultTabEvent() {
        // A new scope with no dispatcher is made per call, so emit runs on Dispatchers.Default; -1
        // and an empty link name no top tab.
        CoroutineScope(SupervisorJob()).launch {
            selectEvents.emit(MainSelectedEvent.Selected(
                mainTabIndex = selectedBottomTabIndex,
                multiTabNavLink = multiTabNavLink,
                topTabIndex = -1,
                topTabLink = ""
            ))
        }
    }

    /** 发送 tab 切换事件
     * @param bottomTabIndex 底部 Tab 索引
     * @param topTabIndex 多列表 tab 索引
     */
    fun sendSelectTabEvent(bottomTabIndex: Int, topTabIndex: Int) {
        // Only the indexes are given; the other Selected fields take their parameter defaults.
        CoroutineScope(SupervisorJob()).launch {
            selectEvents.emit(MainSelectedEvent.Selected(bottomTabIndex, topTabIndex = topTabIndex))
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    //  深链处理 — 接收跳转参数，延迟至数据就绪后生效
    // ════════════════════════════════════════════════════════════════════════════

    /**
     * 处理深链跳转参数
     * @param launchRedirect 深链跳转参数
     */
    fun handleLaunchRedirect(launchRedirect: LaunchRedirect) {
        // Each parked call overwrites all three fields, with empty strings where the redirect has
        // no value.
        if (!dataLoaded) {
            // 数据未就绪 → 暂存，等 dataLoaded=true 后由对应回调消费
            pendingBottomTabKey = launchRedirect.link ?: ""
            pendingTopTabUrl = launchRedirect.topTabLink?.link ?: ""
            pendingTopTabKey = launchRedirect.navTabLink?.link ?: ""
        } else {
            // 数据已就绪 → 直接通知切换
            CoroutineScope(SupervisorJob()).launch {
                // -1 when bottomTabs has no value or no tab id equals the redirect link.
                val mainTabIndex = bottomTabs.value?.indexOfFirst {
                    it.id == launchRedirect.link
                } ?: -1
                // Searched in the nav last passed to applyTopTabNav, not in the one named by
                // navTabLink.
                val topTabIndex = selectedTopTabNav.value?.linkMultiTabNavOrEmpty?.indexOfFirst {
                    it.id == launchRedirect.topTabLink?.link
                } ?: -1
                selectEvents.emit(MainSelectedEvent.Selected(
                    mainTabIndex = mainTabIndex,
                    multiTabNavLink = launchRedirect.navTabLink?.link ?: "",
                    topTabIndex = topTabIndex,
                    topTabLink = launchRedirect.topTabLink?.link ?: ""
                ))
            }
        }
    }

    /**
     * 按 type 匹配并切换底部 tab
     * @param bottomTabType 底部 Tab 类型
     */
    fun selectBottomTabByType(bottomTabType: String) {
        if (!dataLoaded) {
            // Consumed by the next applyBottomTabs with a non-empty list.
            pendingBottomTabType = bottomTabType
        } else {
            CoroutineScope(SupervisorJob()).launch {
                // First tab whose link type matches, or -1.
                val mainTabIndex = bottomTabs.value?.indexOfFirst {
                    it.link?.type == bottomTabType } ?: -1
                selectEvents.emit(MainSelectedEvent.Selected(mainTabIndex, multiTabNavLink, -1, ""))
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    //  分流监控 — 上报分流结果为空的情况
    // ════════════════════════════════════════════════════════════════════════════
    fun reportEmptyDiverters(source: String, entityList: List<DiverterEntity>) {
        // Every entity with an empty branchId is reported to both trackers with the same reason
        // text.
        entityList.forEach { entity ->
            val data = entity.diverterData
            if (data.branchId.isEmpty()) {
                SensorsBridge.reportFailBypass(source, data.diverterName, data.diverterId, "分流页面返回为空", null)
                EventLogUtils.INSTANCE.logBypassDefeatEvent(source, data.diverterName, data.diverterId, "分流页面返回为空")
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    //  轮询机制 — 等待 pushId / oaid 缓存就绪后再请求 dataUnion
    // ════════════════════════════════════════════════════════════════════════════
    fun startPolling() {
        // When both values are present, the fetch starts at once with no timer.
        if (checkCacheEmpty()) {
            // Removes any running timer and resets the count, so overlapping refreshes do not run
            // two timers.
            cancelTimer()
            // Ticks run off the main thread; an error in the stream only cancels the timer and no
            // fetch follows.
            timerDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    retryCount += 1
                    // Stops on the first tick where the cache is filled, or on the fifth, e.g.
                    // oaid never arrives and the fetch starts after about 500 ms.
                    if (!checkCacheEmpty() || retryCount >= MAX_POLL_COUNT) {
                        cancelTimer()
                        fetchDefaultBottomTabs()
                    }
                }, { cancelTimer() })
        } else {
            fetchDefaultBottomTabs()
        }
    }

    /** 刷新：启动 3s 兜底并开始轮询 */
    fun refresh() {
        // The 3 s clock starts before polling, so the polling wait counts against it.
        emitDefaultTabDataAfterTimeout()
        startPolling()
    }

    fun cancelTimer() {
        // dispose stops further ticks, and nulling lets startPolling tell that no timer is
        // running.
        timerDisposable?.dispose()
        timerDisposable = null
        retryCount = 0
    }

    /** 3s 内数据未加载完默认用空列表刷新一次 */
    fun emitDefaultTabDataAfterTimeout() {
        // Runs on Dispatchers.Main because applyBottomTabs sets LiveData values directly.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            delay(3000)
            // Skipped if a response already succeeded; a success arriving later still applies its
            // own tabs.
            if (!dataLoaded) {
                applyBottomTabs(emptyList())
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════════════
    //  数据请求 — dataUnion（底部tab + 多列表tab + 自定义页配置）
    // ════════════════════════════════════════════════════════════════════════════
    @NullableReturn
    @SuppressLint("CheckResult")
    fun requestDiverterData() {
        // E.g. primary module a with branch b1 and secondary module c with an empty branch give
        // "a:b1,c:".
        val diverterParams = primaryDiverters
            .plus(secondaryDiverters)
            .joinToString(",") { "${it.moduleId}:${it.diverterData.branchId}" }
        // Observed on the main thread because the callbacks set LiveData values.
        api.getDataUnion(diverterParams)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BiResponse<DataUnionEntity>() {
                override fun onSuccess(response: DataUnionEntity) {
                    // Runs before dataLoaded turns true, so deep links parked until now are
                    // consumed in this pass.
                    applyBottomTabs(response.bottomTab)
                    topTabNav.value = response.multiTabNav
                    tabConfig.value = response.customPage
                    // From here on, deep-link calls emit events instead of parking.
                    dataLoaded = true
                }

                @Throws(IOException::class)
                override fun onFailure(exception: java.lang.Exception) {
                    /**兜底空默认数据 */
                    super.onFailure(exception)
                    // Falls back to the saved tabs; dataLoaded stays false, so later deep links
                    // are still parked.
                    applyBottomTabs(emptyList())
                    errorLiveData.value = exception
                }
            })
    }
}
