/*
 * Handles a game tapped on an in-app game activity page. It loads the game's digest, then chooses
 * among reservation, an H5 web page, and download, install, launch or update actions based on the
 * game's download button label. The singleton caches three values: exposureEvent, exposureGameId
 * and currentGame. postExposureEvent fills them. openGameFromEvent and handleGameEventRequest
 * reuse currentGame when its id equals event.gameId and fetch the digest again otherwise.
 * clearCache empties all three, and handleReservation calls it after a successful reservation.
 * handleGameEventRequest reports its outcome through the CompletionHandler as true or false.
 */
package app.analytics

import account.UserSession
import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.download4.DownloadManager
import app.download6.BrowserInstallHelper
import app.emulator.EmulatorLauncher
import app.emulator.GameLaunchManager
import app.emulator.SimulatorGameManager
import app.exposure.ExposureManager
import app.exposure2.ExposureAction
import core.AppExecutors
import core.ThreadUtils
import app.reserve.ReserveManager
import app.tracking.DialogHelper
import helper.AnalyticsTracker
import app.tracking.EventReporter
import app.tracking.EventTracker
import com.gh.common.util.FileUtils
import app.tracking.SensorsBridge
import app.tracking.getMetaValue
import app.tracking.isDualDownloadVgame
import app.tracking.toMainThreadFlowable
import app.tracking.toMainThreadTransformer
import com.fenvifen.utils.toast.ToastHelper
import app.utils.SharedPrefsHelper
import app.utils.ToastUtils2
import com.gh.common.DefaultJsApi
import com.gh.common.history.HistoryHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.common.retrofit.EmptyResponse
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.view.dsbridge.CompletionHandler
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import com.gh.vspace.VHelper
import download.dialog.DownloadDialog
import com.gh.download.DownloadEntity
import gamedetail.dialog.GamePermissionDialogFragment
import gamehelper.GameEntityFilter
import java.io.File
import settings.AppSettings

/**
 * 游戏活动中游戏下载、安装及启动等操作的助手类
 */
object GameDownloadHelper {

    // 临时缓存暴露事件
    private var exposureEvent: ExposureEvent? = null
    // 缓存暴露事件对应的游戏 id
    private var exposureGameId: String? = null
    // 临时缓存游戏实体
    private var currentGame: GameEntity? = null

    /**
     * 处理游戏活动事件跳转
     * 包含青少年模式的拦截，以及各种实体跳转的解析
     */
    private fun handleActivityEvent(context: Context, event: DefaultJsApi.GameActivityEvent, game: GameEntity) {
        // When teenager mode is on, checkTeenagerMode shows its dialog and returns true, so
        // nothing else happens for this tap. It reads currentGame for tracking, which the caller
        // has already set to this game.
        if (checkTeenagerMode(context)) return

        // With title "春节" and game "X", stat is "(游戏活动[春节])" and location is "游戏活动:春节-X".
        val stat = "(游戏活动[" + event.activityTitle + "])"
        val location = "游戏活动" + ":" + event.activityTitle + '-' + game.name

        // Reuses the event built by postExposureEvent when one is cached for this game. A new one is
        // built when the cache is empty or holds another game, and clearCache empties it.
        if (exposureEvent == null || exposureGameId != game.id) {
            // Keying the cached event by game id keeps a later tap on a different game from
            // reusing an exposure that belongs to an earlier game.
            exposureGameId = game.id
            exposureEvent = ExposureEvent.createEvent(
                game,
                arrayListOf(ExposureSource("游戏活动", event.activityTitle + "+" + event.activityId)),
                null,
                ExposureAction.EXPOSURE
            )
        }

        // The branch order sets precedence. A reservable game always goes to reservation, even if
        // it has APKs. Only a game with no APK and an H5 link opens the web page. Everything else
        // is dispatched by button label, where a game with no APK and no link ends with no action
        // because no APK is selected.
        exposureEvent?.let { exposure ->
            when {
                game.isReservable -> handleReservation(context, game, stat, exposure)
                game.apk.size == 0 && game.h5Link != null -> openLinkEntity(context, game)
                else -> dispatchActionByLabel(context, event, game, stat, location, exposure)
            }
        }
    }

