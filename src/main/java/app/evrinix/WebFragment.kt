/*
 * Hosts a web page in a lazily set-up fragment, configures it from the fragment arguments and
 * bridges it to native features: payments, network acceleration, sharing, toolbox favourites,
 * image picking, news comments and login events. The layout is chosen in onCreate. Setup then runs
 * in onFirstVisible: readArguments fills the fields and builds the DefaultJsApi and LiveData
 * observers, and setupWebView configures and loads the DWebView. The app talks to the page through
 * callHandler, for pay results, login, volume, accelerate state and visibility. Page-to-app calls
 * arrive through the registered JavaScript objects and are posted to the main executor. EventBus
 * subscribers deliver pay, share and login events, and binding stays null under the warning
 * layout, so view access goes through `?.`.
 */
package app.evrinix

import callback.AccelerateState
import callback.OnAccelerateListener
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
import androidx.fragment.app.viewModels
import app.accelerator.dialog.SpeedDialogFragment
import app.acceleration.AccelerationUseCase.AccelerationState
import app.analytics.AdEntranceTracker
import app.analytics.CollectionManager
import app.analytics.LoginChecker
import app.analytics.PackageUtils
import app.analytics.PickerFilter
import app.analytics.SoftInputAdjuster
import app.event.EventObserver
import app.fragment.tabs.LazyFragment
import com.gh.common.iinterface.IScrollable
import app.tracker.BusinessProvider
import app.tracking.DarkModeManager
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import app.tracking.ShareHelper.ShareType
import app.tracking.dpToPxFloat
import app.tracking.loadH5Url
import app.tracking.makeWebViewTransparent
import app.tracking.setForceDark
import app.tracking.getStringRes
import app.utils.CommentCountLoader
import app.utils.JsonUtils
import com.gh.common.DefaultJsApi
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.MessageDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.view.dsbridge.DWebView
import com.gh.gamecenter.core.utils.PluginRedirectHelper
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
import com.gh.gamecenter.retrofit.RetrofitManager
import core.AppExecutors
import java.util.HashMap
import java.util.Locale
import bridge.GameDetailLinkBinder
import com.therouter.TheRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.PayResult
import account.dao.RealNameDialogs
import request.RequestUtils
import viewholder.WebWarningViewHolder
import patcher.PatchedWebViewClient

/**
 * Extends LazyFragment, so page setup happens in the onFirstVisible override rather than at view
 * creation. IScrollable lets a container reset the page to the top.
 */
class WebFragment : LazyFragment(), IScrollable {
    /**
     * Most of these keys are read from the fragment arguments in readArguments.
     * REQUEST_CODE_PICK_IMAGE ties the picker launched in openImagePicker to the onActivityResult
     * branch that feeds the file chooser callbacks.
     */
    companion object {
        const val KEY_IS_TOOLS = "isTools"
        const val KEY_IS_BIND_WECHAT = "is_bind_wechat"
        const val KEY_IS_COLLECTION_TOOLS = "isCollectionTools"
        /**
         * When true, the initial http(s) load in setupWebView sends an explicit Referer header.
         */
        const val KEY_IS_SECURITY_CERTIFICATION = "is_security_certification"


        // 是否显示已完成标题，默认显示
        const val KEY_COMPLETION_TITLE = "completion_title"
        /**
         * A value of 0 or more makes shareToPlatform use the qaDetail share type. An absent key
         * reads as -1.
         */
        const val KEY_QA_TYPE = "qa_type"

        // Web 页面设置标题给 App
        const val KEY_LEAVE_WEB_PAGE_TO_HANDLE_TITLE = "leave_web_page_to_handle_title"

        // Web 页面处理返回键
        const val KEY_LEAVE_WEB_PAGE_TO_HANDEL_BACK_PRESSED = "leave_web_page_to_handel_back_pressed"

        // 是否需要二次确认
        const val KEY_REQUIRE_BACK_CONFIRMATION = "require_back_confirmation"
        const val KEY_BACK_CONFIRMATION_CONTENT = "back_confirmation_content"

        // 在应用内打开其他 web
        const val KEY_OPEN_NATIVE_PAGE = "open_native_page"

        const val KEY_GAME_NAME = "game_name"

        // 关闭按钮
        const val KEY_CLOSE_BUTTON = "close_button"

        /**
         * When set, setupWebView calls enableHorizontalScrollDispatch on the DWebView.
         */
        const val KEY_ENABLE_HORIZONTAL_SCROLL_DISPATCH = "enable_horizontal_scroll_dispatch"

        /**
         * When set, setupWebView calls forceEnableNestedScroll on the DWebView.
         */
        const val KEY_FORCE_ENABLE_NESTED_SCROLL = "force_enable_nested_scroll"

        const val REQUEST_CODE_PICK_IMAGE = 101
    }

    /**
     * Fragment-scoped view model. Its accelerationUseCase turns pay orders into payment LiveData
     * and reports real-name states, all observed in readArguments.
     */
    private val webViewModel by viewModels<WebViewModel>()
    /**
     * Created on first use. It is handed to the share dialog in shareToPlatform.
     */
    private val accountHelper by lazy { WebViewHelper(this) }
    /**
     * Shared accelerator holder. It supplies the entrance name for acceleration tracking calls.
     */
    private val accountManager = AcceleratorDataHolder.getInstance()

    /**
     * Toolbar items found in setupMenu. Share also becomes visible once the page supplies share
     * content through ShareJsInterface.
     */
    var menuShare: MenuItem? = null
    var menuCollect: MenuItem? = null


