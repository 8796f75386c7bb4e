/*
 * Runs a community home screen built on a four-page ViewPager whose pages are FollowHomeFragment,
 * ForumArticleListFragment, ForumFragment and ForumActivityFragment, with a custom tab strip, a
 * captured top background, a publish button with its bottom dialog, and a video shortcut.
 * onFirstVisible creates the view models, builds the pager and observes the tab-0 arrow resource.
 * onLazyLoad then hooks the view-model streams and click handlers, so it relies on those view
 * models and the binding already being set. Pager scroll callbacks blend tab text size, color and
 * icon size, while page selection and child scroll offsets move the top background and fill the
 * navigation bar through updateTopBackground. Publish screens report back through
 * onActivityResult, and EventBus events switch pages or show and hide the publish button.
 */
package app.community

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.common.view.AvatarBorderView
import com.gh.gamecenter.databinding.FragmentCommunityHomeBinding
import com.gh.gamecenter.databinding.TabItemCommunityBinding
import com.gh.gamecenter.eventbus.EBSkip
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.forum.home.ForumArticleListFragment
import com.gh.gamecenter.forum.search.ForumOrUserSearchActivity
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import account.UserAccountManager
import account.UserSession
import app.analytics.GameRouter
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import helper.AnalyticsTracker
import app.article.detail.ArticleWebCacheManager
import app.pulldown.ChainListener
import app.crash.ConfirmDialog
import app.floating.CommunityHomeVideoGuideTask
import app.floating.PriorityChain
import app.fragment.tabs.LazyFragment
import com.gh.common.iinterface.IScrollable
import app.fragments.TitledFragmentPagerAdapter
import androidx.appcompat.content.res.AppCompatResources as ColorResources
import app.browse.timer.ConfigurableTimerImpl
import app.tracking.SensorsBridge
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.goneIf as setVisibleOrHide
import app.tracking.goneIf
import com.gh.gamecenter.common.utils.goneIf as goneIfOrElse
import com.gh.gamecenter.common.utils.dpToPx
import com.lg.common.extensions.captureBitmap
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.formatFloatDecimal
import com.gh.gamecenter.common.utils.launchEntranceAction
import extensions.showRegulationTestForFragment
import app.extensions.addPageChangeListener
import com.gh.gamecenter.common.utils.setDrawableWithSize as setDrawableEnd
import app.tracking.setDrawableEndDrawable
import app.utils.SharedPrefsHelper
import app.utils.DensityUtils
import app.ui.ScreenUtils
import app.utils.TimeUtils
import app.wrapper.BottomTabViewModel
import follow.FollowHomeFragment
import feed.items.FollowFilterPopWindow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.roundToInt

class CommunityHomeFragment : LazyFragment() {

    /**
     * Set in onViewInflated; every method reads it through safe calls, so calls made before
     * inflation do nothing.
     */
    var binding: FragmentCommunityHomeBinding? = null
    /**
     * Scoped to this fragment; besides article loading it holds integerData, the drawable shown at
     * the end of the tab-0 title, where null means no arrow.
     */
    var viewModel: ArticleDetailViewModel? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with anything else that asks
     * the same activity for a BottomTabViewModel.
     */
    var bottomTabViewModel: BottomTabViewModel? = null
    /**
     * Filled in setupViewPager in a fixed order, so index 0 to 3 matches TAB_RECOMMEND to
     * TAB_ACTIVITY; code such as fragments[2] as ForumFragment relies on that order.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Four titles, one per page, handed to the pager adapter.
     */
    val tabTitles = arrayListOf("", "", "", "")
    /**
     * Holds one entry per tab in tab order: a TextView for text tabs and a TabItemCommunityBinding
     * for the TAB_ACTIVITY tab, which is why readers check the type before casting.
     */
    val tabViews = ArrayList<Any>()
    /**
     * Holds -1 while no page has been saved; onCreate restores it from the saved state, and
     * setupViewPager prefers it over the sub_position argument.
     */
    var selectedPosition = -1
    /**
     * Read only in the bottomTabs observer, where it decides whether the video search container is
     * shown.
     */
    var showTabBar = true
    /**
     * Compared with the id of the selected bottom tab, so that reselecting this fragment's bottom
     * tab refreshes the current page.
     */
    var bottomTabId = DEFAULT_ENTRANCE

    /**
     * Chain that showVideoGuide adds guide tasks to; it is attached to communityCallback while the
     * fragment is visible and detached when it becomes invisible.
     */
    private val impressionTracker by lazy { PriorityChain() }

    // 浏览时长统计器
    private val secondTicker = ConfigurableTimerImpl().setOnResult {
        // 回调时长单位为毫秒
        SensorsBridge.trackCommunityBrowsingDuration(it / 1000.0)
    }

    /**
     * Top strip of topBg, cut to the status bar height plus 52dp; updateTopBackground shows it in
     * navigationBg once the page has scrolled in day mode.
     */
    private var topBgBitmap: Bitmap? = null
    private var communityCallback: ChainListener? = null

