/*
 * Hosts a child content fragment under a custom toolbar and adds a pull-down "push" panel: a
 * two-level refresh header that shows a promoted game, with image or video, description and
 * download button. onViewInflated attaches the child fragment, and onFirstVisible builds the
 * refresh header and its state listener. showPullDownPush binds a push's data, and
 * finishPullDownPush opens the panel and schedules its collapse by handler message, video end or a
 * stored callback. The flag pushOff, set while the panel is open, gates collapse, back handling,
 * video pause and resume, and status-bar colouring. Each open, trigger and collapse is reported to
 * AnalyticsTracker with page parameters taken from the child fragment.
 */
package app.wrapper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewTreeObserver
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.feature.entity.GameEntity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import app.utils.SharedPrefsHelper
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import volume.VolumeListener
import json.JsonObjectBuilder
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.fragment.tabs.LazyFragment
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.normal.NormalFragment
import app.fragment.tabs.ToolbarHost
import app.install.GameItemViewHolder
import json.json
import app.tracker.BusinessProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenrovio.assistant.HaloApp
import app.floating.DialogHandler
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure.ExposureManager
import app.utils.DetailPageHelper
import com.gh.common.util.DisplayUtils
import app.utils.Md5Utils
import viewholder.GameItemHolder
import app.download4.DownloadManager
import volume.VolumeObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import host.TabWrapperHost
import app.pulldown.PullDownContent
import app.pulldown.PullDownHost
import com.gh.common.iinterface.IScrollable
import server.time.ServerTime
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import com.gh.common.util.NetworkUtils
import helper.AnalyticsTracker
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import app.extensions.setRoundedBackground
import com.gh.gamecenter.common.utils.toColor
import scroll.ScrollCalculatorHelper
import app.packagefilter.PackageFilterViewModel
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * Acts as ToolbarHost for the child (menu, title, loading tip), as PullDownHost for push display
 * and collapse, and as BusinessProvider by delegating to the child.
 */
