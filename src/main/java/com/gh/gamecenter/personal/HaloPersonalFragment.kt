/*
 * Builds and runs the personal tab: user header, unread-message hint, badges, sign-in,
 * recommendations, an auto-scrolling banner, a feature grid and a fixed list of settings and
 * policy rows. onCreate creates the view models and subscribes to the login result before any view
 * exists. createCustomView returns only a stub; initViews inflates it, and the binding exists only
 * after that. onFirstVisible then wires views, observers and acceleration notifications. onShown
 * and onHidden reload data, register and unregister the acceleration listener, and start and stop
 * the banner's timed scrolling through a weak-referencing main-thread handler.
 */
package com.gh.gamecenter.personal

import accelerate.AccelerateHelper
import accelerate.AccelerateNotificationHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import badge.BadgeTextUtils
import com.gh.gamecenter.CollectionActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.ShareGhActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.eventbus.EBNetworkState
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.copyToClipboardWithToast
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.inflateViewStub
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.common.view.ScrollEventListener
import com.gh.gamecenter.databinding.FragmentHaloPersonalBinding
import com.gh.gamecenter.databinding.FragmentPersonalStubBinding
import com.gh.gamecenter.feature.entity.Badge
import com.gh.gamecenter.gamecollection.mine.MyGameCollectionActivity
import com.gh.gamecenter.history.HistoryActivity
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.message.MessageUnreadViewModel
import com.gh.gamecenter.mygame.MyGameActivity
import com.gh.gamecenter.mypost.MyPostActivity
import com.gh.gamecenter.personalhome.UserHomeViewModel
import com.gh.gamecenter.room.AppDatabase
import com.gh.gamecenter.wrapper.MainWrapperFragment
import com.gh.gamecenter.wrapper.MainWrapperViewModel
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.assistant.HaloApp
import app.tracking.DialogHelper
import common.FeatureSwitch
import com.gh.common.util.NetworkUtils
import common.NightModeUtils
import common.ThemeManager
import config.ApiConfig
import event.RefreshEvent
import helper.AnalyticsTracker
import helper.CheckLoginUtils
import helper.EventLogHelper
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import helper.PackageUtils
import login.ActivityResultHelper
import message.MessageRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.InstalledGameRepository
import rxview.RxViewUtils
import setting.SettingRouter
import user.UserManager
import app.utils.ClickUtils
import app.utils.TimeUtils
import app.utils.DensityUtils
import utils.PreferenceHelper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import com.tencent.qqmini.union.ad.R as AdR

/**
 * Lifecycle order matters here: onCreate, then createCustomView, then onFirstVisible (initViews,
 * observeViewModels, observeAccelerateNotification), then repeated onShown/onHidden pairs. Clicks
 * on header and shortcut views arrive in onClick because initViews passes this fragment as their
 * listener.
 */
class HaloPersonalFragment : BaseLazyFragment() {
    
    companion object {
        /**
         * Banner auto-advance period in milliseconds. Each handled message scrolls one page and
         * reschedules, so the banner moves every 3000 ms while the fragment is shown and holds at
         * least two real items.
         */
        const val autoScrollDelayMillis = 3000L
        /**
         * Request code compared in onActivityResult; a result carrying it triggers a reload of the
         * unread message count.
         */
        const val messageRequestCode = 199
        /**
         * Upper bound for the recommend grid. A list shorter than this is cut to 2 items, so the
         * two-column grid always shows one or two full rows.
         */
        const val maxRecommendCount = 4
        /**
         * Upper bound for the feature grid. With its four columns this is at most three rows.
         */
        const val maxFunctionCount = 12
        /**
         * Preferences key of a map from badge id to the earliest time, in milliseconds stored as a
         * string, at which that badge's receive dialog may pop up again.
         */
        const val badgeRecordKey = "badgeRecordSevenDayMap"
        /**
         * EBReuse type posted whenever the unread hint is hidden because of no data or logout;
         * this fragment's own EBReuse subscriber reacts to it by hiding the hint too.
         */
        const val messageReadOverAction = "MESSAGE_READ_OVER"
    }
    
    /**
     * Holds the ViewStub returned by createCustomView; initViews inflates that stub.
     */
    private lateinit var stubBinding: FragmentPersonalStubBinding
    /**
     * Assigned only inside the stub's inflate listener. Any use before initViews runs throws
     * UninitializedPropertyAccessException, which is why onNightModeChanged checks isInitialized
     * first.
     */
    private lateinit var binding: FragmentHaloPersonalBinding
    
    /**
     * Delivers auto-scroll messages on the main looper. Scheduling and cancelling both go through
     * autoScrollMessageWhat.
     */
    private val handler = FragmentHandler(this)
    
    // ViewModels
    private lateinit var userViewModel: UserViewModel
    private lateinit var unreadViewModel: MessageUnreadViewModel
    private lateinit var userHomeViewModel: UserHomeViewModel
    private lateinit var haloPersonalViewModel: HaloPersonalViewModel
    /**
     * Scoped to the hosting activity rather than this fragment, so other fragments of the same
     * activity obtaining it share its state, including refreshData and accelerateGamesLiveData.
     */
    private lateinit var mainWrapperViewModel: MainWrapperViewModel
    
    // Adapters
    private lateinit var recommendAdapter: HaloPersonalRecommendAdapter
    private lateinit var bannerAdapter: HaloPersonalBannerAdapter
    private lateinit var functionAdapter: HaloPersonalFunctionAdapter
    
    // Database
    private lateinit var database: AppDatabase
    
    // Data
    private var userInfo: UserInfoEntity? = null
    /**
     * Set by the app-version observer and handed to the settings screen when the settings row is
     * clicked.
     */
    private var newVersionAvailable = false
    /**
     * Both of these are created in initBanner. scrollBannerNext uses them together to find the
     * page currently snapped into place.
     */
    private lateinit var bannerLayoutManager: LinearLayoutManager
    private lateinit var snapHelper: PagerSnapHelper
    
    // Accelerate
    private val accelerateHelper: AccelerateHelper by lazy { AccelerateHelper.getInstance() }
    
    // Flags
    private var pendingLogin = false
    
    /**
     * Receives accelerateHelper in onShown and gives it back in onHidden. It may be null, in which
     * case both calls are skipped.
     */
    private var listener : InstalledGameRepository? = null
    
    /**
     * Returns this fragment so the call can be chained when the fragment is created.
     */
    fun setListener(listener: InstalledGameRepository?) : HaloPersonalFragment {
        this.listener = listener
        return this
    }

    /**
     * Message code for banner auto-scroll, shared by scheduleAutoScroll, cancelAutoScroll and
     * FragmentHandler.
     */
    private val autoScrollMessageWhat = 101

