/*
 * Shows a splash screen while a game is prepared and launched in the virtual environment, then
 * finishes itself. startGameWithLaunch reads the intent extras and installs LaunchFragment. For
 * games run in the ext process, it first starts that process and logs start, failure and
 * completion events. It then runs up to four jobs in the main scope: a minimum five-second loading
 * delay, plugin environment preparation and a game config fetch on IO, and an ext app preload. The
 * delay is paused and resumed with the lifecycle through shared fields, and the coroutine that
 * sees it finish calls performLaunchGame, which awaits the other jobs, writes the config and logs
 * the launch.
 */
package com.lg.vspace.ui.launcher

import android.os.Process
import app.utils.ActivityStack
import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.lg.core.base.BaseBindingActivity
import com.lg.core.common.log.NewFlatLogUtils
import com.gh.gamecenter.R
import com.lg.vspace.common.entity.AddonConfigEntity
import com.lg.vspace.common.entity.ConfigEntity
import com.lg.vspace.databinding.ActivityLaunchBinding
import com.elrozo.virtual.remote.GameConfigEntity
import com.va.host.HostUtils
import constants.Constants
import device.DeviceInfo
import extprocess.ExtProcessManager
import googleservice.GoogleServiceUtils
import io.sentry.android.core.SentryLogcatAdapter
import java.util.UUID
import json.buildJson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.VaLauncher
import com.walkud.rom.checker.RomIdentifier
import toast.ToastUtils
import helper.AnalyticsTracker
import com.gh.common.util.GsonUtils
import app.ui.ScreenUtils
import utils.PreferenceHelper
import vacore.VaCore
import io.github.g00fy2.versioncompare.Version
import launcher.LaunchViewModel

class LaunchActivity : BaseBindingActivity<ActivityLaunchBinding>() {

    companion object {
        const val LOG_TAG = "VA_LAUNCH"
        const val DEFAULT_GAME_ID = "unknown"
        /**
         * Sentinel for a missing launch_count extra; with it, is_first is left out of the launch
         * log.
         */
        const val NO_LAUNCH_COUNT = -1
        /**
         * Minimum time the splash stays up before launching; time spent paused does not count, see
         * pauseLoadingDelay.
         */
        const val LOADING_DELAY_MS = 5000L
        /**
         * After starting the ext process, liveness is checked up to PULL_UP_ATTEMPTS times,
         * POLL_DELAY_MS apart, so pullUpExtProcess gives up after about 3000 ms: a 500 ms first
         * wait plus five 500 ms waits.
         */
        const val POLL_DELAY_MS = 500L
        const val PULL_UP_ATTEMPTS = 5
        /**
         * Shown when writing the game config fails in launchGame.
         */
        const val DEFAULT_ERROR_TEXT = "初始化游戏数据失败，可重新启动游戏试试"
    }

    /**
     * 游戏包名
     */
    private lateinit var mPackageName: String
    private var gameId: String = DEFAULT_GAME_ID //游戏id
    private var gameIcon: String = "" //游戏icon
    private var gameName: String = ""
    private var entrance: String = "其他"
    /**
     * True when VaCore says the package runs in the ext process, which the log text treats as a
     * 32-bit game; false if that query throws.
     */
    private var runInExt: Boolean = false
    /**
     * A value of 0 marks a first launch; see NO_LAUNCH_COUNT.
     */
    private var launchCount: Int = NO_LAUNCH_COUNT

    private val viewModel: LaunchViewModel by viewModels()

    /**
     * Addon package version from the host package manager; it gates the extra wait in
     * startGameWithLaunch and the null-URI check in launchGame.
     */
    private var app32Version: String = ""
    /**
     * Ext plugin version, read first from preferences and replaced by
     * ExtProcessManager.getVersion() once the ext process is up.
     */
    private var vaVersion: String = ""

    /**
     * Built on first access, so it captures runInExt, app32Version and vaVersion as they are at
     * that moment; the ext path later updates va_version in place.
     */
    private val commonParams: MutableMap<String, String> by lazy { buildLaunchParams(runInExt) }
    private var pluginId: String? = null
    private var pluginVersionName: String? = null
    private var pluginUrl: String? = null