    /**
     * 处理核心的应用安装逻辑
     */
    private fun handleInstallAction(context: Context, game: GameEntity, apk: ApkEntity, task: DownloadEntity?) {
        // Install tracking is sent first, even when task is null, in which case the id and name
        // are empty strings. The backup flag is true only when the task's is_backup_apk meta value
        // is exactly "true".
        EventTracker.INSTANCE.reportGameInstall(task?.gameId ?: "", task?.name ?: "", "主动安装")
        SensorsBridge.trackGameAction(task?.gameId ?: "", task?.name ?: "", "主动安装", false, "", task?.getMetaValue("is_backup_apk") == "true")

        // The lookup uses the selected APK's URL. The result matters only in the simulator branch
        // below.
        val launchableTask = SimulatorGameManager.findLaunchableDownload(apk.urlValue)
        val simulatorEntity = game.simulator

        if (simulatorEntity != null) {
            // The double-bang assumes every simulator entity attached to a game carries an APK. A
            // null APK throws here.
            val simApk = simulatorEntity.apk!!
            val isInstalled = PackageUtils.isPackageInstalled(context, simApk.packageNameText)
            val isRetroEmuInstalled = SimulatorGameManager.isRetroEmuInstalled(context)
            val isAnyEmulatorInstalled = SimulatorGameManager.isAnyEmulatorInstalled(context)

            val configSimulator = AppSettings.getSimulator()
            // The configured simulator replaces the game's own simulator only when no emulator is
            // installed and the configured one is active.
            val entity = if (!isAnyEmulatorInstalled && configSimulator != null && configSimulator.isActive) configSimulator else simulatorEntity

            // All four conditions must hold to launch through GameLaunchManager and return. In
            // every other case control falls through to the normal install path below.
            if (launchableTask != null && SimulatorGameManager.isSimulatorGame(game) && !isInstalled && !isRetroEmuInstalled) {
                GameLaunchManager.getInstance().launch(context, entity, GameLaunchManager.LaunchType.LAUNCH, game.id, game.name!!, game.gameType, null)
                return
            }
        }

        // The cast requires context to be an AppCompatActivity, otherwise it throws. When task is
        // null, nothing beyond the tracking calls above happens.
        if (task != null && task.isDualDownloadVgame()) {
            VHelper.startGameFromEntity(context as AppCompatActivity, game, null)
        } else if (task != null) {
            installDownloadedApk(context, game, apk, task)
        }
    }

    /**
     * 处理核心的应用启动逻辑
     */
    private fun handleLaunchAction(context: Context, game: GameEntity, apk: ApkEntity, stat: String, location: String, exposureEvent: ExposureEvent) {
        val isSimulator = SimulatorGameManager.isSimulatorGame(game)

        if (isSimulator) {
            if (EmulatorLauncher.shouldPromptSimulatorUpdate(context)) {
                EmulatorLauncher.showSimulatorUpdateDialog(context, game, null)
            } else {
                // By the time dispatchActionByLabel gets here, the APK list has already been
                // pruned to the event's platform. singleOrNull yields a URL only when exactly one
                // APK remains.
                val task = SimulatorGameManager.findLaunchableDownload(game.apk.singleOrNull()?.urlValue)
                if (task != null) {
                    // The task record can outlive its file. A missing file starts a fresh non-open
                    // download instead of launching.
                    if (!File(task.path).exists()) {
                        enqueueDownloadTask(context, game, apk, false, false, stat, location, exposureEvent)
                    } else {
                        EventLogUtils.logSimulatorGameCardClick("启动")
                        SimulatorGameManager.launchGameEntity(task, game)
                    }
                }
            }
        } else {
            PackageLauncher.launchGame(context, game, null)
        }
    }

    /**
     * 处理游戏的下载打开
     */
    private fun handleOpenAction(context: Context, gameEntity: GameEntity, apk: ApkEntity, entrance: String, location: String, traceEvent: ExposureEvent) {
        // A game with a collection opens DownloadDialog so the user can pick from it. Otherwise
        // the APK is queued directly once the download-permission check calls back.
        if (gameEntity.collection != null) {
            DownloadDialog.show(context, gameEntity, traceEvent, entrance, location)
        } else {
            app.analytics.DialogHelper.handleDownloadPermission(context, apk.sizeValue, gameEntity.id, gameEntity.name, gameEntity.gameType) {
                enqueueDownload(context, gameEntity, apk, entrance, location, it, traceEvent)
            }
        }
    }