    /**
     * Read from the arguments only in tools mode. Its favourite flag drives the collect icon and
     * the direction of refreshToolbox.
     */
    private var toolBoxEntity: ToolBoxEntity? = null
    private var mNewsId: String? = null
    private var bbsId: String? = null
    /**
     * Assigned only when arguments exist. It must be set before DefaultJsApi is built at the end
     * of readArguments.
     */
    private lateinit var mForumName: String
    private var mGameName: String? = null
    private var customTitle: String? = null
    private var mCloseButtonType: String? = null
    /**
     * Holds the last positive count from loadCommentCount and is passed to the comment page.
     */
    private var commentCount = 0
    private var isWebShare = false
    private var showCompletionTitle = false
    private var isToolsMode = false
    private var isBindWechat = false
    private var mRequireBackConfirmation = false
    private var mLeaveOnBackPressed = false
    private var mOpenNativePage = false
    private var mEnableHorizontalScroll = false
    /**
     * Initial page address after addFromParam. It is also used for ad entrance and
     * browsing-duration reports.
     */
    private var url = ""
    private var qaType = -1
    /**
     * hasError stays set once a main-frame error arrives. onPageFinished only sets pageLoaded back
     * to true while hasError is false.
     */
    private var hasError = false
    private var isSecurityCertification = false
    /**
     * Starts true and is cleared by main-frame load errors. onBackPressed forwards back presses to
     * the page only while it is true.
     */
    private var pageLoaded = true
    private var backConfirmationContent: String? = null
    /**
     * Built in readArguments and shared by the bridge registration, URL interception
     * (lastExposureEvent), login events and the help-page back handling.
     */
    private lateinit var mJsApi: DefaultJsApi
    /**
     * Set from page JSON by ShareJsInterface.setNativeShareContent. The share notifications and
     * shareToPlatform stop early while it is null.
     */
    private var shareEntity: WebShareEntity? = null
    /**
     * Pending file chooser callbacks. This one is the single-Uri form from openFileChooser, and
     * the next is the array form from onShowFileChooser. onActivityResult hands the picked images
     * to whichever one is set.
     */
    private var uriCallback: ValueCallback<Uri>? = null
    private var uriCallbacks: ValueCallback<Array<Uri>>? = null
    /**
     * Set only for the native layout. It stays null with the warning layout, so every use goes
     * through `?.` or an early return.
     */
    private var binding: FragmentWebBinding? = null
    /**
     * When true, the navigation title is taken from the loaded page 100 ms after each page
     * finishes.
     */
    private var leaveToHandleTitle = false
    /**
     * Set by reloadFromUrl so that the next onPageFinished clears back history, making the
     * reloaded page the root.
     */
    private var needClearHistory = false
    private var commentCountLoader: CommentCountLoader? = null
    /**
     * True only when the WebView is on one of these two exact addresses. onBackPressed then lets
     * the page decide through onCancelCount.
     */
    private val isHelpPage: Boolean
        get() = "https://dev-static.site.example/web/help/help.html?content=5f6b1f02786564003944a693&leave_web_page_handle_back_pressed=true" == binding?.webView?.url || "https://static.site.example/web/help/help.html?content=5f534111b1f72909fc225672&leave_web_page_handle_back_pressed=true" == binding?.webView?.url

    private var enableNestedScroll = false
    /**
     * Decided in onCreate before the base lifecycle continues, so getRealLayoutId2 sees the final
     * value. False selects the warning layout.
     */
    private var useNativeLayout = true
    /**
     * Set by onInvisible so that onVisible sends onResume only after a real hide.
     */
    private var wasPaused = false

    /**
     * Chooses between the native web layout and the warning layout. It relies on initLayoutMode
     * having run in onCreate.
     */
    override fun getRealLayoutId2(): Int = if (useNativeLayout) R.layout.fragment_web else R.layout.fragment_web_warning

    override fun scrollToTop() {
        binding?.webView?.scrollTo(0, 0)
    }

    private fun addFromParam(originalUrl: String): String {
        var result = originalUrl
        if (!originalUrl.contains("from=ghzs")) {
            result = Uri.parse(originalUrl).buildUpon()
                .appendQueryParameter("from", "ghzs")
                .build()
                .toString()
        }
        return result
    }

