/*
 * Hosts a web page inside the app and connects it to native features. On first visibility the
 * fragment reads its launch arguments, builds the JS API, configures the WebView and loads the
 * URL. After that, page events flow through the WebViewClient and WebChromeClient set up in
 * initWebView. The page calls native code through three JavaScript objects (the unnamed default
 * API, "share" and "internal"), and native code answers through named callHandler calls for
 * payment, sharing, volume, video and acceleration. EventBus events, payment LiveData and an
 * acceleration state listener carry results back to the page, so initArguments must run before
 * initWebView, because the latter needs url, the flags and mJsApi.
 */
package com.fenrovio.assistant.fragment

import accelerator2.AcceleratorDataHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.fenvifen.utils.Utils
import com.gh.common.DefaultJsApi
import com.gh.gamecenter.MessageDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.adapter.viewholder.UnAvaliableWebviewViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.common.retrofit.Response
import app.tracking.ShareHelper
import app.tracking.ShareHelper.ShareType
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getStringById
import com.gh.gamecenter.common.utils.setForceDarkEnabled
import com.gh.gamecenter.common.utils.setTransparentBackground
import com.gh.gamecenter.common.view.dsbridge.DWebView
import com.gh.gamecenter.core.utils.PluginRedirectHelper
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.databinding.FragmentWebBinding
import com.gh.gamecenter.databinding.FragmentWebWarningBinding
import com.gh.gamecenter.entity.WebShareEntity
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.AcctRecordEntity
import com.gh.gamecenter.feature.entity.CommentnumEntity
import com.gh.gamecenter.feature.entity.OrderEntity
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorChain
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator
import com.gh.gamecenter.gamedetail.accelerator.dialog.AcceleratorDialogFragment
import com.gh.gamecenter.livedata.EventObserver
import com.gh.gamecenter.retrofit.RetrofitManager
import account.dao.RealNameDialogs
import core.AppExecutors
import com.zhihu.matisse.engine.impl.PicassoEngine
import com.gh.common.iinterface.IScrollable
import app.analytics.CollectionManager
import com.gh.common.util.CheckLoginUtils
import app.analytics.VideoOnlyFilter
import com.gh.common.util.PackageUtils
import app.analytics.AdEntranceTracker
import json.GsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.acceleration.AccelerationUseCase.AccelerationState
import accelerator2.PayResult
import com.therouter.TheRouter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.gh.common.DefaultUrlHandler
import app.bridge2.DialogService as AcceleratorService
import callback.AccelerateState
import callback.OnAccelerateListener as StateListener
import app.tracking.DarkModeManager
import helper.AnalyticsTracker
import app.tracking.PermissionHelper
import java.io.InputStream
import java.util.HashMap
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * Implements IScrollable so a host can call scrollToTop. Real setup happens in onFirstVisible, not
 * in onCreate, so fields filled from arguments keep their defaults until the fragment is first
 * shown.
 */
class WebFragment : LazyFragment(), IScrollable {

    /**
     * Last comment count from loadCommentNum, passed to the comments screen when webComment is
     * clicked; it stays 0 unless the server returns a positive count.
     */
    private var commentNum: Int = 0
    private var webShare: Boolean = false

    private var showCompletionTitle = false
    private var isTools: Boolean = false
    private var isBindWechat: Boolean = false
    /**
     * When true, onBackPressed returns false at once and leaves back handling to the host.
     * Together with gameTitle and closeButtonArg it also decides whether onActivityCreated shows
     * the close button instead of the menu.
     */
    private var requireBackConfirmation: Boolean = false
    /**
     * When true and canUpdateTitle holds, back presses go to the page's "onBackPressed" handler
     * instead of WebView history.
     */
    private var leaveWebPageOnBackPressed: Boolean = false
    /**
     * When true, links that DefaultUrlHandler does not take open in a new WebActivity instead of
     * in this WebView.
     */
    private var openNativePage: Boolean = false

    /**
     * 原生层需要保留横向滑动事件时使用
     */
    private var enableHorizontalScrollDispatch: Boolean = false
    /**
     * Set by either onReceivedError on a main-frame failure. Nothing shown sets it back to false,
     * so after one failure onPageFinished never sets canUpdateTitle to true again.
     */
    private var hasLoadError: Boolean = false

    /**
     * 是否是安全认证页面
     */
    private var isSecurityCertification: Boolean = false


    /**
     * True only when the current WebView URL equals one of the two fixed strings exactly, query
     * included; any added or reordered parameter makes it false. onBackPressed uses it to ask the
     * page before leaving.
     */
    private val isHelpPage: Boolean
        get() = "https://dev-static.example/web/help/help.html?content=5f6b1f02786564003944a693&from=app&leave_web_page_handle_back_pressed=true" == binding?.webView?.url ||
                "https://static.example/web/help/help.html?content=5f534111b1f72909fc225672&from=app&leave_web_page_handle_back_pressed=true" == binding?.webView?.url

    /**
     * When true, onPageFinished reads the page title 100 ms after the load and puts it in the
     * toolbar.
     */
    private var leaveWebPageToHandleTitle: Boolean = false
    /**
     * Set by loadUrlFromArguments. The next onPageFinished clears WebView history once and resets
     * the flag, so the reloaded page becomes the first entry of the back stack.
     */
    private var shouldClearHistory: Boolean = false