    /**
     * Main-thread scope for all launch coroutines, cancelled on back press and in onDestroy.
     */
    private val scope = MainScope()

    override fun getBinding(): ActivityLaunchBinding =
        ActivityLaunchBinding.inflate(layoutInflater)


    /**
     * 构建启动通用参数
     * @param isVaVersionCurrent true: 使用32位插件版本 / false: 使用当前插件版本
     */
    private fun buildLaunchParams(isVaVersionCurrent: Boolean): MutableMap<String, String> {
        // With no intent, no extras can be read, so an empty map is returned and logs carry only
        // their own keys.
        if (intent == null) {
            return mutableMapOf()
        }

        // Only va_version depends on the flag; the other keys come from Build, device helpers or
        // intent extras, with missing extras as empty strings.
        return mutableMapOf(
            "android_version" to Build.VERSION.RELEASE,
            "app_64_version" to "2.1.0",
            "app_32_version" to app32Version,
            "va_version" to if (isVaVersionCurrent) vaVersion else HostUtils.getPluginVersion(),
            "architecture" to if (Process.is64Bit()) "64" else "32", //32/64
            "dia" to (intent.getStringExtra("dia") ?: ""),
            "gid" to (intent.getStringExtra("gid") ?: ""),
            "jnfj" to "",
            "mac" to "",
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "network" to (DeviceInfo.getNetwork(this) ?: ""),
            "rom" to "${RomIdentifier.getRom().name} ${RomIdentifier.getRom().versionName}",
            "host_version" to (intent.getStringExtra("host_version") ?: ""),
            "host_channel" to (intent.getStringExtra("host_channel") ?: ""),
            "oaid" to (intent.getStringExtra("oaid") ?: "")
        )
    }

    /**
     * First creation and onNewIntent both go through startGameWithLaunch with the delivered
     * intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setFullScreen(this)

        val intent = getIntent()
        startGameWithLaunch(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startGameWithLaunch(intent)
    }

    /**
     * The loading-delay job. pauseLoadingDelay cancels it and sets it to null, and resume
     * recreates it; a null value at an await ends that coroutine without launching.
     */
    private var launchJob: Deferred<Unit>? = null
    /**
     * Result of preparePluginEnvironment; false makes performLaunchGame show an error and finish.
     */
    private var envReadyJob: Deferred<Boolean>? = null
    private var configJob: Deferred<ContentValues>? = null
    /**
     * Ext app preload, set only when runInExt.
     */
    private var postLaunchJob: Deferred<Unit>? = null
    /**
     * Delay time already spent before pauses, capped at LOADING_DELAY_MS.
     */
    private var pausedElapsedMs: Long = 0L
    /**
     * Start of the current delay segment; 0 means the delay never started, which makes
     * performLoadingDelay wait the full five seconds.
     */
    private var pauseStartMs: Long = 0L
    private var paused: Boolean = false
    /**
     * Set once the delay completes; guards performLaunchGame and stops pause or resume from
     * restarting the delay.
     */
    private var loadingDelayDone: Boolean = false
    /**
     * Result of pullUpExtProcess, kept so the resume coroutine can report failure instead of
     * launching.
     */
    private var launchSucceeded: Boolean = true