    /**
     * Binds whichever layout getRealLayoutId2 chose. The warning layout is handed to
     * WebWarningViewHolder and binding stays null.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        if (useNativeLayout) {
            binding = FragmentWebBinding.bind(inflatedView)
        } else {
            val warningBinding = FragmentWebWarningBinding.bind(inflatedView)
            WebWarningViewHolder(warningBinding).bind()
        }
    }

    /**
     * Fetches the comment count for mNewsId on the io scheduler and applies it on the main thread.
     * Only a non-empty response whose first entry has num above zero updates commentCount and the
     * label. An empty list or a zero count keeps the layout's default text.
     */
    private fun loadCommentCount() {
        RetrofitManager.getInstance().api.getNewsCommentnum(mNewsId, RequestUtils.getQueryParam(context))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<CommentnumEntity>>() {
                @SuppressLint("SetTextI18n")
                override fun onNext(response: List<CommentnumEntity>) {
                    super.onNext(response)
                    if (response.isNotEmpty() && response[0].num > 0) {
                        commentCount = response[0].num
                        binding?.newsBottom?.text = "查看评论（" + response[0].num + "）"
                    }
                }
            })
    }

    /**
     * Copies the arguments into fields, then builds mJsApi from those values and subscribes to the
     * acceleration LiveData. The observers use viewLifecycleOwner, so this must run after the view
     * exists, which onFirstVisible guarantees.
     */
    private fun readArguments() {
        arguments?.let { args ->
            isWebShare = args.getBoolean("webShare", false)
            isBindWechat = args.getBoolean(KEY_IS_BIND_WECHAT, false)
            isToolsMode = args.getBoolean(KEY_IS_TOOLS, false)
            qaType = args.getInt(KEY_QA_TYPE, -1)
            bbsId = args.getString("bbs_id")
            mForumName = args.getString("forum_name") ?: ""
            // Defaults to true when absent, unlike the other boolean flags here.
            showCompletionTitle = args.getBoolean(KEY_COMPLETION_TITLE, true)
            mGameName = args.getString("gameName")
            mNewsId = args.getString("news_id")
            mRequireBackConfirmation = args.getBoolean(KEY_REQUIRE_BACK_CONFIRMATION)
            mLeaveOnBackPressed = args.getBoolean(KEY_LEAVE_WEB_PAGE_TO_HANDEL_BACK_PRESSED)
            backConfirmationContent = args.getString(KEY_BACK_CONFIRMATION_CONTENT)
            mOpenNativePage = args.getBoolean(KEY_OPEN_NATIVE_PAGE, false)
            customTitle = args.getString(KEY_GAME_NAME)
            mCloseButtonType = args.getString(KEY_CLOSE_BUTTON)
            mEnableHorizontalScroll = args.getBoolean(KEY_ENABLE_HORIZONTAL_SCROLL_DISPATCH)
            isSecurityCertification = args.getBoolean(KEY_IS_SECURITY_CERTIFICATION, false)
            leaveToHandleTitle = args.getBoolean(KEY_LEAVE_WEB_PAGE_TO_HANDLE_TITLE, false)
            // A missing key yields an empty string. The value is normalised before DefaultJsApi
            // receives it, so the bridge and the initial load see the same address.
            url = args.getString("url", "")
            // url 需要带上 from=ghzs
            url = addFromParam(url)
            enableNestedScroll = args.getBoolean(KEY_FORCE_ENABLE_NESTED_SCROLL)

        }
        // Purchase listener. Wechat and ali orders go to the acceleration use case, whose LiveData
        // below starts the actual payment. The stop and start callbacks track the click and then
        // show the speed dialog or run the accelerator chain.
        mJsApi = DefaultJsApi(requireContext(), entrance, this, bbsId, url, mForumName,
            object : DefaultJsApi.PurchaseListener {
                override fun onWechatOrder(order: OrderEntity) {
                    webViewModel.accelerationUseCase.requestWechatPayOrder(order)
                }

                override fun onAliOrder(order: OrderEntity) {
                    webViewModel.accelerationUseCase.requestAliPayOrder(order)
                }

                // Reads the current record from the holder. Missing game data becomes empty
                // strings, so tracking and SpeedDialogFragment still get non-null values. Nothing
                // happens when the fragment is detached.
                override fun onStopAccelerate() {
                    context?.let {
                        val acctRecord = AcceleratorDataHolder.getInstance().acctRecord
                        val game = acctRecord?.game
                        val gameName = game?.name ?: ""
                        val gameId = acctRecord?.gameId ?: ""
                        val gameIcon = game?.icon ?: ""
                        SensorsBridge.trackNetworkAccelerationOtherButtonClick(gameName, gameId, gameIcon, accountManager.getEntranceName(), "停止加速", "我的资产")
                        SpeedDialogFragment.show(3, gameName, gameId, gameIcon, "我的资产", it)
                    }
                }

                // Tracks the startup, sending the zone name when the info is valid and a fixed
                // label otherwise. Multi-zone accounts run the default validator chain and start
                // acceleration in its completion block. Single-zone accounts open the game detail
                // page instead.
                override fun onStartAccelerate(accInfo: AcctRecordEntity.AccInfo) {
                    context?.let { ctx ->
                        val gameEntity = accInfo.game
                        val isValid = accInfo.isValid()
                        val zoneInfo = AcctGameInfo.ZoneInfo(accInfo.zoneId, accInfo.zoneName)
                        val entranceName = accountManager.getEntranceName()
                        SensorsBridge.trackNetworkAccelerationStartup(gameEntity.name ?: "", gameEntity.id, gameEntity.icon ?: "",
                            entranceName,
                            if (isValid) accInfo.zoneName else "有", "无引导图", "我的资产"
                        )
                        if (accInfo.hasMultiZone()) {
                            AcceleratorChain.companion.createDefault()
                                .proceed(ctx, AcceleratorValidator.Request(gameEntity, "我的资产")) {
                                    AcceleratorDataHolder.getInstance().startAccelerate(gameEntity, zoneInfo, isValid)
                                }
                        } else {
                            GameDetailActivity.startGameDetailActivity(ctx, gameEntity.id, "我的资产")
                        }
                    }
                }
            })

        // Payment orders produced by the purchase listener come back here and launch the matching
        // pay flow with the current activity.
        val accelerationUseCase = webViewModel.accelerationUseCase
        accelerationUseCase.aliPayLive.observe(viewLifecycleOwner, EventObserver { (order, aliPayEntity) ->
            webViewModel.accelerationUseCase.startAliPay(requireActivity(), order, aliPayEntity)
        })
        accelerationUseCase.wechatPayLive.observe(viewLifecycleOwner, EventObserver { (order, wechatPayEntity) ->
            webViewModel.accelerationUseCase.startWechatPay(order, wechatPayEntity)
        })
        // Real-name problems open a dialog with the server message, or a default string when it is
        // null. The auth dialog is used only for a missing real name, and the hint dialog for
        // minors and verifying. Other states are ignored.
        accelerationUseCase.accelerationLive.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is AccelerationState.WithoutRealName -> {
                    RealNameDialogs.showAuthDialog(requireContext(), getStringRes(R.string.archive_dialog_title), it.message
                            ?: getStringRes(R.string.recharge_without_real_name_description))
                }

                is AccelerationState.Minors -> {
                    RealNameDialogs.showHintDialog(requireContext(), getStringRes(R.string.archive_dialog_title), it.message
                            ?: getStringRes(R.string.recharge_with_minors_description))
                }

                is AccelerationState.Verifying -> {
                    RealNameDialogs.showHintDialog(requireContext(), getStringRes(R.string.archive_dialog_title), it.message
                            ?: getStringRes(R.string.recharge_with_verifying_description))
                }
                else -> {
                }
            }
        })
        // Registers stateListener so accelerate state changes reach the page. onDestroy removes
        // it.
        TheRouter.get(BusinessProvider::class.java)?.addListener("", stateListener)
    }

    /**
     * Pushes the current accelerated game id to the page whenever the state becomes Success or
     * Normal. onAccelerate results are ignored.
     */
    private val stateListener = object : OnAccelerateListener {
        override fun onStateChanged(state: AccelerateState) {
            if (state is AccelerateState.Success || state is AccelerateState.Normal) {
                sendAccelerateState()
            }
        }

        override fun onAccelerate(errorCode: Int, errorMessage: String?, type: String?) {}
    }

    /**
     * Inflates the web menu. Share and collect are visible only in tools mode, where the
     * ToolBoxEntity argument also picks the collect icon. A missing entity or flag counts as not
     * favourite.
     */
    private fun setupMenu() {
        setMenuRes(R.menu.menu_web)
        menuShare = findMenuItem(R.id.menu_share)
        menuCollect = findMenuItem(R.id.menu_collect)
        menuShare?.isVisible = isToolsMode
        menuCollect?.isVisible = isToolsMode
        if (isToolsMode) {
            toolBoxEntity = requireArguments().getParcelable("ToolBoxEntity")
            val isFavorite = toolBoxEntity?.me?.toolkitFavorite ?: false
            if (isFavorite) {
                menuCollect?.setIcon(R.drawable.community_content_detail_collect_select)
            } else {
                menuCollect?.setIcon(R.drawable.community_content_detail_collect_unselect)
            }
        }
    }

    /**
     * Returns early with the warning layout. Otherwise it applies the settings, starts the
     * comment-count loader, installs the WebView and Chrome clients, loads url, then registers the
     * three JavaScript objects and the scroll and click listeners.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webBinding = binding ?: return

        val webSettings = webBinding.webView.settings
        webSettings.javaScriptEnabled = true
        webBinding.webView.setForceDark(DarkModeManager.isSystemDarkMode(requireContext()))
        webBinding.webView.makeWebViewTransparent()
        // Mixed-content mode is set only on API 21 and above, where the setter exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The AbstractMethodError catch covers WebView implementations that lack this setter, so
        // setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                webSettings.safeBrowsingEnabled = false
            } catch (e: AbstractMethodError) {
                e.printStackTrace()
            }
        }


        // Reports progress to recordPageProgress. It is kept in a field so that onDestroy can stop
        // it.
        val commentCountLoader = CommentCountLoader(this)
        commentCountLoader.start { this.recordPageProgress(it) }
        this.commentCountLoader = commentCountLoader

        DWebView.setWebContentsDebuggingEnabled(false)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true // 开启DOM storage API 功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.mediaPlaybackRequiresUserGesture = false //播放音频，多媒体需要用户手动？设置为false为可自动播放
        }
        // Any failure setting TEXT_AUTOSIZING is swallowed, leaving the default layout algorithm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            } catch (e: Throwable) {
            }

        }

        webBinding.webView.webViewClient = object : PatchedWebViewClient() {
            // Clears history once after reloadFromUrl and optionally takes the page title after
            // 100 ms. It marks the page loaded unless the title is the WebView error text or a
            // main-frame error was recorded.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (needClearHistory) {
                    binding?.webView?.clearHistory()
                    needClearHistory = false
                }

                if (leaveToHandleTitle) {
                    postDelayed({ setTitleFromView(view) }, 100)
                }

                if ("Webpage not available" != webBinding.webView.title && !hasError) {
                    pageLoaded = true
                }
            }

            // Request-based error callback. Only main-frame failures count, so failing images or
            // scripts leave pageLoaded unchanged.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) {
                    pageLoaded = false
                    hasError = true
                }
            }

            // Legacy callback. On API 23 and above, the request-based overload handles errors, so
            // this one returns to avoid counting them twice. Below 23, every error marks the page
            // as failed.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                }
                pageLoaded = false
                hasError = true
            }

            // Compares the path of the new URL with the raw "url" argument; when the paths are
            // equal nothing is intercepted. Example: original /a/b and new /a/b?x=2 are left to
            // the WebView, while /a/c goes to GameDetailLinkBinder. If nothing handled the link
            // and mOpenNativePage is set, it opens in a new WebActivity and this WebView stays
            // put. A detached fragment returns false.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var started = false
                if (isAdded) {
                    val originUrl = requireArguments().getString("url", "")
                    val oldUri = Uri.parse(originUrl)
                    val uri = Uri.parse(url)

                    // 路径与初始页面相同时不做跳转处理
                    if (oldUri.path != uri.path) {
                        started = GameDetailLinkBinder.interceptUrl(requireContext(), url, mJsApi.lastExposureEvent, entrance + "+(内置浏览器)", false)
                    }

                    if (mOpenNativePage && !started) {
                        val intent = WebActivity.getWebIntent(requireContext(), url, mGameName, true, true, entrance)
                        startActivity(intent)
                        return true
                    }
                }

                return started
            }

            // Serves the bundled number font from assets instead of the network, and lets other
            // requests fall through. A null from createFontResponse also lets the WebView load the
            // font normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                val requestUrl = request.url.toString()
                return if (this@WebFragment.isFontUrl(requestUrl)) {
                    this@WebFragment.createFontResponse()
                } else {
                    super.shouldInterceptRequest(view, request)
                }
            }
        }

        // Downloads are not handled in-app. The URL is handed to openExternalLink.
        webBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            openExternalLink(url, userAgent, contentDisposition, mimeType, contentLength)
        }
        webBinding.webView.webChromeClient = object : WebChromeClient() {
            // Fullscreen video: the custom view replaces whatever fullscreenContainer held and the
            // container is shown. onHideCustomView hides and empties it again.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                webBinding.fullscreenContainer.removeAllViews()
                webBinding.fullscreenContainer.visibility = View.VISIBLE
                webBinding.fullscreenContainer.addView(view)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                webBinding.fullscreenContainer.visibility = View.GONE
                webBinding.fullscreenContainer.removeAllViews() // 移除视频视图
            }

            // The progress bar tracks the load. At 100 it hides and, on news pages (mNewsId set),
            // reveals the bottom comment area if it was gone. Any later progress below 100 shows
            // the bar again.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                webBinding.webProgressBar.progress = newProgress
                if (newProgress == 100) {
                    webBinding.webProgressBar.visibility = View.GONE

                    if (webBinding.emptyLayout.visibility == View.GONE && mNewsId != null) {
                        webBinding.emptyLayout.visibility = View.VISIBLE
                    }
                } else {
                    if (webBinding.webProgressBar.visibility == View.GONE) {
                        webBinding.webProgressBar.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                val newsIdNullOrEmpty = TextUtils.isEmpty(mNewsId)
                if (!newsIdNullOrEmpty) {
                    return
                }
                val tmpGameNameEmpty = TextUtils.isEmpty(mGameName)
                if (!tmpGameNameEmpty && mGameName?.contains("http") != true) {
                    return
                }
                if (isToolsMode || !showCompletionTitle) {
                    return
                }
                mGameName = title
                setNavigationTitle(mGameName)
            }

            // Stores the array callback and starts the image picker. Returning true tells the
            // WebView the app will answer the callback later.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                uriCallbacks = filePathCallback
                requestImagePick()
                return true
            }

            // Single-Uri variant. Its result goes to uriCallback in onActivityResult.
            override fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                uriCallback = callback
                requestImagePick()
            }
        }

        // Absolute http(s) URLs load directly, and security-certification pages add a fixed
        // Referer header. Anything else goes through loadH5Url.
        if (url.isNotEmpty()) {
            if (url.startsWith("http")) {
                if (isSecurityCertification) {
                    val map = HashMap<String, String>()
                    map["Referer"] = "https://www.site.example"
                    webBinding.webView.loadUrl(url, map)
                } else {
                    webBinding.webView.loadUrl(url)
                }
            } else {
                webBinding.webView.loadH5Url(url)
            }
        }


        if (mEnableHorizontalScroll) {
            webBinding.webView.enableHorizontalScrollDispatch()
        }

        if (enableNestedScroll) {
            webBinding.webView.forceEnableNestedScroll()
        }

        // Registers mJsApi under the default (null) namespace plus the share and internal objects.
        // onDestroy removes the same three names.
        webBinding.webView.addJavascriptObject(mJsApi, null)
        webBinding.webView.addJavascriptObject(ShareJsInterface(), "share")
        webBinding.webView.addJavascriptObject(NestedScrollJsInterface(), "internal")
        // Posts an EB_SCROLLING event for any nonzero vertical offset.
        webBinding.webView.setOnScrollChangedListener { l, t -> postScrollingEvent(l, t) }
        webBinding.newsBottom.setOnClickListener { this.openCommentPage(it) }
    }

    /**
     * Case-insensitive suffix match, so any host or directory ending in that font file matches. A
     * query string after the file name prevents a match.
     */
    private fun isFontUrl(originUrl: String): Boolean {
        val url = originUrl.lowercase(Locale.ROOT)
        return url.endsWith("fonts/d_din_bold_only_number.ttf")
    }

    /**
     * Builds a 200 font/ttf response from the asset, with a wildcard CORS header so cross-origin
     * pages can use the font. Any exception, such as a missing asset, returns null.
     */
    private fun createFontResponse(): WebResourceResponse? {
        try {
            val inputStream = PluginRedirectHelper.openAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
            val response = WebResourceResponse("font/ttf", "UTF-8", inputStream)
            response.setStatusCodeAndReasonPhrase(200, "OK")
            response.responseHeaders = mapOf(
                    "Access-Control-Allow-Origin" to "*",
                    "Content-Type" to "font/ttf"
            )
            return response
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 向前端网页发送当前的加速状态
     */
    private fun sendAccelerateState() {
        // Sends the accelerated game id, or an empty string when no record exists.
        val gameId = AcceleratorDataHolder.getInstance().acctRecord?.gameId ?: ""
        binding?.webView?.callHandler("onAccelerateCallback", arrayOf(gameId)) { }
    }

    /**
     * Resets the menu icons and reapplies force-dark to match the current system mode.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        menuShare?.setIcon(R.drawable.icon_share_black)
        menuCollect?.setIcon(R.drawable.community_content_detail_collect_unselect)

        binding?.let {
            // force dark mode
            it.webView.setForceDark(DarkModeManager.isSystemDarkMode(requireContext()))
        }
    }

    /**
     * Moves music volume by one step, clamped to 0..max, with the system volume UI and sound. It
     * then reports direction, max and new level to the page through onHaloVolume. Example: with
     * max 15 and current 15, up stays at 15 but is still reported as "+", 15, 15. It returns true
     * only for the two volume keys.
     */
    fun onVolumeKey(keyCode: Int, event: KeyEvent?): Boolean {
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                var curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (curVolume < maxVolume) {
                    curVolume++
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                binding?.webView?.callHandler("onHaloVolume", arrayOf<Any>("+", maxVolume, curVolume), null)

                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                var curVolume1 = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (curVolume1 > 0) {
                    curVolume1--
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume1, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                binding?.webView?.callHandler("onHaloVolume", arrayOf<Any>("-", maxVolume, curVolume1), null)

                return true
            }
        }
        return false
    }

    /**
     * Tells the page which share URL was clicked. Nothing is sent without share content.
     */
    private fun notifyShareClicked() {
        if (shareEntity == null) {
            return
        }
        binding?.webView?.callHandler("onShareClicked", arrayOf(shareEntity?.url)) { onShareClickedResult(it) }
    }

    /**
     * Tells the page that its share succeeded, with the channel label. Nothing is sent without
     * share content.
     */
    private fun notifyShareSuccess(label: String) {
        if (shareEntity == null) {
            return
        }
        binding?.webView?.callHandler("onShareSuccess", arrayOf(shareEntity?.url, label)) { onShareSuccessResult(it) }
    }

    private fun onShareClickedResult(value: Any?) {
    }

    private fun onPayResult(value: Any?) {
    }

    private fun onShareSuccessResult(value: Any?) {
    }

    /**
     * Order matters. The confirmation flag or a custom title returns false, so the host handles
     * back. A page that asked to handle back and loaded without error gets the press. Next,
     * WebView history is popped. On help pages the onCancelCount answer decides: true logs out to
     * login, false goes back or finishes the activity, and a non-Boolean answer does nothing. A
     * null binding returns false.
     */
    override fun onBackPressed(): Boolean {
        binding?.let { webBinding ->
            if (mRequireBackConfirmation) {
                return false
            }
            if (!TextUtils.isEmpty(customTitle)) {
                return false
            }
            if (mLeaveOnBackPressed && pageLoaded) {
                webBinding.webView.callHandler("onBackPressed") { }
                return true
            }
            if (webBinding.webView.canGoBack()) {
                webBinding.webView.goBack()
                return true
            }
            if (isHelpPage) {
                webBinding.webView.callHandler("onCancelCount") { result ->
                    if (result is Boolean) {
                        if (result) {
                            mJsApi.logoutExitWebViewAndRedirectToLogin()
                        } else if (webBinding.webView.canGoBack()) {
                            webBinding.webView.goBack()
                        } else {
                            requireActivity().finish()
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * readArguments must come before setupWebView (url, flags, mJsApi) and before loadCommentCount
     * (mNewsId), and the title uses the gameName it read. Inside WebActivity the bottom area
     * starts hidden. Outside it, SoftInputAdjuster is attached.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        setHasOptionsMenu(true)

        if (activity != null && (activity is WebActivity)) {
            binding?.emptyLayout?.visibility = View.GONE
        }

        readArguments()

        setupWebView()

        if (mNewsId != null) {
            loadCommentCount()
        }

        setNavigationTitle(mGameName)

        AdEntranceTracker.reportAdEntrance(url, entrance)
        if (activity !is WebActivity) {
            SoftInputAdjuster.attach(activity)
        }
    }

    /**
     * Uses the native layout only when PackageUtils reports the device ABI as compatible.
     */
    private fun initLayoutMode() {
        useNativeLayout = PackageUtils.isAbiCompatible(requireContext())
    }

    /**
     * Marks the fragment paused and asks the page to pause video.
     */
    override fun onInvisible() {
        super.onInvisible()
        wasPaused = true
        binding?.webView?.callHandler("videoPause") { onVideoPaused(it) }
    }

    /**
     * Sends onResume only after an earlier onInvisible, then sends videoPlay on every visible
     * call.
     */
    override fun onVisible() {
        super.onVisible()
        if (wasPaused) {
            binding?.webView?.callHandler("onResume") { onResumeResult(it) }
            wasPaused = false
        }
        binding?.webView?.callHandler("videoPlay") { onVideoPlayed(it) }
    }

    private fun onVideoPaused(value: Any?) {
    }

    private fun onResumeResult(value: Any?) {
    }

    private fun onVideoPlayed(value: Any?) {
    }

    /**
     * Maps the pay result to a lowercase status for onPayCallback. The when is used as an
     * expression, so it covers every PayResult case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: PayResult) {
        val status = when (data) {
            PayResult.Success -> "success"
            PayResult.Fail -> "fail"
            PayResult.Cancel -> "cancel"
        }
        binding?.webView?.callHandler("onPayCallback", arrayOf(status)) { onPayResult(it) }
    }

    /**
     * Waits one second before acting. Only web shares reach the page, and only while the fragment
     * is user-visible. Any error is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(share: EBShare?) {
        postDelayed({
            if (share != null) {
                try {
                    if (share.shareEntrance == ShareType.web && isUserVisible) {
                        notifyShareSuccess(share.label)
                    }
                } catch (ignored: Throwable) {

                }
            }
        }, 1000)
    }

    /**
     * Request 9 comes from openCommentPage and updates the label with the count returned by the
     * comment page. The pick request returns images to the pending chooser: the array callback
     * gets all picked URIs, the single one only the first, and each is cleared after use. A
     * cancelled or empty-data result sends null to whichever is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!useNativeLayout) {
            // no native layout， no need to handle result
            return
        }
        if (requestCode == 9) {
            if (data != null && binding?.newsBottom != null) {
                val commentNum = data.extras?.getInt("commentNum")
                binding?.newsBottom?.text = getString(R.string.web_newscomment_count, commentNum)
            }
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (uriCallback == null && uriCallbacks == null) {
                return
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = v80.b_2.i(data)
                if (result.size == 0) {
                    return
                }
                if (uriCallbacks != null) {
                    uriCallbacks?.onReceiveValue(result.toTypedArray<Uri>())
                    uriCallbacks = null
                } else if (uriCallback != null) {
                    uriCallback?.onReceiveValue(result[0])
                    uriCallback = null
                }
            } else {
                if (uriCallback != null) {
                    uriCallback?.onReceiveValue(null)
                } else uriCallbacks?.onReceiveValue(null)
            }
        }
    }

    /**
     * initLayoutMode runs before super.onCreate, so useNativeLayout is settled before any later
     * layout lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initLayoutMode()
        super.onCreate(savedInstanceState)
    }

    /**
     * Stops the comment-count loader, removes the three JavaScript objects registered in
     * setupWebView and unregisters stateListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        commentCountLoader?.stop()
        binding?.webView?.also {
            it.removeJavascriptObject(null)
            it.removeJavascriptObject("share")
            it.removeJavascriptObject("internal")
        }

        TheRouter.get(BusinessProvider::class.java)?.removeListener(stateListener)
    }

    /**
     * On login, bind-wechat pages reload, and other pages first notify mJsApi and then call the
     * page's onLogin. Logout behaves the same way, without the mJsApi step. feedbackRefresh calls
     * setUselessTrue. The event is ignored with the warning layout or a null type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: EBReuse) {
        val webBinding = binding ?: return
        val type = bean.type ?: return
        when (type) {
            "login_tag" -> if (isBindWechat) {
                webBinding.webView.reload()
            } else {
                mJsApi.invokeLoginCallback()
                webBinding.webView.callHandler("onLogin") { onLoginResult(it) }
            }

            "logout_tag" -> if (isBindWechat) {
                webBinding.webView.reload()
            } else {
                webBinding.webView.callHandler("onLogout") { onLogoutResult(it) }
            }

            "feedbackRefresh" -> webBinding.webView.callHandler("setUselessTrue") { onFeedbackRefreshed(it) }
            else -> {
            }
        }
    }

    private fun onLoginResult(value: Any?) {
    }

    private fun onLogoutResult(value: Any?) {
    }

    private fun onFeedbackRefreshed(value: Any?) {
    }

    /**
     * Reloads the raw "url" argument, which lacks the from=ghzs parameter added to url. It flags
     * history to be cleared on the next page finish, so back cannot return to pages from before
     * the reload.
     */
    fun reloadFromUrl() {
        if (arguments != null) {
            needClearHistory = true
            requireArguments().getString("url")?.let {
                binding?.webView?.loadUrl(it)
            }
        }
    }

    /**
     * Needs share content from the page and shows a toast without it. Otherwise it notifies the
     * page, then uses the page's share URL or falls back to the "url" argument. A qaType of 0 or
     * more selects the qaDetail type. isFirst is forwarded to the dialog.
     */
    private fun shareToPlatform(activity: BaseActivity, isFirst: Boolean = false) {
        if (shareEntity == null) {
            showToast("分享实体为空")
            return
        }
        notifyShareClicked()
        val url: String?
        url = if (TextUtils.isEmpty(shareEntity?.url)) {
            requireArguments().getString("url")
        } else {
            shareEntity?.url
        }
        val icon = shareEntity?.icon
        val name = shareEntity?.title
        val description = shareEntity?.description
        val shareType = if (this.qaType >= 0) ShareType.qaDetail else ShareType.web
        val title: String? = ""
        activity.showDialogWithOptions(url, icon, name, description, shareType, title, isFirst, accountHelper)
    }

    /**
     * The close button appears only for custom-title pages that require confirmation and whose
     * close_button is "open". The elevations lift it above the fullscreen container. Every other
     * page sets up the normal menu instead.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!TextUtils.isEmpty(customTitle) && mRequireBackConfirmation && mCloseButtonType == "open") {
            binding?.let {
                it.closeBtn.visibility = View.VISIBLE
                it.closeBtn.setOnClickListener { view -> closeActivity(view) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding?.fullscreenContainer?.elevation = 10.0f.dpToPxFloat()
                binding?.closeBtn?.elevation = 11.0f.dpToPxFloat()
            }
        } else {
            setupMenu()
        }
    }

    /**
     * In tools mode, share opens the notice dialog with the toolbox data. Without a toolbox
     * entity, the page-supplied share content is used. Hosts that are not a BaseActivity ignore
     * share. Collect first requires login and then toggles through refreshToolbox.
     */
    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_share -> {
                if (activity is BaseActivity) {
                    val baseActivity = activity as BaseActivity
                    toolBoxEntity?.also { toolBoxEntity ->
                        val url = toolBoxEntity.url
                        val icon = toolBoxEntity.icon
                        val name = toolBoxEntity.name
                        val description = toolBoxEntity.des
                        val shareType = ShareType.tools
                        val id = toolBoxEntity.id
                        baseActivity.showNoticeDialog(url, icon, name, description, shareType, id)
                    } ?: shareToPlatform(baseActivity)
                }
            }
            R.id.menu_collect -> {
                LoginChecker.checkLogin(activity, "工具详情-收藏") { refreshToolbox() }
            }
            else -> {
            }
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        // Launches the image picker with REQUEST_CODE_PICK_IMAGE, so onActivityResult receives the
        // selection.
        v80.b_2.c(activity)
            .a(v80.c_2.ofImage())
            .p(true)
            .e(true)
            .b(PickerFilter())
            .j(1)
            .m(1)
            .t(0.85f)
            .h(x80.a_2())
            .f(REQUEST_CODE_PICK_IMAGE)
    }

    /**
     * Goes through the PermissionHelper settings guide dialog and opens the picker from its
     * callback.
     */
    private fun requestImagePick() {
        PermissionHelper.showSettingsGuideDialog(requireContext()) {
            openImagePicker()
        }
    }

    private fun closeActivity(view: View) {
        requireActivity().finish()
    }

    /**
     * Skips titling if the fragment is no longer resumed when the 100 ms delay ends.
     */
    private fun setTitleFromView(view: WebView) {
        if (isResumed) {
            setNavigationTitle(view.title)
        }
    }

    /**
     * Only the vertical offset t is checked, and the horizontal l is ignored.
     */
    private fun postScrollingEvent(l: Int, t: Int) {
        if (Math.abs(t) > 0) {
            EventBus.getDefault().post(EBTypeChange("EB_SCROLLING", 0))
        }
    }

    /**
     * Opens the news comment page with request code 9, which onActivityResult matches to refresh
     * the count label.
     */
    private fun openCommentPage(view: View) {
        val intent = MessageDetailActivity.newNewsIntent(context, mNewsId, commentCount, null, entrance + "+(内置浏览器)")
        startActivityForResult(intent, 9)
    }

    private fun recordPageProgress(progress: Int) {
        AdEntranceTracker.reportCommunityBrowsingDuration(url, progress)
    }

    /**
     * Ignores user agent, disposition, mime type and length, and hands the URL to an ACTION_VIEW
     * intent. Failures such as no matching activity are swallowed. It does nothing when the
     * fragment is detached.
     */
    private fun openExternalLink(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        if (!isAdded) {
            return
        }
        val downloadUri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, downloadUri)
        try {
            startActivity(intent)
        } catch (ignored: Throwable) {

        }
    }

    /**
     * Disables collect while the request runs. The success callbacks flip the favourite flag, swap
     * the icon and re-enable the item.
     */
    private fun refreshToolbox() {
        menuCollect?.isEnabled = false
        val isFavorite = toolBoxEntity?.me?.toolkitFavorite ?: false
        if (isFavorite) {
            toolBoxEntity?.id?.let { id ->
                CollectionManager.cancelCollection(id, CollectionManager.CollectionType.TOOLKIT) {
                    toolBoxEntity?.me?.toolkitFavorite = false
                    menuCollect?.setIcon(R.drawable.community_content_detail_collect_unselect)
                    menuCollect?.isEnabled = true
                }
            }
        } else {
            toolBoxEntity?.id?.let { id ->
                CollectionManager.collect(id, CollectionManager.CollectionType.TOOLKIT) {
                    toolBoxEntity?.me?.toolkitFavorite = true
                    menuCollect?.setIcon(R.drawable.community_content_detail_collect_select)
                    menuCollect?.isEnabled = true
                }
            }
        }
    }

    /**
     * Callable by the page as internal.setNestedScrollingEnabled. Only the exact string true
     * enables nested scrolling, and anything else disables it.
     */
    inner class NestedScrollJsInterface {

        @JavascriptInterface
        fun setNestedScrollingEnabled(msg: Any) {
            binding?.webView?.setNestedScrollingEnabled("true" == msg.toString())
        }
    }

    /**
     * JavaScript interface calls arrive off the main thread, so each method posts its work to the
     * main executor. Failures such as bad JSON or a host that is not a BaseActivity are swallowed.
     */
    inner class ShareJsInterface {
        @JavascriptInterface
        fun setNativeShareContent(shareJson: Any) {
            val mainExecutor = AppExecutors.mainExecutor()
            mainExecutor.execute {
                try {
                    shareEntity = JsonUtils.fromJson(shareJson.toString(), WebShareEntity::class.java)
                    menuShare?.isVisible = true
                } catch (_: Exception) {
                }
            }
        }

        @JavascriptInterface
        fun showShareWindow() {
            val mainExecutor = AppExecutors.mainExecutor()
            mainExecutor.execute {
                try {
                    // Opens the share dialog with isFirst = false.
                    shareToPlatform(getActivity() as BaseActivity, false)
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Same as showShareWindow, but passes isFirst = true to the share dialog.
         */
        @JavascriptInterface
        fun showWechatAndQQShareWindow() {
            val mainExecutor = AppExecutors.mainExecutor()
            mainExecutor.execute {
                try {
                    shareToPlatform(getActivity() as BaseActivity, isFirst = true)
                } catch (_: Exception) {
                }
            }
        }
    }

}