    /**
     * Built on first access, so the popup only exists once the tab-0 arrow is tapped or the night
     * mode changes, since onNightModeChanged calls dialogLazy.value.
     */
    private val dialogLazy = kotlin.lazy {
        FollowFilterPopWindow.create(requireContext()).apply {
            // Closing the popup brings the arrow back to its resting state and registers the tab
            // listener again.
            setOnDismissListener {
                resetTabListener()
            }
            setFilteredListener(object : FollowFilterPopWindow.FilteredListener {
                override fun onFiltered(activityId: Int) {
                    // Passes the chosen filter id to the view model.
                    viewModel?.selectTab(activityId)
                }
            })
        }
    }

    /**
     * Wires live data and click handlers. Each stream is only observed when its view model already
     * exists, which onFirstVisible arranges before calling its super method.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Each article emitted here is inserted into the article-list page by refreshArticleList.
        viewModel?.articleLiveData?.let { liveData ->
            liveData.observeLiveData(viewLifecycleOwner) {
                refreshArticleList(it)
            }
        }
        // The block is passed to goneIfOrElse with !showTabBar, so the video guide and the
        // once-a-day lottie playback are tied to the container being shown.
        bottomTabViewModel?.bottomTabs?.let { liveData ->
            liveData.observe(this, Observer {
                binding?.apply {
                    videoSearchContainer.goneIfOrElse(!showTabBar) {
                        val rootView = requireActivity().window.decorView as? FrameLayout
                        showVideoGuide()
                        // The play time is stored in milliseconds and divided by 1000 before
                        // isToday. The default of 0 is not today, so the first emission ever plays
                        // the animation.
                        val lastTime = SharedPrefsHelper.getLongOrDefault(
                            "community_home_video_lottie_last_play_time", 0L) / 1000
                        // Playback is skipped when a view with id guideContainer is already in the
                        // decor view, so the lottie does not compete with a guide on screen, and
                        // it happens at most once per day.
                        if (!TimeUtils.isToday(lastTime) && rootView?.findViewById<View>(R.id.guideContainer) == null) {
                            binding?.videoLottie?.playAnimation()
                            SharedPrefsHelper.putLong2("community_home_video_lottie_last_play_time",
                                System.currentTimeMillis())
                        }
                    }
                }
            })
        }
        // Reselecting the bottom tab whose id equals bottomTabId refreshes the visible page, but
        // only while this fragment is in the visible state.
        bottomTabViewModel?.selectedTab?.let { liveData ->
            liveData.observe(viewLifecycleOwner, Observer { bottomTab ->
                if (isVisibleState()) {
                    if (bottomTab.id == bottomTabId) {
                        // 刷新数据
                        refreshCurrentTab()
                    }
                }
            })
        }
        binding?.apply {
            // The decorative top background is shown only in day mode.
            topBg.setVisibleOrHide(!isNightMode)
            videoLottie.setOnClickListener {
                GameRouter.openVideoStream(requireContext(),
                    location = VideoDetailContainerViewModel.VideoLocation.VIDEO_ACTIVITY.value,
                    entrance = "视频流-社区右上角"
                )
            }
            // Opens the forum-or-user search screen after logging the entry events.
            searchIconIv.setOnClickListener {
                GameBbsTracker.INSTANCE.trackBbsEventDefault()
                GameBbsTracker.INSTANCE.trackBbsEntryClick("", "", "")
                EventLogUtils.accessBbsSearch("", "")
                requireContext().startActivity(
                    ForumOrUserSearchActivity.LAUNCHER.createIntent(requireContext(), "", "", "", "", "", "", "", "", "", "")
                )
            }
            // Opens the bottom publish dialog.
            communityEditBtn.setOnClickListener {
                GameBbsTracker.INSTANCE.trackBbsPageEvent()
                showPublishDialog()
            }
            // Captures topBg after its first layout. The listener removes itself at once so that
            // later layouts do not capture again, and a zero-size view is skipped because it
            // cannot be drawn into a bitmap.
            topBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    topBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (topBg.width <= 0 || topBg.height <= 0) return
                    topBg.captureBitmap()?.run {
                        // Keeps only the top strip of the capture, from y 0 down to the status bar
                        // height plus 52dp, with the full width, so the image matches the
                        // navigation bar area that updateTopBackground covers.
                        topBgBitmap = Bitmap.createBitmap(
                            /* source = */ this,
                            /* x = */ 0,
                            /* y = */ 0,
                            /* width = */ this.width,
                            /* height = */ ScreenUtils.getStatusBarHeight(resources) + 52f.dpToPx()
                        )
                    }
                }
            })

            // When opened as a detail page, a back button is shown that finishes the host
            // activity. Otherwise it stays gone and has no listener.
            val isDetailPage = arguments?.getBoolean("is_detail_page") ?: false
            backButton.visibility = if (isDetailPage) View.VISIBLE else View.GONE
            if (isDetailPage) {
                backButton.setOnClickListener {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Binds the inflated layout. Everything else reaches views through this binding.
     */
    override fun onViewInflated(inflatedView: View) {
        binding = FragmentCommunityHomeBinding.bind(inflatedView)
    }

    /**
     * Refreshes the current page if it implements IScrollable; nothing happens before
     * setupViewPager has filled fragments.
     */
    private fun refreshCurrentTab() {
        if (fragments.isEmpty()) return
        val position = binding?.viewPager?.currentItem ?: 0
        fragments.getOrNull(position)?.let {
            if (it is IScrollable) {
                it.refreshPage()
            }
        }
        // 重置问答按钮
        if (position == 0 || position == 1) {
            setQuestionButtonVisibility(View.VISIBLE)
        }
    }

    /**
     * Rebuilds the pager, its fragments and the custom tab views. tabViews and fragments are
     * cleared first, so calling it again does not add duplicates.
     */
    private fun setupViewPager() {
        // 在重建 ViewPager 前记录上次选中位置
        var initialPosition = selectedPosition
        // With no saved page, the sub_position argument is used, and 0 when there are no
        // arguments.
        if (initialPosition == -1) {
            initialPosition = arguments?.getInt("sub_position") ?: 0
        }

        binding?.run {
            tabViews.clear()
            fragments.clear()
            // Uses the "android:switcher:<pagerId>:<position>" tag that FragmentPagerAdapter gives
            // its pages, so page fragments the child FragmentManager has restored are reused
            // rather than created a second time.
            val fragmentName = "android:switcher:${viewPager.id}:"
            (childFragmentManager.findFragmentByTag("$fragmentName${0}")
                ?: FollowHomeFragment()).let {
                fragments.add(it)
            }
            ((childFragmentManager.findFragmentByTag("$fragmentName${1}")
                ?: ForumArticleListFragment().withArguments(
                    bundleOf("entrance" to "", "path" to "")
                ))).let {
                fragments.add(it)
            }
            (childFragmentManager.findFragmentByTag("$fragmentName${2}")
                ?: ForumFragment().withArguments(bundleOf("entrance" to ""))).let {
                fragments.add(it)
            }
            (childFragmentManager.findFragmentByTag("$fragmentName${3}")
                ?: ForumActivityFragment().withArguments(bundleOf("entrance" to ""))).let {
                fragments.add(it)
            }
            // Keeps all four pages alive, so leaving a page does not destroy it and its scroll
            // state survives for the onSelected branches that read it.
            viewPager.offscreenPageLimit = fragments.size

            // 通过反射预设 ViewPager 恢复时的选中位置
            try {
                // mRestoredCurItem is ViewPager's private field for a restored position, which
                // setAdapter then uses as its starting page. Writing it before the adapter is set
                // opens the pager on initialPosition without first showing page 0. Any reflection
                // failure is ignored and the pager simply starts at its default.
                var field = ViewPager::class.java.getDeclaredField("mRestoredCurItem")
                field.isAccessible = true
                field[viewPager] = initialPosition
            } catch (ignored: Throwable) {
            }

            // Blends the two tabs around the scroll position. When position is the last index
            // there is no next tab, so the blend is skipped.
            viewPager.adapter = TitledFragmentPagerAdapter(childFragmentManager, fragments, tabTitles)
            viewPager.addPageChangeListener(onScrolled = { position, positionOffset, positionOffsetPixels ->
                if (position + 1 != tabViews.size) {
                    // The tab at position is always a TextView here, because only the last tab,
                    // TAB_ACTIVITY, holds a binding and position + 1 == tabViews.size skips it.
                    var tabView = tabViews[position] as TextView
                    // The leaving tab shrinks from tabTextSize + 4 toward tabTextSize. At
                    // positionOffset 0.25 it gets 16 + 4 × 0.75 = 19, while the next tab gets 16 +
                    // 4 × 0.25 = 17.
                    tabView.textSize = formatFloatDecimal(tabTextSize + 4f * (1 - positionOffset), 1)
                    tabView.setTextColor(ColorUtils.blendARGB(
                        getColorWithContext(tabUnselectedColorRes, requireContext()),
                        getColorWithContext(tabSelectedColorRes, requireContext()),
                        1 - positionOffset
                    ))
                    // The next tab grows by the same offset; when it is the icon tab it is resized
                    // and tinted instead.
                    tabViews[position + 1].let {
                        if (it is TextView) {
                            tabView = it
                            tabView.textSize = formatFloatDecimal(tabTextSize + 4f * positionOffset, 1)
                            tabView.setTextColor(ColorUtils.blendARGB(
                                getColorWithContext(tabUnselectedColorRes, requireContext()),
                                getColorWithContext(tabSelectedColorRes, requireContext()),
                                positionOffset
                            ))
                        } else {
                            val tabImage = (it as TabItemCommunityBinding).tabImage
                            val layoutParams = tabImage.layoutParams
                            // The icon grows from 34dp × 16dp up to 42dp × 20dp as the offset goes
                            // from 0 to 1, and at offset 0.5 it is 38dp × 18dp.
                            layoutParams.width = (tabIconWidth + 8f.dpToPx() * positionOffset).roundToInt()
                            layoutParams.height = (tabIconHeight + 4f.dpToPx() * positionOffset).roundToInt()
                            tabImage.layoutParams = layoutParams
                            // tint 颜色渐变
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                tabImage.imageTintList = ColorStateList.valueOf(
                                    ColorUtils.blendARGB(
                                        getColorWithContext(tabUnselectedColorRes, requireContext()),
                                        getColorWithContext(tabSelectedColorRes, requireContext()),
                                        positionOffset
                                    )
                                )
                            }
                        }
                    }
                    // 将不相邻的 tab 重置为 Unselected 状态
                    tabViews.forEachIndexed { index, tab ->
                        if (abs(index - position) >= 2) {
                            if (tab is TextView && tab.textSize != tabTextSize) {
                                tabView = tab
                                tabView.textSize = tabTextSize
                                tabView.setTextColor(getColorWithContext(tabUnselectedColorRes, requireContext()))
                            }
                        }
                    }
                }
                updateTabsOnScroll(position, positionOffset)
            }, onSelected = {
                communityEditBtn.goneIf(it != 1 && it != 0)
                when (it) {
                    // Pages 0 and 1 put the top background back at its origin and clear the
                    // navigation fill, because updateTopBackground() defaults its offset to 0.
                    0, 1 -> {
                        root.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
                        val newPos = 0f
                        topBg.translationY = newPos
                        updateTopBackground()
                        GameBbsTracker.INSTANCE.trackBbsOneEvent("click_for_you_tab")
                        SensorsBridge.trackCommunityTopTabSelected("")
                    }

                    2 -> {
                        root.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
                        // Page 2 reuses ForumFragment's current scrollY, so the top background and
                        // navigation fill match that page's scroll when the user switches back.
                        // Page 3 does the same with ForumActivityFragment.
                        val scrollY = (fragments[2] as ForumFragment).scrollY
                        topBg.translationY = -scrollY.toFloat()
                        updateTopBackground(scrollY)
                        GameBbsTracker.INSTANCE.trackBbsOneEvent("click_forum_tab")
                        SensorsBridge.trackCommunityTopTabSelected("")
                    }
                    3 -> {
                        root.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
                        val scrollY = (fragments[3] as ForumActivityFragment).getScrollOffsetValue()
                        topBg.translationY = -scrollY.toFloat()
                        updateTopBackground(scrollY)
                        GameBbsTracker.INSTANCE.trackBbsOneEvent("click_activity_tab")
                        SensorsBridge.trackCommunityTopTabSelected("")
                    }
                }
            })

            // 下划线
            tabLayout.addOnTabSelectedListener(tabChangeListener)
            // The custom listener is registered before setupWithViewPager creates the tabs. The
            // indicator then follows both the tab layout and the pager.
            tabLayout.setupWithViewPager(viewPager)
            indicatorView.setupWithTabLayout(tabLayout)
            indicatorView.setupWithViewPager(viewPager)
            indicatorView.setIndicatorWidth(18)

            // A saved or requested tab is kept; otherwise the login state picks the first one.
            val defaultTab = if (selectedPosition != -1 || arguments?.containsKey("sub_position") == true) initialPosition
                else if (!UserSession.getInstance().isLoggedIn()) 1 else 0
            // Replaces each tab's view with a custom item. The loop runs in index order, so
            // tabViews ends up indexed by tab position.
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.let { tab ->
                    tab.customView = createTabItemView(tab.text?.toString() ?: "", i, defaultTab).root
                }
            }

            // Jumps to the default page without animation; this also triggers onSelected, which
            // sets the background and the publish button.
            viewPager.setCurrentItem(defaultTab, false)
        }
    }

    /**
     * Inflates a tab item and records the view that the scroll callbacks will animate in tabViews.
     * The TAB_ACTIVITY tab shows an image, and every other tab shows its title at the base size
     * and unselected color.
     */
    private fun createTabItemView(title: String, position: Int, currentItem: Int): TabItemCommunityBinding {
        val binding = TabItemCommunityBinding.inflate(LayoutInflater.from(requireContext()))
        if (position == TAB_ACTIVITY) {
            tabViews.add(binding)
            binding.tabTitle.visibility = View.GONE
            binding.tabImage.visibility = View.VISIBLE
            // Lollipop and later use the vector drawable tinted through imageTintList, while older
            // devices swap between the default and active bitmaps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.tabImage.setImageResource(R.drawable.ic_tab_activity_svg)
            } else {
                binding.tabImage.setImageResource(R.drawable.ic_tab_activity_default)
            }
        } else {
            tabViews.add(binding.tabTitle)
            binding.tabTitle.visibility = View.VISIBLE
            binding.tabImage.visibility = View.GONE
            binding.tabTitle.run {
                text = title
                textSize = tabTextSize
                setTextColor(getColorWithContext(tabUnselectedColorRes, requireContext()))
            }
            // When tab 0 starts selected, its title gets the down arrow through integerData.
            if (position == 0 && currentItem == 0) {
                viewModel?.setIntegerValue(R.drawable.ic_follow_arrow_down)
            }
        }
        return binding
    }

    /**
     * Drives the tab-0 arrow: selecting tab 0 shows the down arrow, unselecting it removes the
     * arrow, and reselecting it flips the arrow up and opens the filter popup.
     */
    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // The popup only opens while the arrow points down, so a second tap while it is open
            // does not stack another drop-down.
            if (viewModel?.integerData?.value == R.drawable.ic_follow_arrow_down) {
                viewModel?.setIntegerValue(R.drawable.ic_follow_arrow_up)
                binding?.tabLayout?.let {
                    dialogLazy.value.showAsDropDown(it)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab?.position == 0) {
                viewModel?.setIntegerValue(null)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab?.position == 0) {
                viewModel?.setIntegerValue(R.drawable.ic_follow_arrow_down)
            }
        }
    }

    /**
     * Adds the emitted article to the article-list page. The safe cast does nothing if page 1 is
     * of another type, but fragments[1] throws before the pager has been built.
     */
    private fun refreshArticleList(article: ArticleEntity) {
        // 插入文章
        (fragments[1] as? ForumArticleListFragment)?.insertArticle(article)
    }

    /**
     * Called when the filter popup closes. It puts the arrow back, down if tab 0 is still selected
     * and gone otherwise, then removes and re-adds the listener so it stays registered exactly
     * once.
     */
    private fun resetTabListener() {
        binding?.tabLayout?.apply {
            if (selectedTabPosition == 0) {
                viewModel?.setIntegerValue(R.drawable.ic_follow_arrow_down)
            } else {
                viewModel?.setIntegerValue(null)
            }
        }
        binding?.tabLayout?.removeOnTabSelectedListener(tabChangeListener)
        binding?.tabLayout?.addOnTabSelectedListener(tabChangeListener)
    }

    /**
     * Switches pages with ViewPager's default smooth scroll.
     */
    fun setCurrentTab(value: Int) {
        binding?.viewPager?.setCurrentItem(value)
    }

    /**
     * Shows or hides the publish button with an enter or exit animation. Asking for the current
     * visibility returns early, so repeated scroll events do not replay the animation.
     */
    private fun setQuestionButtonVisibility(visibility: Int) {
        binding?.apply {
            if (communityEditBtn.visibility == visibility)
                return

            if (visibility == View.GONE) {
                val exitAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.button_anim_exit)
                communityEditBtn.startAnimation(exitAnimation)
            } else {
                val enterAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.button_anim_enter)
                communityEditBtn.startAnimation(enterAnimation)
            }
            communityEditBtn.visibility = visibility
        }
    }

    /**
     * Returns this fragment so that it can be chained after construction.
     */
    fun setCommunityCallback(communityCallback: ChainListener?) = apply {
        this.communityCallback = communityCallback
    }

    /**
     * Builds a new full-width dialog anchored at the bottom on every call. Each action first runs
     * launchEntranceAction and then showRegulationTestForFragment, and only inside both does it
     * start the editor for a result and dismiss the dialog.
     */
    private fun showPublishDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.community_edit_window, null)
        val layoutParams = ViewGroup.LayoutParams(resources.displayMetrics.widthPixels,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        val dialog = ConfirmDialog(requireContext(), R.style.DialogWindowTransparent, "",
            "社区-发布弹窗", null, "", "", false)

        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.community_publication_animation)
        }

        dialog.setContentView(view, layoutParams)

        dialog.show()
        GameBbsTracker.INSTANCE.trackBbsEntryView("", "", "")

        view.findViewById<View>(R.id.draft).setOnClickListener {
            it.context.launchEntranceAction("论坛首页-发布-发帖子") {
                startActivity(CommunityDraftWrapperActivity.createIntent(requireContext()))
            }
        }
        val headerView = view.findViewById<AvatarBorderView>(R.id.avatar)
        // The avatar follows user-info updates while the dialog is open. The observer is removed
        // on dismiss because each call adds a new one.
        val observer = Observer<ApiResponse<UserInfoEntity>> {
            headerView.setAvatarImage(it?.data?.icon)
        }
        UserAccountManager.getInstance().userInfoLiveData.observe(viewLifecycleOwner, observer)
        dialog.setOnDismissListener {
            UserAccountManager.getInstance().userInfoLiveData.removeObserver(observer)
        }
        view.findViewById<View>(R.id.community_edit_article_container)
            .setOnClickListener {
                context?.launchEntranceAction("论坛首页-发布-发帖子") {
                    showRegulationTestForFragment {
                        GameBbsTracker.INSTANCE.trackBbsEntranceClick("", "", "")
                        // REQUEST_ARTICLE_EDIT routes the result to the article branch of
                        // onActivityResult.
                        startActivityForResult(
                            ArticleEditActivity.bbsIntent(requireContext(), null, "", ""),
                            REQUEST_ARTICLE_EDIT)
                        dialog.dismiss()
                    }
                }

            }
        view.findViewById<View>(R.id.community_edit_question_container)
            .setOnClickListener {
                context?.launchEntranceAction("论坛首页-发布-提问") {
                    showRegulationTestForFragment {
                        GameBbsTracker.INSTANCE.trackBbsEntranceView("", "", "")
                        // REQUEST_QUESTION_EDIT routes the result to the question branch of
                        // onActivityResult.
                        startActivityForResult(
                            QuestionEditActivity.createTypeIntent(requireContext(), ""),
                            REQUEST_QUESTION_EDIT)
                        dialog.dismiss()
                    }
                }
            }
        view.findViewById<View>(R.id.community_edit_video_container)
            .setOnClickListener {
                context?.launchEntranceAction("论坛首页-发布-视频") {
                    showRegulationTestForFragment {
                        AnalyticsTracker.trackVideoEntrance("", "", "")
                        // REQUEST_VIDEO_PUBLISH routes the result to the video branch of
                        // onActivityResult.
                        startActivityForResult(
                            VideoPublishActivity.createCommunityIntent(requireContext(),
                                null, null, null, "", false, entrance, ""),
                            REQUEST_VIDEO_PUBLISH
                        )
                        dialog.dismiss()
                    }
                }
            }

        // Closing logs the event and dismisses the dialog without starting anything.
        view.findViewById<View>(R.id.community_edit_close).setOnClickListener {
            AnalyticsTracker.trackPublishDialogClose()
            dialog.dismiss()
        }
    }

    /**
     * Reapplies colors that depend on the theme: the status bar, when visible, the tab titles, the
     * page background, the top capture, the search icon, the lottie tint and the filter popup.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (isVisibleState()) {
            DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
        }
        binding?.tabLayout?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    val tabView = tab.customView?.findViewById<TextView>(R.id.tab_title)
                    if (tabView != null && tabView.visibility == View.VISIBLE) {
                        // Posted to the title view so that it runs after the view has been
                        // updated. Setting the current arrow resource again makes the integerData
                        // observer redraw the drawable with the new theme.
                        tabView.post {
                            if (i == 0 && tab.isSelected) {
                                viewModel?.integerData?.value?.let { drawableRes ->
                                    viewModel?.setIntegerValue(drawableRes)
                                }
                            }
                            tabView.setTextColor(
                                ColorStateList.valueOf(getColorWithContext(R.color.text_primary, requireContext()))
                            )
                        }
                    }
                }
            }
        }

        // 更新夜间模式背景
        binding?.apply {
            // Page 2 uses the surface color and every other page the background color, as in
            // onSelected.
            val backgroundRes = if (viewPager.currentItem == 2) {
                R.color.ui_surface
            } else {
                R.color.ui_background
            }
            root.setBackgroundColor(getColorWithContext(backgroundRes, requireContext()))
            topBg.setVisibleOrHide(!isNightMode)
            // Captures topBg again after the next layout, so the strip stored for the navigation
            // bar matches the new theme.
            topBg.post {
                topBg.captureBitmap()?.let { bitmap ->
                    topBgBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                        ScreenUtils.getStatusBarHeight(topBg.resources) + 52f.dpToPx())
                }
            }
            searchIconIv.setImageResource(R.drawable.ic_column_search)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                searchIconIv.imageTintList =
                    ColorStateList.valueOf(
                        getColorWithContext(R.color.text_primary, requireContext()))
            }

            // 设置lottie动画颜色
            val color = ColorResources.getColorStateList(requireContext(), R.color.text_primary).defaultColor
            val colorFilter = SimpleColorFilter(color)
            val keyPath = KeyPath("**")
            val callback = LottieValueCallback<ColorFilter>(colorFilter)
            videoLottie.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        }
        dialogLazy.value.applyTheme()
    }

    /**
     * Receives a child page's scroll offset. The top background moves up by the offset on every
     * page except 1, and the navigation fill is updated on all pages.
     */
    fun updateScrollOffset(offset: Int) {
        binding?.apply {
            if (viewPager.currentItem != 1) {
                topBg.translationY = -offset.toFloat()
            }
            updateTopBackground(offset)
        }
    }

    /**
     * Routes the icon tab to the selected or unselected styling, depending on whether it is the
     * page at the scroll position.
     */
    private fun updateTabItemState(
        binding: TabItemCommunityBinding,
        tabPosition: Int,
        position: Int,
        positionOffset: Float
    ) {
        if (tabPosition == position) {
            updateSelectedTabIcon(binding, positionOffset)
        } else {
            updateUnselectedTabIcon(binding, positionOffset)
        }
    }

    /**
     * Only applies once the scroll has settled at offset 0, so during a drag the tint blend in
     * onScrolled is not overwritten.
     */
    private fun updateSelectedTabIcon(binding: TabItemCommunityBinding, positionOffset: Float) {
        if (positionOffset == 0f) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.tabImage.imageTintList = ColorStateList.valueOf(
                    getColorWithContext(tabSelectedColorRes, requireContext())
                )
            } else {
                binding.tabImage.setImageResource(R.drawable.ic_tab_activity_active)
            }
        }
    }

    /**
     * Before Lollipop the default bitmap is restored at once. From Lollipop on the unselected tint
     * is applied only at rest.
     */
    private fun updateUnselectedTabIcon(binding: TabItemCommunityBinding, positionOffset: Float) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.tabImage.setImageResource(R.drawable.ic_tab_activity_default)
        }
        if (positionOffset == 0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.tabImage.imageTintList = ColorStateList.valueOf(
                getColorWithContext(tabUnselectedColorRes, requireContext()))
        }
    }

    /**
     * Applies the resting styles to every tab for the current scroll step, checking each entry's
     * type to choose the text or icon path.
     */
    private fun updateTabsOnScroll(position: Int, positionOffset: Float) {
        tabViews.forEachIndexed { index, view ->
            if (view is TextView) {
                updateTextTab(view, index, position, positionOffset)
            } else {
                updateTabItemState(view as TabItemCommunityBinding, index, position, positionOffset)
            }
        }
    }

    private fun updateTextTab(
        tabView: TextView,
        tabPosition: Int,
        position: Int,
        positionOffset: Float
    ) {
        // At rest the selected title turns bold and takes the selected color. As soon as the drag
        // moves away it goes back to normal weight, and color is left to the blend.
        if (tabPosition == position) {
            if (positionOffset == 0f) {
                tabView.setTextColor(getColorWithContext(tabSelectedColorRes, requireContext()))
                tabView.setTypeface(tabView.typeface, Typeface.BOLD)
            } else if (positionOffset > 0f) {
                tabView.setTypeface(null, Typeface.NORMAL)
            }
        } else {
            tabView.setTypeface(null, Typeface.NORMAL)
            if (positionOffset == 0f) {
                tabView.setTextColor(getColorWithContext(tabUnselectedColorRes, requireContext()))
            }
        }
    }

    /**
     * While page 1 is showing, the answer comes from the article-list page; otherwise from the
     * base class.
     */
    override fun hasToolbar(): Boolean {
        val newArticle = binding?.viewPager?.let { viewPager ->
            viewPager.currentItem == 1
        } ?: false
        if (newArticle) {
            return (fragments[1] as ForumArticleListFragment).hasToolbar()
        }
        return super.hasToolbar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored, and so are results with no data.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_ARTICLE_EDIT -> {
                data?.let {
                    // A missing article id ends the handler without loading anything.
                    val articleId = it.getStringExtra("article_id") ?: return
                    viewModel?.loadArticleDetail(articleId)
                }
            }
            REQUEST_QUESTION_EDIT -> {
                data?.let {
                    val questionId = it.getStringExtra("question_id")
                    if (questionId != null) {
                        viewModel?.loadQuestionDetail(questionId)
                    }
                }
            }
            REQUEST_VIDEO_PUBLISH -> {
                data?.let {
                    // The video entity is stored under its class's simple name.
                    it.getParcelableExtra<ForumVideoEntity>(ForumVideoEntity::class.java.simpleName)?.let { videoEntity ->
                        viewModel?.loadVideoDetail(videoEntity.id)
                    }

                }
            }
        }
    }

    /**
     * Restores the saved page for setupViewPager and reads which bottom tab this fragment belongs
     * to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(KEY_LAST_SELECTED_POSITION, -1)
        }

        // Falls back to DEFAULT_ENTRANCE when bottom_tab_id is absent.
        arguments?.getString("bottom_tab_id", DEFAULT_ENTRANCE)?.let {
            bottomTabId = it
        }
    }

    /**
     * Shows or hides the publish button on request, and only while page 0 or 1 is current. Before
     * the binding exists the position counts as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBTypeChange) {
        val position = binding?.viewPager?.let { viewPager ->
            viewPager.currentItem
        } ?: 0

        if (position == 0 || position == 1) {
            if (status.type == EVENT_SHOW_QUESTION_BUTTON) {
                setQuestionButtonVisibility(View.VISIBLE)
            } else if (status.type == EVENT_HIDE_QUESTION_BUTTON) {
                setQuestionButtonVisibility(View.GONE)
            }
        }
    }

    /**
     * Stops the browsing-time ticker. onResume starts it again, and its result callback converts
     * the milliseconds to seconds, for example 4500 ms becomes 4.5.
     */
    override fun onPause() {
        super.onPause()
        secondTicker.stop()
    }

    override fun onResume() {
        super.onResume()
        secondTicker.start()
    }

    /**
     * Stores the current page before the base call so that onCreate can restore it into
     * selectedPosition.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding?.apply {
            viewPager?.let { viewPager ->
                outState.putInt(KEY_LAST_SELECTED_POSITION, viewPager.currentItem)
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * The view models are created before super.onFirstVisible() and setupViewPager, because
     * createTabItemView and the tab listeners write the arrow resource through viewModel.
     */
    override fun onFirstVisible() {
        ArticleWebCacheManager.initialize(requireContext().applicationContext)

        viewModel = ViewModelProviders.of(this, null).get(ArticleDetailViewModel::class.java)

        // Builds the factory from the HaloApp instance; the branch below then reads the
        // activity-scoped BottomTabViewModel.
        val factory = BottomTabViewModel.Factory(HaloApp.getInstance())
        bottomTabViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(requireActivity(), factory).get(BottomTabViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), factory).get("", BottomTabViewModel::class.java)
        }

        super.onFirstVisible()

        setupViewPager()

        // Draws integerData on the tab-0 title as an 8dp by 8dp end drawable; null clears it.
        viewModel?.integerData?.let { liveData ->
            liveData.observe(viewLifecycleOwner, Observer<Int?> { drawableRes ->
                binding?.tabLayout?.let {
                    val tabTitle = it.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tab_title)
                    if (drawableRes != null) {
                        tabTitle?.setDrawableEnd(drawableRes, 8f.dpToPx(), 8f.dpToPx())
                    } else {
                        tabTitle?.setDrawableEndDrawable(null, 8f.dpToPx(), 8f.dpToPx())
                    }
                }
            })
        }

    }

    /**
     * Detaches the guide chain so its tasks are not run while another screen is showing.
     */
    override fun onInvisible() {
        super.onInvisible()
        communityCallback?.detachChain(impressionTracker)
    }

    /**
     * Makes the status bar transparent, with light icons in day mode, logs the view and attaches
     * the guide chain.
     */
    override fun onVisible() {
        super.onVisible()
        DensityUtils.transparentStatusBar(requireActivity())
        DensityUtils.setLightStatusBar(requireActivity(), !isNightMode)
        GameBbsTracker.INSTANCE.trackBbsOneEvent("view_community")
        communityCallback?.attachChain(impressionTracker)
    }

    /**
     * Queues a CommunityHomeVideoGuideTask on impressionTracker with the decor view, when it is a
     * FrameLayout, and the video lottie. The task runs once the chain is attached in onVisible.
     */
    private fun showVideoGuide() {
        val rootView = activity?.let {
            if (it.window != null) it.window.decorView
            else null
        } as? FrameLayout
        val context = requireContext()
        val lottieView = binding?.videoLottie

        val task = CommunityHomeVideoGuideTask(
            21,
            context,
            rootView,
            lottieView
        )
        impressionTracker.addHandler(task)
    }

    /**
     * Chooses the navigation bar fill. In day mode, when not on page 1 and the offset is not 0,
     * navigationBg gets the page color plus the topBg strip, set only once while its image is
     * empty; with offset 0 or on page 1 an existing image is cleared. Night mode uses plain
     * colors: on pages 0 and 1 the surface color when scrolled and the background color at 0, and
     * on pages 2 and 3 always the surface color.
     */
    private fun updateTopBackground(offset: Int = 0) {
        binding?.apply {
            if (!isNightMode && viewPager.currentItem != 1 && offset != 0) {
                // 将背景转换为位图，并设置成背景
                if (navigationBg.drawable == null) {
                    navigationBg.setBackgroundColor(
                        if (viewPager.currentItem == 2) {
                            getColorWithContext(R.color.ui_surface, requireContext())
                        } else {
                            getColorWithContext(R.color.ui_background, requireContext())
                        }
                    )
                    navigationBg.setImageBitmap(topBgBitmap)
                }
                // Returns once the image is in place, so later scroll events in day mode leave the
                // fill unchanged. For example, offsets 40 then 80 on page 2 set it on the first
                // call only.
                return
            } else if (!isNightMode && navigationBg.drawable != null) {
                // 清空原有shape drawable 和 bitmap
                navigationBg.setBackgroundColor(getColorWithContext(R.color.transparent, requireContext()))
                navigationBg.setImageDrawable(null)
                return
            }

            // Reached in day mode only when navigationBg has no image. Pages 0 and 1 become
            // transparent, and pages 2 and 3 are left unchanged.
            if (viewPager.currentItem == 1 || viewPager.currentItem == 0) {
                navigationBg.setBackgroundColor(
                    if (isNightMode && offset > 0) {
                        getColorWithContext(R.color.ui_surface, requireContext())
                    } else if (isNightMode && offset == 0) {
                        getColorWithContext(R.color.ui_background, requireContext())
                    } else {
                        getColorWithContext(R.color.transparent, requireContext())
                    }
                )
                navigationBg.setImageDrawable(null)
            } else if (isNightMode) {
                navigationBg.setBackgroundColor(
                    getColorWithContext(R.color.ui_surface, requireContext()))
                navigationBg.setImageDrawable(null)
            }
        }


    }

    /**
     * Switches to the page given by an EBSkip whose type is FORUM_TAB_SKIP_TYPE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(skip: EBSkip) {
        if (skip.type == FORUM_TAB_SKIP_TYPE) {
            binding?.viewPager?.setCurrentItem(skip.currentItem)
        }
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_community_home
    }

    /**
     * The color and size values are mutable and shared by every instance, and the scroll blending
     * reads them on each frame.
     */
    companion object {
        @ColorRes var tabSelectedColorRes = R.color.text_primary
        @ColorRes var tabUnselectedColorRes = R.color.community_forum_more

        var tabTextSize = 16f
        /**
         * Converted to pixels once, when the companion object is initialized; onScrolled adds
         * pixel deltas to these values.
         */
        var tabIconWidth = 34f.dpToPx()
        var tabIconHeight = 16f.dpToPx()

        const val FORUM_TAB_SKIP_TYPE = "forum_tab"

        // tabs
        const val TAB_RECOMMEND = 0
        /**
         * Page indexes that match the order in which setupViewPager adds the fragments.
         */
        const val TAB_ARTICLE_LIST = 1
        const val TAB_FORUM = 2
        const val TAB_ACTIVITY = 3

        /**
         * Request codes that onActivityResult checks to tell the publish results apart.
         */
        private const val REQUEST_ARTICLE_EDIT = 200
        private const val REQUEST_QUESTION_EDIT = 201
        private const val REQUEST_VIDEO_PUBLISH = 202

        /**
         * Bundle key for the page saved in onSaveInstanceState and read in onCreate.
         */
        private const val KEY_LAST_SELECTED_POSITION = "last_selected_position"
        /**
         * EBTypeChange types that show or hide the publish button on pages 0 and 1.
         */
        const val EVENT_SHOW_QUESTION_BUTTON = "EB_SHOW_QUESTION_BUTTON"
        const val EVENT_HIDE_QUESTION_BUTTON = "EB_HIDE_QUESTION_BUTTON"
        const val DEFAULT_ENTRANCE = ""

    }
}
