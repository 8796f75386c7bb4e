/*
 * Shows a user's personal home page: a collapsible header with profile fields, counts and badges,
 * and a two-page pager for game and publish content. onCreate gets three view models, starts the
 * loads and registers observers. Those observers feed bindPersonalEntity, which fills the header
 * and attaches click handlers, and initTabs, which builds the pager once on the first profile
 * result. Whether the page's user id equals the logged-in user's id decides between owner controls
 * (edit, share, background change, unread badge) and visitor controls (follow, a more popup with
 * share and report). The header is laid out in two passes, and a strip of the background is
 * captured after loading to fill the toolbar once the app bar collapses.
 */
package com.gh.gamecenter.personalhome

import account.UserSession as UserManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import badge.BadgeUtils
import com.gh.ad.ImageLoadCallback
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.UserInfoEditActivity
import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.ShareUtils
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.common.utils.captureViewBitmapRaw
import com.gh.gamecenter.common.utils.copyToClipboardWithToast
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.formatCount
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.FragmentHomeBinding
import com.gh.gamecenter.feature.entity.Badge
import com.gh.gamecenter.feature.entity.MessageUnreadEntity
import com.gh.gamecenter.feature.entity.PersonalEntity
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.message.MessageUnreadViewModel
import com.gh.gamecenter.personalhome.background.PersonalityBackgroundActivity
import com.gh.gamecenter.personalhome.border.AvatarBorderActivity
import com.gh.gamecenter.personalhome.fans.FansActivity
import com.gh.gamecenter.personalhome.followers.FollowersActivity
import com.gh.gamecenter.personalhome.home.UserHistoryFragment
import com.gh.gamecenter.personalhome.home.UserHistoryViewModel
import com.gh.gamecenter.personalhome.home.game.UserGameFragment
import com.google.android.material.appbar.AppBarLayout
import com.fenrovio.assistant.HaloApp
import constants.SpKeys
import helper.AuthLogHelper
import com.gh.common.util.DialogUtils
import helper.AnalyticsTracker
import app.analytics.GameRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.DialogHelper
import support.EnvHelper
import support.UserLogHelper
import toast.ToastUtils
import app.utils.NumberFormatter
import app.utils.DensityUtils
import utils.PreferenceHelper

/**
 * Its root view comes from the view binding inflated in createCustomView rather than from a layout
 * id.
 */
class UserHomeFragment : ToolbarFragment() {

    /**
     * Created with the user_id argument; every owner-versus-visitor check compares its userId with
     * the session's userId.
     */
    private lateinit var mUserHomeViewModel: UserHomeViewModel
    private lateinit var mUserViewModel: UserViewModel
    private lateinit var mMessageUnreadViewModel: MessageUnreadViewModel

    /**
     * Set in createCustomView and accessed only through ?., so each use is skipped while no view
     * exists.
     */
    private var binding: FragmentHomeBinding? = null
    /**
     * Assigned in bindPersonalEntity; share, badge wall and test-label code checks isInitialized
     * first because those paths can run before any profile has been bound.
     */
    private lateinit var mPersonalEntity: PersonalEntity
    /**
     * Size of the latest badge list; when it is zero, shareProfile leaves out the badge line.
     */
    private var badgeCount = 0
    /**
     * Stored from totalCountLiveData; when it is zero, shareProfile leaves out the game line.
     */
    private var playedGameCount = 0
    /**
     * The path argument read in onCreate, passed on when opening links, follower and fan lists,
     * and the image viewer.
     */
    private var path = ""

    /**
     * Empty until initTabs runs; index 0 is the game page and index 1 the history page, and every
     * access to fragments[1] depends on that order.
     */
    private var fragments: List<Fragment> = listOf()

    /**
     * Built lazily on the first showMorePopup, which is why night-mode handling and showMorePopup
     * check isInitialized.
     */
    private lateinit var mPopupWindow: PopupWindow

