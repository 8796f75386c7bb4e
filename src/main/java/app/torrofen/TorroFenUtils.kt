/*
 * Finds which games from a server catalogue are installed on the device, then fetches their
 * details from the server. execScanGames chains the stages through callbacks: it loads the
 * catalogue, lists installed apps on a worker thread, matches local package names against
 * catalogue names, and requests details for the matched game IDs. Worker stages return results to
 * the main looper through postResultToMain or a Handler. Every stage reports through the same
 * (errCode, errMsg, list) callback shape, where 0 means success and the 4001–4020 codes mark the
 * stage that failed. The shared thread pool and scanStartTime live on the singleton and are reused
 * by every scan.
 */
package app.torrofen

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAllGameListBean
import com.renvatec.qyvpn.bean.QyGameDetailListBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import unnamed.AppLogger
import unnamed.JsonUtils
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The private constructor means the only instance comes from the companion's lazy instance, which
 * also adds the host app's own package to excludedPackages.
 */
class TorroFenUtils private constructor() {
    /**
     * These packages are skipped by both installed-app scans, so they never reach matching. The
     * list is mutable because the companion appends the host package once, on first access.
     */
    private val excludedPackages = mutableListOf(
        "com.renvatec.app.accelerator",
        "mobi.htjsq.accelerator",
        "com.qulian.apps.android.gi"
    )

    /**
     * Holds the channel suffixes that isPackageNameMatch compares against the text from a local
     * name's last dot onward.
     */
    private var suffixes: ArrayList<String> = ChannelSuffixList()

    /**
     * Used only in isPackageNameMatch: a local name equal to this prefix plus the server name
     * counts as a match.
     */
    private val tencentPrefix = "com.tencent.tmgp."
    private val nearmeSuffix = ".nearme.gamecenter"
    private val allPpSuffix = ".all.pp"

    /**
     * A single timestamp shared by all stages; each stage resets it before starting, so every
     * logged ConsumeTime covers only the time since the most recent reset.
     */
    private var scanStartTime = 0L

    /**
     * Created on demand by checkContextOrThreadPool and cleared by destroy, so a scan after
     * destroy gets a new pool.
     */
    private var threadPool: ExecutorService? = null

