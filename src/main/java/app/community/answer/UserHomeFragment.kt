/*
 * Builds a user's personal home page: a header with avatar, name, counts, badges and background,
 * plus a two-tab pager with a game tab and a posts tab. onCreate starts the profile, badge and
 * count loads on UserProfileViewModel and observes its LiveData. The first profile emission fills
 * the header and builds the pager, and later emissions only refresh the header. Whether the shown
 * user is the signed-in user, by comparing the view model's userId with UserSession, decides which
 * buttons, hints and clicks exist. A cropped strip of the loaded background bitmap is kept so the
 * collapsed toolbar can reuse it once the app bar scrolls past a fixed range.
 */
package app.community.answer

import account.UserInfoViewModel
import account.UserSession
import app.fragments.TitledFragmentPagerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.download8.GameDownloadViews.setCountText
import app.fragment.tabs.TabPagerFragment
import app.fragment.tabs.ToolbarHostFragment
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.UserInfoEditActivity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentHomeBinding
import com.gh.gamecenter.feature.entity.Badge
import com.gh.gamecenter.feature.entity.MessageUnreadEntity
import com.gh.gamecenter.feature.entity.PersonalEntity
import com.gh.gamecenter.personalhome.background.PersonalityBackgroundActivity
import com.gh.gamecenter.personalhome.border.AvatarBorderActivity
import com.gh.gamecenter.personalhome.fans.FansActivity
import com.gh.gamecenter.personalhome.followers.FollowersActivity
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.constant.Constants
import com.gh.gamecenter.personalhome.home.game.UserGameFragment
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.analytics.IntegralLogHelper
import com.gh.gamecenter.personalhome.home.UserHistoryFragment
import com.gh.gamecenter.personalhome.home.UserHistoryViewModel
import ui.events.PairListener
import com.gh.gamecenter.message.MessageUnreadViewModel as MessageViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils
import app.tracking.DialogHelper as AlertDialogHelper
import app.tracking.EnvHelper
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.extensions.addPageChangeListener
import com.lg.common.extensions.captureBitmap
import app.extensions.copyText
import app.tracking.dpToPxFloat
import extensions.getColorRes
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.formatCount as getPatternResource
import com.gh.gamecenter.common.utils.openEntranceFromFragment as launchEntranceFragment
import app.tracking.observeLiveData
import app.tracking.setVisibleOrHide
import app.utils.DensityUtils
import app.utils.NumberFormatter
import app.utils.SharedPrefsHelper

class UserHomeFragment : ToolbarHostFragment() {
    /**
     * Nullable because onCreate runs and registers observers before createContentView inflates it,
     * so every use goes through a null-safe call.
     */
    private var binding: FragmentHomeBinding? = null

    /**
     * Created on first use in showMorePopup and reused after that; onNightModeChanged only swaps
     * its content view.
     */
    private var morePopup: PopupWindow? = null
    private lateinit var userHomeViewModel: UserProfileViewModel
    private lateinit var userViewModel: UserInfoViewModel
    private lateinit var messageUnreadViewModel: MessageViewModel
    /**
     * Bottom strip cut from the header background by captureHeader; onAppBarOffsetChanged uses it
     * as the collapsed toolbar background and falls back to a theme color while it is null.
     */
    private var backgroundBitmap: Bitmap? = null
    /**
     * Set from the size of the badge list and used to build the share text.
     */
    private var rewardBadgeCount = 0
    private var personalEntity: PersonalEntity? = null
    private var fragments: List<Fragment> = emptyList()
    /**
     * Fed by the view model's unreadCount LiveData through onPlayedGameCountChanged and only read
     * by shareUserHome.
     */
    private var playedGameCount = 0

    /**
     * Taken from the "path" argument and passed along with entrance to the screens opened from
     * this page.
     */
    private var path: String = ""

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path = arguments?.getString("path") ?: ""
        val userId = arguments?.getString("user_id") ?: ""