    /**
     * 处理游戏的流畅打开
     */
    private fun handleSmoothAction(context: Context, gameEntity: GameEntity, apk: ApkEntity, entrance: String, location: String, traceEvent: ExposureEvent) {
        // The steps run as nested callbacks, each starting only when the previous one calls back:
        // virtual-space update check, game permission dialog, download permission, then an enqueue
        // with isOpenDownload true.
        VHelper.INSTANCE.checkVaUpdate(context, gameEntity) {
            GamePermissionDialogFragment.show(context as AppCompatActivity, gameEntity, gameEntity.info2) {
                app.analytics.DialogHelper.handleDownloadPermission(context, apk.sizeValue, gameEntity.id, gameEntity.name, gameEntity.gameType) {
                    enqueueDownloadTask(context, gameEntity, apk, true, it, entrance, location, traceEvent)
                }
            }
        }
    }

    /**
     * 处理游戏的更新
     */
    private fun handleUpdateAction(context: Context, gameEntity: GameEntity, apk: ApkEntity, entrance: String, location: String, traceEvent: ExposureEvent) {
        // The permission callback's boolean is passed on as goingMorePermission.
        app.analytics.DialogHelper.handleDownloadPermission(context, apk.sizeValue, gameEntity.id, gameEntity.name, gameEntity.gameType) {
            enqueueDownloadAndHint(context, gameEntity, apk, entrance, location, it, traceEvent)
        }
    }

    /**
     * Booking an unreserved game requires login first. Once the reservation succeeds, clearCache
     * drops the cached game and exposure, so the next event fetches fresh data.
     */
    private fun handleReservation(context: Context, gameEntity: GameEntity, stat: String, traceEvent: ExposureEvent) {
        if (!ReserveManager.isReserved(gameEntity.id)) {
            LoginChecker.requireLoginWithoutCallback(context, stat) {
                ReservationHelper.reserveGame(context, gameEntity, "其他") {
                    AnalyticsTracker.trackReserve(gameEntity, traceEvent)
                    clearCache()
                }
            }
        } else {
            ToastUtils2.showToast("游戏已成功预约")
        }
    }

    private fun openLinkEntity(context: Context, game: GameEntity) {
        // The double-bang holds because handleActivityEvent routes here only when h5Link is not
        // null. Only links of type "play" are recorded in history.
        val isPlay = game.h5Link!!.type == "play"
        if (isPlay) {
            HistoryHelper.insertGameEntity(game)
        }
        context.startActivity(
            WebActivity.buildConfirmIntent(
                context, game.h5Link!!.link, game.name, isPlay, game.h5Link!!.closeButton
            )
        )
    }

    private fun installDownloadedApk(context: Context, game: GameEntity, apk: ApkEntity, task: DownloadEntity) {
        val path = task.path
        // An empty downloaded file cannot be installed. The code shows a failure toast, cancels
        // the download by URL and removes the game's entry for this APK's platform, so the entry
        // no longer points at the bad file.
        if (FileUtils.isEmptyFile(path)) {
            ToastHelper.showToast(context, context.getString(R.string.install_failure_hint))
            DownloadManager.getManager().cancelByUrl(task.url)
            game.entryMap.remove(apk.getPlatformOrDefault())
        } else if (PackageUtils.isStandaloneApk(apk)) {
            DialogHelper.showPluginInstallDialog(
                context, game.pluginDesc, game.id, game.name ?: "", game.gameType, game.pluginTag ?: ""
            ) {
                InstallHelper.installEntity(context, task)
            }
        } else {
            InstallHelper.installEntity(context, task)
        }
    }