    private fun startGameWithLaunch(intent: Intent) {
        SentryLogcatAdapter.w(LOG_TAG, "开始启动游戏")

        val packageName = intent.getStringExtra("extra_package_name")

        // A missing or empty package name ends the activity before any launch state is set.
        if (packageName.isNullOrEmpty()) {
            SentryLogcatAdapter.w(LOG_TAG, "游戏包名是空，不给启动")
            ToastUtils.show("获取游戏包名失败，可重新启动游戏试试")
            finish()
            return
        }

        mPackageName = packageName

        gameName = intent.getStringExtra("game_name") ?: ""
        gameIcon = intent.getStringExtra("game_icon") ?: ""
        intent.getStringExtra("page_source")?.let { entrance = it }
        runInExt = try {
            VaCore.get().isRunInExt(packageName)
        } catch (_: Exception) {
            false
        }
        gameId = intent.getStringExtra("game_id") ?: DEFAULT_GAME_ID
        pluginId = intent.getStringExtra("pluginId")
        pluginVersionName = intent.getStringExtra("pluginVersionName")
        pluginUrl = intent.getStringExtra("pluginUrl")
        launchCount = intent.getIntExtra("launch_count", NO_LAUNCH_COUNT)

        AnalyticsTracker.trackEvent(
            "HaloFunSplashPageShow",
            "game_id", gameId,
            "game_name", gameName,
        )

        // The fragment is replaced rather than added, so a new intent swaps the splash content.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LaunchFragment.createInstance(gameName, gameIcon, packageName))
            .commit()

        // Reading the addon version may throw; app32Version then keeps its previous value, while
        // the stored plugin version is still loaded.
        if (runInExt) {
            try {
                app32Version = VaCore.get().getHostPackageManager()
                    .getPackageInfo("com.gh.gamecenter.addon", 0L).versionName
                PreferenceHelper.putString(Constants.SP_APP_32_VERSION, app32Version)
            } catch (_: Exception) {
            }
            vaVersion = PreferenceHelper.getString(Constants.SP_PLUGIN_32_VERSION)
        }

        scope.launch {
            if (runInExt) {
                SentryLogcatAdapter.w(LOG_TAG, "当前启动的是32位游戏")
                val launchLogParams = mutableMapOf<String, String>()
                launchLogParams["event"] = "va_32_launch"
                launchLogParams["game_id"] = gameId
                launchLogParams["game_name"] = gameName
                launchLogParams["package_name"] = mPackageName
                // On a first launch this is the first read of commonParams, so the lazy map is
                // built with the versions just read.
                launchLogParams.putAll(commonParams)
                NewFlatLogUtils.logWithBaseParams(launchLogParams)
                AnalyticsTracker.trackJsonEvent("Va32Launch", buildJson {
                    put("game_id", gameId)
                    put("game_name", gameName)
                    put("package_name", mPackageName)
                })

                val start = System.currentTimeMillis()
                // Suspends for up to about three seconds while the ext process is found alive or
                // started.
                launchSucceeded = pullUpExtProcess()
                val costTime = System.currentTimeMillis() - start

                if (!launchSucceeded) {
                    val failLogParams = mutableMapOf<String, String>()
                    failLogParams["event"] = "va_32_fail"
                    failLogParams["game_id"] = gameId
                    failLogParams["game_name"] = gameName
                    failLogParams["package_name"] = mPackageName
                    failLogParams.putAll(commonParams)
                    NewFlatLogUtils.logWithBaseParams(failLogParams)

                    if (!isPageResumed()) {
                        // 加载页不在前台：先补足5秒，再最多等待30秒回到前台后提示失败
                        val restTime = LOADING_DELAY_MS - costTime
                        // Remainders of 500 ms or less are skipped. For example, costTime 3000
                        // gives restTime 2000, which is waited, while 4600 gives 400, which is
                        // not.
                        if (restTime > 500L) {
                            SentryLogcatAdapter.w(LOG_TAG, "还需要等待${restTime} 毫秒")
                            delay(restTime)
                        }
                        var waitCount = 30
                        while (!isPageResumed() && waitCount > 0) {
                            SentryLogcatAdapter.w(LOG_TAG, "一直等待")
                            delay(1000L)
                            waitCount--
                        }
                        // Reached both when the page returns and when the 30 polls run out.
                        ToastUtils.show("启动畅玩游戏助手失败，可重新启动游戏试试")
                        finish()
                        return@launch
                    }

                    SentryLogcatAdapter.w(LOG_TAG, "只等待5000毫秒")
                    // If paused, no delay job is started and the await below finds null and
                    // returns. resumeLoadingDelay then runs the delay and, seeing launchSucceeded
                    // false, shows the same failure.
                    if (!paused) {
                        launchJob = async { performLoadingDelay() }
                    }
                    launchJob?.await() ?: return@launch
                    ToastUtils.show("启动畅玩游戏助手失败，可重新启动游戏试试")
                    finish()
                    return@launch
                }

                // Addon versions below 2.0.3 get an extra 500 ms before the ext version is read;
                // for example, 2.0.2 waits and 2.0.3 does not.
                if (!Version(app32Version).isAtLeast("2.0.3")) {
                    delay(500L)
                }

                val extVersion = try {
                    ExtProcessManager.getVersion()
                } catch (_: Exception) {
                    null
                }
                // A null or failed version query keeps the stored vaVersion.
                if (extVersion != null) {
                    vaVersion = extVersion
                    PreferenceHelper.putString(Constants.SP_PLUGIN_32_VERSION, vaVersion)
                    commonParams["va_version"] = vaVersion
                }

                val completeLogParams = mutableMapOf<String, String>()
                completeLogParams["event"] = "va_32_complete"
                completeLogParams["game_id"] = gameId
                completeLogParams["game_name"] = gameName
                completeLogParams["package_name"] = mPackageName
                completeLogParams.putAll(commonParams)
                NewFlatLogUtils.logWithBaseParams(completeLogParams)
                AnalyticsTracker.trackJsonEvent("Va32Complete", buildJson {
                    put("game_id", gameId)
                    put("game_name", gameName)
                    put("package_name", mPackageName)
                })
            } else {
                SentryLogcatAdapter.w(LOG_TAG, "当前启动的是64位游戏")
            }

            // 游戏已在运行时沿用原有的启动id
            val launchId = try {
                // Any VaCore error falls back to a fresh UUID, as for a game that is not running
                // yet.
                if (VaCore.get().isAppRunning(mPackageName, 0, true)) {
                    VaCore.get().getGameConfig(mPackageName).launchId
                } else {
                    UUID.randomUUID().toString()
                }
            } catch (_: Exception) {
                UUID.randomUUID().toString()
            }

            // Same paused rule as on the failure path: with no delay job, this coroutine ends at
            // the await and the resume path does the launch.
            if (!paused) {
                launchJob = async { performLoadingDelay() }
            }
            // The environment and config jobs start at once on IO and run during the delay, so the
            // launch waits for whichever of the delay and these jobs finishes last.
            envReadyJob = async(Dispatchers.IO) {
                viewModel.preparePluginEnvironment(pluginId, pluginVersionName, pluginUrl, launchId)
            }
            configJob = async(Dispatchers.IO) {
                // syncTranslateStatus runs on this IO job as soon as the config is known, before
                // the game itself is launched.
                buildContentValues(launchId, fetchGameConfig(mPackageName, this@LaunchActivity.intent)).also {
                    syncTranslateStatus(it)
                }
            }
            if (runInExt) {
                postLaunchJob = async(Dispatchers.IO) {
                    VaCore.get().preloadExtApp(packageName)
                }
            }

            // await returns Unit, so the elvis fires only when no delay job exists. If
            // pauseLoadingDelay cancels the job, this await throws CancellationException and this
            // coroutine ends, and the coroutine started in resumeLoadingDelay takes over the
            // launch.
            launchJob?.await() ?: return@launch
            performLaunchGame()
        }
    }

