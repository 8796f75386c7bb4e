/*
 * Wraps a content fragment, named by class in the arguments, under a custom toolbar and a
 * pull-to-refresh layout whose header can open a second level showing a pushed game, as an image
 * or video with a download button. setPullDownPush binds the push data, and openPullDownPush
 * expands it automatically. The refresh listener's state changes then drive isPullDownActive,
 * header colors, alphas and analytics. finishTwoLevel or a drag closes it; the close is either
 * timed, tied to video end, or left to a stored callback. Menu, title and refresh calls are
 * forwarded between the toolbar and the content fragment, and the download menu's badge follows
 * the package update list.
 */
package com.gh.gamecenter.wrapper

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import backpress.IBackPressedHandler
import business.IBusiness
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.setRoundedColorBackground
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.fenrovio.assistant.HaloApp
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import custom.ICustomPage
import custom.IRefreshPage
import custom.ITwoLevelPage
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity
import app.exposure.ExposureManager
import json.json
import app.analytics.GameRouter
import com.gh.common.util.DownloadItemUtils
import helper.NewLogUtils
import com.gh.download.DownloadManager
import observer.SettingsContentObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import page.IPageWrapper
import push.PullDownPushListener
import com.gh.common.iinterface.IScrollable
import server.time.ServerTime
import helper.AnalyticsTracker
import com.gh.common.util.NetworkUtils
import app.utils.DensityUtils
import com.gh.common.util.MD5Utils
import com.gh.common.util.SPUtils
import scroll.ScrollCalculatorHelper

class ToolbarWrapperFragment : LazyFragment(), IPageWrapper, ITwoLevelPage, IBackPressedHandler, IBusiness {
    private lateinit var mBinding: FragmentToolbarWrapperBinding
    private var contentFragment: Fragment? = null
    private var dividerView: View? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var titleBarLayout: ConstraintLayout? = null
    private var rightContainer: LinearLayout? = null
    private var menuContainer: FrameLayout? = null
    private var actionMenuView: ActionMenuView? = null
    private var backView: ImageView? = null
    private var coverImageView: SimpleDraweeView? = null
    private var centerTitleView: TextView? = null
    private var downloadIconView: ImageView? = null
    /**
     * Read from the arguments in onCreate, before any menu is inflated, so inflateMenu and the
     * color updates know whether the download icon exists.
     */
    private var showDownloadMenu = false
    private var downloadCountView: TextView? = null
    private var packageViewModel: PackageViewModel? = null
    /**
     * Expansion label for the current push session, set on auto or manual expansion and sent with
     * every later click and close event.
     */
    private var action = ""
    /**
     * True while the second level is open or opening; back presses, push clicks, title colors and
     * finishTwoLevel all check it.
     */
    private var isPullDownActive = false
    /**
     * Last drag flag from onHeaderMoving; a TwoLevel to TwoLevelFinish change while it is true is
     * logged as a user-driven close.
     */
    private var isDragging = false
    /**
     * Set when the pushed game is clicked so the next "finish_pull_down_push" event does not
     * collapse the header a second time.
     */
    private var isPushClicked = false
    private var headerOffset = 0
    /**
     * Tracks the last applied clip state so clipChildren is only toggled when the header state
     * changes between visible and hidden content.
     */
    private var isContentVisible = true
    /**
     * Header offset at which the push fully covers the screen; it is set in initTwoLevelHeader and
     * used for the push container translation and content fading.
     */
    private var maxHeaderOffset = 0
    /**
     * Counts push exposures. It rises on automatic expansion and on release-to-second-level, and
     * is copied into the exposure event and the logs.
     */
    private var exposureSequence = 0
    /**
     * Header offset from which the toolbar switches to theme-colored title and icons.
     */
    private var collapseThreshold = 0
    /**
     * Only one push is bound at a time; a push with the same id is not rebound.
     */
    private var pullDownPush: PullDownPush? = null
    private var exposureEvent: ExposureEvent? = null
    private val statusBarHeight: Int by lazy {
        DensityUtils.getStatusBarHeight(requireContext().resources)
    }
    /**
     * Built in initTwoLevelHeader around the push container so DownloadItemUtils can refresh the
     * download button, tips and status views.
     */
    private var gameViewHolder: GameViewHolder? = null
    private var isDarkTheme = false
    /**
     * Main-looper handler created per automatic expansion; its delayed message collapses the push
     * for numeric close modes.
     */
    private var timeoutHandler: Handler? = null
    /**
     * Caller's completion callback kept for closes not driven by the timer; finishTwoLevel invokes
     * it once and clears it.
     */
    private var pendingFinishCallback: (() -> Unit)? = null
    /**
     * Registered while a push video plays. On any change under system settings it re-applies the
     * player's own mute flag, so the player keeps its mute state.
     */
    private val settingsObserver: SettingsContentObserver by lazy {
        SettingsContentObserver {
            if (mBinding.autoVideoView.isMute) {
                mBinding.autoVideoView.mute()
            } else {
                mBinding.autoVideoView.unmute()
            }
        }
    }
    /**
     * Created in onFirstVisible, so timer calls in finishTwoLevel and the two-level listener rely
     * on that having run first.
     */
    private lateinit var mElapsedHelper: TimeElapsedHelper