    private fun checkTeenagerMode(context: Context): Boolean {
        // The dialog's three callbacks track which way it closed: the exit button opens
        // TeenagerModeActivity, and the close button and cancel are tracked separately. The method
        // returns true right after showing the dialog, without waiting for a choice.
        if (SharedPrefsHelper.getBoolean2("teenager_mode")) {
            SensorsBridge.trackAdolescentModeDialogShow(currentGame?.id ?: "", currentGame?.name ?: "", currentGame?.gameType ?: "")
            DialogHelper.buildAlertDialog(
                context,
                "提示",
                "当前处于儿童/青少年模式， \n暂不提供游戏下载",
                "退出青少年模式",
                "关闭",
                {
                    context.startActivity(TeenagerModeActivity.createIntent(context))
                    SensorsBridge.trackAdolescentModeDialogClick("退出青少年模式", currentGame?.id ?: "", currentGame?.name ?: "", currentGame?.gameType ?: "")
                },
                {
                    SensorsBridge.trackAdolescentModeDialogClick("关闭", currentGame?.id ?: "", currentGame?.name ?: "", currentGame?.gameType ?: "")
                },
                onCancelCallback = {
                    SensorsBridge.trackAdolescentModeDialogClick("关闭弹窗", currentGame?.id ?: "", currentGame?.name ?: "", currentGame?.gameType ?: "")
                },
                config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
            return true
        }
        return false
    }

    /**
     * isCanDownload returns null or empty when there is room for apk.sizeValue bytes. Any other
     * value is a message, shown as a toast, and no download is started.
     */
    private fun enqueueDownload(context: Context, game: GameEntity, apk: ApkEntity, stat: String, location: String, goingMorePermission: Boolean, exposureEvent: ExposureEvent) {
        val spaceMessage = FileUtils.isCanDownload(context, apk.sizeValue)
        if (spaceMessage.isNullOrEmpty()) {
            DownloadManager.startDownload(context, apk, game, false, false, stat, location, goingMorePermission, exposureEvent)
            ToastUtils2.showToast("${game.name}已加入下载队列")
            if (BrowserInstallHelper.canInstallInBrowser(game)) {
                val toast = context.getString(R.string.unsupported_browser_install_hint)
                // The browser-install hint is posted with a 1000 ms delay, so it appears after the
                // queued toast.
                AppExecutors.mainExecutor().postDelayed({ ToastUtils2.showToast(toast) }, 1000L)
            }
        } else {
            ToastUtils2.showToast(spaceMessage)
        }
    }

    /**
     * Fetches the digest, filters it and delivers it on the main thread. currentGame is
     * overwritten even with null, which clears the cache. Each non-null response builds a new
     * exposure and enqueues it once.
     */
    fun postExposureEvent(event: DefaultJsApi.GameActivityEvent) {
        RetrofitManager.getInstance().api.getGameDigest(event.gameId).map(GameEntityFilter.filterEntityFunc).compose(toMainThreadFlowable())
            .subscribe(object : Response<GameEntity>() {
                override fun onResponse(response: GameEntity?) {
                    currentGame = response
                    if (response != null) {
                        exposureGameId = response.id
                        exposureEvent = ExposureEvent.createEvent(response, arrayListOf(ExposureSource("游戏活动", event.activityTitle + "+" + event.activityId)), null, ExposureAction.EXPOSURE)
                        exposureEvent?.let { ExposureManager.instance.enqueue(it) }
                    }
                }
            })
    }

    /**
     * The subscription result is ignored, and EmptyResponse discards the reply.
     */
    @SuppressLint("CheckResult")
    fun submitPreorder(gameId: String) {
        val api = RetrofitManager.getInstance().newApi
        // Logged-in users use the account endpoint. Everyone else uses the endpoint that needs no
        // login.
        val observable = if (UserSession.getInstance().isLoggedIn) api.subscribeGame(gameId) else api.subscribeGameWithoutLogin(gameId)
        observable.compose(toMainThreadTransformer()).subscribe(EmptyResponse())
    }

    fun openGameFromEvent(context: Context, event: DefaultJsApi.GameActivityEvent) {
        // A cached match is posted to the main thread because handleActivityEvent shows dialogs.
        // The network path already arrives on the main thread through toMainThreadFlowable. A null
        // response leaves currentGame null and handles nothing.
        if (currentGame != null && currentGame!!.id == event.gameId) {
            ThreadUtils.runOnMainThread {
                handleActivityEvent(context, event, currentGame!!)
            }
        } else {
            RetrofitManager.getInstance().api.getGameDigest(event.gameId).map(GameEntityFilter.filterEntityFunc).compose(toMainThreadFlowable())
                .subscribe(object : Response<GameEntity>() {
                    override fun onResponse(response: GameEntity?) {
                        currentGame = response
                        response?.let { handleActivityEvent(context, event, it) }
                    }
                })
        }
    }

    private fun enqueueDownloadAndHint(context: Context, game: GameEntity, apk: ApkEntity, stat: String, location: String, goingMorePermission: Boolean, exposureEvent: ExposureEvent) {
        DownloadManager.startDownload(context, apk, game, false, false, stat, location, goingMorePermission, exposureEvent)
        ToastUtils2.showToast("${game.name}已加入下载队列")
        if (BrowserInstallHelper.canInstallInBrowser(game)) {
            val toast = context.getString(R.string.unsupported_browser_install_hint)
            AppExecutors.mainExecutor().postDelayed({ ToastUtils2.showToast(toast) }, 1000L)
        }
    }

    @SuppressLint("CheckResult")
    fun handleGameEventRequest(context: Context, event: DefaultJsApi.GameActivityEvent, handler: CompletionHandler<Any>) {
        // A game already reserved locally gets its preorder submitted again and completes true
        // without loading the digest.
        if (ReserveManager.isReserved(event.gameId)) {
            submitPreorder(event.gameId)
            handler.complete(true)
            return
        }

        // Both paths end in checkAndRequestDigest, which completes the handler. A null digest
        // reaches it as null and completes false.
        if (currentGame != null && currentGame!!.id == event.gameId) {
            checkAndRequestDigest(context, currentGame, event, handler)
        } else {
            RetrofitManager.getInstance().api.getGameDigest(event.gameId).map(GameEntityFilter.filterEntityFunc).compose(toMainThreadFlowable())
                .subscribe(object : Response<GameEntity>() {
                    override fun onResponse(response: GameEntity?) {
                        currentGame = response
                        checkAndRequestDigest(context, response, event, handler)
                    }

                    // A failed request must still answer the JS side, so it completes false after
                    // the default failure handling.
                    override fun onApiFailure(e: ApiResponse<GameEntity?>?) {
                        super.onApiFailure(e)
                        handler.complete(false)
                    }
                })
        }
    }

    /**
     * Resets all three cached fields together, so handleActivityEvent builds a new exposure and
     * lookups by id fetch the game again.
     */
    fun clearCache() {
        exposureEvent = null
        exposureGameId = null
        currentGame = null
    }

    /**
     * 辅助方法：检查存储空间后按指定下载选项加入下载队列
     */
    private fun enqueueDownloadTask(context: Context, game: GameEntity, apk: ApkEntity, isOpenDownload: Boolean, goingMorePermission: Boolean, stat: String, location: String, exposureEvent: ExposureEvent) {
        val spaceMessage = FileUtils.isCanDownload(context, apk.sizeValue)
        if (spaceMessage.isNullOrEmpty()) {
            // Unlike enqueueDownload, this passes the caller's open-download choice and the game's
            // own silent-download flag.
            DownloadManager.startDownload(context, apk, game, isOpenDownload, game.isSilentDownload, stat, location, goingMorePermission, exposureEvent)
            ToastUtils2.showToast(game.name + "已加入下载队列")
            if (BrowserInstallHelper.canInstallInBrowser(game)) {
                val toast = context.getString(R.string.unsupported_browser_install_hint)
                AppExecutors.mainExecutor().postDelayed({ ToastUtils2.showToast(toast) }, 1000L)
            }
        } else {
            ToastUtils2.showToast(spaceMessage)
        }
    }

    /**
     * 按活动平台选择 APK，removeNoMatch 为 true 时同时移除平台不匹配的 APK
     */
    private fun selectApkForPlatform(
        game: GameEntity,
        event: DefaultJsApi.GameActivityEvent,
        removeNoMatch: Boolean
    ): ApkEntity? {
        // A single APK is returned whatever its platform, so platform matching applies only when
        // there are two or more.
        if (game.apk.isEmpty()) return null
        if (game.apk.size == 1) {
            return game.apk.singleOrNull()
        }

        // Example with APK platforms [a, b, a] and event platform a. With removeNoMatch false, the
        // first a is returned and the list is unchanged. With removeNoMatch true, b is removed,
        // leaving [a, a], and the second a is returned because every match overwrites matchedApk.
        if (!removeNoMatch) {
            return game.apk.firstOrNull { it.platformOrDefault == event.platform }
        } else {
            val iterator = game.apk.iterator()
            var matchedApk: ApkEntity? = null
            while (iterator.hasNext()) {
                val apk = iterator.next()
                if (apk.platformOrDefault == event.platform) {
                    matchedApk = apk
                } else {
                    // This removes entries from game.apk in place. When game is the cached
                    // currentGame, later events see the pruned list.
                    iterator.remove()
                }
            }
            return matchedApk
        }
    }

    /**
     * 检查游戏是否已安装且无需更新，满足时提交预约并回调成功
     */
    private fun checkAndRequestDigest(
        context: Context,
        game: GameEntity?,
        event: DefaultJsApi.GameActivityEvent,
        handler: CompletionHandler<Any>
    ) {
        if (game == null) {
            handler.complete(false)
            return
        }

        // The non-removing mode is used here, so this check never changes the game's APK list.
        val apk = selectApkForPlatform(game, event, false)
        if (apk == null) {
            handler.complete(false)
            return
        }


        // Success needs all three conditions: the package has a launch intent, no update is
        // available, and there is no valid downloaded APK waiting. Example: installed, current and
        // nothing downloaded gives a preorder and true. An available update gives false.
        if (PackageUtils.hasLaunchIntent(context, apk.packageNameText)) {
            if (!PackageUtils.isUpdateAvailable(apk, event.gameId) && !PackageUtils.isDownloadedApkValid(apk)) {
                submitPreorder(event.gameId)
                handler.complete(true)
                return
            }
        }

        // 默认返回失败 (未安装或存在更新或下载有效)
        handler.complete(false)
    }

    /**
     * 根据下载按钮文案分发对应的操作
     */
    private fun dispatchActionByLabel(
        context: Context,
        event: DefaultJsApi.GameActivityEvent,
        game: GameEntity,
        stat: String,
        location: String,
        exposureEvent: ExposureEvent
    ) {
        // This prunes the game's APKs to the event platform. When no APK matches, or the game has
        // none, the tap is silently ignored.
        val apk = selectApkForPlatform(game, event, true)

        if (apk == null) {
            return
        }

        val task = DownloadManager.getManager().getTaskByEntity(game)
        // The label reflects the game's current state. Each branch below compares it with
        // localized resource strings, so the comparisons depend on the same locale being used for
        // both.
        val buttonLabel = GameUtils.getButtonText(context, game, true, false, PluginLocation.only_game)

        // When a task exists and the label is neither install nor launch, the download is taken to
        // be in progress, and only the queued toast is shown.
        if (task == null || buttonLabel == context.getString(R.string.install) || buttonLabel == context.getString(R.string.launch)) {
            when {
                buttonLabel == context.getString(R.string.download) || buttonLabel == context.getString(R.string.attempt) -> {
                    showDownloadDialog(context, game, apk, stat, location, exposureEvent)
                }

                buttonLabel == context.getString(R.string.smooth) -> {
                    handleSmoothAction(context, game, apk, stat, location, exposureEvent)
                }

                // Any label containing the character 化 goes to the open-download path. This is
                // checked before install, launch and update, so those labels must not contain it.
                buttonLabel.contains("化") -> {
                    handleOpenAction(context, game, apk, stat, location, exposureEvent)
                }

                buttonLabel == context.getString(R.string.install) -> {
                    // task can be null here when the label is install but no task was found.
                    // handleInstallAction then only tracks, and may launch through the simulator
                    // path.
                    handleInstallAction(context, game, apk, task)
                }

                buttonLabel == context.getString(R.string.launch) -> {
                    handleLaunchAction(context, game, apk, stat, location, exposureEvent)
                }

                buttonLabel == context.getString(R.string.update) -> {
                    handleUpdateAction(context, game, apk, stat, location, exposureEvent)
                }

                else -> {
                    // Unmatched labels only show the queued toast. No download is started.
                    ToastUtils2.showToast(game.name + "已加入下载队列")
                    if (BrowserInstallHelper.canInstallInBrowser(game)) {
                        val toast = context.getString(R.string.unsupported_browser_install_hint)
                        AppExecutors.mainExecutor().postDelayed({ ToastUtils2.showToast(toast) }, 1000L)
                    }
                }
            }
        } else {
            ToastUtils2.showToast(game.name + "已加入下载队列")
            if (BrowserInstallHelper.canInstallInBrowser(game)) {
                val toast = context.getString(R.string.unsupported_browser_install_hint)
                AppExecutors.mainExecutor().postDelayed({ ToastUtils2.showToast(toast) }, 1000L)
            }
        }
    }

    /**
     * 显示权限申请弹窗并开启下载流程
     */
    private fun showDownloadDialog(
        context: Context,
        gameEntity: GameEntity,
        apk: ApkEntity,
        entrance: String,
        location: String,
        traceEvent: ExposureEvent
    ) {
        // The cast requires an AppCompatActivity. Only the download is deferred until the
        // permission callbacks fire.
        GamePermissionDialogFragment.show(context as AppCompatActivity, gameEntity, gameEntity.info2) {
            app.analytics.DialogHelper.handleDownloadPermission(context, apk.sizeValue, gameEntity.id, gameEntity.name, gameEntity.gameType) { hasPermission ->
                enqueueDownloadTask(context, gameEntity, apk, false, hasPermission, entrance, location, traceEvent)
            }
        }
        // The entry report runs as soon as the dialog is shown, before the user confirms, so it is
        // recorded even when the download is never queued.
        EventReporter.reportGameEntry(context, gameEntity.id, gameEntity.name, entrance)
    }
}