    /**
     * Pause and resume drive the loading delay, so time in the background does not count toward
     * the five seconds.
     */
    override fun onPause() {
        super.onPause()
        pauseLoadingDelay()
    }

    override fun onResume() {
        super.onResume()
        resumeLoadingDelay()
    }

    private fun isPageResumed(): Boolean {
        // True only when a LaunchActivity is on top of ActivityStack and this instance is at least
        // RESUMED.
        val res = ActivityStack.getTopActivity() is LaunchActivity
                && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        return res
    }

    private fun pauseLoadingDelay() {
        val job = launchJob
        // Before any delay job exists, pausing only records the time and sets paused, so the start
        // code skips creating the job. A later performLoadingDelay then takes its resume branch
        // with pausedElapsedMs still 0 and waits the full 5000 ms.
        if (job == null) {
            pauseStartMs = System.currentTimeMillis()
            this.paused = true
            SentryLogcatAdapter.w(LOG_TAG, "暂停等待5秒，已等待${pausedElapsedMs}毫秒")
            return
        }

        // Only an active, unfinished delay is cancelled. Elapsed time adds up over pauses: a pause
        // 2000 ms into the delay records 2000, and a pause 1000 ms after resuming makes it 3000,
        // leaving 2000 ms to wait.
        if (!this.paused && !loadingDelayDone && pauseStartMs != 0L) {
            job.cancel()
            launchJob = null

            this.paused = true

            pausedElapsedMs += (System.currentTimeMillis() - pauseStartMs)

            // The cap keeps the remaining wait in performLoadingDelay from going negative.
            if (pausedElapsedMs > LOADING_DELAY_MS) {
                pausedElapsedMs = LOADING_DELAY_MS
            }
            SentryLogcatAdapter.w(LOG_TAG, "暂停等待5秒，已等待${pausedElapsedMs}毫秒")
        }
    }