    /**
     * Runs before any view exists. The observers added by observeUserData here must therefore not
     * touch binding; only observeViewModels, called after inflation, may.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        database = AppDatabase.getInstance()
        
        // Initialize ViewModels
        userViewModel = ViewModelProviders.of(this, UserViewModel.Factory(requireActivity().application))
            .get(UserViewModel::class.java)
        
        // Created with the user id current at this moment; updateLoginState later passes the
        // logged-in id through updateUserId.
        userHomeViewModel = ViewModelProviders.of(
            this,
            UserHomeViewModel.Factory(HaloApp.getInstance().application, UserManager.getInstance().userId)
        ).get(UserHomeViewModel::class.java)
        
        unreadViewModel = ViewModelProviders.of(this, MessageUnreadViewModel.Factory(HaloApp.getInstance().application))
            .get(MessageUnreadViewModel::class.java)
        
        haloPersonalViewModel = ViewModelProviders.of(this, null)
            .get(HaloPersonalViewModel::class.java)
        
        val haloApp = HaloApp.getInstance()
        val mainWrapperFactory = MainWrapperViewModel.Factory(haloApp)
        mainWrapperViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(requireActivity(), mainWrapperFactory)
                .get(MainWrapperViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), mainWrapperFactory)
                .get("", MainWrapperViewModel::class.java)
        }
        
        userHomeViewModel.loadUserHome()
        
        observeUserData()
    }

    /**
     * Returns only the lightweight stub root. The real layout is inflated later by initViews, and
     * the listener below captures its binding.
     */
    override fun createCustomView(): View {
        stubBinding = FragmentPersonalStubBinding.inflate(layoutInflater, null, false)
        // ViewStub calls its inflate listener during inflate(), so binding is already set when
        // inflateViewStub in initViews returns.
        stubBinding.stub.setOnInflateListener { _, view -> 
            binding = FragmentHaloPersonalBinding.bind(view)
        }
        return stubBinding.root
    }

    public override fun getLayoutId2(): Int {
        return R.layout.fragment_personal_stub
    }