class ToolbarWrapperFragment : LazyFragment(), ToolbarHost, PullDownHost,
    BusinessProvider {

    /**
     * Builds a click payload for the push's download button: the current expandAction, a fixed
     * button name, the entity id used as both push id and game id, and then every entry from
     * getCustomPageParams.
     */
    private class DownloadButtonJsonLambda(
        private val fragment: ToolbarWrapperFragment,
        private val entity: GameEntity,
    ) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", fragment.expandAction)
            jsonObjectBuilder.put("button_name", "下载按钮")
            jsonObjectBuilder.put("drop_down_push_id", entity.id)
            jsonObjectBuilder.put("game_name", entity.name)
            jsonObjectBuilder.put("game_id", entity.id)
            // Page parameters are written last, so a key they share with the fixed fields replaces
            // that field's value.
            for ((key, value) in fragment.getCustomPageParams()) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    /**
     * Builds an exposure payload holding the push id, the game name and id (null when the push has
     * no game) and the page parameters, with no action field.
     */
    private class PushExposureJsonLambda(private val push: PullDownPush, private val fragment: ToolbarWrapperFragment) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.getCustomPageParams()) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    /**
     * Builds the close-button click payload, which differs from the download one by its button
     * name and by taking ids from the push rather than from a game entity.
     */
    private class ClosePushJsonLambda(private val fragment: ToolbarWrapperFragment, private val push: PullDownPush) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", fragment.expandAction)
            jsonObjectBuilder.put("button_name", "关闭推送")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.getCustomPageParams()) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    /**
     * Builds the payload for an automatic expand, with the action label fixed rather than read
     * from expandAction.
     */
    private class AutoExpandJsonLambda(private val push: PullDownPush, private val fragment: ToolbarWrapperFragment) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", "自动展开")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.getCustomPageParams()) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    /**
     * Builds the payload for an expand the user pulled open, with a fixed action label.
     */
    private class ManualExpandJsonLambda(private val push: PullDownPush, private val fragment: ToolbarWrapperFragment) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", "主动展开")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.getCustomPageParams()) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    /**
     * Collapses the push with the automatic label on any message it receives, whatever its what
     * value, and then runs the supplied callback.
     */
    private class AutoCollapseHandler(private val fragment: ToolbarWrapperFragment, private val callback: () -> Unit, looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            fragment.collapsePullDown("自动收起")
            callback.invoke()
        }
    }

    /**
     * Swaps the mute icon and mutes or unmutes the push video. The isInitialized check skips the
     * update when the view was never inflated.
     */
    private class VoiceStateListener(private val fragment: ToolbarWrapperFragment) : VolumeListener {
        override fun onVolumeChanged(isMute: Boolean) {
            if (fragment::mBinding.isInitialized) {
                val binding = fragment.mBinding
                binding.muteIv.setImageResource(if (isMute) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
                if (isMute) {
                    binding.autoVideoView.mute()
                } else {
                    binding.autoVideoView.unmute()
                }
            }
        }
    }

    /**
     * On the callback method it overrides, posts an empty message to whatever handler mHandler
     * holds at that moment, then detaches itself so it fires once.
     */
    private class VideoPlayCallback(private val fragment: ToolbarWrapperFragment, private val binding: FragmentToolbarWrapperBinding) : GSYSampleCallBack() {
        override fun e(url: String?, vararg parameters: Any?) {
            super.e(url, *parameters)
            val delayHandler = fragment.mHandler
            delayHandler?.sendEmptyMessage(123)
            binding.autoVideoView.setVideoAllCallBack(null)
        }
    }

    /**
     * Builds the game-detail click payload; game is force-unwrapped, so it must be non-null when
     * this runs.
     */
    private class GameDetailClickJsonLambda(private val fragment: ToolbarWrapperFragment, private val push: PullDownPush) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", fragment.expandAction)
            jsonObjectBuilder.put("button_name", "游戏详情")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game!!.name)
            jsonObjectBuilder.put("game_id", push.game!!.id)
            for ((key, value) in fragment.getCustomPageParams()) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    /**
     * Loads the push image into the static thumbnail view.
     */
    private class LoadThumbnailAction(private val binding: FragmentToolbarWrapperBinding, private val push: PullDownPush) : () -> Unit {
        override fun invoke() {
            ImageUtils.display(binding.gameImageIv, push.image)
        }
    }

    /**
     * Configures the push video only while it is not already playing, so a running video is not
     * rebuilt; the mute toggle is wired either way.
     */
    private class SetupVideoAction(private val binding: FragmentToolbarWrapperBinding, private val push: PullDownPush) : () -> Unit {
        override fun invoke() {
            if (!binding.autoVideoView.isInPlayingState) {
                // Builds the player with touch gestures, auto-rotation and looping off, caching
                // on, and release on audio-focus loss; a missing video URL becomes an empty
                // string.
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(push.video?.url ?: "")
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(binding.autoVideoView)
                binding.autoVideoView.loadThumbnail(push.image)
                // While the thumbnail still lays out at a height of 1 px it asks for another
                // layout; the first other height removes the listener, so it stops on its own.
                binding.autoVideoView.thumbImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.autoVideoView.thumbImage.height == 1) {
                            binding.autoVideoView.thumbImage.requestLayout()
                        } else {
                            binding.autoVideoView.thumbImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
                binding.autoVideoView.bind(push.game, null)
                // A tap on the video is forwarded to the header container, so it goes through the
                // same click handling as the rest of the card.
                binding.autoVideoView.setOnVideoClickListener {
                    binding.headerContainer.performClick()
                }
            }
            // True means muted, and true is the default when the preference is absent. The value
            // is read once and then kept only in this captured local, which each tap flips.
            var videoVoiceStatus = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
            val muteIv = binding.muteIv
            muteIv.setImageResource(if (!videoVoiceStatus) R.drawable.ic_basic_onsound else R.drawable.ic_basic_offsound)
            muteIv.setDebouncedClickListener {
                videoVoiceStatus = !videoVoiceStatus
                muteIv.setImageResource(if (videoVoiceStatus) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
                if (videoVoiceStatus) {
                    binding.autoVideoView.mute()
                } else {
                    binding.autoVideoView.unmute()
                }
            }
        }
    }

    /**
     * Set in onViewInflated; code that can run before or after the view exists checks
     * isInitialized first.
     */
    private lateinit var mBinding: FragmentToolbarWrapperBinding
    /**
     * The view references below are cached from the toolbar binding in onViewInflated and stay
     * null until then.
     */
    private var headerView: View? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var tipView: TextView? = null
    private var menuView: ActionMenuView? = null
    private var contentLayout: ConstraintLayout? = null
    private var headerContainer: LinearLayout? = null
    private var actionContainer: FrameLayout? = null
    private var backButton: ImageView? = null
    private var coverImage: SimpleDraweeView? = null
    private var collapsedTitleView: TextView? = null
    /**
     * Read from arguments in onCreate. Together with teenager mode it decides whether the download
     * menu, its badge and the update observer exist.
     */
    private var showDownloadMenu = false
    private var downloadCountView: TextView? = null
    private var downloadIconView: ImageView? = null
    /**
     * Created in onFirstVisible only when the download menu is shown, so badge updates skip it
     * when it is null.
     */
    private var updateViewModel: PackageFilterViewModel? = null
    private var contentFragment: Fragment? = null
    /**
     * Records how the panel was last opened, set by the state listener to the auto or manual
     * label, and is sent as "action" in later click and collapse events.
     */
    private var expandAction: String = ""
    /**
     * True while the push panel is expanded or being opened. It is set on entering the two-level
     * states or in finishPullDownPush, and cleared on all-close, on None, and on ordinary
     * pull-down states.
     */
    private var pushOff = false
    /**
     * Last clipChildren value applied to the root and refresh layout, kept so the state listener
     * only calls setClipChildren when the value changes.
     */
    private var clipOff = true
    /**
     * Last header offset reported by onHeaderMoving.
     */
    private var pushY = 0
    /**
     * Number of times the push was shown in this fragment. It grows on an automatic open and on a
     * pull past the two-level threshold, and is sent as the sequence in logs and exposure.
     */
    private var pushTimes = 0
    /**
     * Header offset at which the panel is fully down, computed in initRefreshLayout. It drives
     * both the header translation and the background fade.
     */
    private var scrollMaxY = 0
    /**
     * Header offset at or past which the toolbar switches to its light-on-dark colours.
     */
    private var lightOffset = 0
    private var pullDownPush: PullDownPush? = null
    private var exposureEvent: ExposureEvent? = null
    private var gameItemHolder: GameItemHolder? = null
    /**
     * Whether the light colours are applied now, so setPushY only recolours when the threshold is
     * crossed.
     */
    private var isLight = false
    /**
     * Created in finishPullDownPush for each open. Its messages trigger an automatic collapse and
     * are cleared in collapsePullDown and onDestroyView.
     */
    private var mHandler: Handler? = null
    /**
     * Callback run once by collapsePullDown and then cleared. It is set by finishPullDownPush for
     * the video-end and default close modes, or by setOnDismissCallback.
     */
    private var oncloseListener: (() -> Unit)? = null
    /**
     * Created in onFirstVisible; collapse and two-level code use it to time how long the panel
     * stayed open, so they need the fragment to have been visible once.
     */
    private lateinit var mElapsedHelper: DetailPageHelper
    /**
     * Lazy because it needs a context, so it must first be read after the fragment is attached.
     */
    private val statusBarHeight: Int by lazy {
        DisplayUtils.getStatusBarHeight(requireContext().resources)
    }
    /**
     * Registered while visible and unregistered when invisible. Rebinds the push's download button
     * only for changes to the pushed game, matched by game id.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(entity: DownloadEntity) {
            if (entity.getGameId() == pullDownPush?.game?.id) bindDownloadButton()
        }

        // The initial state is handled the same way as a change, so the button shows the current
        // download status as soon as the watcher is registered.
        override fun onDataInit(entity: DownloadEntity) {
            onDataChanged(entity)
        }
    }

    /**
     * Lazily created and shared by register and unregister, so both calls pass the same instance
     * to the content resolver.
     */
    val volumeObserver: VolumeObserver by lazy {
        VolumeObserver(object : VolumeListener { override fun onVolumeChanged(isMuted: Boolean) {
            // 系统音量变化后恢复视频声音
            if (::mBinding.isInitialized) {
                mBinding.autoVideoView.unmute()
            }
        } })
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_toolbar_wrapper
    }

    /**
     * Passing true turns on refresh in the refresh layout and disables the child's own pull-down,
     * and false does the reverse, so only one of them reacts to a drag.
     */
    override fun setPullDownPushVisible(disabled: Boolean) {
        mBinding.refreshLayout.setEnableRefresh(disabled)
        (contentFragment as? PullDownContent)?.setPullDownEnabled(!disabled)
    }

    /**
     * 监听系统设置变化
     */
    fun registerSettingsObserver() {
        // Uses the application context's resolver and watches Settings.System with descendants, so
        // system volume changes reach volumeObserver. It does nothing when the fragment is
        // detached.
        val activity = context ?: return
        activity.applicationContext?.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI, true,
            volumeObserver
        )
    }

    /**
     * Caches the toolbar views, wires the toolbar, then attaches the child fragment named in
     * arguments.
     */
    override fun onViewInflated(inflatedView: View) {
        mBinding = FragmentToolbarWrapperBinding.bind(inflatedView)
        headerView = mBinding.toolbar.toolbarContainer
        toolbar = mBinding.toolbar.toolbar
        titleView = mBinding.toolbar.subtitle
        tipView = mBinding.toolbar.hintTV
        menuView = mBinding.toolbar.amenuview
        contentLayout = mBinding.toolbar.toolbarIconContainer
        headerContainer = mBinding.toolbar.layoutToolbarSubtitle
        actionContainer = mBinding.toolbar.layoutCircleImageImage
        backButton = mBinding.toolbar.ivBack
        coverImage = mBinding.toolbar.toolbarIconIv
        collapsedTitleView = mBinding.toolbar.layoutIMIv

        // Runs before the child is created, and reads arguments with requireArguments, so
        // arguments must be set when the view is inflated.
        initToolbar()

        try {
            if (arguments != null) {
                val fragmentName = requireArguments().getString("WrapperFragmentName", "")
                // After recreation the fragment manager has already restored the child into the
                // container, so that instance is reused instead of building a second one.
                var fragment = this.childFragmentManager.findFragmentById(R.id.wrapper_main_content)
                if (fragment == null) {
                    // Instantiated by reflection from the class name in arguments. The class needs
                    // a public no-argument constructor and must be a Fragment.
                    fragment = Class.forName(fragmentName).getDeclaredConstructor().newInstance() as Fragment
                }
                contentFragment = fragment
                // The child gets a copy of this fragment's whole arguments bundle, so it sees the
                // same keys without sharing the Bundle object.
                fragment.arguments = requireArguments().clone() as Bundle
            }
        } catch (e: Throwable) {
        }

        if (contentFragment != null) {
            // Committed allowing state loss, so attaching during a state save does not throw.
            this.childFragmentManager.beginTransaction()
                .replace(R.id.wrapper_main_content, contentFragment!!)
                .commitAllowingStateLoss()
        }
    }

    fun initToolbar() {
        // The back arrow is hidden when the wrapper is the home page.
        backButton?.isVisible = !requireArguments().getBoolean("isHome", false)
        backButton?.setOnClickListener { requireActivity().onBackPressed() }
        // Tapping the title scrolls each child fragment that implements IScrollable back to the
        // top.
        titleView?.setOnClickListener {
            childFragmentManager.fragments.forEach {
                if (it is IScrollable) {
                    it.scrollToTop()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending delayed collapses first, so a queued message cannot collapse a panel whose
        // view is gone. Then it stops observing volume and releases the player.
        mHandler?.removeCallbacksAndMessages(null)
        unregisterSettingsObserver()
        if (::mBinding.isInitialized) {
            mBinding.autoVideoView.release()
        }
    }

    /**
     * Binds a push into the panel and then tells the dialog controller whether a pop-up may be
     * shown. A null push skips binding but still reports, based on any push bound earlier.
     */
    override fun showPullDownPush(
        preloadData: PullDownPush?,
        cptNumController: DialogHandler?
    ) {
        if (preloadData != null) {
            // Refresh is enabled before the duplicate check, so repeating the same push still
            // re-enables the two-level header.
            setPullDownPushVisible(true)
            // A push with the same id as the one already bound is not rebound; this keeps the
            // exposure event and click handlers from the first bind.
            if ((pullDownPush?.id ?: "") == preloadData.id) {
                return
            }
            pullDownPush = preloadData
            if (preloadData.game != null) {
                // The game is given sequence 1 before the exposure event is built from it.
                preloadData.game!!.sequence = 1
                exposureEvent = ExposureEvent.createEventWithSourceConcat(
                    preloadData.game,
                    listOf(ExposureSource("自定义页面", "${preloadData.pageName}+${preloadData.pageId}")),
                    listOf(ExposureSource("下拉推送", preloadData.id))
                )
            }
            val binding = mBinding

            if (preloadData.game != null) {
                binding.gameNameTv.text = preloadData.game!!.name
                // Fills the subtitle line from the game's data.
                GameItemViewHolder.bindSubtitleFull(
                    preloadData.game!!,
                    binding.gameSubtitleTv
                )
                bindDownloadButton()
                // A tap only acts while the panel is open, so taps during a partial drag do
                // nothing.
                binding.headerContainer.setOnClickListener {
                    if (pushOff) {
                        // Marks that the user left through the card, so the finish event that
                        // follows does not also collapse the panel.
                        clickPushed = true
                        AnalyticsTracker.trackEvent(
                            "DropDownPushClick",
                            json {
                                "action" to expandAction
                                "drop_down_push_id" to preloadData.id
                                "game_name" to preloadData.game?.name
                                "game_id" to preloadData.game?.id
                                for ((key, value) in getCustomPageParams()) {
                                    key to value
                                }
                            }
                        )
                        // Opens game details with the exposure event built above, so the visit is
                        // tied back to this push.
                        GameDetailActivity.startGameDetailActivity(
                            requireContext(),
                            preloadData.game!!.id,
                            "(自定义页面-下拉推送)",
                            exposureEvent
                        )
                    }
                }
            }
            binding.descTv.text = preloadData.title
            // The static image is shown only when there is no video, and the mute button and video
            // view only when there is one. Each goneIf block runs only for the visible branch.
            binding.gameImageIv.goneIf(preloadData.video != null) {
                binding.gameImageIv.setImageURI(preloadData.image)
            }
            binding.muteIv.isVisible = preloadData.video != null
            binding.autoVideoView.goneIf(preloadData.video == null) {
                binding.autoVideoView.setUp(preloadData.video?.url, true, "")
            }
        }
        // 推送开启且未弹出过时才可展示
        val set = SharedPrefsHelper.getStringSet("pull_down_push_pop_up_set")
        // A pop-up is offered only when a push is bound, its pop-up switch is "on", and its id is
        // not yet in the stored set of shown pushes, which finishPullDownPush fills.
        cptNumController?.setDialog(
            this,
            pullDownPush != null && pullDownPush!!.popUpSwitch == "on" && !set.contains(pullDownPush!!.id)
        )
    }

    /**
     * 初始化下拉刷新的ui和动画
     */
    fun initRefreshLayout() {
        // Must run after the view exists, since it reads mBinding; onFirstVisible calls it once.
        val binding = mBinding
        // Gives the shared download-item binder the button, tag and tips animation views it
        // updates.
        gameItemHolder = GameItemHolder(binding.headerContainer).apply {
            downloadButton = binding.downloadBtn
            tagView = binding.multiVersionDownloadTv
            lottieView = binding.downloadTipsLottie
        }
        // The mask covers the status bar plus the 48 dp toolbar margin.
        binding.topMaskView.updateLayoutParams {
            height = statusBarHeight + TOP_MARGIN_DP.dpToPx()
        }
        // 二级页面展开时的最大偏移量
        scrollMaxY = DisplayUtils.getScreenHeight() - TOP_MARGIN_DP.dpToPx() - statusBarHeight
        // 下拉超过此距离后切换为浅色样式
        lightOffset = 139F.dpToPx() - statusBarHeight
        binding.backgroundContainer.setRoundedBackground(
            R.color.ui_surface,
            8F
        )
        binding.classicsHeader.setArrowResource(R.drawable.icon_arrow)
        binding.classicsHeader.setArrowColorFilter(
            R.color.text_tertiary.toColor(requireContext())
        )
        // Posted so the margin change is applied after the content container's first layout. The
        // negative top margin lifts the two-level header by the status bar and toolbar height.
        binding.contentContainer.post {
            binding.twoLevelHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = -(statusBarHeight + TOP_MARGIN_DP.dpToPx())
            }
        }

        // All push state changes go through this listener: it logs opens and closes, keeps pushOff
        // and dragging current, and switches backgrounds and clipping for each refresh state.
        binding.refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            /** 下拉刷新数据 */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A normal refresh is logged with the page parameters and then handed to the child
                // if it supports pull-down content.
                AnalyticsTracker.trackEvent("CustomPageFlush", JSONObject(getCustomPageParams()))
                (contentFragment as? PullDownContent)?.onRefresh()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                // 状态切换回调
                (contentFragment as? PullDownContent)?.onStateChanged(refreshLayout, oldState, newState)

                // Each flag below matches one exact old→new pair. None→TwoLevel is an open with no
                // drag, and ReleaseToRefresh→ReleaseToTwoLevel is a drag past the two-level
                // threshold.
                val isAutoOpen =
                    (oldState == RefreshState.None && newState == RefreshState.TwoLevel)
                val isPullToRefresh =
                    (oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.ReleaseToTwoLevel)
                val isBanTwoLevel = isPullToRefresh || isAutoOpen
                // TwoLevelReleased→TwoLevel is a drag released into the open panel;
                // TwoLevel→TwoLevelFinish is any close.
                val isActiveOpen =
                    (oldState == RefreshState.TwoLevelReleased && newState == RefreshState.TwoLevel)
                val isAllClose =
                    (oldState == RefreshState.TwoLevel && newState == RefreshState.TwoLevelFinish)

                // Logging happens only when a push is bound, but the pushOff and layout changes
                // after this block run either way.
                pullDownPush?.apply {
                    if (isAutoOpen) {
                        expandAction = "自动展开"
                        // Only the automatic path increments here; a manual open already counted
                        // at the earlier threshold-crossing step, so it is counted once.
                        pushTimes++
                        AnalyticsTracker.trackEvent(
                            "DropDownPushShow",
                            json {
                                "action" to expandAction
                                "drop_down_push_id" to id
                                "game_name" to game?.name
                                "game_id" to game?.id
                                for ((key, value) in getCustomPageParams()) {
                                    key to value
                                }
                            }
                        )
                        AnalyticsTracker.logPullDownPushExpanded(
                            id,
                            "自动展开",
                            pushTimes,
                            game?.id ?: "",
                            game?.name ?: ""
                        )
                    }
                    if (isActiveOpen) {
                        expandAction = "主动展开"
                        // Logged without touching pushTimes, which still holds the value from the
                        // drag that triggered it.
                        AnalyticsTracker.trackEvent(
                            "DropDownPushShow",
                            json {
                                "action" to expandAction
                                "drop_down_push_id" to id
                                "game_name" to game?.name
                                "game_id" to game?.id
                                for ((key, value) in getCustomPageParams()) {
                                    key to value
                                }
                            }
                        )
                        AnalyticsTracker.logPullDownPushExpanded(
                            id,
                            "主动展开",
                            pushTimes,
                            game?.id ?: "",
                            game?.name ?: ""
                        )
                    }
                    if (isPullToRefresh) {
                        pushTimes++
                        AnalyticsTracker.trackEvent(
                            "DropDownPushTrigger",
                            json {
                                "drop_down_push_id" to id
                                "game_name" to game?.name
                                "game_id" to game?.id
                                for ((key, value) in getCustomPageParams()) {
                                    key to value
                                }
                            }
                        )
                        AnalyticsTracker.logPullDownPushTriggered(
                            id,
                            pushTimes,
                            game?.id ?: "",
                            game?.name ?: ""
                        )
                    }
                }

                // Both entry paths mark the panel open before it finishes expanding, so back
                // presses and card taps already treat it as open.
                if (isBanTwoLevel) {
                    pushOff = true
                }
                if (isAllClose) {
                    // Must run before pushOff is cleared, because pauseVideo saves progress only
                    // while pushOff is true.
                    pauseVideo()
                    pushOff = false
                    // A close while the user is dragging counts as a manual collapse. It cancels
                    // the timed auto-collapse, stops the timer and logs it here, without going
                    // through collapsePullDown.
                    if (dragging) {
                        mHandler?.removeMessages(MSG_TWO_LEVEL_DELAY)
                        mElapsedHelper.pause()
                        pullDownPush?.let {
                            AnalyticsTracker.trackEvent(
                                "DropDownPushClick",
                                json {
                                    "action" to "主动收起"
                                    "drop_down_push_id" to it.id
                                    "game_name" to it.game?.name
                                    "game_id" to it.game?.id
                                    for ((key, value) in getCustomPageParams()) {
                                        key to value
                                    }
                                }
                            )
                            AnalyticsTracker.logPullDownPushCollapsed(
                                it.id,
                                "主动收起",
                                pushTimes,
                                it.game?.id ?: "",
                                it.game?.name ?: "",
                                mElapsedHelper.getElapsedTime()
                            )
                        }
                    }
                }
                when (newState) {
                    RefreshState.TwoLevel -> {
                        // Content is re-enabled once the panel is fully open, undoing the disable
                        // set in finishPullDownPush.
                        mBinding.refreshLayout.setDisableContent(false)
                    }
                    // Back at rest, the open and drag flags are reset, floor durations are set to
                    // 1000 ms, and the classic header, hidden while the push opened, is shown
                    // again.
                    RefreshState.None -> {
                        pushOff = false
                        dragging = false
                        binding.twoLevelHeader.setFloorDuration(1000)
                        mBinding.refreshLayout.setFloorDuration(1000)
                        binding.classicsHeader.setVisibility(View.VISIBLE)
                    }
                    RefreshState.PullDownToRefresh -> {
                        pushOff = false
                        // The classic header sits 11 dp above the bottom of the status bar during
                        // an ordinary pull.
                        mBinding.classicsHeader.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = statusBarHeight - 11F.dpToPx()
                        }
                    }
                    RefreshState.PullDownCanceled,
                    RefreshState.ReleaseToRefresh -> {
                        pushOff = false
                    }
                    else -> {
                    }
                }
                // Starts as true, so every state outside the two-level group restores clipping and
                // full opacity.
                var clipChildren = true
                when (newState) {
                    RefreshState.TwoLevel,
                    RefreshState.TwoLevelFinish -> {
                        // In the open or closing states the toolbar and content are hidden, while
                        // headerBackground is left for setPushY to fade with the offset.
                        val showAlpha = 0f
                        binding.toolbarBackground.alpha = showAlpha
                        binding.contentContainer.alpha = showAlpha
                        clipChildren = false
                    }
                    RefreshState.ReleaseToTwoLevel,
                    RefreshState.TwoLevelReleased -> {
                        // During the release into two-level the header background is also hidden
                        // at once.
                        val showAlpha = 0f
                        binding.toolbarBackground.alpha = showAlpha
                        binding.contentContainer.alpha = showAlpha
                        binding.headerBackground.alpha = showAlpha
                        clipChildren = false
                    }
                    else -> {
                        binding.toolbarBackground.alpha = 1f
                        binding.contentContainer.alpha = 1f
                        binding.headerBackground.alpha = 1f
                    }
                }
                // Clipping is turned off during two-level states so the panel can draw beyond its
                // parent. It is only reapplied when the value changes.
                if (clipOff != clipChildren) {
                    clipOff = clipChildren
                    binding.wrapperRoot.setClipChildren(clipOff)
                    mBinding.refreshLayout.setClipChildren(clipOff)
                }
            }

            // Called on each header move. The offset drives both the colour switch and the panel
            // position.
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // 下拉刷新滑动偏移量回调
                dragging = isDragging
                pushY = offset
                setPushY(offset)
                // Translation is -(scrollMaxY - offset): with scrollMaxY 1784 px, an offset of 0
                // gives -1784 (fully above) and 1784 gives 0 (fully down).
                binding.headerContainer.setTranslationY(-(scrollMaxY - offset).toFloat())
            }
        })

        binding.twoLevelHeader.setOnTwoLevelListener {
            /**
             * 打开二级页面
             */
            exposureEvent?.timeInMillisecond = System.currentTimeMillis()
            exposureEvent?.time = ServerTime.currentSeconds()
            exposureEvent?.payload?.sequence = pushTimes
            exposureEvent?.let { ExposureManager.instance.enqueue(it) }
            // Starts the timer that the collapse logs report as elapsed time.
            mElapsedHelper.reset()
            mElapsedHelper.start()
            playPushVideo()
            // Returning true lets the two-level header go on and open.
            true
        }
    }

    /**
     * True while the user's finger drags the header, as last reported by onHeaderMoving.
     */
    private var dragging = false
    /**
     * Set when the card is tapped while open and cleared by the next finish event, so that event
     * skips its delayed collapse once.
     */
    private var clickPushed = false

    /**
     * Switches toolbar colours at lightOffset and fades the header background with the offset
     * while in two-level states. It returns early when detached, because it reads requireContext.
     */
    private fun setPushY(offset: Int) {
        if (context == null) return
        val binding =
            mBinding

        // 默认样式和浅色样式切换
        val canBanClose = offset >= lightOffset
        if (isLight != canBanClose) {
            isLight = canBanClose
            updateStatusBar()
            val colorRes = if (canBanClose) {
                R.color.text_aw_primary
            } else {
                R.color.text_primary
            }
            val color = colorRes.toColor(requireContext())
            titleView?.setTextColor(color)
            backButton?.setColorFilter(color)
            // The download icon is recoloured only when the download menu was inflated.
            if (showDownloadMenu) {
                downloadIconView?.setColorFilter(color)
            }
        }

        // 二级状态下按偏移量调整头部背景透明度
        if (binding.refreshLayout.getState() == RefreshState.TwoLevelFinish || binding.refreshLayout.getState() == RefreshState.TwoLevel) {
            // Alpha falls linearly from 1 at offset 0 to 0 at scrollMaxY; an offset of 892 with
            // scrollMaxY 1784 gives 0.5.
            val alpha = 1 - offset.toFloat() / scrollMaxY
            binding.headerBackground.alpha = alpha
        }
    }

    /**
     * After a theme change, re-reads colour resources for the backgrounds, toolbar tint and
     * refresh header, choosing the toolbar colour from pushOff.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // A theme change can arrive before the view exists, so the view updates are skipped then.
        if (!::mBinding.isInitialized) return
        updateStatusBar()
        // 切换主题后，更换样式
        mBinding.apply {
            toolbarBackground.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
            backgroundContainer.setRoundedBackground(
                R.color.ui_surface, 8F
            )
            val colorRes = if (pushOff) {
                R.color.text_aw_primary
            } else {
                R.color.text_primary
            }
            val color = colorRes.toColor(requireContext())
            titleView?.setTextColor(color)
            backButton?.setColorFilter(color)
            if (showDownloadMenu) {
                downloadIconView?.setColorFilter(color)
            }
            classicsHeader.apply {
                setArrowColorFilter(R.color.text_tertiary.toColor(requireContext()))
                B(R.color.ui_surface.toColor(requireContext()))
                q(R.color.text_tertiary.toColor(requireContext()))
            }
        }
    }

    /**
     * Makes the status bar transparent and uses dark icons only in day mode with the panel closed.
     * It does nothing unless hasToolbar() is true.
     */
    fun updateStatusBar() {
        if (hasToolbar()) {
            DisplayUtils.transparentStatusBar(requireActivity())
            val isWhite = !isNightMode && !pushOff
            DisplayUtils.setLightStatusBar(requireActivity(), isWhite)
        }
    }

    /**
     * Opens the push panel automatically and sets how it closes. Without a push or a child, the
     * callback runs at once.
     */
    override fun finishPullDownPush(callback: () -> Unit) {
        val binding = mBinding
        if (pullDownPush != null && contentFragment != null) {
            if (hasToolbar()) {
                // Content is disabled while the panel opens; the state listener enables it again
                // on reaching TwoLevel.
                binding.refreshLayout.setDisableContent(true)
                // The open is posted to the UI handler, and the push is read again when it runs,
                // so a push cleared in between skips the open.
                uiHandler.post {
                    pullDownPush?.let { push ->
                        val set = HashSet(SharedPrefsHelper.getStringSet("pull_down_push_pop_up_set"))
                        // Set before openTwoLevel, so the state listener and collapse logic see
                        // the panel as open from the first transition.
                        pushOff = true
                        binding.twoLevelHeader.openTwoLevel(true)
                        binding.wrapperRoot.setClipChildren(false)
                        binding.refreshLayout.setClipChildren(false)

                        binding.headerBackground.animate().alpha(0f)
                            .setDuration(ANIMATION_DURATION)
                        binding.toolbarBackground.animate().alpha(0f)
                            .setDuration(ANIMATION_DURATION)
                        binding.classicsHeader.setVisibility(View.INVISIBLE)

                        // Recording the id makes showPullDownPush report the pop-up as not allowed
                        // for this push later.
                        set.add(push.id)
                        SharedPrefsHelper.putStringSet(
                            "pull_down_push_pop_up_set",
                            set
                        )
                        // A new handler is created for each open, and mHandler is replaced; any
                        // message it receives collapses the panel and runs this call's callback.
                        mHandler = object : Handler(Looper.getMainLooper()) {
                            override fun handleMessage(msg: Message) {
                                super.handleMessage(msg)
                                // 到达配置的时间后自动收起
                                collapsePullDown("自动收起")
                                callback()
                            }
                        }
                        // The collapse mode comes from collapseTime. The value "video_finished"
                        // with a video collapses when playback completes or fails, and the
                        // stored callback runs then. A numeric string
                        // collapses after that many seconds, so "5" becomes a 5000 ms delay. Any
                        // other value stores the callback in oncloseListener, and it runs only
                        // when finishTwoLevel is later called.
                        if (push.closeMode == "video_finished" && push.video != null) {
                            oncloseListener = callback
                            binding.autoVideoView.setVideoAllCallBack(
                                object : GSYSampleCallBack() {
                                    // 视频播放结束后收起
                                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                                        super.onAutoComplete(url, *objects)
                                        collapsePullDown("自动收起")
                                    }

                                    override fun onPlayError(url: String?, vararg objects: Any?) {
                                        super.onPlayError(url, *objects)
                                        collapsePullDown("自动收起")
                                    }
                                })
                        } else if (push.closeMode.toIntOrNull() != null) {
                            // 按配置的秒数延迟收起
                            mHandler?.sendEmptyMessageDelayed(
                                MSG_TWO_LEVEL_DELAY, push.closeMode.toInt() * 1000L
                            )
                        } else {
                            oncloseListener = callback
                        }
                    }
                }
                return
            }
            // 不可见时等到可见后再处理
            setVisibilityListener {
                if (it) {
                    finishPullDownPush(
                        callback
                    )
                    setVisibilityListener(null)
                }
            }
            return
        }

        callback()
    }

    /**
     * Saves playback position only while the panel is open and the push has a video URL. The
     * progress is keyed by the MD5 of the player's URL, so playVideoOrWait can resume it.
     */
    private fun pauseVideo() {
        val binding =
            mBinding
        if (pushOff) {
            if (!pullDownPush?.video?.url.isNullOrEmpty()) {
                binding.autoVideoView.onVideoPause()
                val currentPosition = binding.autoVideoView.currentPosition
                val url = binding.autoVideoView.url
                if (url.isNotEmpty()) {
                    val md5Key = Md5Utils.getContentMD5(url)
                    ScrollCalculatorHelper.saveProgress(md5Key, currentPosition)
                }
                // Stops volume observation together with the pause, pairing with the register call
                // in playPushVideo.
                unregisterSettingsObserver()
            }
        }
    }

    /**
     * Plays the push video when it has a URL. Unless the player is in state 5 it resets and starts
     * after 100 ms, following the network preference; in state 5 it resumes from saved progress.
     */
    fun playPushVideo() {
        val binding =
            mBinding
        if (!pullDownPush?.video?.url.isNullOrEmpty()) {
            if (binding.autoVideoView.currentState != 5) {
                uiHandler.postDelayed({ resetVideoOption(binding) }, DELAY_SHORT)
            } else {
                playVideoOrWait()
            }
            registerSettingsObserver()
        }
    }

    /**
     * Resumes from the progress stored under the MD5 of the player URL, after 100 ms, only while
     * the panel is open and both URLs are non-empty.
     */
    fun playVideoOrWait() {
        // 从记录的播放进度继续播放
        val binding =
            mBinding
        if (pushOff && !pullDownPush?.video?.url
                .isNullOrEmpty() && binding.autoVideoView.url.isNotEmpty()
        ) {
            val md5Key = Md5Utils.getContentMD5(binding.autoVideoView.url)
            val time = ScrollCalculatorHelper.getProgress(md5Key)
            uiHandler.postDelayed({
                // A saved time of 0 means no progress was stored, and the player is released
                // instead of resumed.
                if (time != 0L) {
                    binding.autoVideoView.seekTo(time)
                    binding.autoVideoView.onVideoResume(false)
                    // The player's current mute state is applied again after resuming.
                    if (binding.autoVideoView.isMute) {
                        binding.autoVideoView.mute()
                    } else {
                        binding.autoVideoView.unmute()
                    }
                } else {
                    binding.autoVideoView.release()
                }
            }, DELAY_SHORT)
        }
    }

    /**
     * Inflates a menu into the toolbar's ActionMenuView. The download menu is refused in teenager
     * mode, and nothing happens before the views are cached.
     */
    override fun setMenuRes(menuRes: Int) {
        if (SharedPrefsHelper.getBoolean("teenager_mode") && menuRes == R.menu.menu_download) {
            return
        }
        if (menuView == null) {
            return
        }
        inflateMenu(menuRes)

        menuView?.setOnMenuItemClickListener {
            onMenuItemSelected(it)
            // Returning false does not mark the click as consumed.
            false
        }

        menuView?.apply {
            menu?.apply {
                for (i in 0 until size()) {
                    val item = getItem(i)
                    // Items with an action view and no icon get a click listener on that view,
                    // because taps on a custom action view do not go through the menu's item
                    // listener.
                    if (item != null && item.icon == null && item.actionView != null) {
                        item.actionView!!.setOnClickListener {
                            onMenuItemSelected(item)
                        }
                    }
                }
            }
        }
        // Called last, so the title margin is computed with the new menu's width.
        refreshToolbar()
    }

    override fun setTitleRes(@StringRes menuRes: Int) {
        titleView?.text = getString(menuRes)
        collapsedTitleView?.text = getString(menuRes)
    }

    // A child page's menu (ToolbarHostFragment.setMenuRes) is inflated into this toolbar.
    override fun setMenuRes2(menuRes: Int) = setMenuRes(menuRes)

    override fun findMenuItem2(id: Int): MenuItem? {
        // Returns null until both the toolbar and menu views are cached.
        return if (toolbar != null && menuView != null) {
            menuView?.menu?.findItem(id)
        } else {
            null
        }
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        headerView?.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    }

    override fun setLoading(isLoading: Boolean) {
        tipView?.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * Same as setLoading, for callers outside the host interface.
     */
    fun onLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }

    override fun setSubtitle(title: String?) {
        titleView?.text = title
        collapsedTitleView?.text = title
    }

    fun handleBack(): Boolean {
        return onBackPressed()
    }

    /**
     * While the panel is open, back collapses it and consumes the event; otherwise the child
     * decides if it is a ToolbarFragment, and false is returned for any other child.
     */
    override fun onBackPressed(): Boolean {
        if (pushOff) {
            collapsePullDown("主动收起")
            return true
        }
        return (contentFragment as? ToolbarFragment)?.onBackPressed() ?: false
    }

    /**
     * The download item opens the download manager with page identifiers from arguments, each
     * defaulting to empty. Other items go to the child if it is a ToolbarFragment, or a
     * NormalFragment when the item is non-null.
     */
    override fun onMenuItemSelected(item: MenuItem?) {
        if (item?.itemId == R.id.menu_download) {
            GameRouter.openDownloadManager(
                requireContext(),
                entrance,
                customPageName = arguments?.getString("custom_page_name", "") ?: "",
                customPageId = arguments?.getString("custom_page_id", "") ?: "",
                multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: "",
                multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
            )
        } else if (contentFragment is ToolbarFragment) {
            (contentFragment as ToolbarFragment).onToolbarMenuItemSelected(item)
        } else if (contentFragment is NormalFragment && item != null) {
            (contentFragment as NormalFragment).onMenuItemClick(item)
        }
    }

    override fun setOnDismissCallback(callback: () -> Unit) {
        // Run by collapsePullDown, once, when the push closes.
        oncloseListener = callback
    }

    /**
     * Ends the current refresh as successful.
     */
    override fun dismissPullDownPush() {
        mBinding.refreshLayout.finishRefresh(true)
    }

    /**
     * Aligns the title block with the toolbar actions. The work is posted so that both views have
     * measured widths.
     */
    override fun refreshToolbar() {
        if (menuView == null || contentLayout == null || actionContainer == null) {
            return
        }
        menuView?.post {
            contentLayout!!.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // The left margin is the menu width minus the action container width; a 96 px menu
                // and a 48 px container give 48 px.
                params.setMargins(menuView!!.width - actionContainer!!.width, 0, 0, 0)
                layoutParams = params
            }
        }
    }

    /**
     * Registration here pairs with the unregister in onInvisible, so the download watcher is
     * active only while visible.
     */
    override fun onVisible() {
        super.onVisible()
        updateStatusBar()
        refreshToolbar()
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    override fun onInvisible() {
        super.onInvisible()
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    /**
     * Collects page context for analytics. Name and id come from the child's current tab link,
     * then arguments, then an empty string. Tab fields are null when the child is not a
     * TabWrapperHost.
     */
    private fun getCustomPageParams(): Map<String, Any?> {
        val customPageName = (contentFragment as? TabWrapperHost)?.getCurrentTabEntity2()?.link?.text
            ?: arguments?.getString("custom_page_name") ?: ""
        val customPageId = (contentFragment as? TabWrapperHost)?.getCurrentTabEntity2()?.link?.link
            ?: arguments?.getString("custom_page_id") ?: ""
        return mapOf(
            "position" to (contentFragment as? TabWrapperHost)?.getCurrentPageIndex(),
            "tab_content" to (contentFragment as? TabWrapperHost)?.getCurrentTabEntity2()?.name,
            "custom_page_name" to customPageName,
            "custom_page_id" to customPageId,
            "several_tab_page_name" to (contentFragment as? TabWrapperHost)?.getSeveralTabPageName(),
            "several_tab_page_id" to (contentFragment as? TabWrapperHost)?.getSeveralTabPageId(),
        )
    }

    /**
     * Starts the push video according to the stored option, defaulting to Wi-Fi only.
     * "video_option_all" always plays, "video_option_wifi" plays only on Wi-Fi, and any other
     * value leaves it stopped.
     */
    private fun resetVideoOption(binding: FragmentToolbarWrapperBinding) {
        val homeOrDetailVideoOption = SharedPrefsHelper.getStringOrDefault(
            "home_or_detail_video_option", "video_option_wifi"
        ) ?: "video_option_wifi"

        if (homeOrDetailVideoOption == "video_option_all") {
            binding.autoVideoView.onVideoReset()
            binding.autoVideoView.startPlayLogic()
        } else if (homeOrDetailVideoOption == "video_option_wifi"
            && NetworkUtils.isWifiConnected(HaloApp.getInstance().application)
        ) {
            binding.autoVideoView.onVideoReset()
            binding.autoVideoView.startPlayLogic()
        }
    }

    /**
     * Runs once. It creates the elapsed timer, starts observing updates for the badge when the
     * download menu is on, clears the toolbar background and builds the refresh header.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        mElapsedHelper = DetailPageHelper()

        if (!SharedPrefsHelper.getBoolean("teenager_mode") && showDownloadMenu) {
            updateViewModel =
                ViewModelProviders.of(
                    this,
                    PackageFilterViewModel.PackageFilterViewModelFactory()
                ).get(PackageFilterViewModel::class.java)
            // Each new update list refreshes the badge; the observer is tied to this fragment's
            // lifecycle.
            updateViewModel?.getUpdates()?.observe(this) { updateList: List<GameUpdateEntity> ->
                updateDownloadCount(updateList)
            }
        }
        mBinding.toolbar.toolbar.background = null
        initRefreshLayout()
    }

    /**
     * Reads the download-menu flag early, so menu inflation and onFirstVisible see it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDownloadMenu = arguments?.getBoolean("show_download_menu", false) ?: false
    }

    /**
     * Inflates the requested menu, then the download menu as well when it is allowed.
     */
    fun inflateMenu(menuRes: Int) {
        requireActivity().menuInflater.inflate(menuRes, menuView?.menu)
        if (!SharedPrefsHelper.getBoolean("teenager_mode") && showDownloadMenu) {
            inflateMenuWithDownload(menuRes)
        }
    }

    fun inflateMenuWithDownload(menuRes: Int) {
        // Skipped when the requested menu is the download menu itself, so the item is not inflated
        // twice.
        if (menuRes != R.menu.menu_download) {
            requireActivity().menuInflater.inflate(R.menu.menu_download, menuView?.menu)
        }
        val item = menuView?.menu?.findItem(R.id.menu_download)
        val actionView = item?.actionView

        downloadCountView = actionView?.findViewById(R.id.menu_download_count_hint)
        // Loads the badge digit font from assets each time the download menu is set up.
        downloadCountView?.typeface = Typeface.createFromAsset(requireActivity().assets,
            "fonts/d_din_bold_only_number.ttf")
        // Runs once the count view exists, so an update list loaded earlier shows at once.
        if (updateViewModel != null) {
            updateDownloadCount(updateViewModel?.getUpdates()?.value)
        }
        downloadIconView = actionView?.findViewById(R.id.menu_download_iv)
        // Starts with the normal text colour; setPushY and onNightModeChanged change it later.
        downloadIconView?.setColorFilter(R.color.text_primary.toColor(requireContext()))
    }

    /**
     * Shows the update badge as a number, as a dot, or hides it, depending on the text
     * DownloadManager returns. Nothing happens before the download menu has been inflated.
     */
    private fun updateDownloadCount(updateEntities: List<GameUpdateEntity>?) {
        if (downloadCountView == null) {
            return
        }
        val count =
            com.gh.download.DownloadManager.getInstance(requireContext()).getUpdateBadgeText(updateEntities)
        // A null count hides the badge. Example: "" gives a 6 dp dot with no padding, and "3"
        // gives a pill 14 dp high and at least 14 dp wide with 4 dp side padding.
        downloadCountView?.goneIf(count == null) {
            downloadCountView?.text = count!!
            // 无数字时显示为小圆点
            val params = downloadCountView?.layoutParams
            params?.width = if (count.isEmpty()) 6F.dpToPx() else ViewGroup.LayoutParams.WRAP_CONTENT
            params?.height = if (count.isEmpty()) 6F.dpToPx() else 14F.dpToPx()
            (params as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                if (count.isEmpty()) 0 else (-4F).dpToPx(),
                (if (count.isEmpty()) -4F else -8F).dpToPx(),
                0
            )
            downloadCountView?.setPadding(
                if (count.isEmpty()) 0 else 4F.dpToPx(),
                0,
                if (count.isEmpty()) 0 else 4F.dpToPx(),
                0
            )
            downloadCountView?.minWidth = if (count.isEmpty()) 0 else 14F.dpToPx()
            downloadCountView?.layoutParams = params
        }
    }

    /**
     * Uses the child's ids when it provides them, otherwise a pair of empty strings.
     */
    override fun getBusinessIds(): Pair<String, String> {
        return (contentFragment as? BusinessProvider)?.getBusinessIds()
            ?: Pair("", "")
    }

    /**
     * Binds download status and click handling for the pushed game. It returns early when the push
     * has no game, and rebinds itself after each status change or click.
     */
    private fun bindDownloadButton() {
        val binding =
            mBinding
        val game = pullDownPush?.game ?: return
        gameItemHolder?.let {
            DownloadItemUtils.bindDownloadHolder(requireContext(), game, it)
        }

        // A status change rebinds the button and logs a click with the current expandAction and
        // page parameters.
        DownloadItemUtils.setupDownloadClick(
            requireContext(),
            binding.downloadBtn,
            game,
            "自定义页面-下拉推送",
            location = "",
            event = exposureEvent,
            forbidden = null,
            statusCallback = {
                bindDownloadButton()
                AnalyticsTracker.trackEvent(
                    "DropDownPushClick",
                    json {
                        "action" to expandAction
                        "drop_down_push_id" to pullDownPush?.id
                        "game_name" to game.name
                        "game_id" to game.id
                        for ((key, value) in getCustomPageParams()) {
                            key to value
                        }
                    }
                )
            },
            callback = { bindDownloadButton() },
            launchAppProcess = null
        )
    }

    /**
     * A download status event refreshes the badge from the last update list the view model holds,
     * when the badge is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus?) {
        if (SharedPrefsHelper.getBoolean("teenager_mode") || !showDownloadMenu) {
            return
        }
        if (updateViewModel != null) {
            updateDownloadCount(updateViewModel?.getUpdates()?.value)
        }
    }

    /**
     * Closes the panel if it is open: it cancels the timed close, runs the dismiss callback once,
     * stops the timer and logs the collapse with the given action label.
     */
    override fun collapsePullDown(action: String) {
        // Makes repeated calls no-ops once the panel is no longer open. pushOff itself is cleared
        // by the state listener, not here.
        if (!pushOff) return

        mHandler?.removeMessages(MSG_TWO_LEVEL_DELAY)
        mBinding.twoLevelHeader.finishTwoLevel()
        // The listener is cleared right after it runs, so later collapses do not call it again.
        oncloseListener?.invoke()
        oncloseListener = null
        mElapsedHelper.pause()
        pullDownPush?.run {
            AnalyticsTracker.trackEvent(
                "DropDownPushClick",
                json {
                    "action" to expandAction
                    "button_name" to "关闭推送"
                    "drop_down_push_id" to id
                    "game_name" to game?.name
                    "game_id" to game?.id
                    for ((key, value) in getCustomPageParams()) {
                        key to value
                    }
                }
            )
            AnalyticsTracker.logPullDownPushCollapsed(
                id,
                action,
                pushTimes,
                game?.id ?: "",
                game?.name ?: "",
                mElapsedHelper.getElapsedTime()
            )
        }
    }

    /**
     * Removes volumeObserver from the application context's resolver, and does nothing when the
     * fragment is detached.
     */
    fun unregisterSettingsObserver() {
        val activity = context ?: return
        activity.applicationContext?.contentResolver?.unregisterContentObserver(
            volumeObserver
        )
    }

    /**
     * On a finish event, collapses the panel 1000 ms later, unless the user just opened game
     * details from the card, in which case only the flag is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (reuse.getType() == "finish_pull_down_push") {
            if (!clickPushed) {
                uiHandler.postDelayed({
                    collapsePullDown("跳转收起")
                }, DELAY_FLOOR_ANIMATION)
            }
            clickPushed = false
        }
    }

    companion object {
        /**
         * Toolbar height in dp, used for the top mask, scrollMaxY and the two-level header's
         * negative margin.
         */
        const val TOP_MARGIN_DP = 48f
        const val DELAY_SHORT = 100L
        const val ANIMATION_DURATION = 1000L
        const val DELAY_FLOOR_ANIMATION = 1000L
        /**
         * The what value of the timed auto-collapse message, removed on any collapse and when the
         * user drags the panel closed.
         */
        const val MSG_TWO_LEVEL_DELAY = 456
    }
}
