/*
 * Bridges web pages shown in a WebView to native app features: each @JavascriptInterface method
 * can be called from page script, and most take a JSON string that Gson parses into a small @Keep
 * model, falling back to a default-filled instance or returning early when parsing fails. The
 * parsed data is then handed to routing, download, sharing, login, payment or analytics helpers.
 * Bridge calls arrive off the main thread, so methods that touch activities or views post their
 * work through runOnMainThread. Answers that come later go back through a CompletionHandler; the
 * download and login handlers are kept in fields so later events can reach the page. When a
 * Fragment is supplied, the instance subscribes to EventBus and registers FragmentLifecycleBinder
 * callbacks for that fragment.
 */
package com.gh.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import accelerator2.AcceleratorDataHolder
import account.UserAccountManager
import account.UserSession
import app.bridge2.AppLaunchListener
import app.bridge2.DialogService
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.NotificationUgc
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.entity.SensorsEvent
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.AcctRecordEntity
import com.gh.gamecenter.feature.entity.Badge
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.OrderEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.LoginActivity
import com.gh.gamecenter.personalhome.border.AvatarBorderActivity
import com.gh.vspace.VHelper
import com.google.gson.reflect.TypeToken
import com.fenrovio.assistant.HaloApp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import app.download4.InstallEventHandler
import app.exposure.ExposureManager
import com.gh.common.util.PackageHelper
import app.analytics.FloatingBackButton
import app.analytics.CommonMeta
import app.analytics.DownloadItemUtils
import app.analytics.GameDownloadHelper
import app.analytics.GameRouter
import app.analytics.InstallHelper
import app.analytics.PackageUtils
import com.gh.common.util.MessageShareUtils
import app.analytics.WechatConfigHelper
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import account.LoginType
import app.login.ThirdPartyLogin
import core.ThreadUtils
import ui.events.PairListener
import com.gh.gamecenter.common.view.dsbridge.CompletionHandler
import app.MainIntents
import app.dalrerex.DalrerexUploader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.login.QuickLoginManager
import com.therouter.TheRouter
import app.suggestion.SuggestionNavigator
import core.AppExecutors
import core.ThreadUtils.runOnMainThread
import app.toast.ToastHelper
import app.tracking.DarkModeManager
import app.tracking.DialogHelper
import app.tracking.EventTracker
import com.gh.common.util.NetworkUtils
import app.tracking.NotificationPermissionHelper
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.tracking.getMetaValue
import toolkit.isInstalledFromZhuoyi
import com.gh.gamecenter.common.utils.launchEntranceAction
import toolkit.showSaveImageDialog
import app.tracker.AppTracker
import app.utils.ActivityStack
import app.utils.JsonUtils
import app.utils.SharedPrefsHelper
import com.gh.common.util.DisplayUtils
import toast.ToastUtils
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class DefaultJsApi @JvmOverloads constructor(
    var context: Context,
    val entrance: String = "",
    private val fragment: Fragment? = null,
    private var forumId: String? = "",
    private var referrer: String? = "",
    private val sourceName: String? = "",
    private val purchaseListener: PurchaseListener? = null
) {

    companion object {
        /**
         * Tag handed to GameRouter.openForumSearch so the opened search can tell it came from a
         * web view.
         */
        const val webViewTag = "webView"
    }

    /**
     * Only when a fragment is given does this constructor register on EventBus, which
     * onEventMainThread needs, and bind to the fragment's lifecycle.
     */
    init {
        fragment?.let {
            EventBus.getDefault().register(this)
            registerFragmentListener(it)
        }
    }

    /**
     * Registers a new FragmentLifecycleBinder on the fragment's parent manager with recursive
     * false, so only fragments held directly by that manager trigger it; calling it again for the
     * same fragment adds a second binder.
     */
    fun registerFragmentListener(fragment: Fragment?) {
        fragment?.parentFragmentManager?.registerFragmentLifecycleCallbacks(
            FragmentLifecycleBinder(fragment, this), false
        )
    }

    /**
     * Host-side hooks for work the bridge cannot do itself; every call is skipped when no listener
     * was passed in.
     */
    interface PurchaseListener {
        fun onWechatOrder(entity: OrderEntity)

        fun onAliOrder(entity: OrderEntity)

        fun onStopAccelerate()

        fun onStartAccelerate(accInfo: AcctRecordEntity.AccInfo)
    }

    /**
     * The one DataWatcher built by registerDownloadCallback and registered with DownloadManager;
     * kept so later registrations reuse it instead of adding more watchers.
     */
    private var downloadListener: DataWatcher? = null

    /**
     * Page handler that receives download progress JSON; each registerDownloadCallback call
     * replaces it.
     */
    private var downloadCallback: CompletionHandler<Any>? = null

    /**
     * URLs, without the V-type suffix, whose progress is forwarded; replaced together with
     * downloadCallback.
     */
    private var downloadUrls: HashSet<String>? = null

    /**
     * Last event built by logExposure, readable by the host but only set inside this class.
     */
    var lastExposureEvent: ExposureEvent? = null
        private set

    /**
     * Handler stored by loginWithCallback and answered later by invokeLoginCallback.
     */
    private var loginCallback: CompletionHandler<Any>? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun directToActivityTaskLinkPage(json: Any) {
        // Non-string arguments are dropped without any action.
        if (json !is String) return
        // Malformed JSON yields an empty LinkEntity, so the link is still opened with blank
        // fields.
        val entity = try {
            JsonUtils.gson.fromJson<LinkEntity>(json, object : TypeToken<LinkEntity>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: LinkEntity()

        // Activity and task details are stored in the HaloApp cache under these keys before
        // navigating.
        HaloApp.putCache("h5_activity_id", entity.activityId)
        HaloApp.putCache("task_id", entity.taskId)
        HaloApp.putCache("task_type", entity.taskType)
        HaloApp.putCache("browsing_duration", entity.duration)

        // The source label joins name and id with "+", e.g. activityName "Spring" and activityId
        // "42" give "Spring+42".
        val event = ExposureEvent.createEvent(
            null,
            listOf(ExposureSource("H5活动", "${entity.activityName}+${entity.activityId}"))
        )

        GameRouter.openLink(
            context,
            entity,
            "H5活动：${entity.activityName}+${entity.activityId}",
            "",
            event
        )
    }

    @JavascriptInterface
    fun bindPhone(msg: Any) {
        // msg is ignored; starts the intent that MainIntents builds for this context with false.
        val intent: Intent = MainIntents.INSTANCE.createHomeIntentForContext(context, false)
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun bindWechat(msg: Any, handler: CompletionHandler<Any>) {
        // Runs LoginAction through launchEntranceAction with the "浏览器" entrance; the page's
        // handler is later answered by loginWeChat.
        launchEntranceAction(context, "浏览器", LoginAction(handler))
    }

    @JavascriptInterface
    fun bindWechatWork() {
        GameRouter.openWechatWork(context)
    }

    @JavascriptInterface
    fun checkUpdateGhzs(msg: Any) {
        // msg is ignored; starts the home intent created with true.
        context.startActivity(MainIntents.INSTANCE.createHomeIntent(context, true))
    }

    @JavascriptInterface
    fun clickGameActivityDownloadBtn(event: Any) {
        // Unparsable input becomes a GameActivityEvent with all fields blank, which is still
        // handed to the helper.
        val gameActivityEvent = try {
            JsonUtils.gson.fromJson<GameActivityEvent>(
                event.toString(),
                object : TypeToken<GameActivityEvent>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: GameActivityEvent()

        GameDownloadHelper.openGameFromEvent(context, gameActivityEvent)
    }

    @JavascriptInterface
    fun copyText(msg: Any) {
        // Posts ShowMessageAction with the raw argument to the main thread.
        runOnMainThread(ShowMessageAction(msg))
    }

    @JavascriptInterface
    fun directToActivityTaskDownloadGame(json: Any) {
        // Unlike directToActivityTaskLinkPage, task_type is fixed to "download" and no browsing
        // duration is cached.
        if (json !is String) return
        val entity = try {
            JsonUtils.gson.fromJson<LinkEntity>(json, object : TypeToken<LinkEntity>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: LinkEntity()

        // Without a game id nothing is cached and no page opens.
        if (entity.gameId.isEmpty()) return

        HaloApp.putCache("h5_activity_id", entity.activityId)
        HaloApp.putCache("task_id", entity.taskId)
        HaloApp.putCache("task_type", "download")

        val event = ExposureEvent.createEvent(
            null,
            listOf(ExposureSource("H5活动", "${entity.activityName}+${entity.activityId}"))
        )

        GameRouter.openGameDetail(
            context,
            entity.gameId,
            entrance = "H5活动：${entity.activityName}+${entity.activityId}",
            exposureEvent = event
        )
    }

    @JavascriptInterface
    fun enableBackToActivity(msg: Any) {
        // The raw argument string is stored as the floating back-button info for "type_activity".
        FloatingBackButton.setFloatingInfo("type_activity", msg.toString())
    }

    @JavascriptInterface
    fun exitWebView(msg: Any) {
        // Finishing posts to the main thread and requires context to be an Activity.
        runOnMainThread { (context as Activity).finish() }
    }

    @JavascriptInterface
    fun getAppVersion(msg: Any): String = "5.47.1"

    @JavascriptInterface
    fun getAppVersionCode(msg: Any): Int = PackageUtils.getBuildNumber()

    @JavascriptInterface
    fun getChannel(msg: Any): String = HaloApp.getInstance().getChannel()

    /**
     * Returns the accelerator data holder's getUserName value; takes no argument, unlike most
     * getters here.
     */
    @JavascriptInterface
    fun getCurAcctGameId(): String = AcceleratorDataHolder.getInstance().getUserName()

    @JavascriptInterface
    fun getDurationRemainingTime(msg: Any, handler: CompletionHandler<Any>) {
        // If TheRouter has no DialogService, the call chain stops at the safe call and the handler
        // is not completed.
        TheRouter.get(DialogService::class.java)?.fetchRemainingTime(
            VipIdProvider(handler)
        )
    }

    /**
     * Maps the entrance label to a page-facing name by substring, first match in this order wins;
     * e.g. "首页+启动弹窗" gives "首页_弹窗", and a label with no match, including an empty one, is returned
     * unchanged.
     */
    @JavascriptInterface
    fun getEntrance(msg: Any): String = when {
        entrance.contains("论坛-活动") -> "社区-活动tab-活动banner"
        entrance.contains("启动弹窗") -> "首页_弹窗"
        entrance.contains("新首页-轮播图") -> "首页banner"
        entrance.contains("论坛banner") -> "社区banner"
        entrance.contains("启动广告") -> "app_开屏文案"
        entrance.contains("通用链接合集") -> "资讯_活动banner"
        entrance.contains("视频流广告位") -> "视频流_广告位"
        entrance.contains("我的光环banner") -> "我的光环_banner"
        entrance.contains("论坛详情页置顶栏") -> "社区_论坛置顶"
        else -> entrance
    }

    @JavascriptInterface
    fun getGid(msg: Any): String = HaloApp.getInstance().getGid()

    /**
     * Returns a JSON object mapping each requested package to a boolean, e.g.
     * ["a.b","com.tencent.mm"] gives entries for both; duplicate names collapse to one key and
     * unparsable input gives an empty map.
     */
    @JavascriptInterface
    fun getInstallStatus(event: Any): String {
        // The installed-package list is read once and reused for every name in the loop.
        val apkInfos = PackageHelper.getInstalledPackageNames(HaloApp.getInstance().application, 0)
        val list = try {
            JsonUtils.gson.fromJson<ArrayList<String>>(
                event.toString(),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: arrayListOf()

        val status = HashMap<String, Boolean>()

        list.forEach {
            // 满足条件时通过微信 SDK 判断微信是否安装
            status[it] = if (isInstalledFromZhuoyi(context) && it == "com.tencent.mm") {
                isWeChatInstalled()
            } else {
                // A package counts as installed if it is on the device or installed inside the
                // VHelper plugin space.
                apkInfos.contains(it) || VHelper.isInstalledInPlugin(it)
            }
        }

        // The non-null assertion relies on JsonUtils.toJson returning a string for a plain map.
        return JsonUtils.toJson(status)!!
    }

    @JavascriptInterface
    fun getLaunchId(msg: Any): String = AppTracker.INSTANCE.getLaunchId()

    @JavascriptInterface
    fun getMetaObject(msg: Any): String = CommonMeta.getMeta().toString()

    @JavascriptInterface
    fun getOaid(msg: Any): String = HaloApp.getInstance().getOAID()

    @JavascriptInterface
    fun getPushId(): String {
        // Falls back to "unknown" when no AppLaunchListener is registered or it yields no push id.
        return (TheRouter.get(AppLaunchListener::class.java)
            ?.getPushId(HaloApp.getInstance()) ?: "unknown")
    }

    @JavascriptInterface
    fun getSessionId(msg: Any): String = AppTracker.INSTANCE.getSessionId()

    @JavascriptInterface
    fun getStatusBarHeight(msg: Any): String {
        // The height from DisplayUtils is returned as its decimal string.
        return DisplayUtils.getStatusBarHeight(context.resources).toString()
    }

    @JavascriptInterface
    fun getUserInfo(msg: Any): String =
        UserSession.getInstance().getUserInfo()?.let { JsonUtils.toJson(it) } ?: ""

    @JavascriptInterface
    fun getUserToken(msg: Any): String = if (UserSession.getInstance().isLoggedIn())
        /**
         * Empty string for logged-out users, otherwise the current access token.
         */
        UserSession.getInstance().loginToken.accessToken.value else ""

    @JavascriptInterface
    fun installDownloadedGame(event: Any) {
        // The argument's text is used as a task id or URL to find the download task.
        val e = DownloadManager.getManager()
            .getTaskByIdOrUrl(event.toString(), null) ?:
                DownloadManager.getManager().getTaskByIdOrUrl(event.toString(), null)

        // Both trackers are told about an install labelled "主动安装" even when no task is found, in
        // which case id and name are blank.
        val gameId = e?.gameId.orEmpty()
        val gameName = e?.name.orEmpty()
        EventTracker.INSTANCE.reportGameInstall(gameId, gameName, "主动安装")
        // The backup flag is true only when the task meta "is_backup_apk" is exactly "true".
        SensorsBridge.trackGameAction(
            e?.gameId.orEmpty(),
            e?.name.orEmpty(),
            "主动安装",
            false, "",
            e?.getMetaValue("is_backup_apk") == "true"
        )

        // Installation itself happens only when a task was found.
        e?.let {
            InstallHelper.installEntityWithOptions(context, it, false, false)
        }
    }

    @JavascriptInterface
    fun inviteFriends(event: Any) {
        val entity = try {
            JsonUtils.gson
                .fromJson<InviteFriendsEvent>(event.toString(), object : TypeToken<InviteFriendsEvent>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: InviteFriendsEvent()
        // Top activity may be null; it is passed to the share helpers as is.
        val activity = ActivityStack.topActivity()
        if ("poster" == entity.type) {
            var base64 = entity.poster
            // Strips a PNG data-URL prefix, e.g. "data:image/png;base64,AAAA" becomes "AAAA";
            // other formats are left whole.
            if (base64.startsWith("data:image/png;base64")) {
                base64 = base64.split(",")[1]
            }
            // The image travels through a static field on ImageViewerActivity rather than as an
            // argument.
            ImageViewerActivity.pendingBase64Data = base64
            MessageShareUtils.getInstance(activity).shareByChannel(activity, entity.way)
        } else {
            ShareHelper.getInstance(activity).shareByChannelKey(activity, entity.url, entity.way)
        }
    }

    @JavascriptInterface
    fun isEnableForceDark(msg: Any): Boolean = DarkModeManager.darkModeOn

    @JavascriptInterface
    fun isForumZone(msg: Any): Boolean {
        // True only when forumId is neither null nor empty.
        return !forumId.isNullOrEmpty()
    }

    @JavascriptInterface
    fun isGameActivityTaskCompleted(event: Any, handler: CompletionHandler<Any>) {
        val gameActivityEvent = try {
            JsonUtils.gson.fromJson<GameActivityEvent>(
                event.toString(),
                object : TypeToken<GameActivityEvent>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: GameActivityEvent()

        // The helper receives the handler and is responsible for answering the page.
        GameDownloadHelper.handleGameEventRequest(context, gameActivityEvent, handler)
    }

    @JavascriptInterface
    fun isGhzs(msg: Any): String = "true"

    /**
     * All-or-nothing check: returns "false" at the first missing package and "true" otherwise, so
     * an empty or unparsable list gives "true"; unlike getInstallStatus, the VHelper plugin space
     * is not consulted.
     */
    @JavascriptInterface
    fun isInstalled(event: Any): String {
        val apkInfos =
            PackageHelper.getInstalledPackageNames(HaloApp.getInstance().application, 0)
        val list = try {
            JsonUtils.gson.fromJson<ArrayList<String>>(
                event.toString(), object : TypeToken<ArrayList<String?>?>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: arrayListOf()

        list.forEach {
            // Under this install-source condition WeChat is detected through its SDK instead of
            // the package list.
            if (isInstalledFromZhuoyi(context) && it == "com.tencent.mm") {
                if (!isWeChatInstalled()) {
                    return "false"
                }
            } else {
                if (!apkInfos.contains(it)) return "false"
            }
        }

        return "true"
    }

    @JavascriptInterface
    fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkConnected(context)

    @JavascriptInterface
    fun isWifiConnected(): Boolean = NetworkUtils.isWifiConnected(context)

    @JavascriptInterface
    fun logExposure(event: Any) {
        val exposure = try {
            JsonUtils.gson.fromJson<SimpleExposureEvent>(
                event.toString(),
                object : TypeToken<SimpleExposureEvent>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: SimpleExposureEvent()

        // Events without an id are ignored and lastExposureEvent keeps its old value.
        if (exposure.id.isNotEmpty()) {
            // "落地页" is used when the referrer contains "from_floating_window", else "游戏活动".
            val source = if (referrer?.contains("from_floating_window") == true) "落地页" else "游戏活动"

            val exposureEvent = ExposureEvent.createEvent(
                null,
                mutableListOf(ExposureSource(source, "${exposure.title}+${exposure.id}"))
            )
            // Stored before enqueueing so the host can read the same event.
            lastExposureEvent = exposureEvent

            // The event is enqueued and then flush(true) is called on the manager right away.
            ExposureManager.instance.enqueue(exposureEvent)
            ExposureManager.instance.flush(true)
        }
    }

    @JavascriptInterface
    fun logMtaEvent(event: Any) {

    }

    @JavascriptInterface
    fun logSensorsEvent(event: Any) {
        val sensorsEvent = try {
            JsonUtils.gson.fromJson<SensorsEvent>(
                event.toString(),
                object : TypeToken<SensorsEvent>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: SensorsEvent("", "")

        val jsonObject = JSONObject()
        try {
            // A pair without ":" throws at split[1]; the catch stops parsing there but keeps keys
            // already put, and "t:12:30" stores only "12" for t.
            sensorsEvent.paramsJson.split(",").forEach {
                val split = it.split(":")
                jsonObject.put(split[0], split[1])
            }
        } catch (ignore: Throwable) {

        }

        // The event is tracked even when parsing failed, with whatever jsonObject holds.
        SensorsBridge.trackJsonEvent(sensorsEvent.eventName, jsonObject)
    }

    @JavascriptInterface
    fun login(msg: Any) {
        // One-key login is preferred when available; otherwise the normal login screen opens, both
        // with the "浏览器" entrance.
        if (NetworkUtils.isOneKeyLoginAvailable(context)) {
            QuickLoginManager.startLogin(context, "浏览器")
        } else {
            val intent = LoginActivity.createIntent(context, "浏览器")
            context.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun loginWithCallback(msg: Any, handler: CompletionHandler<Any>) {
        // Only the latest handler is kept; an earlier unanswered one is dropped.
        loginCallback = handler
        login(msg)
    }

    @JavascriptInterface
    fun logoutExitWebViewAndRedirectToLogin() {
        // Logout happens at once; for an Activity context, after 100 ms the page closes and
        // EBReuse "logout_and_login_tag" is posted, while other contexts only log out.
        UserAccountManager.getInstance().logout()
        if (context is Activity) {
            AppExecutors.mainExecutor().postDelayed({
                (context as Activity).finish()
                EventBus.getDefault().post(EBReuse("logout_and_login_tag"))
            }, 100L)
        }
    }

    @JavascriptInterface
    fun useDarkStatusBarText(msg: Any) {
        // Requires an AppCompatActivity context; msg "true" turns on light status bar mode, any
        // other value turns it off.
        runOnMainThread {
            DisplayUtils.transparentStatusBar(context as AppCompatActivity)
            DisplayUtils.setLightStatusBar(context as AppCompatActivity, msg.toString() == "true")
        }
    }

    /**
     * Asks the WeChat SDK whether WeChat is installed, used by the install checks instead of the
     * package list.
     */
    private fun isWeChatInstalled(): Boolean {
        return WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID"
        ).isWXAppInstalled
    }

    /**
     * Runs only if this instance is registered on EventBus; only "delete" statuses are forwarded,
     * as progress 0 with "UNKNOWN", without the downloadUrls filter the watcher applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if (downloadCallback != null) {
            if ("delete" == status.status) {
                downloadCallback?.setProgressData(
                    JsonUtils.toJson(SimpleDownloadEntity(status.url, 0F, "UNKNOWN"))
                )
            }
        }
    }

    @JavascriptInterface
    fun openBase64Image(event: Any) {
        val activity = ActivityStack.topActivity()
        ImageViewerActivity.pendingBase64Data = event.toString()
        activity?.startActivity(
            ImageViewerActivity.createBase64Intent(
                activity,
                true,
            )
        )
    }

    @JavascriptInterface
    fun openForumSearch(msg: Any) {
        runOnMainThread {
            // A blank entrance is replaced by "内部网页".
            GameRouter.openForumSearch(
                context,
                forumId ?: "",
                entrance.ifBlank { "内部网页" },
                webViewTag,
                sourceName ?: ""
            )
        }
    }

    @JavascriptInterface
    fun openImage(event: Any) {
        // Unparsable input gives an empty image list at position 0, which is still passed to the
        // viewer.
        val imageEvent = try {
            JsonUtils.gson.fromJson<ImageEvent>(
                event.toString(),
                object : TypeToken<ImageEvent>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ImageEvent()

        val topActivity = ActivityStack.topActivity()
        topActivity?.startActivity(
            ImageViewerActivity.createIntent(
                topActivity,
                imageEvent.imageList,
                imageEvent.position,
                "浏览器"
            )
        )

    }

    @JavascriptInterface
    fun openInNewFullWebview(url: Any) {
        runOnMainThread {
            // Opens on the main thread with true and the raw entrance, without the blank fallback
            // the other openers use.
            GameRouter.openFullWebView(context, url.toString(), true, entrance)
        }
    }

    @JavascriptInterface
    fun openInNewWebview(url: Any) {
        runOnMainThread {
            GameRouter.openWebPage(
                context,
                url.toString(),
                entrance.ifBlank { "内部网页" }
            )
        }
    }

    @JavascriptInterface
    fun openNotificationSetting(msg: Any) {
        // Requires an AppCompatActivity context; asks the helper to show the prompt for the LOGIN
        // case.
        NotificationPermissionHelper.INSTANCE.showIfActive((context as AppCompatActivity), NotificationUgc.LOGIN, null)
    }

    /**
     * Completes the stored handler with true once and clears it, so repeat calls do nothing.
     */
    fun invokeLoginCallback() {
        loginCallback?.complete(true)
        loginCallback = null
    }

    @JavascriptInterface
    fun pauseDownload(msg: Any) {
        // The argument's text is passed straight to pauseTask.
        DownloadManager.getManager().pauseTask(msg.toString())
    }

    @JavascriptInterface
    fun postGameActivityExposureEvent(event: Any) {
        val gameActivityEvent = try {
            JsonUtils.gson.fromJson<GameActivityEvent>(
                event.toString(),
                object : TypeToken<GameActivityEvent>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: GameActivityEvent()

        GameDownloadHelper.postExposureEvent(gameActivityEvent)
    }

    @JavascriptInterface
    fun postLogEvent(event: Any) {
        // Unparsable input gives blank strings, which are still submitted.
        val logEvent = try {
            JsonUtils.gson.fromJson<LogEvent>(
                event.toString(),
                object : TypeToken<LogEvent>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: LogEvent()

        DalrerexUploader.submitJsonString(logEvent.jsonString, logEvent.logStore, false, false)
    }

    @JavascriptInterface
    fun postWearBadgeTask(msg: Any) {

    }

    @JavascriptInterface
    fun preOrderWithAli(json: Any) {
        val order = try {
            JsonUtils.gson.fromJson<OrderEntity>(
                json.toString(),
                object : TypeToken<OrderEntity>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        trackPaymentClick(order, "支付宝")

        purchaseListener?.onAliOrder(order)
    }

    @JavascriptInterface
    fun preOrderWithWechat(json: Any) {
        val order = try {
            JsonUtils.gson.fromJson<OrderEntity>(
                json.toString(),
                object : TypeToken<OrderEntity>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        trackPaymentClick(order, "微信")

        purchaseListener?.onWechatOrder(order)
    }

    /**
     * The first payment click reports isClick true, after which the stored flag is set to false,
     * so later clicks from either payment method report false.
     */
    fun trackPaymentClick(order: OrderEntity, paymentType: String) {
        val isClick = SharedPrefsHelper.getBooleanOrDefault("sp_member_payment_button_click", true)
        SharedPrefsHelper.putBoolean2("sp_member_payment_button_click", false)
        SensorsBridge.trackMemberPaymentButtonClick(isClick, paymentType, order.getSetMenuNameOrEmpty(), order.getPaymentAmountOrEmpty())
    }

    @JavascriptInterface
    fun refreshToken(token: Any, handler: CompletionHandler<Any>) {
        // The page's handler is answered through BooleanCallback.
        UserSession.getInstance().refreshToken2(token.toString(), BooleanCallback(handler))
    }

    @JavascriptInterface
    fun refreshUserInfoBadge(msg: Any) {
        val info = UserSession.getInstance().userInfo
        if (msg.toString().isNotEmpty()) {
            val badge = try {
                JsonUtils.gson.fromJson<Badge>(
                    msg.toString(),
                    object : TypeToken<Badge>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: Badge()
            info?.badge = badge
        } else {
            info?.badge = null
        }

        // The user info is written back even when it was null.
        UserSession.getInstance().userInfo = info
    }

    @JavascriptInterface
    fun refreshWechatBindData(msg: Any) {
        WechatConfigHelper.fetchWechatConfig(null)
        WechatConfigHelper.INSTANCE.fetchWechatWorkConfig(null)
    }

    @JavascriptInterface
    fun refreshWechatWorkBindData() {
        WechatConfigHelper.fetchWechatConfig(null)
        WechatConfigHelper.INSTANCE.fetchWechatWorkConfig(null)
    }

    @JavascriptInterface
    fun registerDownloadCallback(msg: Any, handler: CompletionHandler<Any>) {
        val urls = try {
            JsonUtils.gson.fromJson<HashSet<String>>(
                msg.toString(),
                object : TypeToken<HashSet<String?>?>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: return

        // Each call replaces the handler and URL set that the single watcher reads.
        downloadCallback = handler
        downloadUrls = urls
        // The watcher is created and registered with DownloadManager only once.
        if (downloadListener == null) {
            downloadListener = object : DataWatcher() {
                override fun onDataChanged(downloadEntity: DownloadEntity?) {
                    // URLs are compared after removeVTypeSuffix, so the page must register
                    // suffix-free URLs.
                    val url = VHelper.INSTANCE.removeVTypeSuffix(downloadEntity?.url)
                    if (downloadEntity != null && downloadUrls?.contains(url) == true) {
                        downloadCallback?.setProgressData(
                            JsonUtils.toJson(SimpleDownloadEntity.fromDownloadEntity(downloadEntity))
                        )
                    }
                }

                // Initial data is sent the same way as later changes.
                override fun onDataInit(downloadEntity: DownloadEntity) {
                    onDataChanged(downloadEntity)
                }
            }.also {
                DownloadManager.getManager().registerCallback(it)
            }
        }
    }

    @JavascriptInterface
    fun registerPackageChangesCallback(msg: Any, handler: CompletionHandler<Any>) {
        // Each call adds another listener with its own handler.
        InstallEventHandler.INSTANCE.addListener(PackageChangeListener(handler))
    }

    @JavascriptInterface
    fun resumeDownload(msg: Any) {
        // Resuming is done by passing the argument's text to scheduleCheck.
        DownloadManager.getManager().scheduleCheck(msg.toString())
    }

    @JavascriptInterface
    fun saveBase64ImageToGallery(msg: Any) {
        // Does nothing unless context is a FragmentActivity.
        runOnMainThread {
            (context as? FragmentActivity)?.showSaveImageDialog(action = SaveBase64ImageAction(msg.toString()))
        }
    }

    @JavascriptInterface
    fun saveWechatQRCode(msg: Any) {
        // The action also receives this bridge instance.
        runOnMainThread {
            (context as? FragmentActivity)?.showSaveImageDialog(action = SaveWechatQrCodeAction(msg.toString(), this))
        }
    }

    @JavascriptInterface
    fun shareBase64Image(event: Any) {
        val e = try {
            JsonUtils.gson.fromJson<ImageShareEvent>(
                event.toString(),
                object : TypeToken<ImageShareEvent>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: ImageShareEvent()

        val activity = ActivityStack.topActivity()
        // Same data-URL prefix stripping as inviteFriends; e.type names the share channel.
        var image = e.image
        if (image.startsWith("data:image/png;base64")) {
            image = image.split(",")[1]
        }
        ImageViewerActivity.pendingBase64Data = image
        MessageShareUtils.getInstance(activity).shareByChannel(activity, e.type)
    }

    @JavascriptInterface
    fun shareText(event: Any) {
        val e = try {
            JsonUtils.gson.fromJson<TextShareEvent>(
                event.toString(),
                object : TypeToken<TextShareEvent>() {}.type
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } ?: TextShareEvent()

        // Nothing is shared unless both text and type are non-empty.
        if (e.text.isNotEmpty() && e.type.isNotEmpty()) {
            val activity = ActivityStack.topActivity()
            MessageShareUtils.getInstance(activity).shareText(activity, e.text, e.type)
        }
    }

    @JavascriptInterface
    fun showIncompatibleVersionDialog(msg: Any) {
        DialogHelper.showFeatureUnsupportedDialog(context)
    }

    @JavascriptInterface
    fun showQaFeedbackDialog(msg: Any) {
        (TheRouter.get(SuggestionNavigator::class.java)
            ?.showSuggestionDialog(context as AppCompatActivity, msg.toString()))
    }

    @JavascriptInterface
    fun startApp(msg: Any) {
        // AppLaunchAction gets the application context, not the page's context, and runs on the
        // main thread.
        val appContext = HaloApp.getInstance().application
        runOnMainThread(AppLaunchAction(msg.toString(), appContext, this))
    }

    @JavascriptInterface
    fun startAvatarBorderPage(msg: Any) {
        context.startActivity(AvatarBorderActivity.Companion.createIntent(context, msg.toString()))
    }

    @JavascriptInterface
    fun startDownload(msg: Any) {
        val e = try {
            JsonUtils.gson.fromJson<GameEntity>(
                msg.toString(),
                object : TypeToken<GameEntity>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Unparsable game JSON shows "下载异常，请稍后重试" and stops.
        if (e == null) {
            ToastUtils.showToast("下载异常，请稍后重试")
            return
        }
        runOnMainThread {
            // A throwaway View gets the standard download click logic and is clicked once, reusing
            // the button flow without a visible button.
            val button = View(context)
            DownloadItemUtils.setupDownloadClick(
                context,
                button,
                e,
                "(网页活动)",
                location = "",
                event = null,
                callback = null,
                forbidden = null,
                launchAppProcess = null,
                statusCallback = null
            )
            button.performClick()
        }
    }

    @JavascriptInterface
    fun startEnergyCenter(msg: Any) {
    }

    @JavascriptInterface
    fun startEnergyHouse(msg: Any) {
    }

    @JavascriptInterface
    fun startGameAccelerate(acctJson: Any) {
        // Non-string arguments are ignored; the parsed record is asserted non-null before its
        // accInfo is passed on.
        if (acctJson is String) {
            val acctObj = JsonUtils.fromJson(acctJson, AcctRecordEntity::class.java)
            purchaseListener?.onStartAccelerate(acctObj!!.accInfo)
        }
    }

    @JavascriptInterface
    fun stopGameAccelerate() {
        purchaseListener?.onStopAccelerate()
    }

    @JavascriptInterface
    fun toast(msg: Any) {
        // Uses ToastHelper with the application context, unlike showToast, which posts ToastUtils
        // to the main thread.
        ToastHelper.showToast(HaloApp.getInstance().application, msg.toString())
    }

    @JavascriptInterface
    fun trackSensorsAnalytics(json: Any) {
        val map: HashMap<String, Any?> = try {
            JsonUtils.gson.fromJson<HashMap<String, Any?>?>(
                json.toString(),
                object : TypeToken<HashMap<String?, Any?>?>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return

        // Input without "event_name" is dropped; the name is removed so it is not sent again as a
        // property.
        val eventName = map.remove("event_name") ?: return

        if ("MemberRechargeButtonClick" == eventName) {
            // The flag is true only on the first recharge click ever recorded, then stored as
            // false.
            val isClick = SharedPrefsHelper.getBooleanOrDefault("sp_member_recharge_button_click", true)
            map["\$is_first_time"] = isClick
            SharedPrefsHelper.putBoolean2("sp_member_recharge_button_click", false)
        }

        SensorsBridge.reportCustomEvent(eventName.toString(), map)
    }

    @JavascriptInterface
    fun updateRegulationTestStatus(msg: Any) {
        // Case-insensitive, so "PASS" counts; any other value leaves the stored status unchanged.
        val type = msg.toString().lowercase(Locale.getDefault())
        if ("pass" == type) {
            SharedPrefsHelper.putString("regulation_test_pass_status", "pass")
        }
    }

    @JavascriptInterface
    fun updateTitle(msg: Any) {
        // Titles are set only when the page is hosted by WebActivity.
        if (context is WebActivity) {
            runOnMainThread { (context as WebActivity).setNavigationTitle(msg.toString()) }
        }
    }

    @JavascriptInterface
    fun showToast(msg: Any) {
        ThreadUtils.runOnMainThread {
            ToastUtils.showToast(msg.toString())
        }
    }

    @JavascriptInterface
    fun loginWeChat(msg: Any, handler: CompletionHandler<Any>) {
        // Error answers false; success reads four tokens, answers true or false from the bind
        // result, and clears the login callback once binding starts; cancel does nothing, so the
        // page gets no answer.
        ThreadUtils.runOnMainThread {
            ThirdPartyLogin.loginWeChat(object : ThirdPartyLogin.LoginCallback {
                override fun onLoginError(loginType: LoginType, error: String) {
                    handler.complete(false)
                    ThirdPartyLogin.clearLoginCallback()
                }

                @SuppressLint("CheckResult")
                override fun onLoginSuccess(loginType: LoginType, jsonContent: JSONObject) {
                    val map = HashMap<String, String>()
                    map["openid"] = jsonContent.getString("openid")
                    map["unionid"] = jsonContent.getString("unionid")
                    map["access_token"] = jsonContent.getString("access_token")
                    map["refresh_token"] = jsonContent.getString("refresh_token")
                    WechatConfigHelper.INSTANCE.bindWechatLogin(map, object : PairListener<Boolean, Boolean> {
                        override fun onFirst(data: Boolean) {
                            handler.complete(true)
                        }

                        override fun onSecond(data: Boolean) {
                            handler.complete(false)
                        }
                    })
                    ThirdPartyLogin.clearLoginCallback()
                }

                override fun onLoginCancel() {}
            })
        }
    }

    @JavascriptInterface
    fun getVipExpireTime(msg: Any, handler: CompletionHandler<Any>) {
        ThreadUtils.runOnMainThread {
            // Answers 0 when no VIP entity is held.
            val entity = AcceleratorDataHolder.getInstance().vipEntity
            handler.complete(entity?.vipExpireTime ?: 0L)
        }
    }

    /**
     * Checks WeChat through the package manager, separate from the SDK-based isWeChatInstalled.
     */
    fun checkWeChatInstalled(): Boolean = try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Run once the user is logged in (bindWechat): the WeChat login and binding of loginWeChat, answered on the handler. */
    inner class LoginAction(private val handler: CompletionHandler<Any>) : () -> Unit {
        override fun invoke() = loginWeChat("", handler)
    }

    @Keep
    class ImageEvent(
        var imageList: ArrayList<String> = ArrayList(),
        var position: Int = 0,
    )

    @Keep
    class GameActivityEvent(
        var gameId: String = "",
        var activityTitle: String = "",
        var activityId: String = "",
        var platform: String = "",
    )

    @Keep
    class ImageShareEvent(
        var image: String = "",
        var type: String = "",
    )

    @Keep
    class InviteFriendsEvent(
        var type: String = "",
        var way: String = "",
        var url: String = "",
        var poster: String = "",
    )

    @Keep
    class LogEvent(
        var jsonString: String = "",
        var logStore: String = "",
    )

    /**
     * Shape of the progress JSON sent to the page.
     */
    @Keep
    class SimpleDownloadEntity(
        var url: String = "",
        var progress: Float = 0f,
        var status: String = ""
    ) {
        companion object {
            /**
             * e.g. a downloading task at 37 percent becomes url without suffix, progress 37.0,
             * status "DOWNLOADING"; pause, resume, waiting and subscribe map to "PAUSED", and
             * statuses not listed map to "ERROR".
             */
            fun fromDownloadEntity(downloadEntity: DownloadEntity): SimpleDownloadEntity {
                return SimpleDownloadEntity(
                    VHelper.INSTANCE.removeVTypeSuffix(downloadEntity.url),
                    downloadEntity.percent.toFloat(),
                    when (downloadEntity.status) {
                        DownloadStatus.add, DownloadStatus.download,
                        DownloadStatus.downloading -> "DOWNLOADING"

                        DownloadStatus.done -> "DOWNLOADED"

                        DownloadStatus.pause, DownloadStatus.resume,
                        DownloadStatus.waiting, DownloadStatus.subscribe -> "PAUSED"

                        DownloadStatus.delete, DownloadStatus.cancel -> "UNKNOWN"

                        else -> "ERROR"
                    }
                )
            }
        }
    }

    /**
     * An empty id makes logExposure skip the event.
     */
    @Keep
    class SimpleExposureEvent(
        var title: String = "",

        var id: String = "",
    )

    /**
     * Both fields must be non-empty for shareText to act.
     */
    @Keep
    class TextShareEvent(
        var text: String = "",
        var type: String = "",
    )
}
