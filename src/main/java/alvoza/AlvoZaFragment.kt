/*
 * Hosts the personal page: a collapsing header with the user's avatar, ID and badge, counters for
 * played games, play time, game lists and history, a paged row of function entries, compliance
 * links, member cards and a pager of three game-list tabs. View models are created in onCreate,
 * and views are bound and listeners wired in onViewInflated. The LiveData observers that write
 * into those views are registered only in onFirstVisible, so binding must already be set when they
 * run. User-info emissions drive updateUserInfo and, on a login or logout transition, reload the
 * cards and every tab. The tab container's background acts as a "pinned" flag that the scroll
 * listener, the order popup and night-mode handling all read, and a three-step overlay guide and a
 * popup chain are tied to the page only while it is visible.
 */
package alvoza

import com.gh.common.databind.BindingAdapters
import android.annotation.SuppressLint
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.base.fragment.BaseFragment
import app.fragment.tabs.LazyFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.eventbus.EBNetworkState
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentAlvoZaBinding
import com.gh.gamecenter.databinding.LayoutAlvoZaGuideBinding
import com.gh.gamecenter.databinding.PopAlvoZaInstalledOrderBinding
import com.gh.gamecenter.entity.AlvoZaContentCard
import com.gh.gamecenter.feature.entity.Badge
import com.gh.gamecenter.feature.entity.PersonalEntity
import com.gh.gamecenter.gamecollection.mine.MyGameCollectionActivity
import com.gh.gamecenter.history.HistoryActivity
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.gh.gamecenter.personal.AlvoZaFunctionAdapter
import com.gh.gamecenter.personal.playtime.PlayTimeActivity
import com.gh.gamecenter.playedgame.PlayedGameActivity
import com.gh.gamecenter.room.AppDatabase
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import events.FollowEvent
import app.utils.DensityUtils
import app.utils.SharedPrefsHelper
import app.utils.TimeUtils
import installed.InstalledGamesFragment
import kotlinx.coroutines.launch
import app.event.EventObserver
import app.wrapper.MainWrapperFragment
import app.wrapper.BottomTabViewModel as MainWrapperViewModel
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import com.gh.common.util.CheckLoginUtils
import app.analytics.PackageUtils
import usage.UsageStatsHelper
import message.MessageUnreadRepository
import message.MessageViewModel
import app.pulldown.ChainListener
import mygame.HistoryOrder
import mygame.ManageableFragment
import mygame.OrderableFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import played.PlayedGamesFragment
import app.floating.AccelerateNotificationHandler
import app.floating.AlvoZaGuideStep
import app.floating.PriorityChain
import reservation.ReservationFragment
import app.ui.widget.PageScrollController
import com.gh.gamecenter.setting.view.SettingActivity
import gamedetail.PageSnapHelper
import account.UserInfoViewModel
import account.UserSession
import app.community.answer.UserProfileViewModel
import com.gh.common.util.NetworkUtils
import app.tracking.SensorsBridge
import helper.AnalyticsTracker
import app.extensions.addPageSelectedListener
import app.extensions.copyText
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.common.utils.setTextDrawables
import utils.sparseArrayOf
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.tracking.setVisibleOrHide
import app.utils.ToastUtils2
import com.gh.gamecenter.entity.BadgeEntity
import okhttp3.ResponseBody

class AlvoZaFragment : LazyFragment() {

    /**
     * Assigned in onViewInflated. Every listener and observer reads it, as does
     * tabFragmentTagPrefix, so none of them may run earlier; onNightModeChanged checks
     * isInitialized for exactly this reason.
     */
    lateinit var binding: FragmentAlvoZaBinding
    /**
     * Set through setMainCallback. onVisible attaches popupChain to it and onInvisible detaches
     * it, so the chain is live only while this page is visible.
     */
    private var mainCallback: ChainListener? = null
    /**
     * observeNotification adds the accelerate handler and then guideHelper to it, and its queue
     * state decides which of the two accelerate-popup paths runs.
     */
    private val popupChain by lazy { PriorityChain() }
    /**
     * lazy(CardFactory) calls CardFactory.invoke once, on first access, and keeps that single
     * step; the function observer rebinds it to this fragment on every emission.
     */
    private val guideHelper by lazy(CardFactory)
    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for
     * AlvoZaViewModel gets this same instance and its refresh and manage state.
     */
    private val haloViewModel by activityViewModels<AlvoZaViewModel>()

    private lateinit var database: AppDatabase
    private lateinit var userViewModel: UserInfoViewModel
    private lateinit var unreadViewModel: MessageViewModel
    private lateinit var userHomeViewModel: UserProfileViewModel
    private lateinit var mainWrapperViewModel: MainWrapperViewModel

    /**
     * Lazy because requireContext only works once the fragment is attached; the same adapter is
     * shared by the function list and night-mode refreshes.
     */
    private val functionAdapter by lazy { AlvoZaFunctionAdapter(requireContext()) }
    private val snapHelper by lazy { PageSnapHelper() }

    /**
     * Indexes both tabFragments and TAB_TITLES. It is written by the page-selected listener and
     * starts at 0, which is TAB_INSTALLED.
     */
    private var currentTabIndex = 0

    /**
     * Holds the last vertical offset reported by the app bar listener: 0 when fully expanded and
     * negative as the bar collapses.
     */
    private var appBarOffset = 0

    /**
     * The last user from userViewModel. Click handlers treat null as logged out and send the user
     * to login instead of the profile or badge wall.
     */
    private var userInfo: UserInfoEntity? = null

    /**
     * Read and cleared only in the user-info observer: when it is true and a login token exists,
     * the login result is logged once for that login.
     */
    private var pendingLoginSync = false

    /**
     * True when the server-side versionCode exceeds the local build number; it drives settingHint
     * and is passed to the settings screen.
     */
    private var hasSettingHint = false

    /**
     * Non-null only while the order popup is showing; the popup's dismiss listener resets it.
     */
    private var orderPopup: PopupWindow? = null

    /**
     * Follows FragmentPagerAdapter's tag format "android:switcher:<pager id>:<position>", so
     * appending a TAB_ constant finds the tab fragment that childFragmentManager restored after
     * recreation. It reads binding, so it must not be touched before onViewInflated.
     */
    private val tabFragmentTagPrefix by lazy { "android:switcher:" + binding.viewPager.id + ":" }
    private val tabFragments = arrayListOf<AlvoZaBaseListFragment>()
    /**
     * Reuses a restored instance when one is found; otherwise it creates a new one, which keeps
     * the pager from holding a second copy of the same tab.
     */
    private val myGamesFragment by lazy {
        childFragmentManager.findFragmentByTag(tabFragmentTagPrefix + TAB_INSTALLED) as? InstalledGamesFragment
            ?: InstalledGamesFragment()
    }

    private val playedGamesFragment by lazy {
        childFragmentManager.findFragmentByTag(tabFragmentTagPrefix + TAB_PLAYING) as? PlayedGamesFragment
            ?: PlayedGamesFragment()
    }
    private val otherFragment by lazy {
        childFragmentManager.findFragmentByTag(tabFragmentTagPrefix + TAB_RESERVATION) as? ReservationFragment
            ?: ReservationFragment()
    }

    /**
     * Root of the guide overlay, non-null from inflation until its fade-out ends. showGuide and
     * showGuideDelayed return early while it is set, and onBackPressed routes back presses to it.
     */
    private var guideView: View? = null

    /**
     * Captured from the session when the fragment is constructed; the user-info observer compares
     * it with each emission to detect login and logout transitions.
     */
    private var isLoggedIn = UserSession.getInstance().isLoggedIn()

    companion object {
        // These indexes must match the order in which initViewPager adds fragments to tabFragments
        // and the keys of TAB_TITLES.
        const val TAB_INSTALLED = 0
        const val TAB_PLAYING = 1
        const val TAB_RESERVATION = 2
        const val SMALL_SPACING = 4
        const val LARGE_SPACING = 16

        // Posted through EBReuse whenever the message hint is hidden; the EBReuse subscriber in
        // this class hides messageHint when it receives it.
        const val EVENT_MESSAGE_READ_OVER = "MESSAGE_READ_OVER"

        // Preference key of a map from badge id to the earliest millisecond time at which that
        // badge's receive dialog may be shown again.
        const val BADGE_RECORD_SEVEN_DAY_MAP_KEY = "badgeRecordSevenDayMap"

        // Keyed by tab index. Lookups for any other key return null, which callers replace with an
        // empty string.
        val TAB_TITLES: SparseArray<String> =
            sparseArrayOf(0 to "已安装", 1 to "畅玩", 2 to "预约")

        // Vip card types counted when deciding whether the card area is shown
        val VIP_CARD_TYPES: Set<String> = setOf("accelerator", "wechat_work")
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_my_halo
    }