    private fun resumeLoadingDelay() {
        // There is nothing to resume unless a pause was recorded and the delay has not finished.
        if (!paused || loadingDelayDone) {
            return
        }

        paused = false
        SentryLogcatAdapter.w(LOG_TAG, "恢复等待5秒")
        scope.launch {
            if (!paused) {
                // If another pause happens before this runs, no job is created and the await
                // returns without launching.
                launchJob = async { performLoadingDelay() }
            }
            launchJob?.await() ?: return@launch
            // Covers the ext pull-up failure path, whose own coroutine ended at the await while
            // paused.
            if (runInExt && !launchSucceeded) {
                ToastUtils.show("启动畅玩游戏助手失败，可重新启动游戏试试")
                finish()
                return@launch
            }
            performLaunchGame()
        }
    }

    private suspend fun performLoadingDelay() {
        // A pauseStartMs of 0 means the first, full delay; otherwise only the part not yet spent
        // is waited. Both branches store the segment start for the next pause.
        if (pauseStartMs == 0L) {
            SentryLogcatAdapter.w(LOG_TAG, "开始等待5秒 ----> start")
            pauseStartMs = System.currentTimeMillis()
            delay(LOADING_DELAY_MS)
            // Not reached when the job is cancelled, because delay throws on cancellation.
            loadingDelayDone = true
            SentryLogcatAdapter.w(LOG_TAG, "开始等待5秒 ----> end")
        } else {
            val restTimeDelay = LOADING_DELAY_MS - pausedElapsedMs
            SentryLogcatAdapter.w(LOG_TAG, "恢复等待5秒，还需要等待${restTimeDelay}毫秒 ----> start")
            pauseStartMs = System.currentTimeMillis()
            delay(restTimeDelay)
            loadingDelayDone = true
            SentryLogcatAdapter.w(LOG_TAG, "恢复等待5秒，还需要等待${restTimeDelay}毫秒 ----> end")
        }
    }

    private suspend fun performLaunchGame() {
        // Guards against a call before the five seconds have passed.
        if (!loadingDelayDone) {
            return
        }

        val envLoader = envReadyJob
        // Without both preparation jobs there is nothing to launch with, so it returns quietly.
        if (envLoader == null || configJob == null) {
            return
        }

        if (!envLoader.await()) {
            ToastUtils.show("畅玩环境加载出错，请检查网络后重新启动游戏")
            finish()
            return
        }

        // configJob was checked non-null just above; the ext preload is awaited only for
        // completion.
        val gameConfigContentValues = configJob!!.await()
        postLaunchJob?.await()

        // The game is launched only while the splash is in front; otherwise the activity finishes
        // without starting it.
        if (!isPageResumed()) {
            SentryLogcatAdapter.w(LOG_TAG, "准备完毕，但是加载页面不在前台，退出")
            finish()
            return
        }
        SentryLogcatAdapter.w(LOG_TAG, "准备完毕，开始启动游戏")

        launchGame(gameConfigContentValues, commonParams)
    }