    /**
     * Storing the binding here is what makes binding non-null for the rest of the fragment.
     */
    override fun createCustomView(): FrameLayout {
        return FragmentHomeBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun getLayoutId(): Int = 0

    /**
     * Tab custom views and popup content were inflated with the previous mode's colors, so tabs
     * are recolored here and the popup content is rebuilt.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // 设置 TabLayout 颜色
        binding?.tabLayout?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val tabTitle = tab?.customView?.findViewById<CheckedTextView>(R.id.tab_title)
                val tabCount = tab?.customView?.findViewById<TextView>(R.id.tab_count)
                // The selected tab gets the theme font color and every other tab the secondary
                // color; title and count always share one color.
                val titleColor = if (tab?.isSelected ?: false) {
                    R.color.theme_font
                } else {
                    R.color.text_secondary_and_tertiary
                }
                tabTitle?.setTextColor(titleColor.getColorByIdWithContext(requireContext()))
                tabCount?.setTextColor(titleColor.getColorByIdWithContext(requireContext()))
            }
        }

        // 重新创建 popupWindow 内容视图
        if (this::mPopupWindow.isInitialized) {
            // A fresh view replaces the old content, and createPopupView attaches its click
            // handlers again.
            mPopupWindow.contentView = createPopupView()
        }
    }

    /**
     * Inflates one tab item and sets the title only when tab_title is a CheckedTextView; the count
     * view is left as inflated.
     */
    private fun createTabView(title: String): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_user_home, null)
        val tabTitleView = view.findViewById<View>(R.id.tab_title)
        if (tabTitleView is CheckedTextView) {
            tabTitleView.text = title
        }
        return view
    }


    /**
     * Each action dismisses the popup first. Share calls shareProfile; report collects a reason
     * and description in a dialog and sends them through the view model.
     */
    private fun createPopupView(): View {
        val view = View.inflate(activity, R.layout.popup_user_home_more, null)
        view.findViewById<TextView>(R.id.shareBtn).setOnClickListener {
            AnalyticsTracker.trackLocationEvent("click_share", "更多面板")
            mPopupWindow.dismiss()
            shareProfile()
        }
        view.findViewById<TextView>(R.id.reportBtn).setOnClickListener {
            AnalyticsTracker.trackLocationEvent("click_report", "更多面板")
            mPopupWindow.dismiss()
            // Five reason strings in display order; the dialog callback returns the chosen reason
            // together with a free-text description.
            val reasonList = arrayListOf(
                view.context.getString(R.string.report_reason_one),
                view.context.getString(R.string.report_reason_two),
                view.context.getString(R.string.report_reason_three),
                view.context.getString(R.string.report_reason_four),
                view.context.getString(R.string.report_reason_other),
            )
            DialogUtils.showReportDialog(
                requireContext(), reasonList
            ) { reason, desc ->
                openEntranceFromFragment(this, "$PAGE_TITLE-举报") {
                    mUserHomeViewModel.reportUser(reason, desc)
                }
            }
        }

        return view
    }

    /**
     * Composes the share text from the two counters and opens the share popup with a profile URL;
     * if no profile is bound yet, nothing is shown.
     */
    private fun shareProfile() {
        // Example: playedGameCount 3 and badgeCount 0 give the game line followed by the fixed
        // closing text, with no badge line.
        val playedGameCountText = if (playedGameCount == 0) {
            ""
        } else {
            "好燃~ 玩过 $playedGameCount 款游戏\n"
        }

        val badgeCountText = if (badgeCount == 0) {
            ""
        } else {
            "给力~ 已领取 $badgeCount 枚徽章\n"
        }

        val shareContent = "$playedGameCountText$badgeCountText" +
                "要好玩，上乐玩"
        if (this::mPersonalEntity.isInitialized) {
            val shareUtils = ShareUtils.getInstance(requireContext())
            val activity = requireActivity()
            val layout: FrameLayout? = binding?.root
            // Dev environments use the dev static host; the user id is added as the user query
            // parameter after the hash route.
            val baseUrl = if (EnvHelper.isDevEnv()) {
                "https://dev-static.example/web/userhome/index.html#/"
            } else {
                "https://static.example/web/userhome/index.html#/"
            }
            val url = baseUrl + "?user=" + mPersonalEntity.id
            val avatar = mPersonalEntity.icon
            val title = "【推荐】来自乐玩助手的" + mPersonalEntity.nickname
            shareUtils.showSharePopup(
                activity,
                layout,
                url,
                avatar,
                title,
                shareContent,
                ShareUtils.ShareType.userHome,
                mPersonalEntity.id,
                null
            )
        }
    }

    /**
     * The popup is created once and reused; being focusable and outside-touchable lets a tap
     * outside close it.
     */
    private fun showMorePopup() {
        if (!this::mPopupWindow.isInitialized) {
            mPopupWindow = PopupWindow(createPopupView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mPopupWindow.isTouchable = true
            mPopupWindow.isFocusable = true
            mPopupWindow.isOutsideTouchable= true
        }
        // Dropped below the more icon and shifted 49dp to the left.
        mPopupWindow.showAsDropDown(binding?.ivMore, (-49F).dpToPx(), 0)
    }

    /**
     * Creates both pager pages, chooses the starting tab, and connects the tab layout and
     * indicator; it is called only on the first profile result.
     */
    private fun initTabs(entity: PersonalEntity){
        // 未传值时为-1，表示根据数量决定默认选中的tab
        val tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        val postFilterType = UserHistoryViewModel.FilterType.findByValue(arguments?.getString("community_type"))
        val gameTabType: String = arguments?.getString("game_type") ?: "game_collection"

        val count = entity.count
        // Example: no tab_index, count.game 0 and count.post 5 selects 1; count.game 2 selects 0
        // whatever count.post is.
        val selectTab = if (tabIndex > -1) {
            tabIndex
        } else {
            // 优先展示游戏档案，如果游戏档案不存在且问答档案存在，就展示问答档案
            if (count.game <= 0 && count.post > 0) {
                1
            } else {
                0
            }
        }

        // Matches the tag format FragmentPagerAdapter gives its pages. Looking pages up by it
        // reuses fragments the child fragment manager restored, instead of creating duplicates.
        val prefix = "android:switcher:${binding?.viewPager?.id}:"
        var fragmentGame = childFragmentManager.findFragmentByTag(prefix + "0")
        if (fragmentGame == null) {
            fragmentGame = UserGameFragment.newInstance(mUserHomeViewModel.userId, count, gameTabType)
        }

        var fragmentAnswer = childFragmentManager.findFragmentByTag(prefix + "1")
        if (fragmentAnswer == null) {
            fragmentAnswer =
                UserHistoryFragment.newInstance(mUserHomeViewModel.userId, UserHistoryViewModel.Type.QUESTION_ANSWER, count, postFilterType)
        }

        fragments = listOf(fragmentGame, fragmentAnswer)
        val titles = listOf("游戏", "发布")
        // Both pages stay alive off-screen, so switching tabs does not destroy either one.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.adapter = FragmentAdapter(childFragmentManager, fragments, titles)
        binding?.viewPager?.setCurrentItem(selectTab)

        // Selecting page 1 asks the history fragment to check video visibility; the cast requires
        // index 1 to hold a UserHistoryFragment.
        binding?.viewPager?.addPageSelectedListener { pos ->
            if (pos == 1) {
                (fragments[1] as UserHistoryFragment).checkVideoVisibility()
            }
        }

        // setupWithViewPager rebuilds the tabs from the adapter titles, so custom tab views can
        // only be set after it, as the loop below does.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

        binding?.tabIndicator?.setupWithTabLayout(binding?.tabLayout)
        binding?.tabIndicator?.setupWithViewPager(binding?.viewPager)

        binding?.tabLayout?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.customView = createTabView(titles[i])
            }
        }

        // Called after the custom tab views exist, with the current pager item, or 0 if there is
        // no pager.
        BaseFragment_TabLayout.bindTabLayout(binding?.tabLayout, binding?.viewPager?.currentItem ?: 0)
    }

    /**
     * Only the logged-in user's own page shows the unread badge; the visibility call gets the
     * condition total == 0.
     */
    private fun updateUnread(entity: MessageUnreadEntity) {
        if (mUserHomeViewModel.userId == UserManager.getInstance().userId) {
            BadgeUtils.showMessageUnread(binding?.messageUnreadTv, entity.total)
            binding?.messageUnreadTv?.let { messageBadge ->
                messageBadge.setViewGoneOrVisible(entity.total == 0)
            }
        }
    }

    /**
     * Fills every header field and attaches every click handler. It runs on the first load, on
     * later loads and after edits; setOnClickListener replaces the previous listener rather than
     * adding another.
     */
    private fun bindPersonalEntity(entity: PersonalEntity) {
        binding?.let { homeBinding ->
            mPersonalEntity = entity

            ImageUtils.display(homeBinding.userBackground, entity.background?.url)

            ImageUtils.display(homeBinding.authIcon, entity.auth?.icon)
            ImageUtils.display(homeBinding.recentVisitIcon, entity.lastVisitor?.icon)
            homeBinding.userNameTv.text = entity.nickname
            homeBinding.authTv.text = entity.auth?.text
            homeBinding.userIdTv.text = "ID:" + entity.displayId
            // The condition is true when there is no source or its region is empty.
            homeBinding.ipRegionTv.setViewGoneOrVisible(entity.source == null || entity.source?.region.isNullOrEmpty())
            homeBinding.ipRegionTv.text = "IP属地：${entity.source?.region ?: "null"}"
            // A blank introduce falls back to a fixed placeholder text.
            homeBinding.introduceTv.text = if (entity.introduce.isNullOrBlank()) "这是一个很神秘的崽" else entity.introduce
            homeBinding.visitCountTv.text = if  (entity.count.visit == null) "0" else entity.count.visit.toString()
            homeBinding.followCountTv.text = entity.count.follow.formatCount()
            homeBinding.fansCountTv.text = entity.count.fans.formatCount()
            homeBinding.voteCountTv.text = entity.count.vote?.formatCount()
            homeBinding.toolbarUserName.text = entity.nickname
            homeBinding.shadowView.setViewGoneOrVisible(entity.background?.url.isNullOrBlank() || !entity.background?.id.isNullOrBlank())
            homeBinding.regulationTestContainer.setViewGoneOrVisible(entity.regulationTest == null)
            homeBinding.authContainer.setViewGoneOrVisible(entity.auth == null)
            homeBinding.recentVisitIcon.setViewGoneOrVisible(entity.lastVisitor?.icon.isNullOrBlank())
            // The visit icon and the empty placeholder get opposite conditions on the same icon
            // value.
            homeBinding.recentVisitEmpty.setViewGoneOrVisible(!entity.lastVisitor?.icon.isNullOrBlank())

            // 更新头部布局的约束
            adjustHeaderConstraints()

            // 获取折叠后标题栏背景需要的图片
            if (!entity.background?.url.isNullOrEmpty()) {
                // Runs only when a background url exists. The capture reads the displayed view
                // rather than the loaded bitmap, and waits 1000ms after load. If loading fails,
                // mBitmap stays unset and the collapsed toolbar uses the theme color.
                ImageUtils.loadBitmap(entity.background?.url ?: "", object : ImageLoadCallback<Bitmap, Boolean> {
                    override fun onBitmapLoaded(first: Bitmap) {
                        homeBinding.userBackground.postDelayed({
                            captureBackground(homeBinding)
                        }, 1000)
                    }

                    override fun onLoadFailed(second: Boolean) {}
                })
            }

            homeBinding.userIcon.display(entity.iconBorder?.url, entity.icon, "")
            ImageUtils.display(homeBinding.toolbarUserIcon, entity.icon)

            // 点击认证信息跳转
            homeBinding.authTv.setOnClickListener {
                // Nothing happens when the auth has no link; missing link fields are logged as
                // empty strings.
                entity.auth?.link?.let { link ->
                    AuthLogHelper.logAuthLinkClick(link.type ?: "", link.link ?: "", link.text ?: "", entity.id, entity.auth?.text ?: "")
                    GameRouter.openLink(requireContext(), link, mEntrance, path)
                }
            }

            // 非当前用户信息
            if (mUserHomeViewModel.userId != UserManager.getInstance().userId) {
                // Visitor view: the more menu replaces share, background tips and the unread badge
                // are hidden, and entity.me.isFollower picks the follow or followed button.
                homeBinding.ivMore.visibility = View.VISIBLE
                homeBinding.ivShare.visibility = View.GONE
                homeBinding.changeBgTips.visibility = View.GONE
                homeBinding.messageUnreadTv.visibility = View.GONE

                if (!entity.me.isFollower) {
                    homeBinding.followBtn.visibility = View.VISIBLE
                    homeBinding.followedBtn.visibility = View.GONE
                } else {
                    homeBinding.followBtn.visibility = View.GONE
                    homeBinding.followedBtn.visibility = View.VISIBLE
                }
            } else {
                // Owner view: share, edit, background change and the self entry become visible.
                homeBinding.ivMore.visibility = View.GONE
                homeBinding.ivShare.visibility = View.VISIBLE
                homeBinding.editBtn.visibility = View.VISIBLE
                homeBinding.changeBgBtn.visibility = View.VISIBLE
                homeBinding.selfEntryView.visibility = View.VISIBLE

                // Opens the last visitor's home page; only owners get this listener.
                homeBinding.recentVisitIcon.setOnClickListener {
                    GameRouter.openUserHome(
                        requireContext(), entity.lastVisitor?.id, "个人主页-最近来访"
                    )
                }

                // The tip can show at most once. It stays hidden if the change button was ever
                // clicked or the show flag is already false (default true). Otherwise the flag is
                // cleared at once, so the next bind hides it.
                homeBinding.changeBgTips.visibility =
                    if (PreferenceHelper.getBoolean("has_click_change_bg") || !PreferenceHelper.getBoolean(SpKeys.SP_SHOW_CHANGE_BG_TIPS, true)) {
                        View.GONE
                    } else {
                        PreferenceHelper.setBoolean(SpKeys.SP_SHOW_CHANGE_BG_TIPS, false)
                        View.VISIBLE
                    }
                // Records the click, which keeps the tip hidden from then on, then opens the
                // background picker.
                homeBinding.changeBgBtn.setOnClickListener {
                    PreferenceHelper.setBoolean("has_click_change_bg", true)
                    homeBinding.changeBgTips.visibility = View.GONE
                    startActivity(PersonalityBackgroundActivity.newIntent(requireContext()))
                }

                homeBinding.changeBgTips.setOnClickListener {
                    homeBinding.changeBgBtn.performClick()
                }

                homeBinding.introduceTv.setOnClickListener {
                    AnalyticsTracker.trackLocationEvent("click_what's_up", PAGE_TITLE)
                    startActivity(UserInfoEditActivity.createIntent(requireContext(), "introduce"))
                }
            }

            // A background tap opens the image viewer only when a url exists; the entrance label
            // combines mEntrance and path.
            if (entity.background?.url != null) {
                homeBinding.userBackground.setOnClickListener {
                    startActivity(
                        ImageViewerActivity.newIntent(
                            requireContext(), arrayListOf(entity.background!!.url), 0, arrayListOf(homeBinding.userIcon),
                            "$mEntrance+($path)", true
                        )
                    )
                }
            }

            // Only owners get the test-label dialog; for visitors the tap does nothing.
            homeBinding.regulationTestContainer.setOnClickListener {
                if (this::mPersonalEntity.isInitialized) {
                    if (mUserHomeViewModel.userId == UserManager.getInstance().userId) {
                        AnalyticsTracker.trackLocationEvent("click_test_label", PAGE_TITLE)
                        DialogUtils.showTestLabel(requireContext(), mPersonalEntity.icon)
                    }
                }
            }

            homeBinding.badgeContainer.setOnClickListener {
                if (this::mPersonalEntity.isInitialized) {
                    AnalyticsTracker.trackLocationEvent("click_badge_label", PAGE_TITLE)
                    GameRouter.openBadgeWall(requireContext(), mPersonalEntity.id, mPersonalEntity.nickname, mPersonalEntity.icon)
                }
            }

            // Both taps are logged. Owners then go to the avatar border page; visitors see the
            // avatar in the image viewer.
            homeBinding.userIcon.setOnClickListener {
                AnalyticsTracker.trackLocationEvent("click_profile_photo", PAGE_TITLE)
                AnalyticsTracker.trackLocationEvent("view_pendant", "头像挂件页")
                if (mUserHomeViewModel.userId == UserManager.getInstance().userId) {
                    // 当前用户进入头像挂件页
                    startActivity(AvatarBorderActivity.Companion.createIntent(requireContext()))
                } else {
                    startActivity(
                        ImageViewerActivity.newIntent(
                            requireContext(), arrayListOf(entity.icon), 0, arrayListOf(homeBinding.userIcon.avatarView as View),
                            "$mEntrance+($path)", true
                        )
                    )
                }
            }
            homeBinding.followContainer.setOnClickListener {
                AnalyticsTracker.trackLocationEvent("click_follow", PAGE_TITLE)
                startActivity(FollowersActivity.createIntent(requireContext(), mUserHomeViewModel.userId, mEntrance, path))
            }

            homeBinding.fansContainer.setOnClickListener {
                AnalyticsTracker.trackLocationEvent("click_follower", PAGE_TITLE)
                requireContext().startActivity(FansActivity.createIntent(requireContext(), mUserHomeViewModel.userId, mEntrance, path))
            }
            homeBinding.voteContainer.setOnClickListener {
                AnalyticsTracker.trackLocationEvent("click_like", PAGE_TITLE)
                // A null vote count is shown as 0 in the toast.
                ToastUtils.showToast(requireContext(), "共获得 ${NumberFormatter.format(entity.count?.vote ?: 0)} 赞同")
            }
            homeBinding.editBtn.setOnClickListener {
                AnalyticsTracker.trackLocationEvent("click_edit", PAGE_TITLE)
                requireContext().startActivity(UserInfoActivity.createIntent(requireContext()))
            }
            // Follow and unfollow both run through the view model inside openEntranceFromFragment;
            // unfollow also needs confirmation in a dialog.
            homeBinding.followBtn.setOnClickListener {
                UserLogHelper.logFollowClick(entity.id, entity.nickname, "关注")
                openEntranceFromFragment(this, "$PAGE_TITLE-关注-[关注]") {
                    mUserHomeViewModel.follow()
                }
            }
            homeBinding.followedBtn.setOnClickListener {
                UserLogHelper.logFollowClick(entity.id, entity.nickname, "已关注")
                openEntranceFromFragment(this, "$PAGE_TITLE-关注-[关注]") {
                    DialogHelper.showDialog(
                        requireContext(),
                        "取消关注",
                        "确定要取消关注 ${entity.nickname} 吗？",
                        "确定取消",
                        "暂不取消",
                        onConfirm = {
                            mUserHomeViewModel.unfollow()
                        },
                        extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
                    )
                }
            }
            homeBinding.userNameTv.setOnLongClickListener {
                copyToClipboardWithToast(homeBinding.userNameTv.text.toString(), "用户昵称已复制~")
                true
            }
            homeBinding.userIdTv.setOnLongClickListener {
                // substring(3) removes the three-character "ID:" prefix set above; for example
                // "ID:12345" copies "12345".
                copyToClipboardWithToast(homeBinding.userIdTv.text.toString().substring(3), "用户ID复制成功")
                true
            }
        }
    }

    /**
     * Crops the bottom strip of the displayed background into mBitmap; the strip's height is the
     * status bar plus 50dp. It returns early if the activity is gone or finishing, or if state is
     * saved, because the delayed post can fire late.
     */
    private fun captureBackground(homeBinding: FragmentHomeBinding) {
        if (activity == null || activity!!.isFinishing || isStateSaved) {
            return
        }
        // On KITKAT and below the status bar height is taken as 0.
        val statusBarHeight = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            0
        } else {
            DensityUtils.getStatusBarHeight(resources)
        }
        val rawBitmap = homeBinding.userBackground.captureViewBitmapRaw()
        if (rawBitmap != null) {
            val bitmapWidth = rawBitmap.width
            val bitmapHeight = rawBitmap.height
            val cropHeight = statusBarHeight + 50F.dpToPx()
            // Example: a 1080x900 capture with a 72px status bar at density 3 gives cropHeight
            // 222, so the strip covers y 678 to 900.
            mBitmap = Bitmap.createBitmap(rawBitmap, 0, bitmapHeight - cropHeight, bitmapWidth, cropHeight)
        }
    }

    /**
     * Set only by captureBackground; the offset listener checks isInitialized and falls back to
     * the theme color.
     */
    private lateinit var mBitmap: Bitmap

    /**
     * Back, share and more all use this fragment as their click listener, and onClick dispatches
     * them by id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { homeBinding ->
            listOf(homeBinding.ivBack, homeBinding.ivShare, homeBinding.ivMore).forEach { view ->
                view.setOnClickListener(this)
            }

            // As the app bar scrolls, the toolbar switches between transparent (expanded) and
            // filled with the mini user info (collapsed).
            homeBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (!isAdded) {
                    return@OnOffsetChangedListener
                }

                val statusBarHeight = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    0
                } else {
                    DensityUtils.getStatusBarHeight(resources)
                }
                // The collapse threshold is 264dp, minus 50dp, minus 2dp, minus the status bar.
                // Example at density 3 with a 72px status bar: 792 - 150 - 6 - 72 = 564px.
                val scrollRange = 264F.dpToPx() - 50F.dpToPx() - 2F.dpToPx() - statusBarHeight
                if (Math.abs(verticalOffset) < scrollRange) {
                    homeBinding.toolbarContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), com.tencent.qqmini.union.ad.R.color.transparent))
                    homeBinding.toolbarBgContainer.background = null
                    homeBinding.toolbarUserInfo.visibility = View.GONE
                } else {
                    // The captured background strip is used when available; otherwise the toolbar
                    // gets a plain theme color.
                    if (this::mBitmap.isInitialized) {
                        homeBinding.toolbarContainer.setBackgroundColor(getColorById(R.color.white))
                        homeBinding.toolbarBgContainer.background = BitmapDrawable(resources, mBitmap)
                    } else {
                        homeBinding.toolbarContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
                    }

                    homeBinding.toolbarUserInfo.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Reads path and user_id, creates the view models, starts three loads, then registers the
     * observers that drive all later UI updates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        path = arguments?.getString("path") ?: ""
        val id = arguments?.getString("user_id") ?: ""
        mUserHomeViewModel = ViewModelProviders.of(
            this,
            UserHomeViewModel.Factory(HaloApp.getInstance().application, id)
        )[UserHomeViewModel::class.java]

        mUserViewModel = ViewModelProviders.of(
            this,
            UserViewModel.Factory(HaloApp.getInstance().application)
        )[UserViewModel::class.java]

        mMessageUnreadViewModel = ViewModelProviders.of(
            this, null
        )[MessageUnreadViewModel::class.java]

        // The loads start before the observers are attached; LiveData hands its latest value to an
        // observer once it becomes active.
        mUserHomeViewModel.loadPersonalInfo()
        mUserHomeViewModel.loadBadgeList()
        mUserHomeViewModel.loadTotalCount()

        binding?.coordinatorLayout?.setZoomView(binding?.userBackgroundContainer)

        // A null pager adapter marks the first profile result, which reveals the content, hides
        // the error view and builds the tabs; later results only rebind the header.
        mUserHomeViewModel.personalLiveData.observeNonNull(this) {
            val emptyData = binding?.viewPager?.adapter == null
            if (emptyData) {
                binding?.coordinatorLayout?.visibility = View.VISIBLE
                binding?.reuseNoConnection?.root?.visibility = View.GONE
                val currentUserId = UserManager.getInstance().userId
                val selfData = mUserHomeViewModel.userId == currentUserId

                // 如果是当前用户的主页，则用登录用户的信息替换页面信息
                val userData = if (selfData) mUserViewModel.loginResult?.value?.data else null
                if (selfData) {
                    it.nickname = userData?.nickname ?: ""
                    it.region = userData?.region ?: ""
                    it.introduce = userData?.introduce ?: ""
                    it.icon = userData?.icon
                    it.background = userData?.background
                }

                UserLogHelper.logUserHomeView(it.id, it.auth?.text ?: "")
                bindPersonalEntity(it)
                initTabs(it)
            } else {
                bindPersonalEntity(it)
            }
        }

        // The badge area is made visible in every case. Only the first worn badge gets its icon
        // and dialog; the loop stops there.
        mUserHomeViewModel.badgeListLiveData.observeNonNull(this) { list ->
            badgeCount = list.size
            binding?.let { homeBinding ->
                homeBinding.badgeContainer.visibility = View.VISIBLE
                if (list.isNotEmpty()) {
                    homeBinding.badgeArrowIv.visibility = View.VISIBLE
                    homeBinding.badgeCountTv.visibility = View.VISIBLE
                    homeBinding.badgeEmptyIv.visibility = View.GONE

                    homeBinding.badgeCountTv.text = badgeCount.toString()
                    for (badge in list) {
                        if (badge.wear) {
                            ImageUtils.display(homeBinding.badgeIcon, badge.icon)
                            homeBinding.badgeIcon.setOnClickListener {
                                DialogUtils.showBadgeDialog(
                                    requireContext(), Badge(badge.name, badge.icon, "", badge.actions)
                                ) {
                                    if (this@UserHomeFragment::mPersonalEntity.isInitialized) {
                                        GameRouter.openBadgeWall(
                                            requireContext(),
                                            mPersonalEntity.id,
                                            mPersonalEntity.nickname,
                                            mPersonalEntity.icon
                                        )
                                    }
                                }
                            }
                            break
                        }
                    }
                } else {
                    homeBinding.badgeArrowIv.visibility = View.GONE
                    homeBinding.badgeCountTv.visibility = View.GONE
                    homeBinding.badgeEmptyIv.visibility = View.VISIBLE
                }
            }

            // Badge info is requested only for the owner, after each badge list result.
            val selfData = mUserHomeViewModel.userId == UserManager.getInstance().userId
            if (selfData) {
                mUserHomeViewModel.loadBadgeInfo()
            }
        }

        mUserHomeViewModel.availableBadgeCountLiveData.observeNonNull(this) {
            // The tip icon shows when more than zero badges are available.
            binding?.badgeTipsIv?.visibility = if (it > 0) View.VISIBLE else View.GONE
        }

        // A failed load hides the content and shows the no-connection view; tapping that view
        // retries the profile and total count, but not the badge list.
        mUserHomeViewModel.loadFailedLiveData.observeNonNull(this) {
            binding?.coordinatorLayout?.visibility = View.GONE
            binding?.reuseNoConnection?.root?.visibility = View.VISIBLE
            binding?.reuseNoConnection?.root?.let {
                it.setOnClickListener {
                    mUserHomeViewModel.loadPersonalInfo()
                    mUserHomeViewModel.loadTotalCount()
                }
            }
            showToast("网络异常")
        }

        // Stores the played-game count used in the share text.
        mUserHomeViewModel.totalCountLiveData.observe(this) {
            playedGameCount = it!!
        }

        mMessageUnreadViewModel.liveData.observeNonNull(this) {
            updateUnread(it)
        }
        // After a profile edit, the owner's current entity is updated in place and rebound;
        // visitors' pages ignore the update.
        mUserViewModel.editObsUserinfo.observeNonNull(this) { response ->
            response.data?.let { data ->
                if (mUserHomeViewModel.userId == UserManager.getInstance().userId) {
                    mUserHomeViewModel.personalLiveData.value?.let {
                        it.nickname = data.nickname ?: ""
                        it.region = data.region ?: ""
                        it.introduce = data.introduce
                        it.icon = data.icon
                        it.background = data.background
                        bindPersonalEntity(it)
                    }
                }
            }
        }
    }

    /**
     * On a RefreshUserInfo event, reloads the profile and, once the tabs exist, refreshes the
     * publish list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        if ("RefreshUserInfo" == reuse.type) {
            mUserHomeViewModel.loadPersonalInfo()
            // 刷新发布列表
            if (fragments.isNotEmpty() && fragments[1] is UserHistoryFragment) {
                (fragments[1] as UserHistoryFragment).refreshList()
            }
        }
    }

    /**
     * Back finishes the activity; more logs two events and opens the popup; share logs and shares
     * directly.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_back -> requireActivity().finish()
            R.id.iv_more -> {
                AnalyticsTracker.trackLocationEvent("click_more", PAGE_TITLE)
                AnalyticsTracker.trackLocationEvent("view_panel-more", "更多面板")
                showMorePopup()
            }
            R.id.iv_share -> {
                AnalyticsTracker.trackLocationEvent("click_share", PAGE_TITLE)
                shareProfile()
            }
        }
    }

    /**
     * On the publish tab, the history fragment's hasToolbar decides; on any other tab the parent
     * decides.
     */
    override fun onBackPressed(): Boolean {
        return if (binding?.viewPager?.currentItem == 1) {
            (fragments[1] as UserHistoryFragment).hasToolbar()
        } else {
            super.onBackPressed()
        }
    }

    /*
       调整 Header 中头像的约束
    */
    private fun adjustHeaderConstraints() {
        // First pass: the icon is pinned 50dp below the status bar, and the header height is
        // computed after layout, once userInfoLayout has its real bottom.
        binding?.let { homeBinding ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(homeBinding.headerContainer)
            constraintSet.clear(R.id.user_icon, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.user_icon, ConstraintSet.TOP, R.id.statusBarView, ConstraintSet.BOTTOM, 50F.dpToPx())
            constraintSet.applyTo(homeBinding.headerContainer)
            homeBinding.userInfoLayout.post {
                updateHeaderHeight(homeBinding)
            }
        }
    }

    /**
     * Second pass: the background container height is set from userInfoLayout, and the icon is
     * re-anchored by its bottom to the container's bottom. With a 96dp icon, this puts its top
     * where the first pass placed it.
     */
    private fun updateHeaderHeight(homeBinding: FragmentHomeBinding) {
        if (!isAdded) {
            return
        }

        // The value is in pixels despite the name, since it is a view bottom plus dpToPx. Example:
        // bottom 800px at density 3 gives 884px.
        val heightDp = homeBinding.userInfoLayout.bottom + 28F.dpToPx()
        homeBinding.userBackgroundContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = heightDp
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(homeBinding.headerContainer)
        constraintSet.clear(R.id.user_icon, ConstraintSet.TOP)
        // Example: 884px height, a 72px status bar and density 3 give 884 - 72 - 150 - 288 = 374px
        // bottom margin.
        val leftHeight = heightDp - DensityUtils.getStatusBarHeight(resources) - 50F.dpToPx() - 96F.dpToPx()
        constraintSet.connect(R.id.user_icon, ConstraintSet.BOTTOM, R.id.user_background_container, ConstraintSet.BOTTOM, leftHeight)
        constraintSet.applyTo(homeBinding.headerContainer)
    }

    companion object {
        /**
         * Used as the analytics location and as the prefix of entrance labels.
         */
        const val PAGE_TITLE = "个人主页"
    }
}