    /**
     * Matching ignores case, and the local name must contain the server name. It succeeds on an
     * exact match, or when the local name's last-dot suffix is in the channel list, or when the
     * local name equals the tencentPrefix, nearmeSuffix or allPpSuffix form built from the server
     * name. For example, local "com.game.mi" with server "com.game" matches through ".mi", and
     * local "com.game.all.pp" matches through allPpSuffix.
     */
    fun isPackageNameMatch(localPkgName : String?, serverPkgName : String?):Boolean{
        // A null or empty name on either side never matches.
        if (localPkgName.isNullOrEmpty() || serverPkgName.isNullOrEmpty()){
            return false
        }
        try {
            val localPackageName = localPkgName.lowercase(Locale.getDefault())
            val serverPackageName = serverPkgName.lowercase(Locale.getDefault())
            val isEqualRes = localPackageName == serverPackageName
            if (isEqualRes){
                return true
            }
            // Only the position of the server name inside the local name is free: "x.com.game.mi"
            // also matches "com.game", because the suffix check does not require ".mi" to follow
            // the server name directly.
            if (localPackageName.contains(serverPackageName)){
                // Takes everything from the last dot to the end and compares it whole against the
                // channel list, so a local name "com.abc.mi" gives ".mi". A local name with no
                // dot makes lastIndexOf return -1 and substring throw; the catch below logs it and the
                // method returns false.
                val suffix = localPackageName.substring(localPackageName.lastIndexOf("."))
                when{
                    suffixes.contains(suffix) || localPackageName == "$tencentPrefix" + serverPackageName || localPackageName == "$serverPackageName" + nearmeSuffix -> {
                        return true
                    }
                    localPackageName == serverPackageName + allPpSuffix -> {
                        return true
                    }
                }
            }
        }catch (ex:Exception){
            (AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageNameCore error:" + ex.message))
        }
        // Reached when no rule matched or when the catch ran, so any exception counts as no match.
        return false
    }

    /**
     * 扫描本地游戏
     */
    fun execScanGames(callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils execScanGames enter")
        // A missing application fails with 4001 before any network or scan work starts, and no
        // further stage runs.
        checkAppContext(callBack) {
            scanStartTime = System.currentTimeMillis()
            loadAllGameList { errCode, errMsg, allGameList ->
                AppLogger.getInstance().logMessage("QyScanGameUtils loadAllGameList ConsumeTime:" + (System.currentTimeMillis() - scanStartTime) + "ms errCode:" + errCode)
                // An empty catalogue arrives with errCode 4004 and stops here. The empty check
                // still guards the errCode 0 path, so the later stages always get a non-empty
                // list.
                if (errCode == 0 && !allGameList.isNullOrEmpty()) {
                    scanStartTime = System.currentTimeMillis()
                    // Any non-zero code from the package-manager scan, such as 4007 for an empty
                    // package list, ends the scan. The fallback below runs only when the scan
                    // succeeded but yielded no apps, for example when every installed package was
                    // a system or excluded app.
                    scanInstalledAppsWithPermission { errCode, errMsg, scanGames ->
                        AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission ConsumeTime:" + (System.currentTimeMillis() - scanStartTime) + "ms errCode:" + errCode + " scanGames:" + (scanGames?.size ?: 0) + "款")
                        if (errCode != 0) {
                            callBack(errCode, errMsg, null)
                            return@scanInstalledAppsWithPermission
                        }
                        // With a non-empty result, the fallback is skipped.
                        if (!scanGames.isNullOrEmpty()) {
                            execScanGamesCore(scanGames, allGameList, callBack)
                            return@scanInstalledAppsWithPermission
                        }
                        // Nothing found through the package manager, so check the known packages one by one
                        scanStartTime = System.currentTimeMillis()
                        // Each catalogue package name and alternate name is probed one at a time,
                        // so the cost grows with the catalogue size rather than with the number of
                        // installed apps.
                        scanInstalledAppsWithoutPermission(allGameList) { errCode, errMsg, scanGames ->
                            AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForNotPermission ConsumeTime:" + (System.currentTimeMillis() - scanStartTime) + "ms errCode:" + errCode + " scanGames:" + (scanGames?.size ?: 0) + "款")
                            if (errCode != 0) {
                                callBack(errCode, errMsg, null)
                                return@scanInstalledAppsWithoutPermission
                            }
                            // An empty fallback result still goes on to matching.
                            // checkMatchPackageName then passes null IDs, and loadGameDetails
                            // reports 4010.
                            execScanGamesCore(scanGames, allGameList, callBack)
                        }
                    }
                } else {
                    // Forwards the catalogue failure code, 4004 or 4005, unchanged.
                    callBack(errCode, errMsg, null)
                }
            }
        }
    }

    /**
     * Runs the last two stages in order: matching yields a comma-joined ID string, and that string
     * becomes the query for loadGameDetails. Whatever code the detail request produces is passed
     * straight to the caller.
     */
    private fun execScanGamesCore(currentScanGames: List<QyGameInfoBean.Game>?, allGameList: List<QyAllGameListBean.GamePackage>, callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils execScanGamesCore enter")
        scanStartTime = System.currentTimeMillis()
        // callBack is passed on so that a thread-pool failure (4002 or 4003) is reported to the
        // caller directly, bypassing loadGameDetails.
        checkMatchPackageName(currentScanGames, allGameList, callBack) { gameIds ->
            AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageName ConsumeTime:" + (System.currentTimeMillis() - scanStartTime) + "ms gameIds:" + gameIds)
            scanStartTime = System.currentTimeMillis()
            // A null gameIds here, meaning nothing matched, comes back as 4010 without a network
            // call.
            loadGameDetails(gameIds) { errCode, errMsg, scanGames ->
                AppLogger.getInstance().logMessage("QyScanGameUtils loadGameDetails ConsumeTime:" + (System.currentTimeMillis() - scanStartTime) + "ms errCode:" + errCode + " scanGames:" + (scanGames?.size ?: 0) + "款")
                callBack(errCode, errMsg, scanGames)
            }
        }
    }

    /**
     * Sends the comma-separated game IDs as the selected_game_ids query parameter and converts the
     * response into Game objects. It reports 0 with the list, 4010 for blank IDs, 4011 for an
     * empty games array, or 4012 for a request failure.
     */
    fun loadGameDetails(gameIds: String?, callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils loadGameDetails enter")
        // Blank as well as null or empty IDs are rejected, so a string of spaces never reaches the
        // server.
        if (gameIds.isNullOrBlank()) {
            callBack(4010, "loadGameDetails gameIds empty", null)
            return
        }
        QyReqRequester.getInstance().execReqApiRequest(
            apiUrl = "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/game/app_game_list",
            requestType = QyReqRequester.d_2.GetByNormal,
            params = hashMapOf<String?, String?>("selected_game_ids" to gameIds),
            triggerManual = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(response: String?, httpCode: Any?, extraParam: Any?) {
                    val allGameListBean = JsonUtils.fromJson(response, QyGameDetailListBean::class.java)
                    val gameDetails = allGameListBean?.games
                    // Unlike the other errors, this one passes an empty ArrayList rather than
                    // null, so callers that check only the list for null still see a non-null
                    // value.
                    if (gameDetails.isNullOrEmpty()) {
                        callBack.invoke(4011, "loadGameDetails gameDetails empty", ArrayList())
                        return
                    }
                    // The conversion is done by convertDetailGameToQyGame on the parsed bean.
                    callBack.invoke(0, "OK", allGameListBean?.convertDetailGameToQyGame())
                }

                // The HTTP code and message are placed in errMsg as "(code)message". The same
                // onFailure return value is used in loadAllGameList.
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    callBack.invoke(4012, "loadGameDetails err=>($httpCode)$errMsg", null)
                    return false
                }
            }
        )
    }

    /**
     * Fetches the Android package catalogue, where each entry holds a game_id, a main package_name
     * and optional other_package_name_list. Success always delivers a non-null, non-empty list.
     */
    private fun loadAllGameList(callBack: (errCode: Int, errMsg: String, allGameList: List<QyAllGameListBean.GamePackage>?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils loadAllGameList enter")
        QyReqRequester.getInstance().execReqApiRequest(
            apiUrl = "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/game/app_game_package/android/list",
            requestType = QyReqRequester.d_2.GetByNormal,
            triggerManual = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(response: String?, httpCode: Any?, extraParam: Any?) {
                    val allGameListBean = JsonUtils.fromJson(response, QyAllGameListBean::class.java)
                    // Covers a null parse result, a null list and an empty list alike, all as
                    // 4004.
                    if (allGameListBean?.game_package_list.isNullOrEmpty()) {
                        callBack.invoke(4004, "loadAllGameList empty", null)
                        return
                    }
                    // The non-null assertions cannot fail here, because the check above returned
                    // on null or empty.
                    callBack.invoke(0, "OK", allGameListBean!!.game_package_list!!)
                }

                // Network or HTTP failures give 4005, with the code and message placed in errMsg.
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    callBack.invoke(4005, "loadAllGameList err=>($httpCode)$errMsg", null)
                    return false
                }
            }
        )
    }

    /**
     * Probes each catalogue package through getAppInfo on a pool thread instead of listing
     * installed apps, then posts the collected Game list to the main looper. Any exception
     * discards the partial list and reports 4009.
     */
    fun scanInstalledAppsWithoutPermission(allGameList: List<QyAllGameListBean.GamePackage>, callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForNotPermission enter:" + allGameList.size + "款")
        checkContextOrThreadPool(callBack) {
            (AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForNotPermission threadPool:" + threadPool))
            // The result is posted only from inside this task, so a pool shut down by destroy may
            // never deliver the callback.
            threadPool?.execute {
                try {
                    val apps = mutableListOf<QyGameInfoBean.Game>()
                    var begin = 0
                    // For each catalogue entry the main package is tried first; if it is
                    // installed, the entry's alternate names are not probed.
                    allGameList.forEach {
                        begin++
                        if (!it.package_name.isNullOrBlank() && !excludedPackages.contains(it.package_name)) {
                            val packageName = it.package_name as String
                            val appInfoModel = getAppInfo(packageName)
                            if (appInfoModel != null) {
                                apps.add(appInfoModel)
                                return@forEach
                            }
                        }

                        // When the main package is missing, blank or excluded, every alternate
                        // name is probed, and each installed one is added. One catalogue entry can
                        // therefore add several apps.
                        it.other_package_name_list?.forEach {
                            begin++
                            if (!it.isNullOrBlank() && !excludedPackages.contains(it)) {
                                val packageName = it
                                val appInfoModel = getAppInfo(packageName)
                                appInfoModel?.let {
                                    apps.add(it)
                                }
                            }
                        }
                    }
                    // begin counts the names visited, main plus alternates, not the apps found. A
                    // catalogue of 3 entries with 2 alternates each, where no main package is
                    // installed, logs 9.
                    var i = begin
                    AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForNotPermission finish:" + i + "款")
                    postResultToMain(0, "OK", apps, callBack)
                } catch (ex: Exception) {
                    AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForNotPermission error:" + ex.message)
                    postResultToMain(4009, "scanInstallAppForNotPermission error:" + ex.message, null, callBack)
                }
            }
        }
    }

    /**
     * Lists all installed packages on a pool thread, drops excluded and system apps, and builds a
     * Game from each package's label and version. It posts 0 with the list, 4006 with no package
     * manager, 4007 for an empty package list, or 4008 on an exception.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun scanInstalledAppsWithPermission(callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission enter")
        checkContextOrThreadPool(callBack) {
            (AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission threadPool:" + threadPool))
            threadPool?.execute {
                try {
                    // The package manager comes from the accelerator's application; if that
                    // application is null, this reports 4006.
                    val packageManager = QyAccelerator.getInstance()?.qyApplication?.packageManager

                    if (packageManager == null) {
                        AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission getPackageManager null")
                        postResultToMain(4006, "scanInstallAppForHasPermission getPackageManager null", null, callBack)
                        return@execute
                    }

                    // Flags 0 asks for no extra package data. The platform's package-visibility
                    // rules decide which apps appear on newer Android versions.
                    val packageInfoList = packageManager.getInstalledPackages(0)

                    if (packageInfoList.isNullOrEmpty()) {
                        AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission packageInfoList empty")
                        postResultToMain(4007, "scanInstallAppForHasPermission packageInfoList empty", null, callBack)
                        return@execute
                    }
                    val apps = mutableListOf<QyGameInfoBean.Game>()
                    packageInfoList.forEach {
                        // Null entries and entries with blank names are skipped silently, without
                        // a log line.
                        if (it != null && !it.packageName.isNullOrBlank()) {
                            if (excludedPackages.contains(it.packageName)) {
                                return@forEach
                            }
                            val applicationInfo = it.applicationInfo
                            if (applicationInfo != null) {
                                // Apps with FLAG_SYSTEM set are left out, so preinstalled system
                                // apps are never offered for matching.
                                val isSystemApp = (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                                if (isSystemApp) {
                                    return@forEach
                                }
                                val appInfoModel = QyGameInfoBean.Game(
                                    package_name = it.packageName,
                                )
                                // The label is converted with toString, so any CharSequence label
                                // type is accepted.
                                appInfoModel.cn_name = it.applicationInfo.loadLabel(packageManager).toString()
                                appInfoModel.version_name = it.versionName
                                // longVersionCode exists only from API 28 (P); older devices widen
                                // the int versionCode.
                                appInfoModel.version_code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong()
                                apps.add(appInfoModel)
                                return@forEach
                            } else {
                                AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission skip:" + it.packageName)
                            }
                        }
                    }

                    // An empty list is still reported with code 0, which is what lets
                    // execScanGames fall back to the per-package probe.
                    postResultToMain(0, "OK", apps, callBack)
                } catch (ex: Exception) {
                    AppLogger.getInstance().logMessage("QyScanGameUtils scanInstallAppForHasPermission error:" + ex.message)
                    postResultToMain(4008, "scanInstallAppForHasPermission error:" + ex.message, null, callBack)
                }
            }
        }
    }

    /**
     * Compares each catalogue entry's main and alternate names against each local package name,
     * collecting unique game IDs as strings. localGamesCallBack receives them joined with commas,
     * or null when nothing matched. Only pool setup failures go to callBack.
     */
    private fun checkMatchPackageName(localGameList: List<QyGameInfoBean.Game>?, allGameList: List<QyAllGameListBean.GamePackage>, callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit, localGamesCallBack: (gameIds: String?) -> Unit) {
        AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageName enter")
        // An empty local list skips the pool entirely, and the callback runs on the caller's
        // thread.
        if (localGameList.isNullOrEmpty()) {
            AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageName empty")
            localGamesCallBack(null)
            return
        }
        checkContextOrThreadPool(callBack) {
            AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageName threadPool:" + threadPool + " allGameList:" + allGameList.size + "款 localGameList:" + localGameList.size + "款")
            threadPool?.execute {
                // Created outside the try, so IDs collected before an exception are still
                // delivered.
                val matchGameIdList = ArrayList<String>()
                try {
                    // Catalogue size times local size comparisons, plus one more per alternate
                    // name, all run on the worker thread.
                    for (game_package in allGameList) {
                        val gameId = game_package.game_id.toString()
                        for (game in localGameList) {
                            // The contains check keeps IDs unique: a game matched by several local
                            // apps or names adds its ID once.
                            if (isPackageNameMatch(game.package_name, game_package.package_name)) {
                                if (!matchGameIdList.contains(gameId)) {
                                    matchGameIdList.add(gameId)
                                }
                                // After a main-name match, that local game's alternate names are
                                // not checked against this catalogue entry.
                                continue
                            }
                            game_package.other_package_name_list?.forEach {
                                if (isPackageNameMatch(game.package_name, it)) {
                                    if (!matchGameIdList.contains(gameId)) {
                                        matchGameIdList.add(gameId)
                                    }
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageName error:" + ex.message)
                }
                // Unlike postResultToMain, this path does not call checkAppContext; a null
                // application simply yields a null looper.
                val mainLooper = QyAccelerator.getInstance()?.qyApplication?.mainLooper
                if (mainLooper != null) {
                    Handler(mainLooper).post {
                        // For example, matches on game IDs 12 and 40 produce "12,40". No matches
                        // produce null, which loadGameDetails rejects with 4010.
                        localGamesCallBack.invoke(if (matchGameIdList.isEmpty()) null else matchGameIdList.joinToString(","))
                    }
                } else {
                    AppLogger.getInstance().logMessage("QyScanGameUtils checkMatchPackageName mainLooper null")
                    // Without a main looper, null is delivered on the worker thread, so later
                    // stages then start on that thread.
                    localGamesCallBack.invoke(null)
                }
            }
        }
    }

    /**
     * Returns a Game for an installed package using label and version lookups on AppLogger, or
     * null when isAppInstalled reports false.
     */
    private fun getAppInfo(packageName: String): QyGameInfoBean.Game? {
        val instance = AppLogger.getInstance()
        if (instance.isAppInstalled(packageName)) {
            val appLabel = instance.getAppLabel(packageName)
            val versionName = instance.getAppVersionName(packageName)
            val versionCode = instance.getAppVersionCode(packageName)
            return QyGameInfoBean.Game(
                cn_name = appLabel,
                package_name = packageName,
                version_name = versionName,
                version_code = versionCode,
            )
        }
        return null
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones, so callbacks from an active scan
     * may never arrive. Clearing the field lets the next call create a new pool.
     */
    fun destroy() {
        // Exceptions from shutdownNow are ignored, so destroy always goes on to clear the field.
        try { threadPool?.shutdownNow() } catch (ex: Exception) { }
        threadPool = null
        AppLogger.getInstance().logMessage("QyScanGameUtils execDestroy")
    }

    /**
     * Runs action only when the accelerator's application is present, and otherwise reports 4001
     * with a null list.
     */
    private fun checkAppContext(callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit, action: () -> Unit) {
        val application = QyAccelerator.getInstance()?.qyApplication
        if (application == null) {
            callBack.invoke(4001, "checkContextOrThreadPool App Null", null)
            return
        }
        action()
    }

    /**
     * Creates a cached pool when none exists and runs action only with a live pool. A pool that is
     * still referenced after shutdown gives 4003.
     */
    private fun checkContextOrThreadPool(callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit, action: () -> Unit) {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool()
        }
        if (threadPool == null) {
            callBack.invoke(4002, "checkContextOrThreadPool Init Pool Failure", null)
            return
        }
        if (threadPool!!.isShutdown) {
            callBack.invoke(4003, "checkContextOrThreadPool Init Pool Error", null)
            return
        }
        action()
    }

    /**
     * Hands a result to the main thread through a new Handler on the application's main looper.
     * The application check runs first, so a missing application reports 4001 in place of the
     * given result.
     */
    private fun postResultToMain(errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?, callBack: (errCode: Int, errMsg: String, scanGames: List<QyGameInfoBean.Game>?) -> Unit) {
        checkAppContext(callBack) {
            val mainLooper = QyAccelerator.getInstance()?.qyApplication?.mainLooper
            if (mainLooper != null) {
                Handler(mainLooper).post {
                    callBack(errCode, errMsg, scanGames)
                }
            } else {
                // The replacement 4020 result is delivered at once on the current thread, not on
                // the main thread.
                callBack.invoke(4020, "execMainUiThreadCallback looper null", null)
            }
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy mode builds the instance once, even when it is first reached from
         * several threads.
         */
        val instance: TorroFenUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TorroFenUtils().apply {
                // The host package is added only if the application is available on first access.
                // A later access never adds it, because the block runs once.
                QyAccelerator.getInstance()?.qyApplication?.packageName?.let {
                    excludedPackages.add(it)
                }
            }
        }
    }

    /**
     * Adds the channel suffixes on construction. Each entry includes its leading dot, because
     * isPackageNameMatch compares the text starting at the last dot.
     */
    class ChannelSuffixList : ArrayList<String>() {
        init {
            this.add(".huawei")
            this.add(".baidu")
            this.add(".mi")
            this.add(".uc")
            this.add(".qihoo")
            this.add(".wdj")
            this.add(".anzhi")
            this.add(".dangle")
            this.add(".mzw")
            this.add(".vivo")
            this.add(".ewan")
            this.add(".lenovo")
            this.add(".am")
            this.add(".sy37")
            this.add(".mz")
            this.add(".yyh")
            this.add(".jifeng")
            this.add(".ks")
            this.add(".pps")
            this.add(".sogou")
            this.add(".snail")
            this.add(".ppw")
            this.add(".youxin")
            this.add(".coolpad")
            this.add(".tbt")
            this.add(".ky")
            this.add(".sky")
            this.add(".xy")
            this.add(".i4")
            this.add(".m4399")
            this.add(".aligames")
            this.add(".kunlun")
        }
    }
}