    /**
     * userViewModel, userHomeViewModel and unreadViewModel are scoped to this fragment, while
     * mainWrapperViewModel is scoped to the activity so it is shared with the main wrapper.
     * userHomeViewModel starts with the user id current at creation; updateUserInfo later calls
     * setUserId with the current id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        database = AppDatabase.getDatabase()
        userViewModel = ViewModelProvider(
            this,
            UserInfoViewModel.ViewModelFactory(requireActivity().application)
        ).get(UserInfoViewModel::class.java)
        userHomeViewModel = ViewModelProvider(
            this,
            UserProfileViewModel.Factory(
                HaloApp.getInstance().application,
                UserSession.getInstance().getUserId()
            )
        ).get(
            UserProfileViewModel::class.java
        )

        unreadViewModel = ViewModelProvider(
            this,
            MessageViewModel.Factory(HaloApp.getInstance().application)
        ).get(MessageViewModel::class.java)

        mainWrapperViewModel = ViewModelProvider(
            requireActivity(),
            MainWrapperViewModel.Factory(HaloApp.getInstance())
        ).get(MainWrapperViewModel::class.java)
    }

    /**
     * Runs on the main thread. When the network is connected, it reloads the user only if logged
     * in and no user result is cached yet, then refreshes the page data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNetworkState: EBNetworkState) {
        //判断当前网络状态
        if (busNetworkState.isNetworkConnected) {
            //获取已登录用户信息
            if (UserSession.getInstance().isLoggedIn()) {
                // Skips the request when a user result already exists, so network flapping does
                // not refetch a user that is already loaded.
                if (userViewModel.getUserInfoResult().value == null) {
                    userViewModel.refreshUser()
                }
            }
        }
        //刷新光环首页
        if (busNetworkState.isNetworkConnected) {
            haloViewModel.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        // Only the read-over event is handled; any other EBReuse type is ignored here.
        if (EVENT_MESSAGE_READ_OVER == reuse.type) {
            binding.messageHint.visibility = View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = FragmentAlvoZaBinding.bind(inflatedView)
        // Pull-to-refresh starts disabled; the app bar listener enables it only when the bar is
        // within 2px of fully expanded.
        binding.logContainer.isEnabled = false
        // The collapsed header keeps the status bar height plus 48dp, so the toolbar row stays
        // visible under a transparent status bar.
        binding.motionLayout.minimumHeight =
            DensityUtils.getStatusBarHeight(resources) + 48F.dpToPx()
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarOffset = verticalOffset
            // ratio runs from 0 when expanded to 1 when collapsed. For example, an offset of -150
            // with a totalScrollRange of 300 gives 0.5: the sign button, message button and avatar
            // fade to alpha 0.5, and the avatar moves up by 22.5dp.
            val ratio = -verticalOffset.toFloat() / binding.appbar.totalScrollRange
            binding.signIv.alpha = 1F - ratio
            binding.messageContainer.alpha = 1F - ratio
            binding.personalUserIcon.alpha = 1F - ratio
            binding.personalUserIcon.translationY = -(45F.dpToPx() * ratio)
            // The sign and message buttons stop taking clicks only when the bar is fully collapsed
            // and they are fully transparent.
            binding.signIv.isEnabled = ratio < 1F
            binding.messageContainer.isEnabled = ratio < 1F
            // Refreshing while the header is partly collapsed would let the spinner fight the app
            // bar scroll, so it is allowed only within 2px of the top.
            binding.logContainer.isEnabled = abs(verticalOffset) <= 2
        })
        // Moves the refresh spinner below the status bar and header, 80dp plus the status bar
        // height from the top.
        binding.logContainer.setProgressViewOffset(
            false, 0,
            80F.dpToPx() + DensityUtils.getStatusBarHeight(requireContext().resources)
        )
        // Page data reloads unconditionally; unread counts, personal data and badges reload only
        // for a logged-in user.
        binding.logContainer.setOnRefreshListener {
            haloViewModel.refresh()
            if (CheckLoginUtils.isLogin()) {
                unreadViewModel.refreshUnreadCount()
                MessageUnreadRepository.refreshAllCounts(false)
                userHomeViewModel.loadPersonal()
                userHomeViewModel.loadBadges()
                userHomeViewModel.loadUnreadCount()
            }
            // The spinner stops after a fixed 2 seconds, whether or not the requests above have
            // finished.
            uiHandler.postDelayed({ binding.logContainer.isRefreshing = false }, 2000L)
            // Only the visible tab reloads; other tabs keep their data until a login change or
            // their own reload.
            tabFragments.getOrNull(currentTabIndex)?.reloadData()
        }

        initTopActions()
        initUserInfo()
        initPersonalData()
        initFunctionCard()
        // Pins the tab bar once scrollY reaches its y position by giving it a surface colour and
        // showing the divider, and unpins it below that point. Checking the background first means
        // each scroll event changes the views only on a crossing; the background also serves as
        // the pinned flag for the order popup and onNightModeChanged.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // Give the tab bar a solid background once it reaches the top
            if (scrollY >= binding.tabContainer.y.toInt() && binding.tabContainer.background == null) {
                binding.tabContainer.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
                binding.tabDivider.visibility = View.VISIBLE
            } else if (scrollY < binding.tabContainer.y.toInt() && binding.tabContainer.background != null) {
                binding.tabContainer.background = null
                binding.tabDivider.visibility = View.GONE
            }
        })
        // Runs after the listeners above, because its view-pager height depends on the
        // already-inflated root view.
        initViewPager()
        MessageUnreadRepository.refreshAllCounts(true)
        initHistoryData()
        initUsageStats()
    }

    /**
     * repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts it
     * on return, so the history count is written only while the view is started.
     */
    private fun initHistoryData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                haloViewModel.historyCount.collect {
                    binding.historyDataTv.text = it.toString()
                }
            }
        }
    }

    /**
     * Re-renders the last personal data every time the view reaches RESUMED, so returning from the
     * system permission screen updates the play-time cell without a new request.
     */
    private fun initUsageStats() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Usage stats permission may change while the page is in background
                updatePersonalData(userHomeViewModel.personal.value)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initTopActions() {
        binding.messageContainer.setOnClickListener {
            val unreadCount = unreadViewModel.unreadCount().value
            // Opens message-center page 0 only when there are no unread messages in total (a null
            // count counts as 0) but fans have unread items; otherwise it opens page 1. The center
            // opens whether or not the user is logged in, and only the logging differs.
            val position =
                if ((unreadCount?.total ?: 0) < 1 && unreadViewModel.hasFansUnread().value == true) 0 else 1
            if (CheckLoginUtils.isLogin()) {
                EventLogUtils.logHaloSelfClick("右上角", "消息中心")
                AnalyticsTracker.trackAlvoZaClick("右上角", "消息中心", "", "", "")
                AnalyticsTracker.logMessageCenterClick(binding.messageHint.isVisible, "我的")
                AnalyticsTracker.trackMessageCenterClick()
            } else {
                EventLogUtils.logHaloSelfLoginTrigger()
            }
            GameRouter.openMessageCenter(requireContext(), position, "我的光环-消息")
        }
        binding.downloadContainer.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("右上角", "下载管理", "", "", "")
            GameRouter.openDownloadManager(requireContext(), "我的光环")
        }
        binding.settingContainer.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("右上角", "设置", "", "", "")
            startActivity(SettingActivity.launcher.createIntent(requireContext(), hasSettingHint, "我的光环"))
        }
        // throttleFirst drops taps that fall within one second after an accepted tap, so a double
        // tap cannot send two sign requests.
        RxView.clicks(binding.signIv).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (CheckLoginUtils.isLogin()) {
                EventLogUtils.logHaloSelfClick("右上角", "签到")
                AnalyticsTracker.trackAlvoZaClick("右上角", "签到", "", "", "")
                sign()
            } else {
                EventLogUtils.logHaloSelfLoginTrigger()
                // A logged-out tap starts login and passes an empty callback, so signing does not
                // resume after login.
                CheckLoginUtils.checkLogin(context, "我的光环-签到") {}
            }
        }
    }

    /**
     * Both number-only text views load the same asset font; each click handler checks userInfo at
     * click time, not at setup time.
     */
    private fun initUserInfo() {
        binding.messageHint.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.personalBadgeCountTv.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.motionLayout.setOnClickListener {
            if (userInfo == null) {
                EventLogUtils.logHaloSelfLoginTrigger()
                EventLogUtils.logHaloSelfClick("用户信息", "立即登录")
                AnalyticsTracker.trackAlvoZaClick("用户信息", "立即登录", "", "", "")
                CheckLoginUtils.checkLogin(context, "我的光环-立即登录", null)
            } else {
                EventLogUtils.logHaloSelfClick("用户信息", "个人主页")
                AnalyticsTracker.trackAlvoZaClick("用户信息", "个人主页", "", "", "")
                GameRouter.openUserHome(requireContext(), UserSession.getInstance().getUserId(), "", "我的光环")
            }
        }
        // This text reacts only while logged out; once userInfo is set, a tap on it does nothing.
        binding.unloginTv.setOnClickListener {
            if (userInfo == null) {
                EventLogUtils.logHaloSelfLoginTrigger()
                CheckLoginUtils.checkLogin(context, "我的光环-立即登录", null)
            }
        }
        binding.personalUserName.setOnClickListener {
            if (userInfo != null) {
                EventLogUtils.logHaloSelfClick("用户信息", "个人主页")
                AnalyticsTracker.trackAlvoZaClick("用户信息", "个人主页", "", "", "")
                GameRouter.openUserHome(requireContext(), UserSession.getInstance().getUserId(), "", "我的光环")
            } else {
                EventLogUtils.logHaloSelfLoginTrigger()
                EventLogUtils.logHaloSelfClick("用户信息", "立即登录")
                AnalyticsTracker.trackAlvoZaClick("用户信息", "立即登录", "", "", "")
                CheckLoginUtils.checkLogin(context, "我的光环-立即登录", null)
            }
        }
        // Tapping the avatar behaves exactly like tapping the name, sharing its login-or-profile
        // choice.
        binding.personalUserIcon.setOnClickListener { binding.personalUserName.performClick() }
        binding.personalBadge.setOnClickListener {
            EventLogUtils.logHaloSelfClick("用户信息", "我的徽章")
            AnalyticsTracker.trackAlvoZaClick("用户信息", "我的徽章", "", "", "")
            // Opens the badge wall even without a user; the id, name and icon are then passed as
            // null.
            GameRouter.openBadgeWall(requireContext(), userInfo?.userId, userInfo?.name, userInfo?.icon)
        }
    }

    /**
     * Played games, play time and game lists need a logged-in session and otherwise start login,
     * while browsing history opens for everyone.
     */
    private fun initPersonalData() {
        binding.playedGameDataTv.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.playTimeDataTv.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.gameCollectionDataTv.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.historyDataTv.typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.playedGameContainer.setOnClickListener {
            if (UserSession.getInstance().isLoggedIn()) {
                startActivity(Intent(requireContext(), PlayedGameActivity::class.java))
                AnalyticsTracker.trackAlvoZaClick("个人数据", "玩过的游戏", "", "", "")
            } else {
                CheckLoginUtils.checkLogin(requireContext(), "我的光环-玩过游戏") {}
            }
        }
        binding.playTimeContainer.setOnClickListener {
            if (UserSession.getInstance().isLoggedIn()) {
                startActivity(Intent(requireContext(), PlayTimeActivity::class.java))
                AnalyticsTracker.trackAlvoZaClick("个人数据", "游戏时长", "", "", "")
            } else {
                CheckLoginUtils.checkLogin(requireContext(), "我的光环-游戏时长") {}
            }
        }
        binding.gameCollectionContainer.setOnClickListener {
            if (UserSession.getInstance().isLoggedIn()) {
                startActivity(MyGameCollectionActivity.getIntent(requireContext()))
                AnalyticsTracker.trackAlvoZaClick("个人数据", "我的游戏单", "", "", "")
            } else {
                CheckLoginUtils.checkLogin(requireContext(), "我的光环-我的游戏单") {}
            }
        }
        binding.historyContainer.setOnClickListener {
            startActivity(HistoryActivity.createHistoryIntent(requireContext(), "我的光环-浏览记录"))
            AnalyticsTracker.trackAlvoZaClick("个人数据", "浏览记录", "", "", "")
        }
    }

    /**
     * The function list is a horizontal, page-snapping list whose height follows the page in view;
     * nested scrolling is off so the outer scroll view keeps vertical scrolling.
     */
    private fun initFunctionCard() {
        val functionRv = binding.functionRv
        functionRv.isNestedScrollingEnabled = false
        functionRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        functionRv.adapter = functionAdapter
        snapHelper.attachToRecyclerView(functionRv)
        functionRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With only one page there is nothing to interpolate, and the range minus the
                // extent below could be zero.
                if (functionAdapter.itemCount == 1) return
                // Interpolate the list height between the first and second page while scrolling
                val ratio = recyclerView.computeHorizontalScrollOffset().toFloat() /
                        (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
                // findViewByPosition returns null for a page that is not laid out, and its height
                // then counts as 0.
                val firstHeight =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(0)?.height ?: 0
                val secondHeight =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findViewByPosition(1)?.height ?: 0
                // Equal page heights need no resize, so layout params are left alone and no extra
                // layout pass runs.
                if (firstHeight != secondHeight) {
                    functionRv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = firstHeight + (ratio * (secondHeight - firstHeight)).toInt()
                    }
                }
            }
        })
        // PageScrollController turns scroll events into page changes, and PageScrollIndicatorSync
        // mirrors them on the indicator in binding; it works only because it is also added as a
        // scroll listener.
        val scrollController = PageScrollController(functionRv)
        scrollController.setOnPageChangeCallback(PageScrollIndicatorSync(binding))
        functionRv.addOnScrollListener(scrollController)

        // Each compliance link logs its own visible label, then opens the matching title and URL
        // string resources in WebActivity.
        val complianceBinding = binding.complianceContainer
        complianceBinding.userProtocolTv.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("功能服务", complianceBinding.userProtocolTv.text.toString(), "", "", "")
            startActivity(
                WebActivity.getWebIntent(
                    requireContext(),
                    requireContext().getString(R.string.disclaimer_title),
                    requireContext().getString(R.string.disclaimer_url)
                )
            )
        }
        complianceBinding.privacyPolicyTv.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("功能服务", complianceBinding.privacyPolicyTv.text.toString(), "", "", "")
            startActivity(
                WebActivity.getWebIntent(
                    requireContext(),
                    requireContext().getString(R.string.privacy_policy_title),
                    requireContext().getString(R.string.privacy_policy_url)
                )
            )
        }
        complianceBinding.infoListTv.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("功能服务", complianceBinding.infoListTv.text.toString(), "", "", "")
            startActivity(
                WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_info_list),
                    requireContext().getString(R.string.info_list_url)
                )
            )
        }
        complianceBinding.sdkListTv.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("功能服务", complianceBinding.sdkListTv.text.toString(), "", "", "")
            startActivity(
                WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_sdk_list),
                    requireContext().getString(R.string.sdk_list_url)
                )
            )
        }
        complianceBinding.permissionAndUsageTv.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("功能服务", complianceBinding.permissionAndUsageTv.text.toString(), "", "", "")
            startActivity(
                WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_permission_and_usage),
                    requireContext().getString(R.string.permission_and_usage_url)
                )
            )
        }
        complianceBinding.childrenPolicyTv.setOnClickListener {
            AnalyticsTracker.trackAlvoZaClick("功能服务", complianceBinding.childrenPolicyTv.text.toString(), "", "", "")
            startActivity(
                WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_children_policy),
                    requireContext().getString(R.string.children_policy_url)
                )
            )
        }
    }

    /**
     * requestSign delivers the sign result to this callback, which shows a dialog, then stores the
     * result locally keyed by the current user id.
     */
    private fun sign() {
        haloViewModel.requestSign { signEntity ->
            val title = signEntity.title
            // An empty title in the response falls back to the go-to-home button text.
            val buttonText = if (title.isEmpty()) getString(R.string.go_to_home) else title
            // isNewDay decides between the first-sign-of-the-day dialog and the already-signed
            // dialog, each of which calls handleSignResult on confirm.
            if (haloViewModel.isNewDay(signEntity.lastTime)) {
                DialogHelper.showSignDialog(
                    context,
                    getString(R.string.sign_title),
                    getString(R.string.sign_dialog_content, signEntity.serialSign),
                    getString(R.string.sign_dialog_content2, signEntity.experience),
                    buttonText
                ) {
                    haloViewModel.handleSignResult(requireContext(), signEntity)
                }
                // Records the sign time in seconds, only on a new day, so the row saved below
                // carries the latest time.
                signEntity.lastTime = System.currentTimeMillis() / 1000
            } else {
                DialogHelper.showSignDialog(
                    context,
                    getString(R.string.sign_dialog_content_3),
                    getString(R.string.sign_dialog_content, signEntity.serialSign),
                    getString(R.string.sign_dialog_content2, signEntity.experience),
                    buttonText
                ) {
                    haloViewModel.handleSignResult(requireContext(), signEntity)
                }
            }
            signEntity.id = UserSession.getInstance().getUserId()
            // update returns the number of changed rows; 0 means no row exists for this user yet,
            // so it falls back to insert. An insert failure is printed and dropped, and the dialog
            // is already on screen.
            if (database.signDao.update(signEntity) <= 0) {
                try {
                    database.signDao.insert(signEntity)
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Shows step one of the guide, highlighting the user data row. When the page is not resumed,
     * it registers a one-shot visibility listener that retries once the page is resumed; the
     * listener removes itself after its first callback, whether or not it saw resumed.
     */
    fun showGuide() {
        if (guideView != null) return
        if (!isResumed) {
            setVisibilityListener { resumed ->
                if (resumed) {
                    showGuide()
                }
                setVisibilityListener(null)
            }
            return
        }
        // Inflated into the activity's decor view with attachToRoot true, so the overlay covers
        // the whole window, including the status bar, and sits above this fragment.
        val container = activity?.window?.decorView as? FrameLayout
        val guideBinding = LayoutAlvoZaGuideBinding.inflate(
            layoutInflater,
            container,
            true
        )
        guideView = guideBinding.root

        val width = DensityUtils.getScreenWidth(requireActivity())
        val position = IntArray(2)
        binding.userDataContainer.getLocationInWindow(position)
        // The highlight is 58dp tall and inset 16dp from both screen edges, starting at the data
        // row's window y. For example, at 3px per dp with y 300 and width 1080, the rect is (48,
        // 300, 1032, 474).
        val height = position[1].toFloat()

        guideBinding.root.animateToRect(
            RectF(
                16F.dpToPx().toFloat(),
                height,
                (width - 16F.dpToPx()).toFloat(),
                58F.dpToPx() + height
            )
        )
        // Hints are placed from the same y: the top image 96dp above the row and the first hint
        // container 55dp below it.
        guideBinding.topGuideIv.translationY = height - 96F.dpToPx()
        guideBinding.guide1Container.translationY = height + 55F.dpToPx()

        listOf(guideBinding.skip1, guideBinding.skip2).forEach {
            it.setOnClickListener { hideGuide() }
        }

        // A tap moves to step two only when the function area is visible; otherwise it jumps to
        // step three. Either skip button ends the guide at once.
        guideBinding.root.setOnClickListener {
            if (binding.functionContainer.isVisible) {
                showSecondGuide(guideBinding)
            } else {
                showThirdGuide(guideBinding)
            }
        }
    }

    /**
     * Posting to userDataContainer delays showGuide until the view's queued work runs, so the
     * window location read in showGuide comes from a laid-out view.
     */
    fun showGuideDelayed() {
        if (guideView != null) return
        binding.userDataContainer.post {
            showGuide()
        }
    }

    /**
     * Fades the overlay out over 300ms and removes it only when the fade ends. guideView stays set
     * until then, so a new guide cannot start during the fade.
     */
    fun hideGuide() {
        val container = activity?.window?.decorView as? FrameLayout
        guideView?.animate()?.alpha(0F)?.setDuration(300L)?.let { animator ->
            animator.withEndAction {
                container?.removeView(guideView)
                guideView = null
            }
            animator.start()
        }
        // The flag is written immediately, not after the fade, so the guide counts as seen even if
        // the fade never completes.
        SharedPrefsHelper.putBoolean2("show_my_halo_guide", false)
    }

    /**
     * Step two highlights the function list's window bounds, extended 11dp below for its
     * indicator. The next tap goes to step three and places that step's hint 80dp below the list
     * top.
     */
    private fun showSecondGuide(guideBinding: LayoutAlvoZaGuideBinding) {
        val position = IntArray(2)
        binding.functionRv.getLocationInWindow(position)
        val left = position[0].toFloat()
        val top = position[1].toFloat()
        val right = binding.functionRv.width + left
        val bottom = binding.functionRv.height + top + 11F.dpToPx()
        guideBinding.root.animateToRect(RectF(left, top, right, bottom))
        guideBinding.root.setOnClickListener { showThirdGuide(guideBinding) }
        guideBinding.guide2Container.translationY = top + 80F.dpToPx()
        guideBinding.guide1Container.visibility = View.GONE
        guideBinding.guide2Container.visibility = View.VISIBLE
        guideBinding.guide3Container.visibility = View.GONE
    }

    /**
     * Step three highlights the 48dp tab bar, inset 8dp from each side. The next tap hides the
     * guide, and the hint sits 44dp below the bar top.
     */
    private fun showThirdGuide(guideBinding: LayoutAlvoZaGuideBinding) {
        val width = DensityUtils.getScreenWidth(requireActivity())
        val position = IntArray(2)
        binding.tabContainer.getLocationInWindow(position)
        val top = position[1].toFloat()
        guideBinding.root.animateToRect(
            RectF(
                8F.dpToPx().toFloat(),
                top,
                (width - 8F.dpToPx()).toFloat(),
                48F.dpToPx() + top
            )
        )
        guideBinding.root.setOnClickListener { hideGuide() }
        guideBinding.guide3Container.translationY = top + 44F.dpToPx()
        guideBinding.guide1Container.visibility = View.GONE
        guideBinding.guide2Container.visibility = View.GONE
        guideBinding.guide3Container.visibility = View.VISIBLE
    }

    /**
     * Shows the sort menu under the order label, marks the current order, and on a pick writes the
     * new order into the label and applies it to the current tab. Opening turns the arrow up and
     * hides the divider, and dismissing reverses both.
     */
    fun showOrderPopup() {
        binding.orderTv.setTextColor(R.color.text_primary.toColor(requireContext()))
        binding.orderTv.setDrawableEnd(R.drawable.ic_arrow_up)
        binding.tabDivider.visibility = View.GONE

        val popupBinding = PopAlvoZaInstalledOrderBinding.inflate(layoutInflater, null, false)
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orderPopup = popupWindow

        // Picks the bottom-rounded background that matches whether the tab bar is pinned, so the
        // menu blends with the bar above it.
        popupBinding.orderRg.background = if (binding.tabContainer.background == null) {
            R.drawable.bg_shape_ui_background_radius_12_bottom_only.toDrawable(requireContext())
        } else {
            R.drawable.bg_shape_ui_surface_bottom_radius_12.toDrawable(requireContext())
        }
        popupBinding.background.setOnClickListener { popupWindow.dismiss() }

        val text = binding.orderTv.text.toString()
        // Maps the label text back to a radio button; any text that matches none of the three
        // known strings selects least played.
        val idRes = when (text) {
            getString(R.string.order_default) -> R.id.recentlyPlayedRb
            getString(R.string.order_latest_updated) -> R.id.latestUpdatedRb
            getString(R.string.order_most_played) -> R.id.mostPlayedRb
            else -> R.id.leastPlayedRb
        }
        // Only styles the current choice; it is not checked, so tapping it still checks it and
        // fires the listener below.
        val radioButton = popupBinding.root.findViewById<RadioButton>(idRes)
        radioButton.setTypeface(radioButton.typeface, Typeface.BOLD)
        radioButton.setTextColor(R.color.text_primary.toColor(requireContext()))
        radioButton.setDrawableEnd(R.drawable.ic_basic_checkmark_circle_fill)
        // A checked button is bolded, its label becomes the new order text, and the popup closes.
        // A button that becomes unchecked goes back to normal weight and secondary colour with no
        // drawable.
        val checkListener = CompoundButton.OnCheckedChangeListener { button, checked ->
            if (checked) {
                button.setTypeface(button.typeface, Typeface.BOLD)
                button.setTextColor(R.color.text_primary.toColor(requireContext()))
                button.setDrawableEnd(R.drawable.ic_basic_checkmark_circle_fill)

                val order = when (button.id) {
                    R.id.latestUpdatedRb -> getString(R.string.order_latest_updated)
                    R.id.mostPlayedRb -> getString(R.string.order_most_played)
                    R.id.recentlyPlayedRb -> getString(R.string.order_default)
                    else -> getString(R.string.order_least_played)
                }
                binding.orderTv.text = order
                val historyOrder =
                    HistoryOrder.entries.firstOrNull { it.des == order } ?: HistoryOrder.RECENTLY_PLAYED
                (tabFragments.getOrNull(currentTabIndex) as? OrderableFragment)?.setOrder(historyOrder)
                // Analytics reports the recently-played string for the default option instead of
                // the label text; every other option reports its label.
                val paramsStr =
                    if (button.id == R.id.recentlyPlayedRb) getString(R.string.order_recently_played) else order
                AnalyticsTracker.trackEvent(
                    "HaloSelfGameSortClick",
                    "tab_content", TAB_TITLES[currentTabIndex] ?: "",
                    "text", paramsStr
                )
                popupWindow.dismiss()
            } else {
                button.setTypeface(button.typeface, Typeface.NORMAL)
                button.setTextColor(R.color.text_secondary.toColor(requireContext()))
                button.setTextDrawables(null)
            }
        }
        // The listener is attached only to RadioButton children, so any other view in the group is
        // left alone.
        popupBinding.orderRg.let { rgView ->
            val childCount = rgView.childCount
            for (index in 0 until childCount) {
                val childView = rgView.getChildAt(index)
                if (childView is RadioButton) {
                    childView.setOnCheckedChangeListener(checkListener)
                }
            }
        }
        // The divider comes back only when the tab bar is pinned, because the scroll listener
        // shows it only in that state.
        popupWindow.setOnDismissListener {
            binding.orderTv.setTextColor(R.color.text_tertiary.toColor(requireContext()))
            binding.orderTv.setDrawableEnd(R.drawable.ic_auxiliary_arrow_down_8)
            if (binding.tabContainer.background != null) {
                binding.tabDivider.visibility = View.VISIBLE
            }
            orderPopup = null
        }

        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        // An animation style of 0 shows and hides the popup with no window animation.
        popupWindow.animationStyle = 0
        popupWindow.showAsDropDown(binding.orderTv, 0, 0)
    }

    /**
     * Scrolls every tab list to the top, then the outer scroll view, and expands the header.
     */
    fun resetScroll() {
        tabFragments.forEach { it.scrollToTop() }
        binding.nestedScrollView.smoothScrollTo(0, 0)
        binding.appbar.setExpanded(true)
    }

    /**
     * Collapses the header and scrolls the outer view so the tab bar reaches the top; reselecting
     * a tab calls this.
     */
    fun scrollToTabContainer() {
        binding.appbar.setExpanded(false)
        binding.nestedScrollView.smoothScrollTo(0, binding.tabContainer.top)
    }

    /**
     * Returns this so it can be chained at creation. A null callback means the popup chain is
     * never attached.
     */
    fun setMainCallback(callback: ChainListener?): AlvoZaFragment {
        mainCallback = callback
        return this
    }

    /**
     * Observers are registered here, once, rather than in onViewInflated; the popup handlers must
     * be in popupChain before the accelerate list is observed.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        observeNotification()
        observeData()
    }

    /**
     * Hides the guide without removing it, so onVisible can show it again, and detaches the popup
     * chain from the main callback.
     */
    override fun onInvisible() {
        super.onInvisible()
        guideView?.visibility = View.GONE
        mainCallback?.detachChain(popupChain)
    }

    /**
     * Refreshes unread counts, badges, accelerate games and page data each time the page becomes
     * visible, but only when the network is connected.
     */
    override fun onVisible() {
        super.onVisible()
        guideView?.visibility = View.VISIBLE
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            unreadViewModel.refreshUnreadCount()
            userHomeViewModel.loadBadges()
            userHomeViewModel.loadUnreadCount()
            mainWrapperViewModel.refreshAccelerateGames()
            haloViewModel.refresh()
        }
        // Makes the status bar transparent only when the parent's current tab is of type my_halo,
        // so this page does not change the status bar while another tab is showing.
        val tab = (parentFragment as? MainWrapperFragment)?.getCurrentTab()
        if (tab?.link?.type == "my_halo") {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setStatusBarLight(requireActivity(), !isNightMode)
        }
        mainCallback?.attachChain(popupChain)
    }

    /**
     * Reapplies the colours that the code sets directly, because those are not refreshed by
     * resource reloading. The tab background is recoloured only when pinned, so an unpinned bar
     * stays transparent.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (!::binding.isInitialized) return

        if (isVisibleState()) {
            DensityUtils.setStatusBarLight(requireActivity(), !isNightMode)
        }
        binding.whiteBg.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
        binding.gradientBg.background = R.drawable.bg_my_halo_top_gradient.toDrawable(requireContext())
        binding.personalUserName.setTextColor(R.color.text_primary.toColor(requireContext()))
        binding.userIdTv.setTextColor(R.color.text_tertiary.toColor(requireContext()))
        if (UserSession.getInstance().isLoggedIn()) binding.userIdTv.background =
            R.drawable.bg_stroke_ui_divider_2_radius_999.toDrawable(requireContext())
        if (binding.functionContainer.isVisible) {
            // Rebinds every function item so each picks up the new theme colours.
            functionAdapter.notifyItemRangeChanged(0, functionAdapter.itemCount)
            if (binding.functionIndicator.isVisible) binding.functionIndicator.setColors(
                R.color.ui_divider.toColor(requireContext()),
                R.color.primary_theme.toColor(requireContext())
            )
        }
        if (binding.tabContainer.background != null) {
            binding.tabContainer.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))
        }
        binding.tabLayout.setTabTextColors(
            R.color.text_tertiary.toColor(requireContext()),
            R.color.text_primary.toColor(requireContext())
        )
        binding.tabIndicator.setIndicatorColor(R.color.primary_theme)
    }

    /**
     * Sets up the three tab fragments, the tab layout and the order and manage actions. It must
     * run after the listeners above, since it sizes the pager from the inflated root view.
     */
    private fun initViewPager() {
        binding.tabIndicator.setIndicatorWidth(12)

        binding.viewPager.updateLayoutParams<LinearLayout.LayoutParams> {
            // Gives the pager the root height minus 96dp and the status bar. For example, a 2340px
            // root at 3px per dp with a 72px status bar gives 2340 − 288 − 72 = 1980px.
            height = requireView().height - 96F.dpToPx() - DensityUtils.getStatusBarHeight(resources)
        }

        binding.orderTv.setOnClickListener { showOrderPopup() }

        binding.manageTv.setOnClickListener {
            (tabFragments.getOrNull(currentTabIndex) as? ManageableFragment)?.enterManageMode()
        }
        binding.quitManageTv.setOnClickListener { haloViewModel.exitManage() }

        // Clearing first keeps a second call from adding the three fragments twice; the add order
        // must match the TAB_ constants.
        tabFragments.clear()
        tabFragments.add(myGamesFragment)
        tabFragments.add(playedGamesFragment)
        tabFragments.add(otherFragment)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the shown tab to RESUMED, and the other
        // tabs stop at STARTED.
        val pagerAdapter = object : FragmentPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return tabFragments.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return TAB_TITLES[position] ?: ""
            }

            override fun getItem(position: Int): Fragment {
                return tabFragments[position]
            }
        }
        // A limit of 3 covers all pages, so none of the three tab fragments has its view destroyed
        // when switching tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addPageSelectedListener {
            // Sorting is hidden on the reservation tab and managing on the installed tab, and any
            // active manage mode ends when the tab changes.
            currentTabIndex = it

            binding.orderTv.isVisible = it != TAB_RESERVATION
            binding.manageTv.isVisible = it != TAB_INSTALLED
            if (haloViewModel.manageState().value == true) {
                haloViewModel.exitManage()
            }
            AnalyticsTracker.trackEvent("HaloSelfGameTabSelect", "tab_content", TAB_TITLES[it] ?: "")
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.setupWithTabLayout(binding.tabLayout)
        binding.tabIndicator.setupWithViewPager(binding.viewPager)
        // Reselecting the current tab scrolls the tab bar to the top; selecting or unselecting
        // does nothing here.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                scrollToTabContainer()
            }
        })
        // Clears each tab view's background, which removes its press highlight.
        for (index in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.view?.background = null
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner and writes into binding.
     */
    private fun observeData() {
        haloViewModel.appEntity.observe(viewLifecycleOwner) {
            // Compares the delivered app versionCode with the installed build number, so the
            // settings dot shows only when a newer build exists.
            hasSettingHint = it.versionCode > PackageUtils.getBuildNumber()
            binding.settingHint.goneIf(!hasSettingHint)
        }
        haloViewModel.vipCard.observe(viewLifecycleOwner) { vipCard ->
            updateVipCard(vipCard)
        }

        // Binds guideHelper after updateFunction, on every emission, once functionContainer's
        // visibility has been set for the guide's step choice.
        haloViewModel.function.observe(viewLifecycleOwner) { function ->
            updateFunction(function)
            guideHelper.bindFragment(this)
        }

        // Wrapped in EventObserver, so the order text updates the label through that observer
        // rather than a plain one.
        haloViewModel.orderText().observe(viewLifecycleOwner, EventObserver {
            binding.orderTv.text = it
        })

        // While managing, sort and manage are hidden and quit is shown. Outside the installed tab,
        // manage and quit swap; on the installed tab both stay hidden, and on the reservation tab
        // sort is hidden.
        haloViewModel.manageState().observe(viewLifecycleOwner) { isManaged ->
            binding.orderTv.isVisible =
                !isManaged && currentTabIndex != TAB_RESERVATION
            binding.manageTv.isVisible =
                !isManaged && currentTabIndex != TAB_INSTALLED
            binding.quitManageTv.isVisible =
                isManaged && currentTabIndex != TAB_INSTALLED
        }
        userViewModel.getUserInfoResult().observe(viewLifecycleOwner) { response ->
            val userInfo = response?.data
            // FollowEvent is posted when a user first appears after none. The login result is
            // logged only on that first appearance, and only when pendingLoginSync is set and a
            // token exists.
            if (userInfo != null && this.userInfo == null) {
                EventBus.getDefault().post(FollowEvent())
                val login = UserSession.getInstance().getLoginToken()
                if (pendingLoginSync && login != null) {
                    val loginType = login.loginType
                    AnalyticsTracker.logLoginResult("success", loginType, haloViewModel.getLoginTitle(loginType))
                    pendingLoginSync = false
                }
            }
            this.userInfo = userInfo
            // transition is computed before isLoggedIn is updated, so it is true only when the
            // login state flips; repeated emissions in the same state skip onLoginStatusChanged.
            val transition = isLoggedIn != (userInfo != null)
            isLoggedIn = userInfo != null
            // Every logged-out emission clears the unread counts and posts FollowEvent again.
            if (!isLoggedIn) {
                unreadViewModel.clearUnread()
                EventBus.getDefault().post(FollowEvent())
            }
            updateUserInfo(isLoggedIn)
            if (transition) {
                onLoginStatusChanged(isLoggedIn)
            }
        }
        // observeNonNull skips null personal data. The city property is set only when a source is
        // present, and an absent region name becomes an empty string.
        userHomeViewModel.personal.observeNonNull(viewLifecycleOwner) {
            if (it.source != null) {
                SensorsBridge.setProperty("city", it.source?.regionName ?: "")
            }
            updatePersonalData(it)
        }

        // Shows the badge count, or the my-badge label when the list is empty. Only the first worn
        // badge found gets the icon and the view-badge dialog, and its dialog action opens the
        // badge wall.
        userHomeViewModel.badges.observe(viewLifecycleOwner) { badges ->
            binding.personalBadgeIcon.setImageURI("")
            if (badges.isNotEmpty()) {
                binding.personalBadgeCountTv.text = getString(R.string.badge_count, badges.size)
                for (badge in badges) {
                    val icon = badge.icon
                    val name = badge.name
                    val wear = badge.isWear
                    val actions = badge.actions
                    if (wear) {
                        ImageUtils.display(binding.personalBadgeIcon, icon)
                        binding.personalBadgeIcon.setOnClickListener {
                            DialogHelper.showViewBadgeDialog(
                                requireContext(), Badge(name, icon, "", actions)
                            ) {
                                GameRouter.openBadgeWall(
                                    requireContext(),
                                    userInfo?.userId,
                                    userInfo?.name,
                                    userInfo?.icon
                                )
                            }
                        }
                        // Returns from the observer at the first worn badge, so later worn badges
                        // are never displayed.
                        return@observe
                    }
                }
            } else {
                binding.personalBadgeCountTv.text = getString(R.string.my_badge)
            }
        }

        userHomeViewModel.badgeCount.observe(viewLifecycleOwner) {
            binding.personalBadgeTips.isVisible = it > 0
        }

        userHomeViewModel.badge.observe(viewLifecycleOwner) { entity ->
            val map = SharedPrefsHelper.getMap(BADGE_RECORD_SEVEN_DAY_MAP_KEY)
            // A null badge does nothing. A missing map entry counts as time 0, so a badge with no
            // record shows its receive dialog at once.
            if (entity != null) {
                // The receive dialog of the same badge is not shown again until the recorded time
                if (System.currentTimeMillis() >= (map[entity.id]?.toLong() ?: 0L)) {
                    // Stores the start of day of now plus 518400000 ms before showing the dialog,
                    // so this badge's dialog stays blocked until that time even if the user
                    // dismisses it.
                    map[entity.id] =
                        TimeUtils.startOfDay(System.currentTimeMillis() + 518400000).toString()
                    SharedPrefsHelper.putMap(BADGE_RECORD_SEVEN_DAY_MAP_KEY, map)
                    DialogHelper.showReceiveBadgeDialog(requireContext(), entity) {
                        // The "auto" receive type opens the badge detail directly. Any other type
                        // calls fetchById first: on success it opens the detail, and on failure
                        // BadgeReceiveFailureAction shows a toast.
                        if ("auto" == entity.receive?.type) {
                            GameRouter.openBadgeDetail(requireContext(), userInfo?.userId, entity.id)
                        } else {
                            haloViewModel.fetchById(entity.id, {
                                GameRouter.openBadgeDetail(requireContext(), userInfo?.userId, entity.id)
                            }, BadgeReceiveFailureAction(entity))
                        }
                    }
                }
            }
        }

        // A count of -1 shows a plain 6dp dot with no text, 0 hides the hint, and a positive value
        // shows a 14dp tall badge with the number. A null value hides the hint and posts the
        // read-over event.
        unreadViewModel.redPointCount().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.messageHint.goneIf(it == 0)
                val layoutParams = binding.messageHint.layoutParams
                if (it == -1) {
                    binding.messageHint.text = ""
                    layoutParams.width = 6F.dpToPx()
                    layoutParams.height = 6F.dpToPx()
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = 0
                        // On API 17 and later the end margin is set; earlier versions have no end
                        // margin, so the right margin is used instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) marginEnd =
                            (-4F).dpToPx() else rightMargin = (-4F).dpToPx()
                    }
                    binding.messageHint.setPadding(0, 0, 0, 0)
                    binding.messageHint.minWidth = 0
                } else {
                    // BindingAdapters fills the number, and the layout is widened to wrap it with
                    // 4dp side padding, a 14dp minimum width and a -8dp end margin, so the badge
                    // overhangs the icon corner.
                    BindingAdapters.setMessageUnread(binding.messageHint, it)
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = 14F.dpToPx()
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = (-4F).dpToPx()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) marginEnd =
                            (-8F).dpToPx() else rightMargin = (-8F).dpToPx()
                    }
                    binding.messageHint.setPadding(
                        4F.dpToPx(), 0, 4F.dpToPx(), 0
                    )
                    binding.messageHint.minWidth = 14F.dpToPx()
                }
                // Reassigning the params makes the view lay out again with the changed size and
                // margins.
                binding.messageHint.layoutParams = layoutParams
            } else {
                binding.messageHint.visibility = View.GONE
                EventBus.getDefault()
                    .post(EBReuse(EVENT_MESSAGE_READ_OVER))
            }
        }
    }

    /**
     * popupChain gets the accelerate handler and then guideHelper. Each accelerate-game emission
     * is shown either directly or through the handler, depending on whether the chain's queue is
     * empty.
     */
    private fun observeNotification() {
        val accelerateNotificationHandler = AccelerateNotificationHandler(21)
        popupChain.addHandler(accelerateNotificationHandler)
        popupChain.addHandler(guideHelper)
        mainWrapperViewModel.accelerateGameList().observe(viewLifecycleOwner) {
            // When the queue is not empty, only the first game of a non-empty list is shown
            // directly, and a null list is ignored.
            if (!popupChain.isQueueEmpty()) {
                if (it == null) return@observe
                val packageName =
                    HashSet(SharedPrefsHelper.getStringSet2("accelerate_notification_popup"))
                // Each package name is recorded in a preference set after it is shown, so this
                // path shows the popup for a given package only once.
                if (it.isNotEmpty() && !packageName.contains(it[0].packageName)) {
                    AccelerateNotificationHandler.show(
                        requireActivity(),
                        mainWrapperViewModel,
                        uiHandler,
                        it[0],
                        null
                    )
                    packageName.add(it[0].packageName)
                    SharedPrefsHelper.putStringSet2(
                        "accelerate_notification_popup",
                        packageName
                    )
                }
            } else {
                // When the queue is empty, the whole list, which may be null, is passed to the
                // handler instance to show.
                accelerateNotificationHandler.show(requireActivity(), uiHandler, it, mainWrapperViewModel)
            }
        }
    }

    /**
     * Back is consumed first by the guide: performClick runs the overlay's current click handler,
     * which moves to the next step or hides the guide. Next it is consumed by manage mode, and
     * only then passed to the base class.
     */
    override fun onBackPressed(): Boolean {
        guideView?.run {
            performClick()
            return true
        }
        if (haloViewModel.manageState().value == true) {
            haloViewModel.exitManage()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * A login loads the content card, and a logout clears the cards, reloads and blanks the
     * personal counters. Both cases reload every tab, because tab contents depend on the user.
     */
    private fun onLoginStatusChanged(isLogin: Boolean) {
        if (isLogin) {
            haloViewModel.loadContentCard()
        } else {
            haloViewModel.clearCardAndReload()
            updatePersonalData(null)
        }
        tabFragments.forEach { it.reloadData() }
    }

    /**
     * Hides the function area when there are no items. Otherwise page one gets the first 4 items
     * and page two gets items 4 through 15, and anything past 16 is dropped: 20 items give pages
     * of 4 and 12, while 3 items give one page and no indicator.
     */
    private fun updateFunction(function: AlvoZaContentCard.Function?) {
        binding.functionContainer.goneIf(function?.data.isNullOrEmpty()) {
            val list = function?.data ?: emptyList()
            // The first 4 go on page one, items 4 until 16 on page two (the split the first-commit function list binder of this package makes).
            functionAdapter.setPages(list.take(4), if (list.size > 4) list.slice(4 until list.size.coerceAtMost(16)) else emptyList())
            binding.functionIndicator.isVisible = list.size > 4
        }
        // The compliance links and their divider appear only when function data exists and its
        // complianceStatus is true.
        binding.complianceDivider.isVisible = function != null && function.complianceStatus
        binding.complianceContainer.root.isVisible = function != null && function.complianceStatus
    }

    /**
     * Counts only entries whose vipType is in VIP_CARD_TYPES and hides the card area when none
     * match. The title view is hidden for a null or empty title.
     */
    private fun updateVipCard(card: AlvoZaContentCard.VipCard?) {
        val title = card?.title
        val list = card?.data ?: emptyList()
        val count = list.count { VIP_CARD_TYPES.contains(it.vipType) }
        binding.cardContainer.goneIf(count <= 0) {
            binding.cardTitleTv.text = title
            binding.cardTitleTv.isVisible = !title.isNullOrEmpty()
        }
    }

    /**
     * Null data shows dashes in every cell and hides both the suffix and the permission prompt.
     * Otherwise it shows the counts, and either the permission prompt or the play time.
     */
    private fun updatePersonalData(entity: PersonalEntity?) {
        if (entity == null) {
            binding.playedGameDataTv.text = "-"
            binding.playTimeDataTv.visibility = View.VISIBLE
            binding.playTimeDataTv.text = "-"
            binding.suffixTv.visibility = View.GONE
            binding.authTv.visibility = View.GONE
            binding.gameCollectionDataTv.text = "-"
        } else {
            val count = entity.count
            binding.playedGameDataTv.text = count.playedGame.toString()
            binding.gameCollectionDataTv.text = count.gameList.toString()
            // Without usage stats permission the play time cannot be counted, so ask for it instead
            val showAuth = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && !UsageStatsHelper.isUsageStatsGranted()
                    && SharedPrefsHelper.getBooleanOrDefault("show_usage_stats_dialog", true)
            binding.authTv.isVisible = showAuth
            binding.playTimeDataTv.isVisible = !showAuth
            binding.suffixTv.isVisible = !showAuth
            if (!showAuth) {
                // Divides playedTime by 60 into minutes and shows minutes below 60; above that it
                // shows whole hours with integer division. For example, 1800 gives 30 minutes, and
                // 5400 gives 90 minutes, shown as 1 hour.
                val minutes = count.playedTime / 60
                val isMinute = minutes < 60L
                binding.playTimeDataTv.text = (if (isMinute) minutes else minutes / 60).toString()
                binding.suffixTv.text = if (isMinute) "分钟" else "小时"
            }
        }
    }

    /**
     * A logged-in user with data gets avatar, name, ID and badge slots. Any logged-in call then
     * reloads personal data, badges and counts for the current session id. The logged-out branch
     * resets the layout to the login prompt.
     */
    @SuppressLint("SetTextI18n")
    fun updateUserInfo(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            if (userInfo != null) {
                // A null border gives an empty URL, so the avatar is drawn without a frame.
                val border = if (userInfo?.iconBorder != null) userInfo?.iconBorder?.url else ""
                binding.personalUserIcon.setImages(border, userInfo?.icon, null)
                // In the expanded layout, the badge sits 5dp under the name, and the ID chip sits
                // 8dp to its right at the same height, 18dp tall. The chip is hidden when the
                // short id is null or empty.
                val constraintSet1 = binding.motionLayout.getConstraintSet(R.id.start)
                constraintSet1.apply {
                    setVisibility(R.id.personal_badge, View.VISIBLE)
                    connect(
                        R.id.personal_user_name,
                        ConstraintSet.BOTTOM,
                        R.id.personal_badge,
                        ConstraintSet.TOP
                    )
                    connect(
                        R.id.personal_badge,
                        ConstraintSet.TOP,
                        R.id.personal_user_name,
                        ConstraintSet.BOTTOM
                    )
                    setMargin(R.id.personal_badge, ConstraintSet.TOP, 5F.dpToPx())

                    connect(
                        R.id.userIdTv,
                        ConstraintSet.TOP,
                        R.id.personal_badge,
                        ConstraintSet.TOP
                    )
                    connect(
                        R.id.userIdTv,
                        ConstraintSet.BOTTOM,
                        R.id.personal_badge,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        R.id.userIdTv,
                        ConstraintSet.START,
                        R.id.personal_badge,
                        ConstraintSet.END
                    )
                    setMargin(R.id.userIdTv, ConstraintSet.TOP, 0)
                    setMargin(R.id.userIdTv, ConstraintSet.START, 8F.dpToPx())

                    constrainHeight(R.id.userIdTv, 18F.dpToPx())

                    if (!userInfo?.getFormattedShortUserId().isNullOrEmpty()) {
                        setVisibility(R.id.userIdTv, View.VISIBLE)
                    } else {
                        setVisibility(R.id.userIdTv, View.GONE)
                    }
                }
                // In the collapsed layout, only the badge is shown and the ID chip is aligned
                // beside it; the name constraints are left as they are.
                val constraintSet2 = binding.motionLayout.getConstraintSet(R.id.end)
                constraintSet2.apply {
                    setVisibility(R.id.personal_badge, View.VISIBLE)
                    connect(
                        R.id.userIdTv,
                        ConstraintSet.TOP,
                        R.id.personal_badge,
                        ConstraintSet.TOP
                    )
                    connect(
                        R.id.userIdTv,
                        ConstraintSet.BOTTOM,
                        R.id.personal_badge,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        R.id.userIdTv,
                        ConstraintSet.START,
                        R.id.personal_badge,
                        ConstraintSet.END
                    )
                }
                binding.personalUserName.text = userInfo?.name
                binding.userIdTv.textSize = 10F
                binding.userIdTv.background =
                    R.drawable.bg_stroke_ui_divider_2_radius_999.toDrawable(requireContext())
                binding.userIdTv.text = "ID:" + userInfo?.getFormattedShortUserId()
                binding.userIdTv.setPadding(8F.dpToPx(), 0, 8F.dpToPx(), 0)
                binding.userIdTv.setOnClickListener {
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "用户ID", "", "", "")
                    val copyText =
                        binding.userIdTv.text.toString().substring(3)
                    copyText.copyText("用户ID复制成功")
                }
            }
            // Runs even when userInfo is still null, so a session user's data loads before the
            // user object arrives.
            val uid = UserSession.getInstance().getUserId()
            userHomeViewModel.setUserId(uid)
            userHomeViewModel.loadPersonal()
            userHomeViewModel.loadBadges()
            userHomeViewModel.loadUnreadCount()
            MessageUnreadRepository.refreshAllCounts(true)
        } else {
            // Clears the avatar, hides the badge in both layouts, and moves the ID text under the
            // name as a plain login hint. Its click listener is replaced with one that does
            // nothing.
            binding.personalUserIcon.setImages("", "", "")
            val constraintSet1 = binding.motionLayout.getConstraintSet(R.id.start)
            constraintSet1.apply {
                setVisibility(R.id.userIdTv, View.VISIBLE)
                setVisibility(R.id.personal_badge, View.GONE)

                connect(
                    R.id.personal_user_name,
                    ConstraintSet.BOTTOM,
                    R.id.userIdTv,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.userIdTv,
                    ConstraintSet.TOP,
                    R.id.personal_user_name,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.userIdTv,
                    ConstraintSet.BOTTOM,
                    R.id.personal_user_icon,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.userIdTv,
                    ConstraintSet.START,
                    R.id.personal_user_icon,
                    ConstraintSet.END
                )
                setMargin(R.id.userIdTv, ConstraintSet.TOP, 3F.dpToPx())
                setMargin(R.id.userIdTv, ConstraintSet.START, 0)

                constrainHeight(R.id.userIdTv, ConstraintSet.WRAP_CONTENT)
            }
            val constraintSet2 = binding.motionLayout.getConstraintSet(R.id.end)
            constraintSet2.apply {
                setVisibility(R.id.personal_badge, View.GONE)
                connect(
                    R.id.userIdTv,
                    ConstraintSet.TOP,
                    R.id.personal_user_name,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.userIdTv,
                    ConstraintSet.START,
                    R.id.personal_user_icon,
                    ConstraintSet.END
                )
                clear(R.id.userIdTv, ConstraintSet.BOTTOM)
            }
            binding.personalUserName.text = getString(R.string.login_immediately)

            binding.userIdTv.textSize = 12F
            binding.userIdTv.background = null
            binding.userIdTv.text = getString(R.string.login_immediately_hint)
            binding.userIdTv.setPadding(0, 0, 0, 0)
            binding.userIdTv.setOnClickListener {}

            // Hides any visible message hint and posts the read-over event, so the unread state
            // also clears elsewhere.
            if (binding.messageHint.isVisible) {
                binding.messageHint.visibility = View.GONE
                EventBus.getDefault()
                    .post(EBReuse(EVENT_MESSAGE_READ_OVER))
            }
        }
    }

    /**
     * Used as the initializer passed to lazy for guideHelper.
     */
    object CardFactory: () -> AlvoZaGuideStep {

        /**
         * Each call builds a new AlvoZaGuideStep.
         */
        override fun invoke(): AlvoZaGuideStep {
            return AlvoZaGuideStep(
                22,
            )
        }
    }

    /**
     * Shown when receiving a badge fails; the "self" receive type gets one failure toast and every
     * other type gets the apply-failed toast.
     */
    private inner class BadgeReceiveFailureAction(private val badge: BadgeEntity) : () -> Unit {
        override fun invoke() {
            if ("self" == badge.receive?.type) {
                ToastUtils2.show(getString(R.string.ling_failed_toast))
            } else {
                ToastUtils2.show(getString(R.string.apply_failed_toast))
            }
        }
    }

    /**
     * Ignores the response body: it shows the success toast matching the receive type, then opens
     * that badge's detail page.
     */
    private inner class BadgeReceiveSuccessAction(private val badge: BadgeEntity) : (ResponseBody) -> Unit {
        override fun invoke(it: ResponseBody) {
            if ("self" == badge.receive?.type) {
                ToastUtils2.show(getString(R.string.ling_sucessfully_toast))
            } else {
                ToastUtils2.show(getString(R.string.apply_successfully_toast))
            }
            GameRouter.openBadgeDetail(requireContext(), userInfo?.userId, badge.id)
        }
    }

    /**
     * Fills the member card area from the card style and data: one card layout for the a_long_card
     * style or fewer than two cards, and the left and right short cards otherwise.
     */
    private inner class VipCardUpdater(
        private val style: String,
        private val vipCardSize: Int,
        private val vipCardData: List<AlvoZaContentCard.VipCard.VipCardData>
    ) : () -> Unit {
        override fun invoke() {
            if (style == "a_long_card" || vipCardSize < 2) {
                binding.gLongCard.setVisibleOrHide(false)
                binding.gTwoShortCard.setVisibleOrHide(true)
                // first throws if no entry's vipType is in VIP_CARD_TYPES, so this branch needs
                // at least one such card in vipCardData.
                vipCardData.first { it.vipType in VIP_CARD_TYPES }.let { vipCard ->
                    binding.desTv.text = vipCard.des
                    if (vipCard.vipType == "accelerator") {
                        binding.logoIv.setImageResource(R.drawable.accelerator_logo)
                        // The action text visibility depends on the card's button value being
                        // "off", with VipCardTextBinder passed for its content.
                        binding.actionTv.setVisibleOrHide(vipCard.button == "off", VipCardTextBinder(this@AlvoZaFragment, vipCard))
                        binding.longCardBackground.setBackgroundResource(R.drawable.bg_accelerator_vip)
                        binding.longCardBackground.setOnClickListener { navigateToMyAssetsPage() }
                    } else {
                        binding.logoIv.setImageResource(R.drawable.ic_add_wechat_right)
                        binding.actionTv.setVisibleOrHide(true)
                        binding.longCardBackground.setBackgroundResource(R.drawable.bg_my_halo_add_work_wechat)
                        binding.cardBackground.setOnClickListener { openWechatWorkPage() }
                    }
                }
            } else {
                binding.run {
                    gLongCard.setVisibleOrHide(true)
                    gTwoShortCard.setVisibleOrHide(false)
                    // Either card may be missing; its description then becomes an empty string,
                    // but its side still gets a click listener.
                    val acceleratorCard = vipCardData.find { it.vipType == "accelerator" }
                    val wechatWorkCard = vipCardData.find { it.vipType == "wechat_work" }
                    leftDescTv.text = acceleratorCard?.des ?: ""
                    leftCardBackground.setOnClickListener { navigateToMyAssetsPage() }
                    rightDescTv.text = wechatWorkCard?.des ?: ""
                    rightCardBackground.setOnClickListener { openWechatWorkPage() }
                }
            }
        }

        /**
         * Logs the member card click, then opens membership activation from this page's entry.
         */
        private fun navigateToMyAssetsPage() {
            AnalyticsTracker.trackVipCardClick("会员卡片", "加速器会员")
            GameRouter.openMembershipActivation(requireContext(), "我的光环-会员入口卡片")
        }

        private fun openWechatWorkPage() {
            GameRouter.openWechatWork(requireContext())
        }
    }

    /**
     * Holds the binding and the fragment so tab selection can call scrollToTabContainer on the
     * fragment.
     */
    private class TabSelectedListener(
        private val binding: FragmentAlvoZaBinding,
        private val fragment: AlvoZaFragment
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Selecting or reselecting a tab scrolls to top only when consumeTouchDown() holds. Unselect does
            // nothing.
            if (binding.tabLayout.consumeTouchDown()) {
                fragment.scrollToTabContainer()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (binding.tabLayout.consumeTouchDown()) {
                fragment.scrollToTabContainer()
            }
        }
    }
}