    /**
     * Registered in onShown and removed in onHidden, so download changes refresh the push button
     * only while the fragment is shown.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // 下拉推送游戏状态变化时更新
            if (downloadEntity.gameId == pullDownPush?.game?.id) {
                updateDownloadButton()
            }
        }

        // Initial download data takes the same path as a change, so the button shows the existing
        // state when the watcher is added.
        override fun onDataInit(downloadEntity: DownloadEntity) {
            onDataChanged(downloadEntity)
        }
    }

    override fun getRealLayoutId2(): Int = R.layout.fragment_toolbar_wrapper

    override fun onViewInflated(inflatedView: View) {
        // All toolbar views are cached before initViews, which reads them.
        mBinding = FragmentToolbarWrapperBinding.bind(inflatedView)
        dividerView = mBinding.toolbar.divider
        toolbar = mBinding.toolbar.commonToolbar
        titleView = mBinding.toolbar.toolbarWrapperTitle
        subtitleView = mBinding.toolbar.toolbarWrapperSubtitle
        actionMenuView = mBinding.toolbar.toolbarWrapperActionMenuView
        titleBarLayout = mBinding.toolbar.titleBarLayout
        rightContainer = mBinding.toolbar.rightContainer
        menuContainer = mBinding.toolbar.menuContainer
        backView = mBinding.toolbar.ivBack
        coverImageView = mBinding.toolbar.toolbarWrapperCover
        centerTitleView = mBinding.toolbar.toolbarWrapperCenterTitle
        initViews()
        // After recreation the existing child in the container is reused. Otherwise the class
        // named by "WrapperFragmentName" is created through its no-arg constructor. Any failure in
        // this block is swallowed, leaving contentFragment null so no transaction runs.
        kotlin.runCatching {
            arguments?.let {
                val fragmentName = requireArguments().getString("WrapperFragmentName", "")
                val fragment = childFragmentManager.findFragmentById(R.id.wrapper_main_content)
                    ?: Class.forName(fragmentName).getDeclaredConstructor().newInstance() as Fragment
                contentFragment = fragment
                // The child gets its own copy of this fragment's arguments rather than the same
                // Bundle object.
                contentFragment!!.arguments = requireArguments().clone() as Bundle
            }
        }
        contentFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.wrapper_main_content, it).commitAllowingStateLoss()
        }
    }

    private fun initViews() {
        // The back arrow is hidden only when the "isHome" argument is true.
        backView?.isVisible = !requireArguments().getBoolean("isHome", false)
        backView?.setOnClickListener { requireActivity().onBackPressed() }
        // Tapping the title scrolls every child fragment implementing IScrollable back to the top.
        titleView?.setOnClickListener {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is IScrollable) {
                    fragment.scrollToTop()
                }
            }
        }
    }

    /**
     * The same title goes to both the left and the centered title views.
     */
    override fun setNavigationTitle(title: String?) {
        titleView?.text = title
        centerTitleView?.text = title
    }

    override fun setNavigationTitleRes(resId: Int) {
        titleView?.text = getString(resId)
        centerTitleView?.text = getString(resId)
    }

    /**
     * The download item opens the download manager with the page context from the arguments;
     * entrance must be non-null there. Other items are passed to the content fragment only when it
     * is a ToolbarFragment.
     */
    override fun handleMenuItemClick(item: MenuItem?) {
        if (item?.itemId == R.id.menu_download) {
            val customPageName = arguments?.getString("custom_page_name", "") ?: ""
            val customPageId = arguments?.getString("custom_page_id", "") ?: ""
            val multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
            val multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
            GameRouter.openDownloadManager(
                requireContext(),
                entrance!!,
                customPageId = customPageId,
                customPageName = customPageName,
                multiTabNavId = multiTabNavId,
                multiTabNavName = multiTabNavName
            )
        } else if (contentFragment is ToolbarFragment) {
            (contentFragment as ToolbarFragment).handleMenuItemClick(item)
        }
    }

    override fun showSubtitle(show: Boolean) {
        subtitleView?.isVisible = show
    }

    override fun hideDivider(hide: Boolean) {
        dividerView?.isVisible = !hide
    }

    /**
     * Delegates to the content fragment when it implements IBusiness; otherwise returns a pair of
     * empty strings.
     */
    override fun getBusinessId(): Pair<String, String> {
        (contentFragment as? IBusiness)?.getBusinessId()?.let {
            return it
        }
        return Pair("", "")
    }