    private fun buildContentValues(
        launchId: String,
        entity: ConfigEntity?,
    ) = ContentValues().apply {
        // Intent name and icon take priority, and config values fill in only when they are empty.
        // Each feature flag is true only for "on", so a null config turns every flag off and
        // leaves the config strings empty.
        put("package_name", mPackageName)
        put("game_id", gameId)
        put("game_name", gameName.ifEmpty { entity?.game?.name ?: "" })
        put("game_icon", gameIcon.ifEmpty { entity?.game?.icon ?: "" })
        put("archive_config_url", entity?.startConfig?.archiveConfigUrl ?: "")
        put("accelerator_status", entity?.startConfig?.transmissionStatus == "on")
        put("google_status", entity?.startConfig?.googleStatus == "on")
        put("privacy_status", entity?.startConfig?.privacyProtection == "on")
        put("dia", intent.getStringExtra("dia") ?: "")
        put("gid", intent.getStringExtra("gid") ?: "")
        put("oaid", intent.getStringExtra("oaid") ?: "")
        put("va_64_version", "2.1.0")
        put("host_version", intent.getStringExtra("host_version") ?: "")
        put("host_channel", intent.getStringExtra("host_channel") ?: "")
        put("launch_id", launchId)
        put("run_in_ext", runInExt)
        put("translate_status", entity?.startConfig?.translateStatus == "on")
    }

    private suspend fun launchGame(
        contentValues2: ContentValues,
        launchParams: Map<String, String>,
    ) {
        // A launchCount of 0 gives a first launch; -1 (no extra) or any other count gives false.
        val isFirst = launchCount == 0
        contentValues2.put("entrance", entrance)
        contentValues2.put("is_first", isFirst)
        contentValues2.put("lauch_timestamp", System.currentTimeMillis())

        val insertErrorText: String? = withContext(Dispatchers.IO) {
            try {
                // The provider insert runs on IO; for non-ext games its URI is the one checked
                // below.
                var uri = contentResolver.insert(
                    Uri.Builder()
                        .scheme("content")
                        .authority("com.gh.gamecenter.provider.GameConfigProvider")
                        .path("game_config")
                        .build(),
                    contentValues2
                )

                if (runInExt) {
                    // 32位游戏还需写入扩展进程，参数异常时等待2秒后重试一次
                    val insertFn = {
                        contentResolver.insert(VaCore.get().getExtGameConfigUri(), contentValues2)
                    }
                    // Only IllegalArgumentException triggers the single retry; a second failure,
                    // or any other exception, reaches the outer catch and yields
                    // DEFAULT_ERROR_TEXT.
                    uri = try {
                        insertFn()
                    } catch (e: IllegalArgumentException) {
                        delay(2000L)
                        insertFn()
                    }
                }

                // A null URI counts as failure only when the addon is 2.0.5 or newer; on the ext
                // path it is the ext insert's URI that is checked.
                if (uri == null && Version(app32Version).isAtLeast("2.0.5")) {
                    DEFAULT_ERROR_TEXT
                } else {
                    null
                }
            } catch (t: Exception) {
                DEFAULT_ERROR_TEXT
            }
        }

        // The return inside also leaves launchGame, so nothing below runs after a failed write.
        insertErrorText?.also { message ->
            ToastUtils.show(message)
            finish()
            return
        }

        val updatePkg = VaCore.get()
        // The same ContentValues, now including entrance, is_first and the timestamp, become
        // VaCore's game config.
        updatePkg.setGameConfig(mPackageName, GameConfigEntity.CREATOR.toEntity(contentValues2))
        VaCore.get().setLaunchPending(false)

        // Taken from the host preference first; for ext games a parsable addon config replaces it,
        // while an empty or unparsable one keeps the preference value.
        var privacyState = PreferenceHelper.getInt("privacy_state", 0) == 1
        if (runInExt) {
            val currentAppConfig = VaCore.get().getAddonConfig()
            if (currentAppConfig.isNullOrEmpty().not()) {
                val addonConfig = try {
                    GsonUtils.fromJson(
                        currentAppConfig,
                        AddonConfigEntity::class.java
                    )
                } catch (_: Exception) {
                    null
                }
                if (addonConfig != null) {
                    privacyState = addonConfig.privacyState
                }
            }
        }


        // Boolean ContentValues entries read back as the strings true or false, hence the string
        // comparisons. The storage check uses this activity's own packageName, not mPackageName.
        // app_total_time is stored in milliseconds, so 125000 logs as 125.
        val logParams = mutableMapOf(
            "event" to "halo_fun_launch",
            "game_id" to gameId,
            "game_name" to contentValues2.getAsString("game_name"),
            // 云存档
            "cloud_save_setting" to (!contentValues2.getAsString("archive_config_url")
                .isNullOrEmpty()).toString(),
            //加速
            "accelerator_status_setting" to (contentValues2.getAsString("accelerator_status") == "true").toString(),
            //Google服务提示
            "google_service_status" to (contentValues2.getAsString("google_status") == "true" && GoogleServiceUtils.isInstalled()).toString(),
            //Google服务状态
            "is_installed_google_service" to GoogleServiceUtils.isInstalled().toString(),
            //隐私保护功能
            "privacy_status" to privacyState.toString(),
            //store存储权限
            "has_storage_permission" to (packageManager.checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                packageName,
            ) == 0).toString(),
            // 累计游戏时长，毫秒转为秒
            "app_total_time" to (PreferenceHelper.getLong("${mPackageName}_appTotalTime", 0L) / 1000L).toString(),
            //包名
            "package_name" to mPackageName
        )