    /**
     * 强制开启webView的嵌套滑动
     */
    private var forceNestedScroll: Boolean = false

    /**
     * Holds payHandler, whose order, payment and acceleration LiveData are observed in
     * initArguments.
     */
    private val viewModel by viewModels<WebViewModel>()

    /**
     * Stays null when the WebView is unavailable and the warning layout is bound instead, so every
     * binding?. call then does nothing and initWebView returns at once.
     */
    private var binding: FragmentWebBinding? = null
    private var timeElapsedHelper: TimeElapsedHelper? = null
    private var shareEntity: WebShareEntity? = null
    /**
     * Visibility is set from isTools in initMenu and switched on later when the page sends share
     * content.
     */
    var shareMenuItem: MenuItem? = null
    var collectMenuItem: MenuItem? = null
    /**
     * Pending file chooser callbacks, set by the WebChromeClient and answered in onActivityResult.
     * When both are set, the array form is served first on success.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null

    @JvmField
    var closeButtonArg: String? = null

    /**
     * Read from arguments in initMenu for tool pages; its me.isToolkitFavorite drives the collect
     * icon and toggles after each collect request succeeds.
     */
    private var toolBoxEntity: ToolBoxEntity? = null

    /**
     * A non-null value marks a news page: it triggers loadCommentNum, reveals the news bottom bar
     * at full progress and stops title replacement in onReceivedTitle.
     */
    private var newsId: String? = null
    private var bbsId: String? = null
    /**
     * A non-empty value makes onBackPressed return false and is one condition for showing the
     * close button.
     */
    private var gameTitle: String? = null
    private var gameName: String? = null
    private var backConfirmationContent: String? = null
    /**
     * Created in initArguments. initWebView registers it as the unnamed JS object and
     * shouldOverrideUrlLoading reads its lastExposureEvent, so using it before initArguments
     * throws.
     */
    private lateinit var mJsApi: DefaultJsApi
    /**
     * -1 means not a Q&A page; 0 or more makes share use ShareType.qaDetail instead of
     * ShareType.web.
     */
    private var qaType = -1
    private lateinit var mForumName: String
    /**
     * Argument URL after appendSourceParam; used for the first load, the JS API and entrance
     * tracking.
     */
    private var url = ""
    /**
     * Turned false by a main-frame load error. That blocks page-driven back handling, so the
     * native history path takes over when the page may not respond.
     */
    private var canUpdateTitle = true
    /**
     * Decided in onCreate from PackageUtils.isWebViewAvailable; it picks the layout and whether
     * binding is ever created.
     */
    private var useWebView = true

    private val accountManager = AcceleratorDataHolder.getInstance()

    /**
     * Registered with the accelerator service in initArguments and removed in onDestroy. Only
     * Success and Normal states notify the page; other states and onAccelerate are ignored.
     */
    private val stateListener = object : StateListener {
        override fun onStateChanged(state: AccelerateState) {
            if (state is AccelerateState.Success || state is AccelerateState.Normal) {
                notifyAccelerateCallback()
            }
        }

        override fun onAccelerate(code: Int, message: String?, detail: String?) {
        }
    }

    // 网页请求的数字字体改用本地字体文件
    private fun String.matchesDinFont(): Boolean {
        // Lowercases with Locale.ROOT so upper or mixed case paths match whatever the device
        // locale. Any host or prefix matches, but a URL with a query string after the file name
        // does not end with this path and so loads from the network.
        return lowercase(Locale.ROOT).endsWith("fonts/d_din_bold_only_number.ttf")
    }