    /**
     * A non-null push always enables pull-to-refresh. If its id matches the bound push, the method
     * returns before calling the listener. A null push skips binding, but the listener is still
     * told whether the bound push should pop up.
     */
    override fun setPullDownPush(push: PullDownPush?, listener: PullDownPushListener?) {
        if (push != null) {
            setEnableRefresh(true)
            if ((pullDownPush?.id ?: "") == push.id) {
                return
            }
            // The game's sequence is set to 1 on the push's own game object before the exposure
            // event is built from it.
            pullDownPush = push
            push.game?.let { game ->
                game.sequence = 1
                exposureEvent = ExposureEvent.createEvent(
                    game,
                    listOf(ExposureSource("自定义页面", push.pageName + "+" + push.pageId)),
                    listOf(ExposureSource("下拉推送", push.id))
                )
            }
            mBinding.run {
                push.game?.let { game ->
                    gameNameTv.text = game.name
                    GameItemViewHolder.initGameSubtitle(game, gameSubtitleTv)
                    updateDownloadButton()
                    pushGameContainer.setOnClickListener {
                        // Clicks count only while the second level is open, so taps on a collapsed
                        // header do nothing.
                        if (isPullDownActive) {
                            isPushClicked = true
                            AnalyticsTracker.trackEvent("DropDownPushClick", json {
                                put("action", action)
                                put("button_name", "游戏详情")
                                put("drop_down_push_id", push.id)
                                put("game_name", game.name)
                                put("game_id", game.id)
                                getExposureParamsMap().forEach { (key, value) -> put(key, value) }
                            })
                            GameDetailActivity.startGameDetailActivity(
                                requireContext(),
                                game.id,
                                "(自定义页面-下拉推送)",
                                exposureEvent
                            )
                        }
                    }
                }
                pushTitleTv.text = push.title
                // Whether push.video is set picks the media: image pushes load push.image and
                // video pushes set up the player with the video URL.
                gameImageIv.goneIf(push.video != null) {
                    gameImageIv.setImageURI(push.image)
                }
                muteIv.isVisible = push.video != null
                autoVideoView.goneIf(push.video == null) {
                    autoVideoView.setUp(push.video?.url, true, "")
                }
            }
        }
        // The pop-up opens only when popUpSwitch is "on" and this push id has not yet been stored
        // by openPullDownPush, so each push pops up at most once.
        val popUpSet = SPUtils.getStringSet("pull_down_push_pop_up_set")
        val shouldShowPopUp = pullDownPush != null &&
                "on" == pullDownPush!!.popUpSwitch &&
                !popUpSet.contains(pullDownPush!!.id)
        listener?.onPullDownPushResult(this, shouldShowPopUp)
    }

    /**
     * Does nothing unless a push is open. Otherwise it cancels the pending timer, collapses the
     * header, runs and clears any stored callback, stops timing and logs the close with
     * reportAction and the elapsed seconds.
     */
    override fun finishTwoLevel(reportAction: String) {
        if (!isPullDownActive) {
            return
        }
        timeoutHandler?.removeMessages(MSG_FINISH_TWO_LEVEL)
        mBinding.twoLevelHeader.finishTwoLevel()
        pendingFinishCallback?.invoke()
        pendingFinishCallback = null
        // isPullDownActive itself is cleared later by the refresh listener when the state leaves
        // TwoLevel.
        mElapsedHelper.pauseTimer()
        pullDownPush?.let { push ->
            AnalyticsTracker.trackEvent("DropDownPushClick", json {
                put("action", action)
                put("button_name", "关闭推送")
                put("drop_down_push_id", push.id)
                put("game_name", push.game?.name)
                put("game_id", push.game?.id)
                getExposureParamsMap().forEach { (key, value) -> put(key, value) }
            })
            NewLogUtils.logPullDownPushClose(
                push.id,
                reportAction,
                exposureSequence,
                push.game?.id ?: "",
                push.game?.name ?: "",
                mElapsedHelper.getElapsedSeconds()
            )
        }
    }

    override fun triggerRefresh() {
        mBinding.refreshLayout.Q(true)
    }