        if (launchCount != NO_LAUNCH_COUNT) {
            logParams["is_first"] = isFirst.toString()
        }

        logParams["launch_id"] = contentValues2.getAsString("launch_id")
        logParams["entrance"] = entrance
        logParams["sinicization_function_setting"] =
            if (contentValues2.getAsString("translate_status") == "true") "1" else "0"

        logParams.putAll(launchParams)

        NewFlatLogUtils.logWithBaseParams(logParams)

        VaCore.get().recordLaunch(mPackageName)

        try {
            // Errors from the launcher notification are ignored so the activity still finishes.
            VaLauncher.getInstance().onGameLaunched(0, mPackageName)
        } catch (_: Exception) {
        }

        finish()
    }

    private suspend fun fetchGameConfig(packageName: String, intent: Intent): ConfigEntity {
        // 仅 internal 包在运营测试时跳过配置请求，直接使用全开配置
        return if ("publish".contains("internal")
            && intent.getBooleanExtra("isOpTest", false)
        ) {
            ConfigEntity().apply {
                startConfig = ConfigEntity.StartConfig("on", "on", "on", "")
            }
        } else {
            // Only the first value the view model's flow emits is used; the call suspends until it
            // arrives.
            viewModel.getGameConfig(packageName, "2.1.0").first()
        }
    }

    /**
     * Leaving by back press cancels every pending delay, preparation and launch coroutine.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        scope.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun syncTranslateStatus(contentValues2: ContentValues) {
        // ContentValues.get returns the stored Boolean, so this matches only the on state set in
        // buildContentValues. The translator app is started through VaLauncher only if VaCore
        // reports it installed, and any error is ignored.
        if (contentValues2["translate_status"] == true) {
            try {
                val packageName = Constants.TRANSLATOR_PACKAGE_NAME
                if (VaCore.get().isAppInstalled(packageName)) {
                    VaLauncher.getInstance().launchApp(packageName, packageName, 0)
                }
            } catch (_: Exception) {
            }
        }
    }


    private suspend fun pullUpExtProcess(): Boolean {
        // Returns false at once when ext is unsupported or the liveness check throws, and true
        // when the process is already alive.
        if (VaCore.get().isExtSupported().not()) {
            return false
        }

        try {
            if (ExtProcessManager.isAlive()) {
                return true
            }
        } catch (_: Exception) {
            return false
        }

        // After the start, the first positive check returns true; for example, if the second check
        // passes, that happens after 1000 ms.
        ExtProcessManager.start()

        delay(POLL_DELAY_MS)

        for (i in 0 until PULL_UP_ATTEMPTS) {
            try {
                if (ExtProcessManager.isAlive()) {
                    return true
                }
            } catch (_: Exception) {
                return false
            }

            delay(POLL_DELAY_MS)
        }

        return false
    }
}