        // The factory receives the user id read from the arguments, so the view model is bound to
        // that one user for the fragment's lifetime.
        userHomeViewModel = ViewModelProviders.of(this, UserProfileViewModel.Factory(HaloApp.getInstance().application, userId)).get(UserProfileViewModel::class.java)
        userViewModel = ViewModelProviders.of(this, UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().application)).get(UserInfoViewModel::class.java)
        // With a null factory the default factory is used, so MessageViewModel is built without
        // extra arguments.
        messageUnreadViewModel = ViewModelProviders.of(this, null).get(MessageViewModel::class.java)
        userHomeViewModel.loadPersonal()
        userHomeViewModel.loadBadges()
        userHomeViewModel.loadUnreadCount()
        binding?.apply {
            container.setZoomView(userBackgroundContainer)
        }
        // The pager adapter is used as a "first load" flag. The first emission shows the content,
        // hides the offline view, tracks the visit and builds the tabs, and each later emission
        // only rebinds the header, so the child fragments are never created twice.
        userHomeViewModel.personal.observeLiveData(this) { info ->
            if (binding?.viewPager?.adapter == null) {
                binding?.container?.visibility = View.VISIBLE
                binding?.reuseNoConnection?.root?.visibility = View.GONE

                // 从用户信息获取的用户信息
                if (userHomeViewModel.userId == UserSession.getInstance().userId) {
                    // On one's own page the header prefers the profile already held by
                    // UserInfoViewModel, so recent edits show even if the loaded entity is older;
                    // a missing field becomes an empty string or null.
                    val me = userViewModel.userInfoResult?.value?.data
                    info.icon = me?.icon ?: ""
                    info.name = me?.name ?: ""
                    info.introduce = me?.introduce ?: ""
                    info.iconBorder = me?.iconBorder
                    info.background = me?.background
                }

                SensorsBridge.trackPersonalHomepageBrowsing(info.id, info.auth?.text ?: "")
                bindPersonalEntity(info)
                setupViewPager(info)
            } else {
                bindPersonalEntity(info)
            }
        }

        // An empty list shows the "my badge" icon in place of the count and arrow. Otherwise the
        // count is shown and only the first badge with isWear set is loaded into badgeIcon,
        // because the loop breaks after it.
        userHomeViewModel.badges.observeLiveData(this) { badges ->
            rewardBadgeCount = badges.size
            binding?.badgeContainer?.visibility = View.VISIBLE
            if (badges.isNotEmpty()) {
                binding?.badgeArrow?.visibility = View.VISIBLE
                binding?.badgeCountTv?.visibility = View.VISIBLE
                binding?.badgeMyBadgeIcon?.visibility = View.GONE
                binding?.badgeCountTv?.text = rewardBadgeCount.toString()
                for (badge in badges) {
                    if (badge.isWear) {
                        ImageUtils.loadImage(binding?.badgeIcon, badge.icon)
                        binding?.badgeIcon?.setOnClickListener {
                            // Tapping the worn badge opens a view dialog; its callback opens the
                            // badge wall for the current personalEntity, if one is bound yet.
                            DialogHelper.showViewBadgeDialog(requireContext(), Badge(badge.name, badge.icon, "", badge.actions)) {
                                personalEntity?.let { entity ->
                                    GameRouter.openBadgeWall(requireContext(), entity.id, entity.name, entity.icon)
                                }
                            }
                        }
                        break
                    }
                }
            } else {
                binding?.badgeArrow?.visibility = View.GONE
                binding?.badgeCountTv?.visibility = View.GONE
                binding?.badgeMyBadgeIcon?.visibility = View.VISIBLE
            }

            // Only the owner's page asks for the badge count, which then drives the badgeTips dot
            // below.
            if (userHomeViewModel.userId == UserSession.getInstance().userId) {
                userHomeViewModel.loadBadge()
            }
        }

        userHomeViewModel.badgeCount.observeLiveData(this) { count ->
            binding?.badgeTips?.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        // Any emission here is treated as a failed load: the content hides, the offline view shows
        // with a tap-to-retry that reloads the profile and the count, and a toast is shown.
        userHomeViewModel.followed.observeLiveData(this) {
            binding?.container?.visibility = View.GONE
            binding?.reuseNoConnection?.root?.visibility = View.VISIBLE
            binding?.reuseNoConnection?.root?.setOnClickListener {
                userHomeViewModel.loadPersonal()
                userHomeViewModel.loadUnreadCount()
            }
            showToast("网络异常")
        }
        // The value is stored as the played-game count used in the share text.
        userHomeViewModel.unreadCount.observe(this, Observer {
            onPlayedGameCountChanged(it)
        })
        messageUnreadViewModel.unreadLiveData.observeLiveData(this) {
            updateUnreadBadge(it)
        }

        // After a successful profile edit on one's own page, the fields are copied onto the
        // current profile value and the header is rebound in place, without a network reload.
        userViewModel.editResult.observeLiveData(this) { resp ->
            resp.data?.let { me ->
                if (userHomeViewModel.userId == UserSession.getInstance().userId) {
                    userHomeViewModel.personal.value?.let {
                        it.icon = me.icon ?: ""
                        it.name = me.name ?: ""
                        it.introduce = me.introduce
                        it.iconBorder = me.iconBorder
                        it.background = me.background
                        bindPersonalEntity(it)
                    }
                }
            }
        }
    }

    /**
     * Tab text colors are resolved once when set, so after a theme switch each tab's title and
     * count are recolored by its selection state. The popup content is rebuilt so it inflates with
     * the new theme.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding?.apply {
            (0 until tabLayout.tabCount).forEach {
                tabLayout.getTabAt(it)?.let { tab ->
                    tab.customView?.findViewById<CheckedTextView>(R.id.tab_title)?.apply {
                        setTextColor(if (tab.isSelected) getColorWithContext(R.color.text_theme, requireContext()) else getColorWithContext(R.color.text_secondary, requireContext()))
                    }
                    tab.customView?.findViewById<TextView>(R.id.tab_count)?.apply {
                        setTextColor(if (tab.isSelected) getColorWithContext(R.color.text_theme, requireContext()) else getColorWithContext(R.color.text_secondary, requireContext()))
                    }
                }
            }
        }
        morePopup?.contentView = createMorePopupView()
    }

    override fun createContentView(): FrameLayout {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    private fun createTabView(title: String): View {
        // Inflated with no parent, so it has no layout params until the TabLayout adopts it as the
        // tab's custom view.
        val v = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_user_home, null)
        // The title is set only when the inflated view is a CheckedTextView; any other view type
        // is left untouched.
        v.findViewById<View>(R.id.tab_title).apply {
            if (this is CheckedTextView) {
                text = title
            }
        }
        return v
    }

    /**
     * Builds the overflow menu for another user's page. Share and report both dismiss the popup
     * before acting.
     */
    private fun createMorePopupView() = View.inflate(activity, R.layout.popup_user_home_more, null).apply {
        findViewById<TextView>(R.id.shareBtn).setOnClickListener {
            IntegralLogHelper.INSTANCE.logEvent("click_share", "更多面板")
            morePopup?.dismiss()
            shareUserHome()
        }
        findViewById<TextView>(R.id.reportBtn).setOnClickListener {
            IntegralLogHelper.INSTANCE.logEvent("click_report", "更多面板")
            morePopup?.dismiss()
            val reasons = arrayListOf(context.getString(R.string.report_reason_one), context.getString(R.string.report_reason_two), context.getString(R.string.report_reason_three), context.getString(R.string.report_reason_four), context.getString(R.string.report_reason_other))
            // The chosen reason and free-text description are sent only through
            // launchEntranceFragment with the report entrance label, not directly.
            DialogHelper.showReportReasonDefault(requireContext(), reasons) { reason, desc ->
                launchEntranceFragment(this@UserHomeFragment, "个人主页-举报") {
                    userHomeViewModel.report(reason, desc)
                }
            }
        }
    }

    /**
     * The description leaves out each line whose count is zero. For example, playedGameCount 3 and
     * rewardBadgeCount 0 give "好燃~ 玩过 3 款游戏\n" followed by the fixed closing line. Nothing is
     * shared until personalEntity has been bound.
     */
    private fun shareUserHome() {
        val playedCount = if (playedGameCount == 0) "" else "好燃~ 玩过 ${playedGameCount} 款游戏\n"
        val rewardCount = if (rewardBadgeCount == 0) "" else "给力~ 已领取 ${rewardBadgeCount} 枚徽章\n"

        val des = "${playedCount}${rewardCount}要好玩，上乐玩"
        personalEntity?.let {
            // The page link is picked by EnvHelper's test mode and carries the profile id as the
            // user query parameter.
            ShareHelper.getInstance(requireContext()).showSharePopup(requireActivity(),
                binding?.root,
                "${if (EnvHelper.isTestModeEnabled()) "https://dev-static.userhome.example/web/userhome/index.html#/" else "https://static.userhome.example/web/userhome/index.html#/"}?user=${it.id}",
                it.icon,
                "【推荐】来自乐玩助手的${it.name}",
                des,
                ShareHelper.ShareType.userHome,
                it.id,
                null
            )
        }
    }

    private fun onPlayedGameCountChanged(count: Int) {
        playedGameCount = count
    }

    private fun showMorePopup() {
        // Touchable, focusable and outside-touchable together let a tap outside dismiss the popup.
        // It is built only once and then reused.
        if (morePopup == null) {
            morePopup = PopupWindow(createMorePopupView(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            morePopup?.apply {
                isTouchable = true
                isFocusable = true
                isOutsideTouchable = true
            }
        }
        // The popup drops below the more icon, shifted 49dp to the left.
        morePopup?.showAsDropDown(binding?.ivMore, dpToPxFloat(-49f), 0)
    }

    private fun setupViewPager(personalEntity: PersonalEntity) {
        // An explicit tab_index of 0 or more wins. Otherwise the pager opens on the game tab when
        // the user has game comments or no content at all, and on the posts tab in all other
        // cases. For example, with no tab_index, gameComment 0 and totalCount 5, it opens tab 1.
        val tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        val defaultTab = UserHistoryViewModel.ContentType.fromValue(arguments?.getString("community_type"))
        val defaultGameTab = arguments?.getString("game_type") ?: "game_collection"
        val defaultTabIndex = if (tabIndex > -1) tabIndex else if (personalEntity.count.gameComment > 0 || personalEntity.count.totalCount <= 0) {
            0
        } else {
            1
        }
        // 复用 ViewPager 已添加的子 Fragment
        val realTabListId = "android:switcher:" + binding?.viewPager?.id + ":"
        val gameFragment = childFragmentManager.findFragmentByTag(realTabListId + "0") ?: UserGameFragment.newInstance(userHomeViewModel.userId, personalEntity.count, defaultGameTab)
        val videoFragment = childFragmentManager.findFragmentByTag(realTabListId + "1") ?: UserHistoryFragment.newInstance(userHomeViewModel.userId, UserHistoryViewModel.Scene.QUESTION_ANSWER, personalEntity.count, defaultTab)
        fragments = listOf(gameFragment, videoFragment)

        val pageTitleList = listOf("游戏", "发布")
        // With a limit equal to the page count, both pages stay alive and keep their state when
        // switching tabs.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.adapter = TitledFragmentPagerAdapter(childFragmentManager, fragments, pageTitleList)
        binding?.viewPager?.currentItem = defaultTabIndex
        // Every switch to the posts tab refreshes it; the cast expects position 1 to hold a
        // UserHistoryFragment.
        binding?.viewPager?.addPageChangeListener {
            if (it == 1) {
                (fragments[1] as UserHistoryFragment).onRefresh()
            }
        }
        binding?.apply {
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must
            // be attached after it, indexed by the same title list.
            tabLayout.setupWithViewPager(viewPager)
            tabIndicator.setupWithTabLayout(tabLayout)
            tabIndicator.setupWithViewPager(viewPager)
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.apply { customView = createTabView(pageTitleList[i]) }
            }
        }
        // Applies the selected style to the tab matching the starting page.
        TabPagerFragment.bindTabSelection(binding?.tabLayout, binding?.viewPager?.currentItem ?: 0)
    }

    /**
     * Only the owner sees the new-fans hint; the fans count is passed to setVisibleOrHide as the
     * condition, in the same way as the other calls to it in this class.
     */
    private fun updateUnreadBadge(it: MessageUnreadEntity) {
        if (userHomeViewModel.userId == UserSession.getInstance().userId) {
            setCountText(binding?.userFansCountHint, it.fans)
            binding?.userFansCountHint?.setVisibleOrHide(it.fans == 0)
        }
    }

    /**
     * While the posts tab is showing, the decision is handed to that child fragment; on any other
     * page the base behavior applies.
     */
    override fun hasToolbar(): Boolean {
        if (binding?.viewPager?.currentItem == 1) {
            val item = fragments[1]
            return (item as UserHistoryFragment).hasToolbar()
        }
        return super.hasToolbar()
    }

    /**
     * Safe to call many times: it records the entity for later clicks and share, rewrites every
     * header view and reattaches all listeners so they capture the latest entity.
     */
    private fun bindPersonalEntity(it: PersonalEntity) {
        binding?.apply {
            personalEntity = it
            ImageUtils.loadImage(userBackground, it.background?.url)
            ImageUtils.loadImage(authIcon, it.auth?.icon)
            ImageUtils.loadImage(recentVisitIcon, it.lastVisitor?.icon)
            userName.text = it.name
            authTv.text = it.auth?.text
            // The text starts with the three characters "ID:", which onIdLongClick removes with
            // substring(3) before copying.
            userIdTv.text = "ID:${it.getShortUserIdText()}"

            // The region row stays only when the source exists and has a non-empty region name.
            ipRegionTv.setVisibleOrHide(!(it.source != null && !it.source?.regionName.isNullOrEmpty()))
            ipRegionTv.text = "IP属地：${it.source?.regionName}"

            // A null or blank signature falls back to a fixed placeholder line.
            userIntroduce.text = if (it.introduce.isNullOrBlank()) "这是一个很神秘的崽" else it.introduce
            todayVisitCount.text = it.count.todayVisit?.toString() ?: "0"
            userFollowerCount.text = it.count.follower.getPatternResource()
            userFansCount.text = it.count.fans.getPatternResource()
            userVoteCount.text = it.count.vote?.getPatternResource()
            userSmallName.text = it.name

            // 没有背景图，或背景图带有 id 时不显示阴影
            shadowView.setVisibleOrHide(it.background?.url.isNullOrBlank() || !it.background?.id.isNullOrBlank())

            regulationTestContainer.setVisibleOrHide(it.regulationTest == null)

            authContainer.setVisibleOrHide(it.auth == null)
            recentVisitIcon.setVisibleOrHide(it.lastVisitor?.icon.isNullOrBlank())
            val hideRecentIcons = it.lastVisitor?.icon.isNullOrBlank()
            recentVisitEmpty.setVisibleOrHide(!hideRecentIcons)

            updateHeaderLayout()

            // Once the background bitmap has loaded, the header crop waits one second so the image
            // view has drawn it before captureHeader reads its pixels. The load-failure callback
            // does nothing.
            if (!it.background?.url.isNullOrEmpty()) {
                ImageUtils.loadBitmap(it.background?.url ?: "", object : PairListener<Bitmap, Boolean> {
                    override fun onFirst(first: Bitmap) {
                        this@apply.userBackground.postDelayed({
                            captureHeader(this@apply)
                        }, 1000)
                    }

                    override fun onSecond(second: Boolean) {
                    }
                })
            }
            userIcon.setImages(it.iconBorder?.url, it.icon, "")
            ImageUtils.loadImage(userSmallIcon, it.icon)
            authTv.setOnClickListener { v -> onAuthClick(it, v) }
            if (userHomeViewModel.userId != UserSession.getInstance().userId) {
                ivMore.visibility = View.VISIBLE
                ivShare.visibility = View.GONE
                changeBgTips.visibility = View.GONE
                userFansCountHint.visibility = View.GONE
                if (it.me.isFollower) {
                    userConcernedBtn.visibility = View.VISIBLE
                    userConcernContainer.visibility = View.GONE
                } else {
                    userConcernedBtn.visibility = View.GONE
                    userConcernContainer.visibility = View.VISIBLE
                }
            } else {
                ivMore.visibility = View.GONE
                ivShare.visibility = View.VISIBLE
                userEditBtn.visibility = View.VISIBLE
                userChangeBgBtn.visibility = View.VISIBLE
                recentVisitContainer.visibility = View.VISIBLE
                recentVisitIcon.setOnClickListener { v -> onRecentVisitClick(it, v) }

                // The change-background tip shows only if the button was never clicked and the
                // show flag is still true. The flag is cleared at once, so the tip appears on one
                // bind and stays hidden on every bind after it.
                changeBgTips.visibility = if (!SharedPrefsHelper.getBoolean2("has_click_change_bg") && SharedPrefsHelper.getBooleanOrDefault(Constants.SP_SHOW_CHANGE_BG_TIPS, true)) {
                    SharedPrefsHelper.putBoolean2(Constants.SP_SHOW_CHANGE_BG_TIPS, false)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                userChangeBgBtn.setOnClickListener { v -> onChangeBackgroundClick(this, v) }
                changeBgTips.setOnClickListener { v -> onBackgroundTipClick(this, v) }
                userIntroduce.setOnClickListener { v -> onSignatureClick(v) }
            }
            // The background opens the image viewer only when a URL exists, which is what allows
            // onBackgroundClick to use !! on the background.
            if (it.background?.url != null) {
                userBackground.setOnClickListener { v -> onBackgroundClick(it, this, v) }
            }
            regulationTestContainer.setOnClickListener { v -> onTestLabelClick(v) }
            badgeContainer.setOnClickListener { v -> onBadgeClick(v) }
            userIcon.setOnClickListener { v -> onAvatarClick(it, this, v) }
            userFollowerContainer.setOnClickListener { v -> onFollowingClick(v) }
            userFansContainer.setOnClickListener { v -> onFollowersClick(v) }
            userVoteContainer.setOnClickListener { v -> onLikeClick(it, v) }
            userEditBtn.setOnClickListener { v -> onEditClick(v) }
            userConcernContainer.setOnClickListener { v -> onFollowClick(it, v) }
            userConcernedBtn.setOnClickListener { v -> onUnfollowClick(it, v) }
            userName.setOnLongClickListener { v -> onNameLongClick(this, v) }
            userIdTv.setOnLongClickListener { v -> onIdLongClick(this, v) }
        }
    }

    /**
     * Two passes: the avatar is first pinned 50dp below the status bar so the count row can be
     * laid out, then adjustHeaderHeight runs in a post, after layout, when
     * userCountContainer.bottom is known.
     */
    private fun updateHeaderLayout() {
        binding?.let {
            val constraintSet = ConstraintSet()
            constraintSet.clone(it.contentContainer)
            constraintSet.clear(R.id.user_icon, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.user_icon, ConstraintSet.TOP, R.id.statusBarView, ConstraintSet.BOTTOM, dpToPxFloat(50f))
            constraintSet.applyTo(it.contentContainer)
            it.userCountContainer.post {
                adjustHeaderHeight(it)
            }
        }
    }

    /**
     * The isAdded check guards the posted callback, which can run after the fragment is detached.
     */
    private fun adjustHeaderHeight(binding: FragmentHomeBinding) {
        if (isAdded) {
            // The background is sized to end 28dp below the count row, and the avatar is then
            // pinned by its bottom to the background's bottom. For example, at density 3 with a
            // count bottom of 800px and a 72px status bar: height 800+84=884, and the margin is
            // 884-72-150-288=374px.
            val countHeight = binding.userCountContainer.bottom + dpToPxFloat(28f)
            binding.userBackgroundContainer.layoutParams = binding.userBackgroundContainer.layoutParams.apply {
                height = countHeight
            }
            val constraintSet1 = ConstraintSet()
            constraintSet1.clone(binding.contentContainer)
            constraintSet1.clear(R.id.user_icon, ConstraintSet.TOP)
            constraintSet1.connect(R.id.user_icon, ConstraintSet.BOTTOM, R.id.user_background_container, ConstraintSet.BOTTOM, countHeight - DensityUtils.getStatusBarHeight(resources) - dpToPxFloat(50f) - dpToPxFloat(96f))
            constraintSet1.applyTo(binding.contentContainer)
        }
    }

    /**
     * Skips the capture when the activity is gone or finishing, or the state is already saved,
     * because the delayed post may fire late.
     */
    private fun captureHeader(binding: FragmentHomeBinding) {
        if (activity == null || activity!!.isFinishing || isStateSaved) {
            return
        }
        var statusBarHeight = 0
        // On KitKat and older the status bar height is taken as zero.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DensityUtils.getStatusBarHeight(resources)
        }
        binding.userBackground.captureBitmap()?.let {
            // Keeps only the bottom band, the height of the status bar plus a 50dp toolbar. For
            // example, a 1080x900 capture with a 72px status bar and 150px for 50dp gives a strip
            // from y=678 that is 222px tall.
            setBackgroundBitmapValue(Bitmap.createBitmap(it, 0, it.height - statusBarHeight - dpToPxFloat(50f), it.width, statusBarHeight + dpToPxFloat(50f)))
        }
    }

    private fun setBackgroundBitmapValue(value: Bitmap) {
        backgroundBitmap = value
    }

    private fun onAuthClick(personalEntity: PersonalEntity, view: View) {
        // Does nothing unless the auth entry has a link; otherwise it logs the click and opens
        // that link.
        personalEntity.auth?.link?.let {
            EventLogUtils.logAuthenticationTextClick(it.type ?: "", it.link ?: "", it.text
                ?: "", personalEntity.id, personalEntity.auth?.text ?: "")
            GameRouter.openLink(requireContext(), it, entrance, path)
        }
    }

    private fun onRecentVisitClick(personalEntity: PersonalEntity, view: View) {
        GameRouter.openUserHome(requireContext(), personalEntity.lastVisitor?.id, "个人主页-最近来访")
    }

    private fun onChangeBackgroundClick(binding: FragmentHomeBinding, v: View) {
        // Recording the click here is what keeps the change-background tip hidden on later binds.
        SharedPrefsHelper.putBoolean2("has_click_change_bg", true)
        binding.changeBgTips.visibility = View.GONE
        PersonalityBackgroundActivity.launcher.newIntent(requireContext()).apply {
            startActivity(this)
        }
    }

    /**
     * The tip reuses the button's handler, so it also records the click and opens the background
     * picker.
     */
    private fun onBackgroundTipClick(binding: FragmentHomeBinding, v: View) {
        binding.userChangeBgBtn.performClick()
    }

    private fun onSignatureClick(v: View) {
        IntegralLogHelper.INSTANCE.logEvent("click_what's_up", "个人主页")
        startActivity(UserInfoEditActivity.createIntent(requireContext(), "introduce"))
    }

    private fun onBackgroundClick(personalEntity: PersonalEntity, binding: FragmentHomeBinding, v: View) {
        startActivity(ImageViewerActivity.createFullIntent(requireContext(), arrayListOf(personalEntity.background!!.url), 0, arrayListOf(binding.userIcon), "$entrance+($path)", true))
    }

    private fun onTestLabelClick(v: View) {
        personalEntity?.let {
            if (userHomeViewModel.userId == UserSession.getInstance().userId) {
                IntegralLogHelper.INSTANCE.logEvent("click_test_label", "个人主页")
                DialogHelper.showPassRegulationDialog(requireContext(), it.icon)
            }
        }
    }

    private fun onBadgeClick(v: View) {
        personalEntity?.let {
            IntegralLogHelper.INSTANCE.logEvent("click_badge_label", "个人主页")
            GameRouter.openBadgeWall(requireContext(), it.id, it.name, it.icon)
        }
    }

    private fun onAvatarClick(personalEntity: PersonalEntity, binding: FragmentHomeBinding, v: View) {
        IntegralLogHelper.INSTANCE.logEvent("click_profile_photo", "个人主页")
        IntegralLogHelper.INSTANCE.logEvent("view_pendant", "头像挂件页")
        // The owner is sent to the avatar-border screen, while others get the avatar in the
        // full-screen viewer with the avatar view passed as the shared element.
        if (userHomeViewModel.userId == UserSession.getInstance().userId) {
            startActivity(AvatarBorderActivity.Companion.createIntent(requireContext()))
        } else {
            startActivity(ImageViewerActivity.createFullIntent(requireContext(), arrayListOf(personalEntity.icon), 0, arrayListOf<View>(binding.userIcon.avatarView), "$entrance+($path)", true))
        }
    }

    private fun onFollowingClick(v: View) {
        IntegralLogHelper.INSTANCE.logEvent("click_follow", "个人主页")
        startActivity(FollowersActivity.createIntent(requireContext(), userHomeViewModel.userId, entrance, path))
    }

    private fun onFollowersClick(v: View) {
        IntegralLogHelper.INSTANCE.logEvent("click_follower", "个人主页")
        requireContext().startActivity(FansActivity.createIntent(requireContext(), userHomeViewModel.userId, entrance, path))
    }

    private fun onLikeClick(personalEntity: PersonalEntity, v: View) {
        IntegralLogHelper.INSTANCE.logEvent("click_like", "个人主页")
        // Uses the vote count, with null treated as 0, formatted by formatCountWan.
        ToastUtils.showToast(requireContext(), "共获得 ${NumberFormatter.formatCountWan(personalEntity.count?.vote ?: 0)} 赞同")
    }

    private fun onEditClick(v: View) {
        IntegralLogHelper.INSTANCE.logEvent("click_edit", "个人主页")
        requireContext().startActivity(UserInfoActivity.createIntent(requireContext()))
    }

    private fun onFollowClick(personalEntity: PersonalEntity, v: View) {
        SensorsBridge.reportUserFollowClick(personalEntity.id, personalEntity.name, "关注")
        // The follow call runs only inside the launchEntranceFragment callback.
        launchEntranceFragment(this, "个人主页-关注-[关注]") {
            userHomeViewModel.follow()
        }
    }

    private fun onUnfollowClick(personalEntity: PersonalEntity, v: View) {
        SensorsBridge.reportUserFollowClick(personalEntity.id, personalEntity.name, "已关注")
        launchEntranceFragment(this, "个人主页-关注-[关注]") {
            // Unfollowing needs a confirmation dialog; only its confirm action calls unfollow.
            AlertDialogHelper.buildAlertDialog(
                requireContext(),
                "取消关注",
                "确定要取消关注 ${personalEntity.name} 吗？",
                "确定取消",
                "暂不取消",
                { userHomeViewModel.unfollow() },
                config = AlertDialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
            )
        }
    }

    private fun onNameLongClick(binding: FragmentHomeBinding, v: View): Boolean {
        binding.userName.text.toString().copyText("用户昵称已复制~")
        return true
    }

    private fun onIdLongClick(binding: FragmentHomeBinding, v: View): Boolean {
        // Removes the three-character "ID:" prefix added in bindPersonalEntity so only the id is
        // copied.
        binding.userIdTv.text.toString().substring(3).copyText("用户ID复制成功")
        return true
    }

    /**
     * Handles the three toolbar icons that onViewCreated registers with this fragment as their
     * click listener; other ids fall through to nothing.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> requireActivity().finish()
            R.id.iv_more -> {
                IntegralLogHelper.INSTANCE.logEvent("click_more", "个人主页")
                IntegralLogHelper.INSTANCE.logEvent("view_panel-more", "更多面板")
                showMorePopup()
            }
            R.id.iv_share -> {
                IntegralLogHelper.INSTANCE.logEvent("click_share", "个人主页")
                shareUserHome()
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            listOf<View>(ivBack, ivShare, ivMore).onEach {
                it.setOnClickListener(this@UserHomeFragment)
            }
            // Every scroll of the app bar re-evaluates the toolbar style through
            // onAppBarOffsetChanged.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(this, appBarLayout, verticalOffset)
            })
        }
    }

    private fun onAppBarOffsetChanged(binding: FragmentHomeBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (isAdded) {
            // Status bar height counts as zero on KitKat and older, matching captureHeader.
            val statusBarHeight = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) 0 else DensityUtils.getStatusBarHeight(resources)
            val offset = Math.abs(verticalOffset)
            // The collapse threshold is the 264dp header minus the 50dp toolbar, a 2dp margin and
            // the status bar. At density 3 with a 72px status bar this is 792-150-6-72=564px, so
            // offsets of 564px or more show the collapsed toolbar.
            val range = dpToPxFloat(264f) - dpToPxFloat(50f) - dpToPxFloat(2f) - statusBarHeight
            if (offset < range) {
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
                binding.toolbarContainer.background = null
                binding.userSmallContainer.visibility = View.GONE
            } else {
                // The cropped header strip becomes the collapsed background when available; before
                // the capture has run, a theme color is used.
                if (backgroundBitmap != null) {
                    binding.toolbar.setBackgroundColor(getColorRes(R.color.white))
                    binding.toolbarContainer.background = BitmapDrawable(resources, backgroundBitmap)
                } else {
                    binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary_theme))
                }
                binding.userSmallContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the main thread for EventBus EBReuse posts; only the "RefreshUserInfo" type reloads
     * the profile and, once the pager exists, refreshes the posts tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: EBReuse) {
        if ("RefreshUserInfo" == data.type) {
            userHomeViewModel.loadPersonal()
            if (fragments.isNotEmpty() && fragments[1] is UserHistoryFragment) {
                (fragments[1] as UserHistoryFragment).onRefresh()
            }
        }
    }

    companion object {
        const val PAGE_TITLE: String = "个人主页"
    }
}