    /**
     * Runs after layout so widths are measured; the title bar's left margin becomes actionMenuView
     * width minus menuContainer width, e.g. 120 − 40 = 80 px. The title bar's layout params must
     * be LinearLayout.LayoutParams for the cast to hold.
     */
    override fun refreshToolbar() {
        if (actionMenuView != null && titleBarLayout != null && menuContainer != null) {
            actionMenuView!!.post {
                val params = titleBarLayout!!.layoutParams as LinearLayout.LayoutParams
                params.setMargins(actionMenuView!!.width - menuContainer!!.width, 0, 0, 0)
                titleBarLayout!!.layoutParams = params
            }
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Night-mode changes can arrive before the view is inflated, so nothing is recolored until
        // the binding exists.
        if (!this::mBinding.isInitialized) {
            return
        }
        updateStatusBar()
        mBinding.toolbarBackground.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
        mBinding.backgroundContainer.setRoundedColorBackground(R.color.ui_surface.toColor(requireContext()), 8F)

        // While a push is open the title, back and download icons use the theme color; otherwise
        // they use the primary text color.
        val titleColorRes = if (isPullDownActive) R.color.text_theme else R.color.text_primary
        val titleColor = titleColorRes.toColor(requireContext())
        titleView?.setTextColor(titleColor)
        backView?.setColorFilter(titleColor)
        if (showDownloadMenu) {
            downloadIconView?.setColorFilter(titleColor)
        }
        mBinding.classicsHeader.apply {
            setArrowColorFilter(R.color.text_icon.toColor(requireContext()))
            setPrimaryColor(R.color.ui_surface.toColor(requireContext()))
            setAccentColor(R.color.text_icon.toColor(requireContext()))
        }
    }

    override fun initMenu(menuRes: Int) {
        // In teenager mode the download menu is never inflated.
        if (SPUtils.getBoolean("teenager_mode") && menuRes == R.menu.menu_download) {
            return
        }
        if (actionMenuView == null) {
            return
        }
        inflateMenu(menuRes)
        // Returning false leaves the click unconsumed after forwarding it.
        actionMenuView?.setOnMenuItemClickListener { item ->
            handleMenuItemClick(item)
            false
        }
        // Items with an action view and no icon get a click listener on the action view, because
        // the menu listener does not receive clicks on custom action views.
        actionMenuView?.menu?.let { menu ->
            for (index in 0 until menu.size()) {
                val item = menu.getItem(index)
                if (item != null && item.icon == null && item.actionView != null) {
                    item.actionView!!.setOnClickListener {
                        handleMenuItemClick(item)
                    }
                }
            }
        }
        refreshToolbar()
    }

    override fun setSubtitleVisible(show: Boolean?) {
        // show must not be null; a null value throws here.
        showSubtitle(show!!)
    }

    /**
     * Returns null whenever the toolbar is null, even if the action menu view exists.
     */
    override fun getMenuItem(menuId: Int): MenuItem? {
        return if (toolbar != null) {
            actionMenuView?.menu?.findItem(menuId)
        } else {
            null
        }
    }

    /**
     * The child page gets the inverse flag so its own refresh handling matches the wrapper's.
     */
    override fun setEnableRefresh(enable: Boolean) {
        mBinding.refreshLayout.setEnableRefresh(enable)
        (contentFragment as? IRefreshPage)?.setRefreshDisabled(!enable)
    }

    /**
     * Opens the push only when one is bound and a content fragment exists; otherwise
     * finishCallback runs at once. If the fragment is not yet visible, a one-shot visibility
     * callback retries, then clears itself.
     */
    override fun openPullDownPush(finishCallback: () -> Unit) {
        mBinding.run {
            if (pullDownPush != null && contentFragment != null) {
                if (!isVisibleToUser()) {
                    setUserVisible { visible ->
                        if (visible) {
                            openPullDownPush(finishCallback)
                            setUserVisible(null)
                        }
                    }
                    return
                }
                // Content touches are blocked during the automatic opening and re-enabled when the
                // refresh state reaches TwoLevel.
                refreshLayout.setDisableContent(true)
                handler.post {
                    val push = pullDownPush
                    if (push != null) {
                        // Works on a copy of the stored set, adds this push id and saves it back,
                        // which is how setPullDownPush later suppresses a repeat pop-up.
                        val popUpSet = HashSet(SPUtils.getStringSet("pull_down_push_pop_up_set"))
                        isPullDownActive = true
                        twoLevelHeader.openTwoLevel(true)
                        rootContainer.clipChildren = false
                        refreshLayout.clipChildren = false
                        pushContentLayout.animate().alpha(0F).setDuration(DELAY_LONG)
                        toolbarBackground.animate().alpha(0F).setDuration(DELAY_LONG)
                        classicsHeader.visibility = View.INVISIBLE
                        popUpSet.add(push.id)
                        SPUtils.putStringSet("pull_down_push_pop_up_set", popUpSet)
                        // The delayed message runs finishTwoLevel and then this call's
                        // finishCallback; no stored callback is set on the numeric path, so
                        // finishCallback runs only once.
                        timeoutHandler = object : Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                finishTwoLevel("自动收起")
                                finishCallback.invoke()
                            }
                        }
                        // "video_finished" collapses the push when a video plays to the end or
                        // fails. A numeric closeMode is a count of seconds, so "5" gives 5000 ms.
                        // Any other value, and "video_finished", keeps finishCallback, and
                        // finishTwoLevel runs it later.
                        if (push.closeMode == "video_finished" && push.video != null) {
                            pendingFinishCallback = finishCallback
                            autoVideoView.setVideoAllCallBack(object : GSYSampleCallBack() {
                                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                                    super.onAutoComplete(url, *objects)
                                    finishTwoLevel("自动收起")
                                }

                                override fun onPlayError(url: String?, vararg objects: Any?) {
                                    super.onPlayError(url, *objects)
                                    finishTwoLevel("自动收起")
                                }
                            })
                        } else if (push.closeMode.toIntOrNull() != null) {
                            // 配置的是秒数，到时自动收起
                            val delay = push.closeMode.toInt() * 1000L
                            // The delay comes from the numeric close mode, e.g. "8" gives 8000 ms,
                            // and is cancelled if the push is closed sooner.
                            timeoutHandler?.sendEmptyMessageDelayed(MSG_FINISH_TWO_LEVEL, delay)
                        } else {
                            pendingFinishCallback = finishCallback
                        }
                    }
                }
                return
            }
        }
        finishCallback.invoke()
    }

    /**
     * inflateMenu has already inflated menuRes, so menu_download is inflated here only when
     * menuRes is another menu, which avoids a duplicate item.
     */
    private fun setupDownloadMenu(menuRes: Int) {
        if (menuRes != R.menu.menu_download) {
            requireActivity().menuInflater.inflate(R.menu.menu_download, actionMenuView?.menu)
        }
        val actionView = actionMenuView?.menu?.findItem(R.id.menu_download)?.actionView
        downloadCountView = actionView?.findViewById(R.id.menu_download_count_hint)
        downloadCountView?.typeface =
            Typeface.createFromAsset(requireActivity().assets, "fonts/d_din_bold_only_number.ttf")
        downloadIconView = actionView?.findViewById(R.id.menu_download_iv)
        downloadIconView?.setColorFilter(R.color.text_primary.toColor(requireContext()))
        // The badge is filled from the current update list only if the view model was created in
        // onFirstVisible.
        if (packageViewModel != null) {
            updateDownloadCount(packageViewModel?.getUpdateList()?.value)
        }
    }

    /**
     * The download-count view model is created only outside teenager mode and when the download
     * menu is requested; it observes the update list for the badge.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        mElapsedHelper = TimeElapsedHelper()
        if (!SPUtils.getBoolean("teenager_mode") && showDownloadMenu) {
            packageViewModel = ViewModelProviders.of(this, PackageViewModel.Factory())
                .get(PackageViewModel::class.java)
            packageViewModel?.getUpdateList()?.observe(this) { updateList ->
                updateDownloadCount(updateList)
            }
        }
        mBinding.toolbar.commonToolbar.background = null

        initTwoLevelHeader()
    }

    private fun updateDownloadCount(updateList: List<GameUpdateEntity>?) {
        if (downloadCountView == null) {
            return
        }
        // A null badge text hides the count view. An empty text draws a 6 dp dot with no padding.
        // Any other text, e.g. "3", gets wrap-content width, 14 dp height and minimum width, 4 dp
        // side padding and a −4 dp top / −8 dp right margin.
        val count = DownloadManager.getInstance(requireContext()).getUpdateBadgeText(updateList)
        downloadCountView?.goneIf(count == null) {
            val countText = count!!
            downloadCountView?.text = countText
            val layoutParams = downloadCountView?.layoutParams
            layoutParams?.width = if (countText.isEmpty()) 6F.dpToPx() else ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = if (countText.isEmpty()) 6F.dpToPx() else 14F.dpToPx()
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                if (countText.isEmpty()) 0 else (-4F).dpToPx(),
                (if (countText.isEmpty()) -4F else -8F).dpToPx(),
                0
            )
            downloadCountView?.setPadding(
                if (countText.isEmpty()) 0 else 4F.dpToPx(),
                0,
                if (countText.isEmpty()) 0 else 4F.dpToPx(),
                0
            )
            downloadCountView?.minWidth = if (countText.isEmpty()) 0 else 14F.dpToPx()
            downloadCountView?.layoutParams = layoutParams
        }
    }

    /**
     * Refreshes the push's download button from its game and rewires its click handler; click and
     * refresh callbacks call this method again so the button follows status changes.
     */
    private fun updateDownloadButton() {
        mBinding.run {
            pullDownPush?.game?.let { game ->
                gameViewHolder?.let { holder ->
                    DownloadItemUtils.updateItem(requireContext(), game, holder)
                }
                DownloadItemUtils.setOnClickListener(
                    requireContext(),
                    downloadBtn,
                    game,
                    0,
                    null,
                    "自定义页面-下拉推送",
                    location = "",
                    traceEvent = exposureEvent,
                    clickCallback = {
                        updateDownloadButton()
                        AnalyticsTracker.trackEvent("DropDownPushClick", json {
                            put("action", action)
                            put("button_name", "下载按钮")
                            put("drop_down_push_id", pullDownPush?.id)
                            put("game_name", game.name)
                            put("game_id", game.id)
                            getExposureParamsMap().forEach { (key, value) -> put(key, value) }
                        })
                    },
                    refreshCallback = { updateDownloadButton() },
                    extraParams = null
                )
            }
        }
    }

    /**
     * Each time the fragment is shown, the status bar style and title margin are reapplied and
     * download updates start.
     */
    override fun onShown() {
        super.onShown()
        updateStatusBar()
        refreshToolbar()
        DownloadManager.getInstance(requireContext()).addWatcher(downloadListener)
    }

    override fun onHidden() {
        super.onHidden()
        DownloadManager.getInstance(requireContext()).removeWatcher(downloadListener)
    }

    /**
     * Back presses go through onBackPressed, which closes an open push first.
     */
    override fun handleBackPressed(): Boolean {
        return onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDownloadMenu = arguments?.getBoolean("show_download_menu", false) ?: false
    }

    /**
     * Pending timeout messages are dropped, the settings observer is unregistered and the video
     * player is released when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timeoutHandler?.removeCallbacksAndMessages(null)
        unregisterSettingsObserver()
        if (this::mBinding.isInitialized) {
            mBinding.autoVideoView.release()
        }
    }

    private fun registerSettingsObserver() {
        context?.applicationContext?.contentResolver
            ?.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver)
    }

    private fun unregisterSettingsObserver() {
        context?.applicationContext?.contentResolver?.unregisterContentObserver(settingsObserver)
    }

    /**
     * On collapse, a push video is paused and its position is stored, keyed by the MD5 of its URL,
     * so seekVideo can resume from that point.
     */
    private fun pauseVideoCache() {
        mBinding.run {
            if (isPullDownActive && !pullDownPush?.video?.url.isNullOrEmpty()) {
                autoVideoView.onVideoPause()
                val currentPosition = autoVideoView.currentPosition
                val url = autoVideoView.url
                if (url.isNotEmpty()) {
                    ScrollCalculatorHelper.saveProgress(MD5Utils.getContentMD5(url), currentPosition)
                }
                unregisterSettingsObserver()
            }
        }
    }

    /**
     * When the player's state is not 5, playback restarts after 100 ms if the video option allows
     * it. "video_option_all" always plays, "video_option_wifi" plays only on Wi-Fi, and any other
     * option does not start. When the state is 5, the stored position is restored instead.
     */
    private fun playVideo() {
        mBinding.run {
            if (!pullDownPush?.video?.url.isNullOrEmpty()) {
                if (autoVideoView.currentState != 5) {
                    handler.postDelayed({
                        val videoOption = SPUtils.getString("home_or_detail_video_option", "video_option_wifi")
                            ?: "video_option_wifi"
                        if (videoOption == "video_option_all") {
                            autoVideoView.onVideoReset()
                            autoVideoView.startPlay(false)
                        } else if (videoOption == "video_option_wifi" &&
                            NetworkUtils.isWifiConnected(HaloApp.getInstance().getApplication())
                        ) {
                            autoVideoView.onVideoReset()
                            autoVideoView.startPlay(false)
                        }
                    }, DELAY_SHORT)
                } else {
                    seekVideo()
                }
                // The settings observer is registered whenever the push has a video URL, whether
                // or not playback started.
                registerSettingsObserver()
            }
        }
    }

    private fun seekVideo() {
        mBinding.run {
            if (isPullDownActive && !pullDownPush?.video?.url.isNullOrEmpty()) {
                val url = autoVideoView.url
                if (url.isNotEmpty()) {
                    val position = ScrollCalculatorHelper.getProgress(MD5Utils.getContentMD5(url))
                    handler.postDelayed({
                        // A stored position of 0 means nothing was saved, so the player is
                        // released instead of resumed.
                        if (position != 0L) {
                            autoVideoView.seekTo(position)
                            autoVideoView.onVideoResume(false)
                            if (autoVideoView.isMute) {
                                autoVideoView.mute()
                            } else {
                                autoVideoView.unmute()
                            }
                        } else {
                            autoVideoView.release()
                        }
                    }, DELAY_SHORT)
                }
            }
        }
    }

    /**
     * Dark status bar icons are used only in day mode with no push open; the transparent bar is
     * reapplied each time.
     */
    private fun updateStatusBar() {
        DensityUtils.transparentStatusBar(requireActivity())
        DensityUtils.setStatusBarLightMode(requireActivity(), !isNightMode && !isPullDownActive)
    }

    /**
     * A "finish_pull_down_push" event collapses the push after 1 s unless this fragment's own push
     * click caused it. The click flag is reset either way, so it suppresses only one event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (reuse.type == "finish_pull_down_push") {
            if (!isPushClicked) {
                handler.postDelayed({
                    finishTwoLevel("跳转收起")
                }, DELAY_FINISH)
            }
            isPushClicked = false
        }
    }

    /**
     * Download status events refresh the badge under the same teenager-mode and menu conditions
     * that created the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus?) {
        if (!SPUtils.getBoolean("teenager_mode") && showDownloadMenu) {
            if (packageViewModel != null) {
                updateDownloadCount(packageViewModel?.getUpdateList()?.value)
            }
        }
    }

    /**
     * Binds the push views to a GameViewHolder, sizes the header from the status bar and a 48 dp
     * top margin, and installs the listeners that drive push state.
     */
    private fun initTwoLevelHeader() {
        mBinding.run {
            val holder = GameViewHolder(pushGameContainer)
            holder.gameDownloadBtn = downloadBtn
            holder.gameDownloadTips = downloadTipsTv
            holder.gameDownloadStatus = downloadStatusTv
            gameViewHolder = holder

            topMaskView.updateLayoutParams {
                height = statusBarHeight + TOP_MARGIN_DP.dpToPx()
            }
            // Example: with a 2400 px screen, 3x density (48 dp = 144 px) and a 72 px status bar,
            // maxHeaderOffset is 2400 − 144 − 72 = 2184 px and collapseThreshold is 417 − 72 = 345
            // px.
            maxHeaderOffset = DensityUtils.getScreenHeight() - TOP_MARGIN_DP.dpToPx() - statusBarHeight
            collapseThreshold = 139F.dpToPx() - statusBarHeight

            backgroundContainer.setRoundedColorBackground(R.color.ui_surface.toColor(requireContext()), 8F)

            classicsHeader.setArrowResource(R.drawable.icon_arrow)
            classicsHeader.setArrowColorFilter(R.color.text_icon.toColor(requireContext()))
            // The header is pulled up by the status bar plus 48 dp after layout, so it starts
            // under the top mask.
            twoLevelContent.post {
                twoLevelHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = -(statusBarHeight + TOP_MARGIN_DP.dpToPx())
                }
            }

            refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                    (contentFragment as? IRefreshPage)?.onStateChanged(layout, oldState, newState)

                    // None to TwoLevel is an expansion started by openTwoLevel. ReleaseToRefresh
                    // to ReleaseToTwoLevel is the user pulling past the trigger. TwoLevelReleased
                    // to TwoLevel completes that pull, and TwoLevel to TwoLevelFinish is a close.
                    val isAutoExpand = oldState == RefreshState.None && newState == RefreshState.TwoLevel
                    val isReleaseToTwoLevel =
                        oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.ReleaseToTwoLevel
                    val isOpening = isReleaseToTwoLevel || isAutoExpand
                    val isManualExpand = oldState == RefreshState.TwoLevelReleased && newState == RefreshState.TwoLevel
                    val isFinished = oldState == RefreshState.TwoLevel && newState == RefreshState.TwoLevelFinish

                    // Auto expansion and release-to-second-level each add one to exposureSequence.
                    // A manual expansion reuses the number already raised by its release, so one
                    // pull counts once.
                    pullDownPush?.let { push ->
                        if (isAutoExpand) {
                            action = "自动展开"
                            exposureSequence += 1
                            AnalyticsTracker.trackEvent("DropDownPushShow", json {
                                put("action", action)
                                put("drop_down_push_id", push.id)
                                put("game_name", push.game?.name)
                                put("game_id", push.game?.id)
                                getExposureParamsMap().forEach { (key, value) -> put(key, value) }
                            })
                            NewLogUtils.logPullDownPushShow(
                                push.id,
                                "自动展开",
                                exposureSequence,
                                push.game?.id ?: "",
                                push.game?.name ?: ""
                            )
                        }
                        if (isManualExpand) {
                            action = "主动展开"
                            AnalyticsTracker.trackEvent("DropDownPushShow", json {
                                put("action", action)
                                put("drop_down_push_id", push.id)
                                put("game_name", push.game?.name)
                                put("game_id", push.game?.id)
                                getExposureParamsMap().forEach { (key, value) -> put(key, value) }
                            })
                            NewLogUtils.logPullDownPushShow(
                                push.id,
                                "主动展开",
                                exposureSequence,
                                push.game?.id ?: "",
                                push.game?.name ?: ""
                            )
                        }
                        if (isReleaseToTwoLevel) {
                            exposureSequence += 1
                            AnalyticsTracker.trackEvent("DropDownPushTrigger", json {
                                put("drop_down_push_id", push.id)
                                put("game_name", push.game?.name)
                                put("game_id", push.game?.id)
                                getExposureParamsMap().forEach { (key, value) -> put(key, value) }
                            })
                            NewLogUtils.logPullDownPushTrigger(
                                push.id,
                                exposureSequence,
                                push.game?.id ?: "",
                                push.game?.name ?: ""
                            )
                        }
                    }

                    if (isOpening) {
                        isPullDownActive = true
                    }
                    // Any close clears the active flag and saves the video position. Only drag
                    // closes are logged here, because finishTwoLevel logs its own closes.
                    if (isFinished) {
                        pauseVideoCache()
                        isPullDownActive = false

                        if (isDragging) {
                            timeoutHandler?.removeMessages(MSG_FINISH_TWO_LEVEL)
                            mElapsedHelper.pauseTimer()
                            pullDownPush?.let { push ->
                                AnalyticsTracker.trackEvent("DropDownPushClick", json {
                                    put("action", action)
                                    put("button_name", "关闭推送")
                                    put("drop_down_push_id", push.id)
                                    put("game_name", push.game?.name)
                                    put("game_id", push.game?.id)
                                    getExposureParamsMap().forEach { (key, value) -> put(key, value) }
                                })
                                NewLogUtils.logPullDownPushClose(
                                    push.id,
                                    "主动收起",
                                    exposureSequence,
                                    push.game?.id ?: "",
                                    push.game?.name ?: "",
                                    mElapsedHelper.getElapsedSeconds()
                                )
                            }
                        }
                    }

                    // Returning to None clears both flags and restores the classic header;
                    // pull-down and cancel states also clear the active flag.
                    when (newState) {
                        RefreshState.TwoLevel -> {
                            mBinding.refreshLayout.setDisableContent(false)
                        }

                        RefreshState.None -> {
                            isPullDownActive = false
                            isDragging = false
                            twoLevelHeader.setFloorDuration(1000)
                            mBinding.refreshLayout.setFloorDuration(1000)
                            classicsHeader.visibility = View.VISIBLE
                        }

                        RefreshState.PullDownToRefresh -> {
                            isPullDownActive = false
                            mBinding.classicsHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = statusBarHeight - 11F.dpToPx()
                            }
                        }

                        RefreshState.PullDownCanceled, RefreshState.ReleaseToRefresh -> {
                            isPullDownActive = false
                        }

                        else -> Unit
                    }

                    // Second-level states hide the toolbar background and header content, and
                    // release states also hide the push text. All other states restore full
                    // opacity.
                    var contentVisible = true
                    when (newState) {
                        RefreshState.TwoLevel, RefreshState.TwoLevelFinish -> {
                            toolbarBackground.alpha = 0F
                            twoLevelContent.alpha = 0F
                            contentVisible = false
                        }

                        RefreshState.ReleaseToTwoLevel, RefreshState.TwoLevelReleased -> {
                            toolbarBackground.alpha = 0F
                            twoLevelContent.alpha = 0F
                            pushContentLayout.alpha = 0F
                            contentVisible = false
                        }

                        else -> {
                            toolbarBackground.alpha = 1F
                            twoLevelContent.alpha = 1F
                            pushContentLayout.alpha = 1F
                        }
                    }
                    // Children are allowed to draw outside their bounds only while the push
                    // content is hidden.
                    if (isContentVisible != contentVisible) {
                        isContentVisible = contentVisible
                        rootContainer.clipChildren = isContentVisible
                        mBinding.refreshLayout.clipChildren = isContentVisible
                    }
                }

                // A normal refresh logs the page flush with the exposure parameters and forwards
                // it to the content page.
                override fun onRefresh(layout: RefreshLayout) {
                    AnalyticsTracker.trackEvent("CustomPageFlush", JSONObject(getExposureParamsMap()))
                    (contentFragment as? IRefreshPage)?.onRefresh()
                }

                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                    this@ToolbarWrapperFragment.isDragging = isDragging
                    headerOffset = offset
                    updateHeaderState(offset)
                    // Keeps the push container pinned to the visible area. With maxHeaderOffset
                    // 2184, offset 0 gives −2184 px and offset 2184 gives 0.
                    pushGameContainer.translationY = -(maxHeaderOffset - offset).toFloat()
                }
            })

            // On each entry to the second level, the exposure event gets the current client and
            // server time and the sequence and is queued. The elapsed timer restarts and the video
            // starts.
            twoLevelHeader.setOnTwoLevelListener {
                exposureEvent?.timeInMillisecond = System.currentTimeMillis()
                exposureEvent?.time = ServerTime.currentSeconds()
                exposureEvent?.payload?.sequence = exposureSequence
                exposureEvent?.let { ExposureManager.instance.enqueue(it) }
                mElapsedHelper.resetElapsed()
                mElapsedHelper.startTimer()
                playVideo()
                true
            }
        }
    }

    /**
     * Page name and id come first from the current tab's link, then from the arguments, then "".
     * Position, tab and multi-tab values are null when the content fragment is not an ICustomPage.
     */
    private fun getExposureParamsMap(): Map<String, Any?> {
        val customPageName = (contentFragment as? ICustomPage)?.getCurrentTabNav()?.linkEntity?.text
            ?: arguments?.getString("custom_page_name") ?: ""
        val customPageId = (contentFragment as? ICustomPage)?.getCurrentTabNav()?.linkEntity?.link
            ?: arguments?.getString("custom_page_id") ?: ""
        return mapOf(
            "position" to (contentFragment as? ICustomPage)?.getCurrentPosition(),
            "tab_content" to (contentFragment as? ICustomPage)?.getCurrentTabNav()?.name,
            "custom_page_name" to customPageName,
            "custom_page_id" to customPageId,
            "several_tab_page_name" to (contentFragment as? ICustomPage)?.getMultiTabNavName(),
            "several_tab_page_id" to (contentFragment as? ICustomPage)?.getMultiTabNavId()
        )
    }

    /**
     * Colors change only when the offset crosses collapseThreshold, so most header moves skip
     * recoloring.
     */
    private fun updateHeaderState(offset: Int) {
        if (context == null) {
            return
        }
        mBinding.run {
            val isNewDarkTheme = offset >= collapseThreshold
            if (isDarkTheme != isNewDarkTheme) {
                isDarkTheme = isNewDarkTheme
                updateStatusBar()

                val textColorRes = if (isNewDarkTheme) R.color.text_theme else R.color.text_primary
                val color = textColorRes.toColor(requireContext())
                toolbarContainer.toolbarWrapperTitle.setTextColor(color)
                backView?.setColorFilter(color)
                if (showDownloadMenu) {
                    downloadIconView?.setColorFilter(color)
                }
            }

            // While open, the push text fades as the header is pushed up. With maxHeaderOffset
            // 2184, offset 1092 gives alpha 0.5.
            if (refreshLayout.state == RefreshState.TwoLevelFinish || refreshLayout.state == RefreshState.TwoLevel) {
                val alpha = 1 - offset.toFloat() / maxHeaderOffset
                pushContentLayout.alpha = alpha
            }
        }
    }

    /**
     * Inflates the requested menu and then, outside teenager mode and when requested, adds and
     * wires the download menu.
     */
    private fun inflateMenu(menuRes: Int) {
        requireActivity().menuInflater.inflate(menuRes, actionMenuView?.menu)
        if (!SPUtils.getBoolean("teenager_mode") && showDownloadMenu) {
            setupDownloadMenu(menuRes)
        }
    }

    /**
     * An open push consumes the back press by closing itself; otherwise the press goes to the
     * superclass.
     */
    override fun onBackPressed(): Boolean {
        if (isPullDownActive) {
            finishTwoLevel("主动收起")
            return true
        }
        return super.onBackPressed()
    }

    companion object {
        /**
         * Top margin in dp used for the mask height, header offset and maxHeaderOffset.
         */
        private const val TOP_MARGIN_DP = 48F
        private const val DELAY_SHORT = 100L
        private const val DELAY_LONG = 1000L
        private const val DELAY_FINISH = 1000L
        /**
         * Message id for the timed close, removed by finishTwoLevel and drag closes.
         */
        private const val MSG_FINISH_TWO_LEVEL = 456
    }
}