    /**
     * Serves the bundled font from assets as a 200 response with a wildcard CORS header, so a page
     * on any origin can use it as a web font. On any exception it returns null, and the WebView
     * then fetches the request normally.
     */
    private fun loadDinFontResponse(): WebResourceResponse? {
        return try {
            val stream: InputStream = PluginRedirectHelper.openAsset(
                requireContext().assets,
                "fonts/d_din_bold_only_number.ttf"
            )
            WebResourceResponse("font/ttf", "UTF-8", stream).apply {
                setStatusCodeAndReasonPhrase(200, "OK")
                responseHeaders = mapOf(
                    "Access-Control-Allow-Origin" to "*",
                    "Content-Type" to "font/ttf"
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends the current record's zone id as a string, or an empty string when there is no record
     * or no zone; the page's reply is ignored.
     */
    private fun notifyAccelerateCallback() {
        val record = AcceleratorDataHolder.getInstance().getAcctRecord()
        binding?.webView?.callHandler("onAccelerateCallback", arrayOf(record?.zoneInfo?.id?.toString() ?: "")) {

        }
    }

    /**
     * Re-applies force dark from the system setting and resets the share and collect icons to
     * their default drawables.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        shareMenuItem?.setIcon(R.drawable.icon_share_black)
        collectMenuItem?.setIcon(R.drawable.community_content_detail_collect_unselect)
        binding?.webView?.setForceDarkEnabled(DarkModeManager.isSystemDarkMode(requireContext()))
    }

    /**
     * Both share notifications return silently until the page has sent share content through
     * setNativeShareContent.
     */
    private fun notifyShareClicked() {
        val shareEntity = shareEntity ?: return
        binding?.webView?.callHandler("onShareClicked", arrayOf(shareEntity.url)) {

        }
    }

    private fun notifyShareSuccess(param: String) {
        val shareEntity = shareEntity ?: return
        binding?.webView?.callHandler("onShareSuccess", arrayOf(shareEntity.url, param)) {

        }
    }

    /**
     * The picker opens only after storage permission is granted. It allows one image and answers
     * through onActivityResult with REQUEST_IMAGE_PICK.
     */
    private fun requestImagePermission() {
        PermissionHelper.requestStoragePermission(requireContext()) {
            Matisse
                .from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .addFilter(VideoOnlyFilter())
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(REQUEST_IMAGE_PICK)
        }
    }

    /**
     * Public entry that reloads the raw argument URL without appendSourceParam; history is cleared
     * after that page finishes, so back does not return to earlier pages.
     */
    fun reloadFromUrl() = loadUrlFromArguments()

    private fun loadUrlFromArguments() {
        if (arguments != null) {
            shouldClearHistory = true
            val url = requireArguments().getString("url")
            if (url != null) {
                binding?.webView?.loadUrl(url)
            }
        }
    }

    /**
     * Lazy so one listener is shared across share dialogs. Only success is reported back to the
     * page, together with the channel.
     */
    private val shareListener by lazy {
        object : ShareHelper.ShareListener {
            override fun onCancel() {}

            override fun onSuccess(channel: String) = notifyShareSuccess(channel)
        }
    }

    /**
     * Tells the page a share was clicked before the dialog opens. If the page's share URL is
     * empty, the raw argument URL is shared instead.
     */
    private fun share(activity: BaseActivity) {
        if (shareEntity == null) {
            showToast("分享实体为空")
            return
        }

        notifyShareClicked()

        val url = if (TextUtils.isEmpty(shareEntity?.url))
            requireArguments().getString("url")
        else
            shareEntity?.url

        activity.showDialogWithOptions(
            url, shareEntity?.icon, shareEntity?.title, shareEntity?.description,
            if (qaType >= 0) ShareType.qaDetail else ShareType.web, "", false, shareListener
        )
    }

    private fun initUseWebView() {
        useWebView = PackageUtils.isWebViewAvailable(requireContext())
    }

    /**
     * Share prefers toolbox data when the page is a tool, otherwise the page's own share content.
     * Collect runs only after the login check passes.
     */
    override fun onToolbarMenuItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.menu_share -> {
                if (activity is BaseActivity) {
                    toolBoxEntity?.run {
                        (activity as BaseActivity).showNoticeDialog(
                            url,
                            icon,
                            name,
                            des,
                            ShareType.tools,
                            id
                        )
                    } ?: share(activity as BaseActivity)
                }
            }
            R.id.menu_collect -> {
                val pageName = "工具详情-收藏"
                CheckLoginUtils.checkLogin(activity, pageName) {
                    // The item stays disabled until the request returns, so extra taps are ignored
                    // while one is pending; both success and error re-enable it.
                    collectMenuItem?.isEnabled = false
                    // Missing me data counts as not collected, so the tap tries to collect.
                    var isCollected = false
                    if (toolBoxEntity?.me != null) {
                        isCollected = toolBoxEntity?.me?.isToolkitFavorite == true
                    }
                    if (isCollected) {
                        val id = toolBoxEntity?.id ?: return@checkLogin
                        CollectionManager.INSTANCE.cancelCollection(
                            id,
                            CollectionManager.CollectionType.TOOLKIT,
                            object : CollectionManager.CollectionListener {
                                override fun onSuccess() {
                                    toolBoxEntity?.me?.isToolkitFavorite = false
                                    collectMenuItem?.setIcon(R.drawable.community_content_detail_collect_unselect)
                                    collectMenuItem?.isEnabled = true
                                }

                                override fun onError() {
                                    collectMenuItem?.isEnabled = true
                                }
                            }
                        )
                    } else {
                        val id = toolBoxEntity?.id ?: return@checkLogin
                        CollectionManager.INSTANCE.collect(
                            id,
                            CollectionManager.CollectionType.TOOLKIT,
                            object : CollectionManager.CollectionListener {
                                override fun onSuccess() {
                                    toolBoxEntity?.me?.isToolkitFavorite = true
                                    collectMenuItem?.setIcon(R.drawable.community_content_detail_collect_select)
                                    collectMenuItem?.isEnabled = true
                                }

                                override fun onError() {
                                    collectMenuItem?.isEnabled = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Order matters: arguments first, then the WebView, since loading needs url, the flags and
     * mJsApi. The comment count is fetched only for news pages.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        setHasOptionsMenu(true)
        if (activity is WebActivity) {
            binding?.toolbarContainer?.visibility = View.GONE
        }

        initArguments()

        initWebView()

        newsId?.run {
            loadCommentNum()
        }

        setToolbarTitle(gameName)

        AdEntranceTracker.reportAdEntrance(url, entrance)
    }

    /**
     * Pauses page video when the fragment is hidden; onShown asks the page to resume it.
     */
    override fun onHidden() {
        super.onHidden()
        binding?.webView?.callHandler("videoPause") {

        }
    }

    override fun onShown() {
        super.onShown()
        binding?.webView?.callHandler("videoPlay") {

        }
    }

    /**
     * Decided before super.onCreate so that getRealLayoutId2 and onViewInflated, which read it,
     * see the final value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initUseWebView()
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns true when the fragment used the press. The checks run in order: back confirmation or
     * a game title defer to the host; a working page with back handling gets the event; then
     * WebView history; then the help page; otherwise false.
     */
    override fun onBackPressed(): Boolean {
        binding?.run {
            if (requireBackConfirmation) return false

            if (!TextUtils.isEmpty(gameTitle)) return false

            if (leaveWebPageOnBackPressed && canUpdateTitle) {
                webView.callHandler("onBackPressed") {

                }
                return true
            }

            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }

            // The help page answers asynchronously. True ends the session through the JS API;
            // false goes back if possible or finishes the activity. A non-Boolean answer does
            // nothing, yet the press was already reported as used.
            if (isHelpPage) {
                webView.callHandler("onCancelCount") {
                    if (it is Boolean) {
                        when {
                            it -> {
                                mJsApi.logoutExitWebViewAndRedirectToLogin()
                            }
                            webView.canGoBack() -> {
                                webView.goBack()
                            }
                            else -> {
                                requireActivity().finish()
                            }
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Unregisters the three JS objects under the names used in initWebView and removes the state
     * listener added in initArguments.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!TextUtils.isEmpty(gameTitle)) {
            timeElapsedHelper?.elapsedSeconds
        }
        binding?.webView?.run {
            removeJavascriptObject(null)
            removeJavascriptObject("share")
            removeJavascriptObject("internal")
        }

        // 取消监听
        val service = TheRouter.get(AcceleratorService::class.java)
        service?.removeStateListener(stateListener)
    }

    /**
     * "feedbackRefresh" only tells the page. On bind pages, only login and logout events reload
     * the page. On all other pages, every other EBReuse type triggers the JS API login callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(beanRefresh: EBReuse) {
        binding?.run {
            if ("feedbackRefresh" == beanRefresh.type) {
                webView.callHandler("setUselessTrue") {}
            } else {
                if (isBindWechat) {
                    if ("login_tag" == beanRefresh.type || "quit_login" == beanRefresh.type) {
                        webView.reload()
                    }
                } else {
                    mJsApi.invokeLoginCallback()
                }
            }
        }
    }

    // 音量键调节媒体音量, 并把音量变化通知网页
    fun onVolumeKey(keyCode: Int, event: KeyEvent?): Boolean {
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (currentVolume > 0)
                    currentVolume--
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    currentVolume, AudioManager.FLAG_SHOW_UI or AudioManager
                        .FLAG_PLAY_SOUND
                )
                binding?.webView?.callHandler("onHaloVolume", arrayOf<Any>("-", maxVolume, currentVolume))
                return true
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (currentVolume < maxVolume)
                    currentVolume++
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    currentVolume, AudioManager.FLAG_SHOW_UI or AudioManager
                        .FLAG_PLAY_SOUND
                )
                binding?.webView?.callHandler("onHaloVolume", arrayOf<Any>("+", maxVolume, currentVolume))
                return true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Adds the parameter once; a URL that already contains "from=ghzs" anywhere comes back
     * unchanged. A URL ending in "?a=1" gains "&from=ghzs"; one without a query gains
     * "?from=ghzs".
     */
    private fun appendSourceParam(url: String): String {
        return if (!url.contains("from=ghzs")) {
            url.toUri()
                .buildUpon()
                .appendQueryParameter("from", "ghzs")
                .build()
                .toString()
        } else {
            url
        }
    }

    /**
     * With a WebView only binding is set. Otherwise the warning binding shows the unavailable
     * message through the view holder and binding stays null.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        if (useWebView) {
            binding = FragmentWebBinding.bind(inflatedView)
        } else {
            val dataBinding = FragmentWebWarningBinding.bind(inflatedView)
            UnAvaliableWebviewViewHolder(dataBinding).bind()
        }
    }

    override fun getRealLayoutId2(): Int {
        return if (useWebView) {
            R.layout.fragment_web
        } else {
            R.layout.fragment_web_warning
        }
    }

    /**
     * Returns at once when binding is null, so no clients, bridges or loads are set up on the
     * warning layout.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val binding = this@WebFragment.binding ?: return

        binding.webView.run {
            settings.javaScriptEnabled = true
            setForceDarkEnabled(DarkModeManager.isSystemDarkMode(requireContext()))
            setTransparentBackground()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an HTTPS page load some HTTP subresources.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The catch keeps setup going if this setter throws AbstractMethodError.
                try {
                    settings.safeBrowsingEnabled = false
                } catch (e: AbstractMethodError) {
                    e.printStackTrace()
                }
            }

            // Each tick reports the processed URL and the elapsed seconds to the ad entrance
            // tracker.
            timeElapsedHelper = TimeElapsedHelper(this@WebFragment).apply {
                setTickListener { elapsedSeconds ->
                    AdEntranceTracker.INSTANCE.reportStep(this@WebFragment.url, elapsedSeconds)
                }
            }

            DWebView.setWebContentsDebuggingEnabled(false)
            // Wide viewport plus overview mode fit the page to the screen width; DOM storage is on
            // and media may start without a tap.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.mediaPlaybackRequiresUserGesture = false
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                } catch (ignore: Throwable) {
                }
            }

            setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    if (shouldClearHistory) {
                        this@WebFragment.binding?.webView?.clearHistory()
                        shouldClearHistory = false
                    }

                    if (leaveWebPageToHandleTitle) {
                        // 延迟读取网页标题
                        this@WebFragment.postDelayed2({
                            // Checked again because the fragment may have left the resumed state
                            // within the 100 ms delay.
                            if (isResumed) {
                                setToolbarTitle(view.title)
                            }
                        }, 100)
                    }

                    // Title updates come back only when the page is not the "Webpage not
                    // available" error page and no main-frame error has been recorded.
                    if ("Webpage not available" != binding.webView.title && !hasLoadError) {
                        canUpdateTitle = true
                    }
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // Only main-frame failures count; failed images or scripts leave title and
                    // back handling unchanged.
                    if (request.isForMainFrame) {
                        canUpdateTitle = false
                        hasLoadError = true
                    }
                }


                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    // Only the number font is swapped for the local asset; every other request
                    // gets default handling.
                    val url = request.url.toString()
                    return when {
                        url.matchesDinFont() -> loadDinFontResponse()
                        else -> super.shouldInterceptRequest(view, request)
                    }
                }

                // False lets the WebView load url itself; true means native code took it. When the
                // path matches the argument URL's path, for example argument ".../a?p=1" and link
                // ".../a?p=2", both "/a", the handler is skipped and the page loads in place,
                // unless openNativePage opens it in a new WebActivity. Otherwise
                // DefaultUrlHandler's result decides.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // When the fragment is detached the WebView just loads the link.
                    if (!isAdded) return false
                    var isFailed =
                        if (Uri.parse(requireArguments().getString("url", "")).path == Uri.parse(url).path)
                            false
                        else
                            DefaultUrlHandler.handleUrl(
                                requireContext(),
                                url,
                                mJsApi.lastExposureEvent,
                                "$entrance+(光环浏览器)",
                                false
                            )

                    if (openNativePage && !isFailed) {
                        startActivity(
                            WebActivity.getWebIntent(
                                requireContext(), url, gameName, true, true, entrance
                            )
                        )
                        return true
                    }
                    return isFailed
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // From M onward the request-based overload records errors, so this one stops
                    // here and leaves the work to that overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return
                    }
                    canUpdateTitle = false
                    hasLoadError = true
                }
            })

            // Downloads are handed to an ACTION_VIEW intent. If no app can take it, the exception
            // is swallowed and nothing happens.
            setDownloadListener { url, _, _, _, _ ->
                if (!isAdded) return@setDownloadListener
                val uri = url.toUri()
                val intent = Intent("android.intent.action.VIEW", uri)

                try {
                    startActivity(intent)
                } catch (ignore: Throwable) {
                }
            }

            setWebChromeClient(object : WebChromeClient() {
                override fun onHideCustomView() {
                    super.onHideCustomView()
                    binding.fullscreenContainer.visibility = View.GONE
                    binding.fullscreenContainer.removeAllViews()
                }

                // At 100 the bar hides and news pages reveal the bottom comment bar. Any lower
                // value shows the bar again, so each new navigation shows its progress.
                override fun onProgressChanged(view: WebView, progress: Int) {
                    binding.webProgressBar.progress = progress

                    when (progress) {
                        100 -> {
                            binding.webProgressBar.visibility = View.GONE

                            if (binding.newsBottom.visibility == View.GONE && newsId != null) {
                                binding.newsBottom.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            if (binding.webProgressBar.visibility == View.GONE) {
                                binding.webProgressBar.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // Runs only on non-news pages. A real gameName is kept; a missing one, or one
                    // containing "http", is replaced by the page title when showCompletionTitle
                    // (default true) allows. Tool pages keep their title.
                    if (TextUtils.isEmpty(newsId)) {
                        if (!TextUtils.isEmpty(gameName) && gameName?.contains("http") != true) {
                            return
                        }

                        if (isTools) {
                            return
                        }
                        if (showCompletionTitle) {
                            gameName = title
                            setToolbarTitle(gameName)
                        }
                    }
                }

                override fun onShowCustomView(
                    view: View,
                    callback: CustomViewCallback
                ) {
                    super.onShowCustomView(view, callback)

                    // The fullscreen view is placed in its own container above the WebView;
                    // onHideCustomView hides the container and removes it again.
                    binding.fullscreenContainer.removeAllViews()
                    binding.fullscreenContainer.visibility = View.VISIBLE
                    binding.fullscreenContainer.addView(view)
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // Returning true claims the request, so the stored callback must be answered
                    // in onActivityResult or the page's chooser stays waiting.
                    uploadMessageArray = filePathCallback
                    requestImagePermission()
                    return true
                }

                // 旧版的文件选择器需要实现的接口
                override fun openFileChooser(
                    valueCallback: ValueCallback<Uri>?,
                    acceptType: String?,
                    capture: String?
                ) {
                    uploadMessage = valueCallback
                    requestImagePermission()
                }
            })

            // An empty url loads nothing. A string starting with "http" (https included) loads as
            // a URL, with a Referer header on security certification pages. Anything else is
            // loaded as HTML text with no base URL.
            if (this@WebFragment.url.isNotEmpty()) {
                if (this@WebFragment.url.startsWith("http")) {
                    if (isSecurityCertification) {
                        val map = HashMap<String, String>()
                        map["Referer"] = "https://www.site.example"
                        loadUrl(this@WebFragment.url, map)
                    } else {
                        loadUrl(this@WebFragment.url)
                    }
                } else {
                    loadDataWithBaseURL(null, this@WebFragment.url, "text/html", "utf-8", null)
                }
            }

            if (enableHorizontalScrollDispatch) {
                enableHorizontalScrollDispatch()
            }
            if (forceNestedScroll) {
                // 开启webView的嵌套滑动
                forceEnableNestedScroll()
            }

            // The page sees three objects: the unnamed default API, "share" and "internal";
            // onDestroy removes them under the same names.
            addJavascriptObject(mJsApi, null)
            addJavascriptObject(ShareJsBridge(), "share")
            addJavascriptObject(NestedScrollJsBridge(), "internal")

            // Any nonzero second value posts EB_SCROLLING with 0 on every scroll change.
            setOnScrollChangedListener { _, y ->
                if (y.absoluteValue > 0) {
                    // 网页滑动时发送 EB_SCROLLING 事件
                    EventBus.getDefault().post(EBTypeChange("EB_SCROLLING", 0))
                }
            }

            // Request code 9 brings the updated comment count back to onActivityResult.
            binding.webComment.setOnClickListener {
                startActivityForResult(
                    MessageDetailActivity.newNewsIntent(
                        this@WebFragment.context,
                        newsId,
                        commentNum,
                        null,
                        "$entrance+(光环浏览器)"
                    ), 9
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: PayResult) {
        // The when covers all three PayResult cases and maps each one to the string passed to the
        // page's onPayCallback.
        val result = when (data) {
            PayResult.Success -> "success"
            PayResult.Failure -> "fail"
            PayResult.Cancel -> "cancel"
        }
        binding?.webView?.callHandler("onPayCallback", arrayOf(result)) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(shareEB: EBShare?) {
        // Waits 1000 ms, then notifies the page only for web shares and only while the fragment is
        // shown; any error is swallowed.
        postDelayed2({
            if (shareEB == null) {
                return@postDelayed2
            }

            try {
                if (shareEB.shareEntrance == ShareType.web && isShown) {
                    notifyShareSuccess(shareEB.label)
                }
            } catch (ignore: Throwable) {
            }
        }, 1000)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A game page with back confirmation and "open" gets a close button that finishes the
        // activity; every other page gets the toolbar menu.
        if (TextUtils.isEmpty(gameTitle).not() && requireBackConfirmation && closeButtonArg == "open") {
            binding?.run {
                closeBtn.visibility = View.VISIBLE
                closeBtn.setOnClickListener {
                    requireActivity().finish()
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevations of 10 dp and 11 dp keep the close button above the fullscreen
                // container, so it can still be tapped during fullscreen video.
                binding?.fullscreenContainer?.elevation = dpToPx(10f).toFloat()
                binding?.closeBtn?.elevation = dpToPx(11f).toFloat()
            }

        } else {
            initMenu()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a WebView there are no pending callbacks or comment button to update.
        if (!useWebView) {
            return
        }
        when (requestCode) {
            REQUEST_IMAGE_PICK -> {
                // No pending chooser callback, so there is nothing to answer.
                if (uploadMessage == null && uploadMessageArray == null) {
                    return
                }
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = Matisse.obtainResult(data)
                    // An empty selection returns without answering the callback.
                    if (result.size == 0) {
                        return
                    }
                    // The multi form gets every URI and the single form gets the first. Each is
                    // cleared after use so one result is not delivered twice.
                    if (uploadMessageArray != null) {
                        uploadMessageArray?.onReceiveValue(result.toTypedArray())
                        uploadMessageArray = null
                    } else {
                        uploadMessage?.onReceiveValue(result[0])
                        uploadMessage = null
                    }
                } else {
                    // On cancel or failure the pending callback receives null; here the single
                    // form is answered first.
                    if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(null)
                    } else {
                        uploadMessageArray?.onReceiveValue(null)
                    }
                }
            }

            // Result from the comments screen; the count in its extras replaces the button text.
            9 -> {
                if (data != null) {
                    binding?.webComment?.text =
                        getString(R.string.web_newscomment_count, data.extras?.getInt("commentNum"))
                }
            }
        }
    }

    /**
     * Share and collect start visible only on tool pages; the page can later show share through
     * setNativeShareContent. The collect icon follows isToolkitFavorite, and missing me data shows
     * it as not collected.
     */
    private fun initMenu() {
        inflateToolbarMenu(R.menu.menu_web)
        shareMenuItem = findToolbarMenuItem(R.id.menu_share)
        collectMenuItem = findToolbarMenuItem(R.id.menu_collect)
        shareMenuItem?.isVisible = isTools
        collectMenuItem?.isVisible = isTools
        if(isTools){
            toolBoxEntity =
                requireArguments().getParcelable("ToolBoxEntity")
            if (toolBoxEntity?.me != null) {
                val isCollected = toolBoxEntity?.me?.isToolkitFavorite == true
                if (isCollected) {
                    collectMenuItem?.setIcon(R.drawable.community_content_detail_collect_select)
                } else {
                    collectMenuItem?.setIcon(R.drawable.community_content_detail_collect_unselect)
                }
            } else {
                collectMenuItem?.setIcon(R.drawable.community_content_detail_collect_unselect)
            }
        }
    }

    /**
     * Queries on the IO scheduler and updates the UI on the main thread. Only a first entry with a
     * positive count updates commentNum and the button text, so 0 or an empty list leaves the
     * default.
     */
    fun loadCommentNum() {
        RetrofitManager.getInstance().api
            .getNewsCommentnum(newsId, Utils.getTime(context))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<CommentnumEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onNext(response: List<CommentnumEntity>) {
                    super.onNext(response)
                    if (response.isNotEmpty()) {
                        if (response[0].num > 0) {
                            commentNum = response[0].num
                            binding?.webComment?.text = "查看评论（" + response[0].num + "）"
                        }
                    }
                }
            })
    }

    override fun scrollToTop() {
        binding?.webView?.scrollTo(0, 0)
    }

    /**
     * Reads every flag and text from the arguments into fields; most booleans default to false
     * when the key is missing.
     */
    private fun initArguments() {
        arguments?.run {
            webShare = getBoolean("webShare", false)
            isBindWechat = getBoolean(KEY_IS_BIND_WECHAT, false)
            isTools = getBoolean(KEY_IS_TOOLS, false)
            qaType = getInt("qa_type", -1)
            bbsId = getString("bbs_id")
            mForumName = getString("forum_name") ?: ""
            // Defaults to true, unlike the other flags, so pages without a name take the page
            // title unless the caller turns this off.
            showCompletionTitle = getBoolean(KEY_COMPLETION_TITLE, true)
            gameName = getString("gameName")
            newsId = getString("newsId")
            requireBackConfirmation = getBoolean(KEY_REQUIRE_BACK_CONFIRMATION)
            leaveWebPageOnBackPressed = getBoolean(KEY_LEAVE_WEB_PAGE_TO_HANDLE_BACK_PRESSED)
            backConfirmationContent = getString(KEY_BACK_CONFIRMATION_CONTENT)
            openNativePage = getBoolean(KEY_OPEN_NATIVE_PAGE, false)
            gameTitle = getString(KEY_GAME_NAME)
            closeButtonArg = getString(KEY_CLOSE_BUTTON)
            enableHorizontalScrollDispatch = getBoolean(KEY_ENABLE_HORIZONTAL_SCROLL_DISPATCH)
            isSecurityCertification = getBoolean(KEY_IS_SECURITY_CERTIFICATION, false)
            leaveWebPageToHandleTitle = getBoolean(KEY_LEAVE_WEB_PAGE_TO_HANDLE_TITLE, false)

            val originUrl = getString("url", "")
            // The stored url always passes through appendSourceParam, so the first load and the JS
            // API both see the tagged URL.
            url = appendSourceParam(originUrl)

            forceNestedScroll = getBoolean(KEY_FORCE_ENABLE_NESTED_SCROLL)
        }


        // The JS API gets the tagged url. Its purchase callbacks send orders to payHandler and
        // turn acceleration commands into a dialog or a validation chain.
        mJsApi = DefaultJsApi(
            requireContext(),
            entrance,
            this,
            bbsId,
            url,
            mForumName,
            object : DefaultJsApi.PurchaseListener {
                override fun onAliOrder(orderEntity: OrderEntity) {
                    viewModel.payHandler.requestAliPayOrder(orderEntity)
                }

                override fun onWechatOrder(orderEntity: OrderEntity) {
                    viewModel.payHandler.requestWechatPayOrder(orderEntity)
                }

                // Returns early when detached; otherwise it logs the stop click with the current
                // record's game, zone, platform and user, then shows the accelerator dialog with
                // the same values.
                override fun onStopAccelerate() {
                    context ?: return
                    val myRecord = AcceleratorDataHolder.getInstance().getAcctRecord()
                    val game = myRecord?.game?.name.orEmpty()
                    val zone = myRecord?.zoneInfo?.id?.toString().orEmpty()
                    val platform = myRecord?.game?.platform.orEmpty()
                    val userId = accountManager.getUserId()
                    AnalyticsTracker.logAcceleratorButtonClick(game, zone, platform, userId, "停止加速", "我的资产")

                    AcceleratorDialogFragment.show(
                        3,
                        game,
                        zone,
                        platform,
                        "我的资产",
                        context!!
                    )
                }


                // Returns early when detached; otherwise it builds zone info from the request,
                // logs the click and runs the default validation chain with an AcceleratorCallback
                // for this zone and game.
                override fun onStartAccelerate(accInfo: AcctRecordEntity.AccInfo) {
                    context ?: return
                    val entity = accInfo.game // 游戏实体
                    val isShowHelpTips = accInfo.showHelpTips // 是否显示操作指南
                    val zoneInfo = AcctGameInfo.ZoneInfo(accInfo.zoneId, accInfo.zoneName)

                    // 埋点
                    val userID = accountManager.getUserId()
                    // The guide label is the zone name when help tips are shown, otherwise the
                    // fixed text.
                    val guide = if (isShowHelpTips) accInfo.zoneName else "有"
                    AnalyticsTracker.logAccelerateClick(
                        entity.name.orEmpty(),
                        entity.id,
                        entity.platform.orEmpty(),
                        userID,
                        guide,
                        "无引导图",
                        "我的资产"
                    )

                    // 加速逻辑
                    val request = AcceleratorValidator.Request(entity, "我的资产")
                    AcceleratorChain.companion.createDefault()
                        .proceed(
                            context!!,
                            request,
                            AcceleratorCallback(zoneInfo, entity, isShowHelpTips)
                        )
                }

            })

        // Observers are tied to viewLifecycleOwner; each order result starts the matching payment
        // flow with the order and payment data.
        viewModel.payHandler.aliPayLive.observe(viewLifecycleOwner, EventObserver { (orderEntity, aliPayEntity) ->
            viewModel.payHandler.startAliPay(requireActivity(), orderEntity, aliPayEntity)
        })

        viewModel.payHandler.wechatPayLive.observe(viewLifecycleOwner, EventObserver { (orderEntity, wechatPayEntity) ->
            viewModel.payHandler.startWechatPay(orderEntity, wechatPayEntity)
        })


        // Each of the three error states shows a real-name dialog with the state's message or a
        // fallback string; other states are ignored.
        viewModel.payHandler.accelerationLive.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is AccelerationState.ErrorStateA -> {
                    RealNameDialogs.INSTANCE.showAuthDialog(
                        requireContext(),
                        getStringById(R.string.archive_dialog_title),
                        it.message ?: getStringById(R.string.recharge_without_real_name_description)
                    )
                }
                is AccelerationState.ErrorStateB -> {
                    RealNameDialogs.INSTANCE.showHintDialog(
                        requireContext(),
                        getStringById(R.string.archive_dialog_title),
                        it.message ?: getStringById(R.string.recharge_with_minors_description)
                    )
                }
                is AccelerationState.ErrorStateC -> {
                    RealNameDialogs.INSTANCE.showHintDialog(
                        requireContext(),
                        getStringById(R.string.archive_dialog_title),
                        it.message ?: getStringById(R.string.recharge_with_verifying_description)
                    )
                }
            }
        })


        // Paired with removeStateListener in onDestroy, so acceleration changes reach the page
        // only while the fragment exists.
        val service = TheRouter.get(AcceleratorService::class.java)
        // 根据 key 监听
        service?.addStateListener("", stateListener)
    }

    /**
     * JavascriptInterface methods are called off the main thread, so both methods post to the main
     * executor before touching fields or views; parse and cast errors are swallowed.
     */
    private inner class ShareJsBridge {
        @JavascriptInterface
        fun setNativeShareContent(json: Any) {
            AppExecutors.mainExecutor().execute {
                try {
                    // Invalid JSON leaves the previous share entity and the menu visibility
                    // unchanged.
                    shareEntity = GsonHelper.fromJson(
                        json.toString(), WebShareEntity::class.java
                    )
                    shareMenuItem?.isVisible = true
                } catch (e: Exception) {

                }
            }
        }

        @JavascriptInterface
        fun showShareWindow() {
            AppExecutors.mainExecutor().execute {
                try {
                    share(activity as BaseActivity)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Lets the page switch nested scrolling: only a value whose string form is exactly "true"
     * enables it, and anything else disables it.
     */
    private inner class NestedScrollJsBridge {
        @JavascriptInterface
        fun setNestedScrollingEnabled(msg:Any){
            binding?.webView?.setNestedScrollingEnabled(msg.toString() == "true")
        }
    }

    /**
     * Argument keys read in initArguments and initMenu. REQUEST_IMAGE_PICK must stay different
     * from 9, the request code used for the comments screen.
     */
    companion object {
        public const val KEY_IS_TOOLS = "isTools"
        const val KEY_IS_COLLECTION_TOOLS = "isCollectionTools"
        const val KEY_IS_BIND_WECHAT = "is_bind_wechat"
        const val KEY_IS_SECURITY_CERTIFICATION = "is_security_certification"
        const val KEY_COMPLETION_TITLE = "completion_title"
        const val KEY_QA_TYPE = "qa_type"
        const val KEY_LEAVE_WEB_PAGE_TO_HANDLE_TITLE = "leave_web_page_to_handle_title"
        const val KEY_LEAVE_WEB_PAGE_TO_HANDLE_BACK_PRESSED =
            "leave_web_page_to_handel_back_pressed"
        const val KEY_REQUIRE_BACK_CONFIRMATION = "require_back_confirmation"
        const val KEY_BACK_CONFIRMATION_CONTENT = "back_confirmation_content"
        const val KEY_OPEN_NATIVE_PAGE = "open_native_page"
        const val KEY_GAME_NAME = "game_name"
        const val KEY_CLOSE_BUTTON = "close_button"
        const val KEY_ENABLE_HORIZONTAL_SCROLL_DISPATCH = "enable_horizontal_scroll_dispatch"
        const val KEY_FORCE_ENABLE_NESTED_SCROLL = "force_enable_nested_scroll"

        const val REQUEST_IMAGE_PICK = 101
    }
}