    /**
     * Two-column grid; the recommend observer feeds it either 2 or 4 entries.
     */
    fun initRecommendList() {
        recommendAdapter = HaloPersonalRecommendAdapter(requireContext())
        binding.recommendRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = recommendAdapter
        }
    }

    /**
     * Fills the fixed rows under the other-features group. Each row sets its title and icon, and
     * each click first reports the same group and item labels to EventLogHelper and
     * AnalyticsTracker, then opens its destination.
     */
    fun initSettingItems() {
        // Settings
        binding.settingItem.apply {
            titleTv.text = getString(R.string.title_settings)
            iconIv.setImageResource(R.drawable.ic_personal_setting)
            root.setOnClickListener { 
                EventLogHelper.logAlvoZaClick("其他功能", "设置")
                AnalyticsTracker.trackAlvoZaClick("其他功能", "设置", "", "", "")
                // The flag is read at click time, so the settings screen gets whatever the version
                // observer last computed (false if it has not fired yet).
                startActivity(SettingRouter.getSettingIntent(requireContext(), newVersionAvailable, "我的光环"))
            }
        }
        
        // Help & Feedback
        binding.helpAndFeedbackItem.let {
            it.titleTv.text = getString(R.string.help_and_feedback)
            it.iconIv.setImageResource(R.drawable.ic_personal_feedback)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", "帮助与反馈")
                AnalyticsTracker.trackAlvoZaClick("其他功能", "帮助与反馈", "", "", "")
                GameRouter.openHelpAndFeedback(requireContext(), bundleOf("entrance" to "我的光环"))
            }
            // The row is gone when FeatureSwitch.shouldHideEntrance() returns true;
            // setViewGoneOrVisible hides the view on a true argument throughout this class.
            it.root.setViewGoneOrVisible(FeatureSwitch.shouldHideEntrance())
        }
        
        // Share Halo
        binding.shareItem.let {
            it.titleTv.text = getString(R.string.share_halo)
            it.iconIv.setImageResource(R.drawable.ic_personal_share)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", "分享光环")
                AnalyticsTracker.trackAlvoZaClick("其他功能", "分享光环", "", "", "")
                startActivity(ShareGhActivity.getIntent(requireContext()))
            }
            it.root.setViewGoneOrVisible(FeatureSwitch.shouldHideEntrance())
        }
        
        // User Protocol
        binding.userProtocolItem.let {
            it.titleTv.text = getString(R.string.setting_user_protocol)
            it.iconIv.setImageResource(R.drawable.ic_personal_user_protocol)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", getString(R.string.setting_user_protocol))
                AnalyticsTracker.trackAlvoZaClick("其他功能", getString(R.string.setting_user_protocol), "", "", "")
                startActivity(WebActivity.getWebIntent(
                    requireContext(),
                    requireContext().getString(R.string.user_protocol),
                    requireContext().getString(R.string.user_protocol_url)
                ))
            }
        }
        
        // Privacy Policy
        binding.privacyPolicyItem.let {
            // Red dot shows while the stored seen privacy value differs from the stored current
            // one. A click copies current into seen before recomputing, so the dot disappears at
            // once and stays hidden until the current value changes.
            it.titleTv.text = getString(R.string.setting_privacy_policy)
            it.iconIv.setImageResource(R.drawable.ic_personal_privacy_policy)
            // Show or hide privacy guide (red dot)
            it.redDot.visibility = if (isPrivacyUpToDate()) View.GONE else View.VISIBLE
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", getString(R.string.setting_privacy_policy))
                AnalyticsTracker.trackAlvoZaClick("其他功能", getString(R.string.setting_privacy_policy), "", "", "")
                PreferenceHelper.setString("sp_privacy_md5", PreferenceHelper.getString("sp_privacy_current_md5"))
                // Update privacy guide visibility
                binding.privacyPolicyItem.redDot.visibility = if (isPrivacyUpToDate()) View.GONE else View.VISIBLE
                startActivity(WebActivity.getWebIntent(
                    requireContext(),
                    requireContext().getString(R.string.privacy_policy),
                    requireContext().getString(R.string.privacy_policy_url)
                ))
            }
        }
        
        // Info List
        binding.infoListItem.let {
            it.titleTv.text = getString(R.string.setting_info_list)
            it.iconIv.setImageResource(R.drawable.ic_personal_info_list)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", getString(R.string.setting_info_list))
                AnalyticsTracker.trackAlvoZaClick("其他功能", getString(R.string.setting_info_list), "", "", "")
                // The info list, SDK list, permission and children-policy rows all follow this
                // pattern: the title comes from a string resource and the page URL from another
                // string resource, opened in WebActivity.
                startActivity(WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_info_list),
                    requireContext().getString(R.string.info_list_url)
                ))
            }
        }
        
        // SDK List
        binding.sdkListItem.let {
            it.titleTv.text = getString(R.string.setting_sdk_list)
            it.iconIv.setImageResource(R.drawable.ic_personal_sdk)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", getString(R.string.setting_sdk_list))
                AnalyticsTracker.trackAlvoZaClick("其他功能", getString(R.string.setting_sdk_list), "", "", "")
                startActivity(WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_sdk_list),
                    requireContext().getString(R.string.sdk_list_url)
                ))
            }
        }
        
        // Permissions and Usage
        binding.permissionAndUsageItem.let {
            it.titleTv.text = getString(R.string.setting_permission_and_usage)
            it.iconIv.setImageResource(R.drawable.ic_personal_permission)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", getString(R.string.setting_permission_and_usage))
                AnalyticsTracker.trackAlvoZaClick("其他功能", getString(R.string.setting_permission_and_usage), "", "", "")
                startActivity(WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_permission_and_usage),
                    requireContext().getString(R.string.permission_and_usage_url)
                ))
            }
        }
        
        // Children Policy
        binding.childrenPolicyItem.let {
            it.titleTv.text = getString(R.string.setting_children_policy)
            it.iconIv.setImageResource(R.drawable.ic_personal_children_policy)
            it.root.setOnClickListener {
                EventLogHelper.logAlvoZaClick("其他功能", getString(R.string.setting_children_policy))
                AnalyticsTracker.trackAlvoZaClick("其他功能", getString(R.string.setting_children_policy), "", "", "")
                startActivity(WebActivity.getWebIntent(
                    requireContext(),
                    getString(R.string.setting_children_policy),
                    requireContext().getString(R.string.children_policy_url)
                ))
            }
        }
    }

    /**
     * Starts the addon load (non-forced) and tracks login state in userInfo. It is registered in
     * onCreate, so the loginResult observer here is added before the one in observeViewModels.
     */
    fun observeUserData() {
        // Load addons
        haloPersonalViewModel.loadAddons(false)
        
        // Observe user login result
        userViewModel.loginResult.observe(this) { response ->
            val user = response?.data
            // Fires only on the change from logged out to logged in (previous userInfo null). A
            // repeated non-null emission does not post another RefreshEvent.
            if (user != null && userInfo == null) {
                EventBus.getDefault().post(RefreshEvent())
                
                val entity = UserManager.getInstance().loginTokenEntity
                // Reports a successful login only when pendingLogin is set and a token entity
                // exists, then clears the flag so each login is reported once.
                if (pendingLogin && entity != null) {
                    val loginType = entity.loginType
                    AnalyticsTracker.logLoginResult("success", loginType!!, haloPersonalViewModel.getLoginTypeName(loginType))
                    pendingLogin = false
                }
            }
            
            // Assigned after the transition check so that check sees the previous value. LiveData
            // dispatches to observers in the order they were added, so updateLoginState in the
            // later observer reads this fresh value.
            userInfo = user
            
            // Runs on every null emission, not only on an actual logout: the unread count is
            // cleared and a RefreshEvent is posted each time.
            if (user == null) {
                unreadViewModel.clearUnreadCount()
                EventBus.getDefault().post(RefreshEvent())
            }
        }
        
        observeNonNull(haloPersonalViewModel.addonsLiveData, this) { }
        
        observeNonNull(userHomeViewModel.userHomeLiveData, this) { }
    }

    /**
     * Every callback here writes through binding or the adapters, so this must run after initViews
     * has inflated the stub and created the adapters.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    fun observeViewModels() {
        // Observe app version
        haloPersonalViewModel.appLiveData.observe(this) { appEntity ->
            newVersionAvailable = appEntity.versionCode > PackageUtils.getVersionCode()
            binding.settingItem.newVersionTv.setViewGoneOrVisible(!newVersionAvailable)
        }
        
        // Observe recommend entities
        observeNonNull(haloPersonalViewModel.recommendLiveData, this) { entities ->
            if (entities.size > 1) {
                binding.recommendRv.visibility = View.VISIBLE
                // Worked cases: 1 entity hides the grid; 2 or 3 entities show 2; 4 shows 4; 7
                // shows the first 4.
                val maxItems = if (entities.size < maxRecommendCount) 2 else maxRecommendCount
                recommendAdapter.setRecommendList(entities.take(maxItems))
            } else {
                binding.recommendRv.visibility = View.GONE
            }
        }
        
        // Activity addons drive the banner. An empty list hides the whole container.
        observeNonNull(haloPersonalViewModel.activityAddons, this) { entities ->
            val hasData = entities.isNotEmpty()
            if (hasData) {
                binding.bannerContainer.visibility = View.VISIBLE
                bannerAdapter.updateItems(entities)

                // Jump to the adapter's startPosition only when there is more than one real item.
                // The indicator is sized by realCount, not by the adapter's item count.
                if (bannerAdapter.realCount > 1) {
                    binding.bannerRv.scrollToPosition(bannerAdapter.startPosition)
                }
                
                binding.bannerIndicator.apply {
                    setPageSize(bannerAdapter.realCount)
                    notifyDataChanged()
                }
                // Restarts the timer with the new data. For fewer than two real items
                // scheduleAutoScroll does nothing.
                scheduleAutoScroll()
            } else {
                binding.bannerContainer.visibility = View.GONE
            }
        }
        
        // Feature grid: at most maxFunctionCount entries; an empty list hides the container.
        observeNonNull(haloPersonalViewModel.moreFeaturesLiveData, this) { entities ->
            val hasData = entities.isNotEmpty()
            if (hasData) {
                binding.functionContainer.visibility = View.VISIBLE
                functionAdapter.setFunctions(entities.take(maxFunctionCount))
            } else {
                binding.functionContainer.visibility = View.GONE
            }
        }
        
        // Second observer on the same LiveData. It runs after the one from observeUserData, so
        // userInfo is already current when updateLoginState reads it.
        userViewModel.loginResult.observe(this) { response ->
            updateLoginState(response != null && response.data != null)
        }
        
        // Observe badge
        userHomeViewModel.badgeListLiveData.observe(this) { badgeList ->
            binding.badgeIv.setImageURI("")
            
            // The count text uses the full list size. The image and its click listener come from
            // the first badge whose wear flag is true; if none is worn, the image stays cleared by
            // the setImageURI("") call above.
            if (badgeList.isNotEmpty()) {
                binding.badgeCountTv.text = getString(R.string.badge_count, badgeList.size)
                
                for (entity in badgeList) {
                    val icon = entity.icon
                    val name = entity.name
                    val isShow = entity.wear
                    val actions = entity.actions
                    
                    if (isShow) {
                        ImageUtils.display(binding.badgeIv, icon)
                        binding.badgeIv.setOnClickListener {
                            // Confirming the badge dialog opens the badge wall with the current
                            // user's id, name and icon; these are null when logged out.
                            DialogUtils.showBadgeDialog(requireContext(), Badge(name, icon, "", actions)) {
                                GameRouter.openBadgeWall(requireContext(), userInfo?.userId, userInfo?.name, userInfo?.icon)
                            }
                        }
                        break
                    }
                }
            } else {
                binding.badgeCountTv.text = getString(R.string.my_badge)
            }
        }
        
        // Red dot shows for any positive count; zero or negative hides it.
        userHomeViewModel.badgeCountLiveData.observe(this) { count ->
            binding.badgeRedDot.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
        
        // Pops up the receive dialog for an available badge at most once per roughly week-long
        // window per badge id. A missing map entry counts as 0, so a new badge always shows.
        userHomeViewModel.badgeLiveData.observe(this) { badge ->
            val badgeMap = PreferenceHelper.getMap(badgeRecordKey)
            if (badge != null) {
                val currentTimeMillis = System.currentTimeMillis()
                val nextShowTime = badgeMap[badge.id]
                
                // The receive dialog of a badge is shown again only after the recorded time
                if (currentTimeMillis >= (nextShowTime?.toLong() ?: 0L)) {
                    // The next allowed time is TimeUtils.getDayStartMillis applied to now plus
                    // 518,400,000 ms (six days). The map is saved before the dialog shows, so
                    // dismissing it still starts the wait.
                    badgeMap[badge.id] = TimeUtils.getDayStartMillis(System.currentTimeMillis() + 6 * 24 * 60 * 60 * 1000).toString()
                    PreferenceHelper.saveMap(badgeRecordKey, badgeMap)
                    
                    DialogUtils.showReceiveBadgeDialog(requireContext(), badge) {
                        val receive = badge.receive
                        // Badges whose receive type is "auto" open their detail page directly. Any
                        // other type calls receiveBadge first and opens details only in its
                        // success callback; the failure callback does nothing.
                        if ("auto" == receive?.type) {
                            GameRouter.openBadgeDetail(requireContext(), userInfo?.userId, badge.id)
                        } else {
                            haloPersonalViewModel.receiveBadge(
                                badge.id,
                                { GameRouter.openBadgeDetail(requireContext(), userInfo?.userId, badge.id) },
                                { }
                            )
                        }
                    }
                }
            }
        }
        
        // Observe unread count
        unreadViewModel.unreadNumberLiveData.observe(this) { notify ->
            if (notify != null) {
                // Three states: 0 hides the hint, -1 shows a 6dp dot with no text, and any other
                // value shows a number pill 14dp high with side padding.
                binding.loginMessageHint.setViewGoneOrVisible(notify == 0)
                val layoutParams = binding.loginMessageHint.layoutParams
                
                // Dot mode: text cleared, size fixed at 6dp, no top margin, -4dp end margin, and
                // padding and minWidth reset so the dot does not stretch.
                if (notify == -1) {
                    binding.loginMessageHint.text = ""
                    layoutParams.width = 6F.dpToPx()
                    layoutParams.height = 6F.dpToPx()
                    
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = 0
                    val endMargin = (-4F).dpToPx()
                    // marginEnd exists from API 17; older devices fall back to rightMargin. The
                    // same split appears in the number branch.
                    if (Build.VERSION.SDK_INT >= 17) {
                        marginLayoutParams.marginEnd = endMargin
                    } else {
                        marginLayoutParams.rightMargin = endMargin
                    }
                    
                    binding.loginMessageHint.setPadding(0, 0, 0, 0)
                    binding.loginMessageHint.minWidth = 0
                } else {
                    // Number mode: BadgeTextUtils formats the count; width wraps the text with a
                    // 14dp minimum so a single digit stays round, shifted -4dp up and -8dp toward
                    // the end.
                    BadgeTextUtils.setUnreadNumber(binding.loginMessageHint, notify)
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = 14F.dpToPx()
                    
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.topMargin = (-4F).dpToPx()
                    val endMargin = (-8F).dpToPx()
                    if (Build.VERSION.SDK_INT >= 17) {
                        marginLayoutParams.marginEnd = endMargin
                    } else {
                        marginLayoutParams.rightMargin = endMargin
                    }
                    
                    binding.loginMessageHint.setPadding(4F.dpToPx(), 0, 4F.dpToPx(), 0)
                    binding.loginMessageHint.minWidth = 14F.dpToPx()
                }
                
                // Assigning the modified params back makes the view apply the new size and
                // margins.
                binding.loginMessageHint.layoutParams = layoutParams
            } else {
                // A null value hides the hint and broadcasts messageReadOverAction, which this
                // fragment also receives and handles by hiding the hint again.
                binding.loginMessageHint.visibility = View.GONE
                EventBus.getDefault().post(EBReuse(messageReadOverAction))
            }
        }
        
        // Sign button
        RxViewUtils.clicks(binding.signIv)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // throttleFirst passes only the first click in each one-second window. Logged-in
                // users get the sign dialog; others are sent to the login check.
                if (CheckLoginUtils.isLogin()) {
                    EventLogHelper.logAlvoZaClick("右上角", "签到")
                    AnalyticsTracker.trackAlvoZaClick("右上角", "签到", "", "", "")
                    showSignDialog()
                } else {
                    EventLogHelper.logLoginClick()
                    CheckLoginUtils.checkLogin(context, "我的光环-签到") {}
                }
            }
    }
    
    /**
     * True when the stored current privacy value equals the one recorded at the user's last click
     * on the privacy row; both missing compares as equal too.
     */
    fun isPrivacyUpToDate(): Boolean {
        return PreferenceHelper.getString("sp_privacy_current_md5") == PreferenceHelper.getString("sp_privacy_md5")
    }

    /**
     * On a connectivity event: if the network is up and the user manager reports a login but no
     * login result has arrived yet, the login check is retried. Addons reload on any connected
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNetworkState: EBNetworkState) {
        val isNetworkConnected = busNetworkState.isNetworkConnected
        
        if (isNetworkConnected && UserManager.getInstance().isLoggedIn()) {
            if (userViewModel.loginResult.value == null) {
                userViewModel.retryCheckLogin()
            }
        }
        
        if (busNetworkState.isNetworkConnected) {
            haloPersonalViewModel.loadAddons(false)
        }
    }

    /**
     * Hides the unread hint when another sender reports messages read. It uses binding, so it
     * requires the stub to be inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if (messageReadOverAction == reuse.type) {
            binding.loginMessageHint.visibility = View.GONE
        }
    }

    /**
     * Sets up a horizontal, page-snapping banner. The adapter's realCount and getRealPosition
     * translate adapter positions into the page numbers the indicator expects.
     */
    fun initBanner() {
        val recyclerView = binding.bannerRv
        bannerAdapter = HaloPersonalBannerAdapter(requireContext())
        snapHelper = PagerSnapHelper()
        bannerLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        
        recyclerView.adapter = bannerAdapter
        recyclerView.layoutManager = bannerLayoutManager
        snapHelper.attachToRecyclerView(recyclerView)
        
        // Keeps the banner's horizontal drags from being passed on as nested scrolling to the
        // surrounding layout.
        recyclerView.isNestedScrollingEnabled = false
        
        // Only observes touches and returns false, so the RecyclerView still handles the scroll
        // itself.
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                when (event.action) {
                    // Pull-to-refresh is disabled while a finger is down on the banner, so a
                    // horizontal swipe is not taken as a refresh gesture. It is re-enabled on
                    // ACTION_UP.
                    MotionEvent.ACTION_DOWN -> binding.refreshLayout.isEnabled = false
                    MotionEvent.ACTION_UP -> binding.refreshLayout.isEnabled = true
                }
                
                // DOWN and MOVE stop the timer; every other action, including UP and CANCEL,
                // restarts it, so auto-scroll resumes a full 3000 ms after the user lets go.
                val isTouching = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
                
                if (isTouching) {
                    cancelAutoScroll()
                } else {
                    scheduleAutoScroll()
                }
                
                return false
            }
        })
        
        // ScrollEventListener turns RecyclerView scrolling into ViewPager2-style page callbacks.
        // The indicator follows them using the real (wrapped) position plus the fractional offset.
        recyclerView.addOnScrollListener(ScrollEventListener(recyclerView).apply {
            setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.bannerIndicator.onPageScrolled(bannerAdapter.getRealPosition(position), positionOffset)
                }
            })
        })
    }

    /**
     * Four-column feature grid with nested scrolling off, fed at most maxFunctionCount items by
     * its observer.
     */
    fun initFunctions() {
        functionAdapter = HaloPersonalFunctionAdapter(requireContext())
        binding.functionRv.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.functionRv.adapter = functionAdapter
        binding.functionRv.isNestedScrollingEnabled = false
        
        binding.functionRv.addItemDecoration(
            GridSpacingItemColorDecoration(requireContext(), 0, 18, AdR.color.transparent)
        )
    }

    /**
     * Must run first in onFirstVisible: inflating the stub sets binding. It also registers an
     * app-bar offset listener that allows pull-to-refresh only when |verticalOffset| is at most 2
     * px, meaning the header is almost fully expanded.
     */
    fun initViews() {
        inflateViewStub(stubBinding.stub)
        
        // Set initial visibility
        binding.statusBar.setViewGoneOrVisible(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        
        // The night-mode toggle shows only when the config exists and its showSwitch is true; a
        // null config hides it.
        val nightModeSetting = ApiConfig.getNightModeSetting()
        val showNightModeToggle = nightModeSetting?.showSwitch ?: false
        
        binding.darkModeIv.setViewGoneOrVisible(!showNightModeToggle)
        // The icon shows the mode a tap would switch to: the light icon in night mode, the dark
        // icon otherwise.
        binding.darkModeIv.setImageResource(if (nightMode) R.drawable.ic_personal_light_mode else R.drawable.ic_personal_dark_mode)
        
        // Set fonts
        binding.loginMessageHint.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        
        // Set click listeners
        binding.motionLayout.setOnClickListener(this)
        // All of these route to onClick, which dispatches on which view was tapped.
        binding.userInfoContainer.setOnClickListener(this)
        binding.darkModeIv.setOnClickListener(this)
        binding.messageIv.setOnClickListener(this)
        binding.personalHomeTv.setOnClickListener(this)
        binding.personalUserName.setOnClickListener(this)
        binding.personalUserIcon.setOnClickListener(this)
        binding.badgeContainer.setOnClickListener(this)
        binding.myGameTv.setOnClickListener(this)
        binding.myPostTv.setOnClickListener(this)
        binding.myGameCollectionTv.setOnClickListener(this)
        binding.historyTv.setOnClickListener(this)
        binding.myCollectionTv.setOnClickListener(this)
        
        // Reserve space for the status bar
        val nav = if (Build.VERSION.SDK_INT > 19) DensityUtils.getStatusBarHeight(resources) else 0
        // Collapsed header height is the status bar height plus 48dp, with the status-bar part
        // counted only above API 19. For example, a 72 px status bar at 3x density gives 72 + 144
        // = 216 px.
        binding.motionLayout.minimumHeight = nav + 48F.dpToPx()
        
        // Set app bar offset listener
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refreshLayout.isEnabled = Math.abs(verticalOffset) <= 2
        })
        
        // Set refresh layout
        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.theme))
            // Places the refresh spinner 80dp plus the status bar height from the top, so it
            // appears below the header instead of under the status bar.
            setProgressViewOffset(false, 0, (DensityUtils.dip2px(80f) + DensityUtils.getStatusBarHeight(requireContext().resources)))
            setOnRefreshListener {
                // A pull always forces an addon reload. Unread counts and badge data reload only
                // for a logged-in user.
                haloPersonalViewModel.loadAddons(true)
                
                // Only load unread data when logged in
                if (CheckLoginUtils.isLogin()) {
                    unreadViewModel.loadUnreadCount()
                    MessageRepository.loadAddonsUnread(false)
                    
                    userHomeViewModel.loadBadgeList()
                    userHomeViewModel.loadAvailableBadge()
                }
                
                // The spinner is stopped after a fixed 2000 ms, whether or not the loads above
                // have finished.
                mBaseHandler.postDelayed({
                    binding.refreshLayout.isRefreshing = false
                }, 2000)
            }
        }
        
        MessageRepository.loadAddonsUnread(true)

        // These init methods all use binding and create the adapters the observers rely on, so
        // they must follow the inflation above.
        initRecommendList()
        initBanner()
        initFunctions()
        initSettingItems()
    }

    /**
     * Counterpart of onShown: hands back accelerateHelper and stops the banner timer so no scroll
     * messages run while hidden.
     */
    override fun onHidden() {
        super.onHidden()
        listener?.unregister(accelerateHelper)
        cancelAutoScroll()
    }
    
    /**
     * Runs only on the first show; calling these again would add duplicate observers and
     * listeners.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        initViews()
        observeViewModels()
        observeAccelerateNotification()
    }

    /**
     * On every show with a network: reloads unread count, badges and the activity-level data.
     */
    override fun onShown() {
        super.onShown()
        
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            unreadViewModel.loadUnreadCount()
            userHomeViewModel.loadBadgeList()
            userHomeViewModel.loadAvailableBadge()
            mainWrapperViewModel.refreshData()
        }
        
        val parent = parentFragment
        val mainFragment = if (parent is MainWrapperFragment) parent else null
        val tag = mainFragment?.currentTab?.link?.type
        
        // Only when the parent MainWrapperFragment's current tab link type is "my_halo": the
        // status bar becomes transparent, with dark icons in day mode and light icons in night
        // mode.
        if (tag == "my_halo") {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setLightStatusBar(requireActivity(), !nightMode)
        }
        
        // Paired with the unregister in onHidden, so registration lasts only while the fragment is
        // shown.
        listener?.register(accelerateHelper)
        
        // Scroll banner
        scheduleAutoScroll()
    }

    /**
     * Reacts to the shared accelerate-games list. When accelerateHelper is enabled, the first game
     * triggers a one-time notification per game id; otherwise the whole list is handed to the
     * notification helper.
     */
    fun observeAccelerateNotification() {
        val accelerateNotificationHandler = AccelerateNotificationHelper(21)
        mainWrapperViewModel.accelerateGamesLiveData.observe(this) { e ->
            val shown = accelerateHelper.isEnabled()
            
            if (shown) {
                // A null list is ignored only in the enabled branch; the else branch passes it on
                // unchanged.
                if (e == null) return@observe
                // Works on a copy of the stored id set and writes the enlarged copy back, so each
                // game id triggers the notification at most once across sessions.
                val list = HashSet(PreferenceHelper.getStringSet("accelerate_notification_popup"))
                if (e.isNotEmpty() && !list.contains(e[0].id)) {
                    AccelerateNotificationHelper.showNotification(
                        requireActivity(),
                        mainWrapperViewModel,
                        mBaseHandler as BaseFragment.BaseHandler,
                        e[0],
                        null
                    )
                    list.add(e[0].id)
                    PreferenceHelper.setStringSet("accelerate_notification_popup", list)
                }
            } else {
                accelerateNotificationHandler.notifyGames(requireActivity(), mBaseHandler, e, mainWrapperViewModel)
            }
        }
        
        // The handler is added once, alongside the single observer created on first show.
        accelerateHelper.addHandler(accelerateNotificationHandler)
    }

    /**
     * No-op until initBanner has run or while there are fewer than two real items. Otherwise it
     * cancels any pending message first, so at most one scroll message is queued at a time.
     */
    private fun scheduleAutoScroll() {
        if (::bannerAdapter.isInitialized && bannerAdapter.realCount >= 2) {
            cancelAutoScroll()
            handler.sendEmptyMessageDelayed(autoScrollMessageWhat, autoScrollDelayMillis)
        }
    }
    
    /**
     * Removes only auto-scroll messages; the timer starts again on the next scheduleAutoScroll.
     */
    private fun cancelAutoScroll() {
        handler.removeMessages(autoScrollMessageWhat)
    }

    /**
     * Signs in through the view model. It shows a success dialog whose title depends on whether
     * this is the day's first sign-in, then stores the sign record locally.
     */
    fun showSignDialog() {
        haloPersonalViewModel.signIn { data ->
            if (haloPersonalViewModel.isFirstSignToday(data.lastTime)) {
                // For a first sign-in today the dialog uses sign_title; a repeat uses
                // sign_dialog_content_3. Both show the streak and experience, and the button text
                // falls back to the go-to-home string.
                DialogUtils.showSignSuccessDialog(
                    context,
                    getString(R.string.sign_title),
                    getString(R.string.sign_dialog_content, data.serialSign),
                    getString(R.string.sign_dialog_content2, data.experience),
                    resolveHomeTitle(data.title)
                ) {
                    haloPersonalViewModel.handleSignAction(requireContext(), data)
                }
                // Records the time in seconds (milliseconds / 1000), so the stored record counts
                // today as signed from now on.
                data.lastTime = System.currentTimeMillis() / 1000
            } else {
                DialogUtils.showSignSuccessDialog(
                    context,
                    getString(R.string.sign_dialog_content_3),
                    getString(R.string.sign_dialog_content, data.serialSign),
                    getString(R.string.sign_dialog_content2, data.experience),
                    resolveHomeTitle(data.title)
                ) {
                    haloPersonalViewModel.handleSignAction(requireContext(), data)
                }
            }
            data.userId = UserManager.getInstance().userId
            // Update-or-insert: if no row was updated the record is inserted, and an
            // SQLiteException from the insert is printed and swallowed.
            if (database.signDao().update(data) <= 0) {
                try {
                    database.signDao().insert(data)
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * An empty title falls back to the go_to_home string; any other title is used as it is.
     */
    private fun resolveHomeTitle(title: String): String {
        return if (TextUtils.isEmpty(title)) {
            getString(R.string.go_to_home)
        } else {
            title
        }
    }

    /**
     * Main-looper handler that holds the fragment only through a WeakReference, so queued messages
     * do not keep a destroyed fragment alive.
     */
    class FragmentHandler(fragment: HaloPersonalFragment) : Handler(Looper.getMainLooper()) {
        
        private val fragmentRef = WeakReference(fragment)
        
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
            if (fragment != null) {
                // Scrolls one page and queues the next message, forming the auto-scroll loop.
                // Nothing happens once the fragment has been collected.
                if (msg.what == fragment.autoScrollMessageWhat) {
                    fragment.scrollBannerNext()
                    fragment.scheduleAutoScroll()
                }
            }
        }
    }
    
    /**
     * Uses the snapped view to find the current adapter position and smooth-scrolls to the next
     * one. If nothing is snapped it returns, although the handler still reschedules.
     */
    private fun scrollBannerNext() {
        val currentView = snapHelper.findSnapView(bannerLayoutManager) ?: return
        val nextPosition = bannerLayoutManager.getPosition(currentView) + 1
        
        bannerLayoutManager.smoothScrollToPosition(binding.bannerRv, null, nextPosition)
    }
    
    /**
     * Views created earlier keep colors and drawables resolved under the old theme, so after a
     * mode change the affected resources are applied again explicitly.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
    
        if (isShown) {
            DensityUtils.setLightStatusBar(requireActivity(), !nightMode)
        }
    
        if (isAdded) {
            // Rebinds every feature item so the adapter picks up the new theme's resources.
            if (::functionAdapter.isInitialized) {
                functionAdapter.notifyItemRangeChanged(0, functionAdapter.itemCount)
            }
        
            // Skipped while the stub is still uninflated; initViews will then resolve resources
            // under the current theme.
            if (::binding.isInitialized) {
                // Update settings icons
                binding.apply {
                    settingItem.iconIv.setImageResource(R.drawable.ic_personal_setting)
                    helpAndFeedbackItem.iconIv.setImageResource(R.drawable.ic_personal_feedback)
                    shareItem.iconIv.setImageResource(R.drawable.ic_personal_share)
                    userProtocolItem.iconIv.setImageResource(R.drawable.ic_personal_user_protocol)
                    privacyPolicyItem.iconIv.setImageResource(R.drawable.ic_personal_privacy_policy)
                    infoListItem.iconIv.setImageResource(R.drawable.ic_personal_info_list)
                    sdkListItem.iconIv.setImageResource(R.drawable.ic_personal_sdk)
                    permissionAndUsageItem.iconIv.setImageResource(R.drawable.ic_personal_permission)
                    childrenPolicyItem.iconIv.setImageResource(R.drawable.ic_personal_children_policy)
                
                    // Update background colors
                    personalBg.setBackgroundColor(getColorByIdWithContext(R.color.background, requireContext()))
                    topGradientView.background = getDrawableByIdWithContext(R.drawable.bg_personal_top_gradient, requireContext())
                
                    // Update text colors
                    personalUserName.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                    userIdTv.setTextColor(getColorByIdWithContext(R.color.text_secondary, requireContext()))
                    darkModeIv.setImageResource(if (nightMode) R.drawable.ic_personal_light_mode else R.drawable.ic_personal_dark_mode)
                    myGameTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                    myGameCollectionTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                    myCollectionTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                    historyTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))
                    myPostTv.setTextColor(getColorByIdWithContext(R.color.text_primary, requireContext()))

                    // Update drawables
                    myGameTv.setCompoundDrawables(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_personal_my_game)
                    )
                    myGameCollectionTv.setCompoundDrawables(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_personal_my_game_collection)
                    )
                    myCollectionTv.setCompoundDrawables(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_personal_my_collection)
                    )
                    historyTv.setCompoundDrawables(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_personal_history)
                    )
                    myPostTv.setCompoundDrawables(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_personal_my_post)
                    )
                
                    // Update buttons
                    personalHomeTv.background = getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.bg_common_button_stroke_gray, requireContext())
                    personalHomeTv.setTextColor(getColorByIdWithContext(R.color.text_title, requireContext()))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        when (requestCode) {
            // The two fixed codes go to ActivityResultHelper's login and authorize handlers;
            // messageRequestCode reloads the unread count.
            11101 -> ActivityResultHelper.handleLoginResult(requestCode, resultCode, data)
            32973 -> ActivityResultHelper.handleAuthorizeResult(requireActivity(), requestCode, resultCode, data)
            messageRequestCode -> unreadViewModel.loadUnreadCount()
        }
    }

    /**
     * Dispatches taps by view identity. Most user actions log labels to EventLogHelper and
     * AnalyticsTracker, then either open a screen or start the login check when userInfo or the
     * user manager shows no login.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        
        when (v) {
            // The header opens the user's home when logged in and otherwise starts login. userInfo
            // == null is the logged-out test here.
            binding.motionLayout -> {
                if (userInfo == null) {
                    EventLogHelper.logLoginClick()
                    EventLogHelper.logAlvoZaClick("用户信息", "立即登录")
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "立即登录", "", "", "")
                    CheckLoginUtils.checkLogin(context, "我的光环-立即登录", null)
                } else {
                    EventLogHelper.logAlvoZaClick("用户信息", "个人主页")
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "个人主页", "", "", "")
                    GameRouter.openUserHome(requireContext(), UserManager.getInstance().userId, "", "我的光环")
                }
            }
            
            // The user info container reacts only when logged out, by starting login.
            binding.userInfoContainer -> {
                if (userInfo == null) {
                    EventLogHelper.logLoginClick()
                    CheckLoginUtils.checkLogin(context, "我的光环-立即登录", null)
                }
            }
            
            binding.darkModeIv -> {
                // Taps within 1000 ms of the previous one on this view are ignored.
                if (!ClickUtils.isFastDoubleClick(v!!.id, 1000)) {
                    EventLogHelper.logAlvoZaClick("右上角", "切换模式")
                    AnalyticsTracker.trackAlvoZaClick("右上角", "切换模式", "", "", "")
                    
                    // When the theme follows the system, a confirmation dialog comes first.
                    // Confirming flips night mode, stops following the system and applies the
                    // theme; cancelling does nothing. Otherwise the mode flips directly.
                    if (ThemeManager.isFollowSystem()) {
                        val dialog = DialogHelper.showDialog(
                            requireContext(),
                            getString(R.string.hint),
                            getString(R.string.switch_theme_mode_dialog_content),
                            getString(com.gh.gamecenter.core.R.string.confirm),
                            getString(R.string.cancel),
                            {
                                EventLogHelper.logThemeDialogClick("确定")
                                ThemeManager.setNightMode(!nightMode)
                                ThemeManager.setFollowSystem(false)
                                ThemeManager.applyTheme()
                            },
                            {},
                            extraConfig = DialogHelper.Options(
                                centerTitle = true,
                                centerContent = true
                            )
                        )
                        
                        dialog?.setOnDismissListener {
                            EventLogHelper.logThemeDialogClick("关闭弹窗")
                        }
                    } else {
                        EventLogHelper.logThemeModeSwitch(if (nightMode) "日间模式" else "深色模式")
                        NightModeUtils.logNightModeSwitch(false, !nightMode)
                        ThemeManager.setNightMode(!nightMode)
                        ThemeManager.applyTheme()
                    }
                }
            }
            
            binding.messageIv -> {
                // The flag passed to the message center is 1 when there are unread messages. With
                // none it is 0 only if the push switch value is true. For example: total 3 gives
                // 1; total 0 with push on gives 0; total 0 with push off or unknown gives 1.
                val unreadCount = unreadViewModel.unreadCountLiveData.value?.total ?: 0
                val unreadPush = if (unreadCount < 1) {
                    if (unreadViewModel.pushSwitchLiveData.value == true) 0 else 1
                } else 1
                
                if (CheckLoginUtils.isLogin()) {
                    EventLogHelper.logAlvoZaClick("右上角", "消息中心")
                    AnalyticsTracker.trackAlvoZaClick("右上角", "消息中心", "", "", "")
                    AnalyticsTracker.logMessageCenterClick(binding.loginMessageHint.visibility == View.VISIBLE, "我的")
                    AnalyticsTracker.trackMessageCenterClick()
                } else {
                    EventLogHelper.logLoginClick()
                }
                
                // The message center opens whether or not the user is logged in; only the logging
                // differs.
                GameRouter.openMessageCenter(unreadPush, "我的光环-消息")
            }
            
            // Avatar and name behave like the header: the user's home when logged in, login
            // otherwise.
            binding.personalUserIcon, binding.personalUserName -> {
                if (userInfo != null) {
                    EventLogHelper.logAlvoZaClick("用户信息", "个人主页")
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "个人主页", "", "", "")
                    GameRouter.openUserHome(
                        requireContext(),
                        UserManager.getInstance().userId,
                        "",
                        "我的光环"
                    )
                } else {
                    EventLogHelper.logLoginClick()
                    EventLogHelper.logAlvoZaClick("用户信息", "立即登录")
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "立即登录", "", "", "")
                    CheckLoginUtils.checkLogin(context, "我的光环-立即登录", null)
                }
            }
            
            // Opens the personal home through LinkRouter when logged in, otherwise starts login.
            binding.personalHomeTv -> {
                if (userInfo != null) {
                    EventLogHelper.logAlvoZaClick("用户信息", "个人主页")
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "个人主页", "", "", "")
                    AnalyticsTracker.trackPersonalHomeClick("无", "无", "无", "我的光环")
                    LinkRouter.startPersonalHome(requireContext(), "我的光环-个人主页")
                } else {
                    EventLogHelper.logAlvoZaClick("用户信息", "立即登录")
                    AnalyticsTracker.trackAlvoZaClick("用户信息", "立即登录", "", "", "")
                    CheckLoginUtils.checkLogin(context, "我的光环-个人主页", null)
                }
            }
            
            // No login check here: the badge wall opens with userInfo fields, which are null when
            // logged out.
            binding.badgeContainer -> {
                EventLogHelper.logAlvoZaClick("用户信息", "我的徽章")
                AnalyticsTracker.trackAlvoZaClick("用户信息", "我的徽章", "", "", "")
                GameRouter.openBadgeWall(requireContext(), userInfo?.userId, userInfo?.name, userInfo?.icon)
            }
            
            // My games, my posts, game collections and favorites all need UserManager's login
            // state. Logged-out taps start the login check with a matching entrance label instead.
            binding.myGameTv -> {
                if (UserManager.getInstance().isLoggedIn()) {
                    EventLogHelper.logAlvoZaClick("常用功能", "我的游戏")
                    AnalyticsTracker.trackAlvoZaClick("常用功能", "我的游戏", "", "", "")
                    startActivity(Intent(requireContext(), MyGameActivity::class.java))
                } else {
                    EventLogHelper.logLoginClick()
                    CheckLoginUtils.checkLogin(
                        requireContext(),
                        "我的光环-我的游戏"
                    ) {}
                }
            }

            binding.myPostTv -> {
                if (UserManager.getInstance().isLoggedIn()) {
                    EventLogHelper.logAlvoZaClick("常用功能", "我的发布")
                    AnalyticsTracker.trackAlvoZaClick("常用功能", "我的发布", "", "", "")
                    startActivity(MyPostActivity.getIntent(requireContext(), "我的光环-我的发布"))
                } else {
                    EventLogHelper.logLoginClick()
                    CheckLoginUtils.checkLogin(
                        requireContext(),
                        "我的光环-我的发布"
                    ) {}
                }
            }
            
            binding.myGameCollectionTv -> {
                if (UserManager.getInstance().isLoggedIn()) {
                    EventLogHelper.logAlvoZaClick("常用功能", "我的游戏单")
                    AnalyticsTracker.trackAlvoZaClick("常用功能", "我的游戏单", "", "", "")
                    startActivity(MyGameCollectionActivity.getIntent(requireContext()))
                } else {
                    EventLogHelper.logLoginClick()
                    CheckLoginUtils.checkLogin(
                        requireContext(),
                        "我的光环-我的游戏单"
                    ) {}
                }
            }
            
            // Browsing history opens without any login check.
            binding.historyTv -> {
                EventLogHelper.logAlvoZaClick("常用功能", "浏览记录")
                AnalyticsTracker.trackAlvoZaClick("常用功能", "浏览记录", "", "", "")
                startActivity(HistoryActivity.getIntent(requireContext(), "我的光环-浏览记录"))
            }
            
            binding.myCollectionTv -> {
                if (UserManager.getInstance().isLoggedIn()) {
                    EventLogHelper.logAlvoZaClick("常用功能", "我的收藏")
                    AnalyticsTracker.trackAlvoZaClick("常用功能", "我的收藏", "", "", "")
                    // If the favorites unread count is positive, it is marked read before the
                    // collection screen opens.
                    val value = MessageRepository.addonsUnreadLiveData.value
                    val unreadNumber = value?.favorite ?: 0
                    
                    if (unreadNumber > 0) {
                        MessageRepository.readMessage(MessageRepository.MessageType.FAVORITE)
                    }
                    
                    startActivity(CollectionActivity.getIntent(requireContext(), "(我的光环)"))
                } else {
                    EventLogHelper.logLoginClick()
                    CheckLoginUtils.checkLogin(
                        requireContext(),
                        "我的光环-我的收藏"
                    ) {}
                }
            }
        }
    }

    /**
     * Switches the header between its logged-in and logged-out layouts by editing the
     * MotionLayout's start and end constraint sets, then sets texts. A logged-in call also reloads
     * badge and unread data for the current user.
     */
    private fun updateLoginState(isLogin: Boolean) {
        if (isLogin) {
            if (userInfo != null) {
                // The border URL is passed only when an icon border exists, otherwise an empty
                // string.
                binding.personalUserIcon.display(
                    if (userInfo?.iconBorder != null) userInfo?.iconBorder?.url else "",
                    userInfo?.icon,
                    null
                )
                
                // The start set is reconnected from scratch: the badge is made visible and the old
                // name-bottom and assets links are cleared before the branch below adds the new
                // ones.
                val startSet = binding.motionLayout.getConstraintSet(R.id.start)
                startSet.setVisibility(R.id.personal_badge, View.VISIBLE)
                startSet.clear(R.id.personal_user_name, ConstraintSet.BOTTOM)
                startSet.clear(R.id.tv_my_assets, ConstraintSet.TOP)
                startSet.clear(R.id.tv_my_assets, ConstraintSet.BOTTOM)
                
                // With a display id the header has three rows (name, ID, badge) with 14dp outer
                // margins. Without one, name and badge form a packed vertical chain 6dp apart and
                // the ID row is gone.
                val hasUserId = !userInfo?.displayId.isNullOrEmpty()
                if (hasUserId) {
                    startSet.setMargin(R.id.personal_user_name, ConstraintSet.TOP, 14F.dpToPx())
                    startSet.setMargin(R.id.personal_badge, ConstraintSet.BOTTOM, 14F.dpToPx())
                    startSet.setMargin(R.id.userIdTv, ConstraintSet.TOP, 0)
                    startSet.connect(R.id.userIdTv, ConstraintSet.TOP, R.id.personal_user_name, ConstraintSet.BOTTOM)
                    startSet.connect(R.id.userIdTv, ConstraintSet.BOTTOM, R.id.personal_badge, ConstraintSet.TOP)
                    startSet.connect(R.id.tv_my_assets, ConstraintSet.BOTTOM, R.id.personal_badge, ConstraintSet.BOTTOM)
                    startSet.setVisibility(R.id.userIdTv, View.VISIBLE)
                } else {
                    startSet.connect(R.id.personal_user_name, ConstraintSet.BOTTOM, R.id.personal_badge, ConstraintSet.TOP)
                    startSet.connect(R.id.personal_badge, ConstraintSet.TOP, R.id.personal_user_name, ConstraintSet.BOTTOM)
                    startSet.connect(R.id.tv_my_assets, ConstraintSet.BOTTOM, R.id.personal_badge, ConstraintSet.BOTTOM)
                    startSet.setVerticalChainStyle(R.id.personal_user_name, ConstraintSet.CHAIN_PACKED)
                    startSet.setVerticalChainStyle(R.id.personal_badge, ConstraintSet.CHAIN_PACKED)
                    startSet.setMargin(R.id.personal_badge, ConstraintSet.TOP, 6F.dpToPx())
                    startSet.setVisibility(R.id.userIdTv, View.GONE)
                }
                
                // The end (collapsed) set must also show the badge, or it would vanish during the
                // motion transition.
                val endSet = binding.motionLayout.getConstraintSet(R.id.end)
                endSet.setVisibility(R.id.personal_badge, View.VISIBLE)
                
                binding.userIdTv.setTextSize(10f)
                binding.personalUserName.text = userInfo?.name
                binding.userIdTv.text = "ID:" + userInfo?.displayId
                binding.userIdTv.setOnLongClickListener {
                    // substring(3) drops the three-character "ID:" prefix added above, so
                    // "ID:12345" copies as "12345".
                    copyToClipboardWithToast(
                        binding.userIdTv.text.toString().substring(3),
                        "用户ID复制成功"
                    )
                    true
                }
            }
            
            // Runs whenever the login result is non-null, even if userInfo has not been set, so
            // badge and unread data always follow the current user id.
            userHomeViewModel.updateUserId(UserManager.getInstance().userId)
            userHomeViewModel.loadBadgeList()
            userHomeViewModel.loadAvailableBadge()
            MessageRepository.loadAddonsUnread(true)
        } else {
            // Logged out: the avatar is cleared, the badge is hidden in both sets, and the name
            // and hint rows form a packed chain between the icon's top and bottom, with the hint
            // 3dp below the name.
            binding.personalUserIcon.display("", "", "")
            
            val startSet = binding.motionLayout.getConstraintSet(R.id.start)
            startSet.setVisibility(R.id.userIdTv, View.VISIBLE)
            startSet.setVisibility(R.id.personal_badge, View.GONE)
            startSet.setVerticalChainStyle(R.id.personal_user_name, ConstraintSet.CHAIN_PACKED)
            startSet.setVerticalChainStyle(R.id.userIdTv, ConstraintSet.CHAIN_PACKED)
            startSet.connect(R.id.personal_user_name, ConstraintSet.TOP, R.id.personal_user_icon, ConstraintSet.TOP)
            startSet.connect(R.id.personal_user_name, ConstraintSet.BOTTOM, R.id.userIdTv, ConstraintSet.TOP)
            startSet.connect(R.id.userIdTv, ConstraintSet.TOP, R.id.personal_user_name, ConstraintSet.BOTTOM)
            startSet.connect(R.id.userIdTv, ConstraintSet.BOTTOM, R.id.personal_user_icon, ConstraintSet.BOTTOM)
            startSet.connect(R.id.tv_my_assets, ConstraintSet.BOTTOM, R.id.personal_user_icon, ConstraintSet.BOTTOM)
            startSet.connect(R.id.tv_my_assets, ConstraintSet.TOP, R.id.personal_user_icon, ConstraintSet.TOP)
            startSet.setMargin(R.id.personal_user_name, ConstraintSet.TOP, 0)
            startSet.setMargin(R.id.userIdTv, ConstraintSet.TOP, 3F.dpToPx())
            
            val endSet = binding.motionLayout.getConstraintSet(R.id.end)
            endSet.setVisibility(R.id.personal_badge, View.GONE)
            
            // The hint row uses 11 text size when logged out and 10 for the ID row when logged in.
            binding.userIdTv.setTextSize(11f)
            binding.personalUserName.text = getString(R.string.login_immediately)
            binding.userIdTv.text = getString(R.string.login_immediately_hint)
            
            // A visible unread hint is hidden on logout, and other listeners are told through
            // messageReadOverAction.
            if (binding.loginMessageHint.visibility == View.VISIBLE) {
                binding.loginMessageHint.visibility = View.GONE
                EventBus.getDefault().post(EBReuse(messageReadOverAction))
            }
        }
    }
}
