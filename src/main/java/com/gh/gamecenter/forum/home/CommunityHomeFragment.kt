/*
 * Runs the community home screen: a ViewPager of four child pages (FollowHomeFragment,
 * ForumArticleListFragment, ForumFragment, ForumActivityFragment) linked to a TabLayout whose
 * custom tab views are restyled frame by frame as the user swipes, plus a top bar with video,
 * search and publish entry points. setupViewPager runs on first visibility, reuses child fragments
 * the child FragmentManager already restored, and fills tabViews in tab order so the scroll
 * callback can index it by page position. The follow tab's arrow state lives in
 * CommunityHomeViewModel: the tab listener and the filter drop-down switch it between down, up and
 * none, and an observer redraws it on the first tab title. Publish editor results become fetches
 * on the view model, and a new article is pushed into the article list page. Scroll offsets
 * reported by child pages move the top background and switch the navigation bar between a captured
 * bitmap and plain colors.
 */
package com.gh.gamecenter.forum.home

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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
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
import com.gh.gamecenter.common.R as CommonR
import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.common.utils.captureViewBitmapRaw
import com.gh.gamecenter.common.utils.doOnPageChange
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.roundFloatToDecimals
import com.gh.gamecenter.common.utils.setDrawableEnd
import com.gh.gamecenter.common.utils.setDrawableEndRes
import com.gh.gamecenter.common.utils.setVisibilityThen
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.showRegulationTestDialogForFragment
import com.gh.gamecenter.common.view.AvatarBorderView
import com.gh.gamecenter.databinding.FragmentCommunityHomeBinding
import com.gh.gamecenter.databinding.TabItemCommunityBinding
import com.gh.gamecenter.eventbus.EBSkip
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.forum.home.follow.fragment.FollowHomeFragment
import com.gh.gamecenter.forum.search.ForumOrUserSearchActivity
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.gh.gamecenter.qa.article.edit.ArticleEditActivity
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.gh.gamecenter.wrapper.MainWrapperViewModel
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import exposure.InstalledGameRepository
import guide.GuideTask
import guide.HelperDelegate
import helper.AnalyticsTracker
import app.analytics.GameRouter
import helper.LogHelper
import com.gh.common.iinterface.IScrollable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.ListStatus
import preload.PreloadHelper
import ticker.FrameTickerBuilder
import account.UserSession as UserManager
import com.gh.gamecenter.login.UserRepository
import app.utils.TimeUtils
import app.utils.DensityUtils
import utils.PreferenceHelper
import toast.ToastUtils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Setup is split across LazyFragment hooks: onViewInflated creates the binding, onFirstVisible
 * creates the view models and the pager, and onAfterLazyLoad registers observers and click
 * handlers.
 */
class CommunityHomeFragment : LazyFragment() {
    /**
     * Null until onViewInflated. Every use goes through a null check, so calls made before
     * inflation do nothing.
     */
    private var binding: FragmentCommunityHomeBinding? = null
    private var mainViewModel: MainWrapperViewModel? = null
    /**
     * Assigned in onFirstVisible. Until then every arrow, filter and fetch call on it is skipped.
     */
    private var communityViewModel: CommunityHomeViewModel? = null

    /**
     * Cropped copy of the top background: full width, status bar height plus 52dp tall.
     * updateTopBgColor shows it in navigationBg once a light-mode page has scrolled.
     */
    private var topBgBitmap: Bitmap? = null
    /**
     * The four child pages in pager order. The index equals the page position, which
     * onBackPressed, dispatchArticle and onPageSelected rely on when they cast entries.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * One empty title per page, handed to FragmentAdapter.
     */
    private var tabTitles = arrayListOf(EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT, EMPTY_TEXT)
    /**
     * One entry per tab, in tab order. It holds a TextView for text tabs and the whole
     * TabItemCommunityBinding for the icon tab at TAB_ACTIVITY_POSITION. updateTabColors and the
     * scroll callback branch on this type.
     */
    private var tabViews = arrayListOf<Any>()
    /**
     * Page restored from saved state. -1 means nothing was saved, and setupViewPager then falls
     * back to the sub_position argument or a login-based default.
     */
    private var selectedPosition = -1
    /**
     * Passed negated to setVisibilityThen for the video and search container when bottom tabs
     * change.
     */
    private var isHomeTab = true
    /**
     * Set through withTracker and told when this page is shown or hidden.
     */
    private var pageTracker: InstalledGameRepository? = null
    private val helperDelegate by lazy { HelperDelegate() }
    /**
     * Read from the bottom_tab_id argument and compared with bottomTabClick ids, so a tap on
     * another bottom tab does not refresh this page.
     */
    private var bottomTabId = EMPTY_TEXT

    // 帧时延tracker
    private val frameTicker = FrameTickerBuilder().build { frameTime: Long ->
        AnalyticsTracker.logFrameRate(frameTime / 1000.0)
    }

    /**
     * Created lazily on first access. A filter choice goes to setFilterType, and dismissing the
     * dialog calls resetTabListener to put the arrow back.
     */
    private val dialogDelegate by lazy {
        ListStatus.newInstance(requireContext()).apply {
            setOnDismissListener {
                resetTabListener()
            }
            setOnFilterSelectedListener(object : ListStatus.OnFilterSelectedListener {
                override fun onSelected(status: Int) {
                    communityViewModel?.setFilterType(status)
                }
            })
        }
    }

    /**
     * Follow-arrow state: selecting tab 0 shows the down arrow and leaving it clears the arrow.
     * Reselecting tab 0 while the arrow points down switches it up and opens the filter drop-down
     * under the tab bar. Example: on the follow tab, tapping it again gives down → up plus the
     * dialog, and dismissing the dialog sets it back to down.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab?.position == 0) {
                communityViewModel?.setFollowArrow(R.drawable.ic_follow_arrow_down)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab?.position == 0) {
                communityViewModel?.setFollowArrow(null)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // The arrow is only down while tab 0 is selected, so a reselect with the arrow up or
            // cleared does nothing.
            if (communityViewModel?.followArrow?.value == R.drawable.ic_follow_arrow_down) {
                communityViewModel?.setFollowArrow(R.drawable.ic_follow_arrow_up)
                binding?.tabLayout?.run {
                    dialogDelegate.showAsDropDown(this)
                }
            }
        }
    }

    /**
     * Sets the arrow from whichever tab is selected when the dialog closes instead of assuming the
     * follow tab. It then unregisters and re-registers the tab listener so it stays registered
     * once.
     */
    private fun resetTabListener() {
        // 重新设置tab arrow
        val tab = binding?.tabLayout ?: return
        if (tab.selectedTabPosition == TAB_FOLLOW_POSITION) {
            communityViewModel?.setFollowArrow(R.drawable.ic_follow_arrow_down)
        } else {
            communityViewModel?.setFollowArrow(null)
        }
        binding?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Same crop as the one-shot layout listener in onAfterLazyLoad. onNightModeChanged posts it so
     * the capture happens after the visibility change. Example: with a 72px status bar and 52dp =
     * 156px, the top 228 rows are kept. The captured bitmap must be at least that tall, or
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    private fun captureTopBg(topBg: ImageView) {
        val bitmap = topBg.captureViewBitmapRaw()
        if (bitmap != null) {
            topBgBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                DensityUtils.getStatusBarHeight(topBg.resources) + dpToPx(52F)
            )
        }
    }

    /**
     * For the selected first tab, the current arrow value is pushed again so the arrow observer
     * redraws the drawable. The title is then recolored with the same id tabSelectedColor starts
     * with.
     */
    private fun setTabColorsFromPosition(index: Int, tab: TabLayout.Tab, titleView: TextView) {
        if (index == 0 && tab.isSelected) {
            val resId = communityViewModel?.followArrow?.value
            if (resId != null) {
                communityViewModel?.setFollowArrow(resId)
            }
        }
        titleView.setTextColor(ColorStateList.valueOf(getColorByIdWithContext(2131100636, requireContext())))
    }

    /**
     * Changing currentItem goes through the pager, so the page-change callbacks registered in
     * setupViewPager run as usual.
     */
    fun setCurrentPage(index: Int) {
        binding?.viewPager?.currentItem = index
    }

    /**
     * Animates only when visibility actually changes. Example: two HIDE events in a row play the
     * exit animation once and leave the second call as a no-op.
     */
    fun setQuestionButtonVisibility(visibility: Int) {
        val binding = binding ?: return
        if (binding.communityEditBtn.visibility != visibility) {
            if (visibility == View.GONE) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.button_anim_exit)
                binding.communityEditBtn.startAnimation(animation)
            } else {
                val animation = AnimationUtils.loadAnimation(context, R.anim.button_anim_enter)
                binding.communityEditBtn.startAnimation(animation)
            }
            binding.communityEditBtn.visibility = visibility
        }
    }

    /**
     * Returns this so the tracker can be attached in a chain when the fragment is created.
     */
    fun withTracker(tracker: InstalledGameRepository?): CommunityHomeFragment {
        this.pageTracker = tracker
        return this
    }

    /**
     * Builds the publish sheet full screen width and wrap-content tall, anchored at the bottom.
     * The avatar observer is bound to viewLifecycleOwner and removed on dismiss, so repeated
     * openings do not leave several observers updating old avatars.
     */
    private fun showEditWindow() {
        val view = LayoutInflater.from(context).inflate(R.layout.community_edit_window, null)
        val width = resources.displayMetrics.widthPixels
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val bottomSheetDialog = ToastUtils(
            requireContext(),
            com.gh.gamecenter.R.style.DialogWindowTransparent,
            "",
            "社区-发布弹窗",
            null,
            "",
            "",
            false
        )
        bottomSheetDialog.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_window_animation)
        }
        bottomSheetDialog.setContentView(view, ViewGroup.LayoutParams(width, height))
        bottomSheetDialog.show()
        AnalyticsTracker.trackPublishDialogShow("", "", "")
        // The draft entry leaves the sheet open. The three publish entries below close it once
        // their checks pass.
        view.findViewById<View>(R.id.draft).setOnClickListener { onPublishClick(it) }
        val avatar = view.findViewById<AvatarBorderView>(R.id.avatar)
        val avatarObserver = Observer<ApiResponse<UserInfoEntity>> {
            avatar.display(it?.data?.icon)
        }
        UserRepository.getInstance().userInfo.observe(viewLifecycleOwner, avatarObserver)
        bottomSheetDialog.setOnDismissListener {
            UserRepository.getInstance().userInfo.removeObserver(avatarObserver)
        }
        view.findViewById<View>(R.id.community_edit_article_container).setOnClickListener { onArticlePublishClick(bottomSheetDialog) }
        view.findViewById<View>(R.id.community_edit_question_container).setOnClickListener { onQuestionPublishClick(bottomSheetDialog) }
        view.findViewById<View>(R.id.community_edit_video_container).setOnClickListener { onVideoPublishClick(bottomSheetDialog) }
        view.findViewById<View>(R.id.community_edit_close).setOnClickListener { onEditCloseClick(bottomSheetDialog) }
    }

    /**
     * Opens the draft list only after the login gate passes.
     */
    private fun onPublishClick(view: View) {
        view.context.ifLogin("论坛首页-发布-发帖子") {
            startActivity(CommunityDraftWrapperActivity.getIntent(requireContext()))
        }
    }

    /**
     * Passes the login gate, then the regulation dialog, then starts the editor for a result. The
     * sheet is dismissed only when both checks pass, and the returned id is handled in
     * onActivityResult under REQUEST_ARTICLE_EDIT.
     */
    private fun onArticlePublishClick(publishDialog: ToastUtils) {
        context?.ifLogin("论坛首页-发布-发帖子") {
            showRegulationTestDialogForFragment {
                AnalyticsTracker.trackArticlePublishClick("", "", "")
                startActivityForResult(
                    ArticleEditActivity.getIntent(requireContext(), null, entrance = ""),
                    REQUEST_ARTICLE_EDIT
                )
                publishDialog.dismiss()
            }
        }
    }

    /**
     * Same gate chain as the article entry. The question id comes back through
     * REQUEST_QUESTION_EDIT.
     */
    private fun onQuestionPublishClick(publishDialog: ToastUtils) {
        context?.ifLogin("论坛首页-发布-提问") {
            showRegulationTestDialogForFragment {
                AnalyticsTracker.trackQuestionPublishClick("", "", "")
                startActivityForResult(
                    QuestionEditActivity.getIntent(requireContext(), entrance = ""),
                    REQUEST_QUESTION_EDIT
                )
                publishDialog.dismiss()
            }
        }
    }

    /**
     * Same gate chain. Unlike the other editors it passes entrance through instead of an empty
     * string, and the published entity comes back through REQUEST_VIDEO_PUBLISH.
     */
    private fun onVideoPublishClick(publishDialog: ToastUtils) {
        context?.ifLogin("论坛首页-发布-视频") {
            showRegulationTestDialogForFragment {
                AnalyticsTracker.trackVideoPublishClick("", "", "")
                startActivityForResult(
                    VideoPublishActivity.getIntent(
                        requireContext(),
                        source = "",
                        entrance = entrance,
                        path = ""
                    ),
                    REQUEST_VIDEO_PUBLISH
                )
                publishDialog.dismiss()
            }
        }
    }

    /**
     * Closing only logs the event and dismisses. No editor is started.
     */
    private fun onEditCloseClick(publishDialog: ToastUtils) {
        AnalyticsTracker.trackPublishDialogClose()
        publishDialog.dismiss()
    }

    /**
     * Opens the video stream with the VIDEO_ACTIVITY location value.
     */
    private fun onVideoEntryClick() {
        GameRouter.openVideoStream(
            requireContext(),
            VideoDetailContainerViewModel.VideoLocation.VIDEO_ACTIVITY.value,
            "视频流-社区右上角"
        )
    }

    /**
     * Logs the search click and entrance, then opens the forum or user search screen with empty
     * arguments.
     */
    private fun onSearchClick() {
        AnalyticsTracker.trackSearchClick()
        AnalyticsTracker.trackSearchEntrance("")
        LogHelper.log("", "")
        requireContext().startActivity(
            ForumOrUserSearchActivity.getIntent(requireContext(), "", "", "", "")
        )
    }

    private fun onEditClick() {
        AnalyticsTracker.trackEditButtonClick()
        showEditWindow()
    }

    /**
     * Wired up only when the is_detail_page argument is true; see onAfterLazyLoad.
     */
    private fun onBackClick() {
        activity?.finish()
    }

    /**
     * Status bar icons change only when this page is visible. Tab titles are recolored in a posted
     * call, the root background follows the current page, and the top background is hidden at
     * night and captured again. On API 21 and up the search icon is tinted, and every Lottie layer
     * gets a color filter.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        if (isCurrentlyVisible) {
            DensityUtils.setLightStatusBar(requireActivity(), !nightMode)
        }
        binding?.run {
            // 刷新tab颜色
            tabLayout.run {
                for (index in 0 until tabCount) {
                    getTabAt(index)?.let { tab ->
                        tab.customView?.findViewById<TextView>(R.id.tab_title)?.apply {
                            // Hidden titles, such as the icon-only activity tab, are skipped.
                            if (visibility == View.VISIBLE) {
                                post { setTabColorsFromPosition(index, tab, this) }
                            }
                        }
                    }
                }
            }
            // Page 2 gets plugged_plugin_bg and every other page gets the other id, matching the
            // colors onPageSelected sets.
            root.setBackgroundColor(getColorByIdWithContext(if (viewPager.currentItem == 2) R.color.plugged_plugin_bg else 2131100675, requireContext()))
            topBg.run {
                setVisibilityWithCallback(!nightMode)
                post { captureTopBg(this) }
            }
            searchIconIv.setImageResource(R.drawable.ic_column_search)
            if (Build.VERSION.SDK_INT >= 21) {
                searchIconIv.imageTintList = ColorStateList.valueOf(getColorByIdWithContext(2131100636, requireContext()))
            }
            val colorStateList = AppCompatResources.getColorStateList(requireContext(), 2131100636)
            // Uses the state list's default color as a single flat color for the animation.
            val normalColor = colorStateList.defaultColor
            val filter = SimpleColorFilter(normalColor)
            // The "**" key path matches every layer, so the whole video icon takes the filter.
            val keyPath = KeyPath("**")
            val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(filter)
            videoLottie.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        }
        // Reading dialogDelegate here creates the dialog on the first night mode change even if it
        // was never opened, which needs an attached context.
        dialogDelegate.refreshTheme()
    }

    /**
     * Called by child pages with their scroll offset. The top background moves up by that amount
     * except on page 1. Example: paddingTop 120 on page 2 gives translationY -120. The navigation
     * background is then updated for the same offset.
     */
    fun setScrollY(paddingTop: Int) {
        binding?.run {
            if (viewPager.currentItem != TAB_FORUM_POSITION) {
                topBg.translationY = -paddingTop.toFloat()
            }
            updateTopBgColor(paddingTop)
        }
    }

    /**
     * position is the tab index and fPosition is the left page from the scroll callback; the
     * matching tab is styled as active.
     */
    fun updateTabIcon(binding: TabItemCommunityBinding, position: Int, fPosition: Int, positionOffset: Float) {
        if (position == fPosition) {
            setActiveTabIcon(binding, positionOffset)
        } else {
            setInactiveTabIcon(binding, positionOffset)
        }
    }

    /**
     * Applies the selected tint only once the swipe has settled (offset 0). During a drag the
     * scroll callback blends the tint. Before API 21 a separate active drawable is used instead of
     * a tint.
     */
    private fun setActiveTabIcon(binding: TabItemCommunityBinding, positionOffset: Float) {
        if (positionOffset == 0f) {
            if (Build.VERSION.SDK_INT >= 21) {
                binding.tabImage.imageTintList = ColorStateList.valueOf(getColorByIdWithContext(tabSelectedColor, requireContext()))
            } else {
                binding.tabImage.setImageResource(R.drawable.ic_tab_activity_active)
            }
        }
    }

    /**
     * Before API 21 the default drawable is always set again. From API 21 the normal tint is
     * applied only when settled.
     */
    private fun setInactiveTabIcon(binding: TabItemCommunityBinding, positionOffset: Float) {
        if (Build.VERSION.SDK_INT < 21) {
            binding.tabImage.setImageResource(R.drawable.ic_tab_activity_default)
        }
        if (positionOffset == 0f && Build.VERSION.SDK_INT >= 21) {
            binding.tabImage.imageTintList = ColorStateList.valueOf(getColorByIdWithContext(tabNormalColor, requireContext()))
        }
    }

    /**
     * Runs on every scroll frame. Example: swiping from page 1 to 2 at offset 0.5 makes every
     * title normal weight and leaves colors alone. At the settled frame (fPosition 2, offset 0)
     * tab 2 becomes bold with the selected color and the others get the normal color.
     */
    fun updateTabColors(fPosition: Int, positionOffset: Float) {
        tabViews.forEachIndexed { index, any ->
            if (any is TextView) {
                updateTabStyle(any, index, fPosition, positionOffset)
            } else {
                // The cast relies on createTabItem adding a binding only for the activity tab and
                // TextViews for the rest.
                updateTabIcon(any as TabItemCommunityBinding, index, fPosition, positionOffset)
            }
        }
    }

    private fun updateTabStyle(any: TextView, position: Int, fPosition: Int, positionOffset: Float) {
        if (position == fPosition) {
            if (positionOffset == 0f) {
                any.setTextColor(getColorByIdWithContext(tabSelectedColor, requireContext()))
                any.setTypeface(any.typeface, Typeface.BOLD)
            } else if (positionOffset > 0f) {
                any.setTypeface(null, Typeface.NORMAL)
            }
        } else {
            any.setTypeface(null, Typeface.NORMAL)
            if (positionOffset == 0f) {
                any.setTextColor(getColorByIdWithContext(tabNormalColor, requireContext()))
            }
        }
    }

    /**
     * View models are created before setupViewPager because createTabItem calls setFollowArrow.
     * The arrow observer is registered after the tabs exist, so tab 0's custom view is there when
     * the value arrives.
     */
    override fun onFirstVisible() {
        PreloadHelper.init(requireContext().applicationContext)
        communityViewModel = ViewModelProviders.of(this).get(CommunityHomeViewModel::class.java)
        mainViewModel = ViewModelProviders.of(requireActivity(), MainWrapperViewModel.Factory(HaloApp.getInstance())).get(MainWrapperViewModel::class.java)
        super.onFirstVisible()
        setupViewPager()
        communityViewModel?.followArrow?.observe(viewLifecycleOwner, Observer { resId ->
            binding?.tabLayout?.run {
                val titleView = getTabAt(0)?.customView?.findViewById<TextView>(R.id.tab_title)
                if (resId != null) {
                    // The arrow is drawn at the end of the title at 8dp by 8dp. A null value
                    // clears it at the same size.
                    titleView?.setDrawableEndRes(resId, dpToPx(8F), dpToPx(8F))
                } else {
                    titleView?.setDrawableEnd(null, dpToPx(8F), dpToPx(8F))
                }
            }
        })
    }

    /**
     * Each time the page is shown it makes the status bar transparent, uses light icons in day
     * mode, logs a page view and notifies the tracker.
     */
    override fun onShown() {
        super.onShown()
        DensityUtils.setTransparentStatusBar(requireActivity())
        DensityUtils.setLightStatusBar(requireActivity(), !nightMode)
        AnalyticsTracker.trackEvent("view_community")
        pageTracker?.onPageShow(getHelper())
    }

    override fun onHidden() {
        super.onHidden()
        pageTracker?.onPageHide(getHelper())
    }

    /**
     * Queues guide task 21 on the helper, anchored on videoLottie inside the activity's decor
     * view. Nothing is anchored if the decor view is not a FrameLayout.
     */
    private fun triggerLottieGuide() {
        getHelper().addGuide(
            GuideTask(
                21,
                requireContext(),
                (activity?.window?.decorView as? FrameLayout),
                binding?.videoLottie
            )
        )
    }

    /**
     * The first matching branch wins. (1) Day mode, not page 1, scrolled: show the bitmap over a
     * background color if nothing is shown yet. (2) Day mode with the bitmap showing: clear to
     * transparent. (3) Page 0 or 1: the color depends on night mode and offset. (4) Night mode on
     * any other page: plugged_plugin_bg. Example: day mode on page 2, offset 80 takes (1), and a
     * later offset 0 takes (2). Day mode on page 2 with offset 0 and nothing shown matches no
     * branch and changes nothing.
     */
    fun updateTopBgColor(paddingTop: Int = 0) {
        binding?.run {
            when {
                !nightMode && viewPager.currentItem != TAB_FORUM_POSITION && paddingTop != 0 -> {
                    // Skips the work when the bitmap is already shown, since this runs on every
                    // scroll report.
                    if (navigationBg.drawable == null) {
                        navigationBg.setBackgroundColor(getColorByIdWithContext(if (viewPager.currentItem == 2) R.color.plugged_plugin_bg else 2131100675, requireContext()))
                        navigationBg.setImageBitmap(topBgBitmap)
                    }
                }
                !nightMode && navigationBg.drawable != null -> {
                    navigationBg.setBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.R.color.transparent, requireContext()))
                    navigationBg.setImageDrawable(null)
                }
                viewPager.currentItem == TAB_FORUM_POSITION || viewPager.currentItem == TAB_FOLLOW_POSITION -> {
                    // Night mode and scrolled gives plugged_plugin_bg, night mode at the top gives
                    // the other id, and day mode gives transparent.
                    navigationBg.setBackgroundColor(if (nightMode && paddingTop > 0) getColorByIdWithContext(R.color.plugged_plugin_bg, requireContext()) else getColorByIdWithContext(if (nightMode && paddingTop == 0) 2131100675 else com.gh.gamecenter.R.color.transparent, requireContext()))
                    navigationBg.setImageDrawable(null)
                }
                nightMode -> {
                    navigationBg.setBackgroundColor(getColorByIdWithContext(R.color.plugged_plugin_bg, requireContext()))
                    navigationBg.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Appends to tabViews, so calling it in tab order keeps tabViews indices equal to tab
     * positions. Tab 3 gets only an icon and the others get only a title.
     */
    private fun createTabItem(title: String, i: Int, default: Int): TabItemCommunityBinding {
        val tabBinding = TabItemCommunityBinding.inflate(LayoutInflater.from(requireContext()))
        if (i == TAB_ACTIVITY_POSITION) {
            tabViews.add(tabBinding)
            tabBinding.tabTitle.visibility = View.GONE
            tabBinding.tabImage.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= 21) {
                tabBinding.tabImage.setImageResource(R.drawable.ic_tab_activity_svg)
            } else {
                tabBinding.tabImage.setImageResource(R.drawable.ic_tab_activity_default)
            }
        } else {
            tabViews.add(tabBinding.tabTitle)
            tabBinding.tabTitle.visibility = View.VISIBLE
            tabBinding.tabImage.visibility = View.GONE
            tabBinding.tabTitle.text = title
            tabBinding.tabTitle.textSize = tabTextSize
            tabBinding.tabTitle.setTextColor(getColorByIdWithContext(tabNormalColor, requireContext()))
            // When the follow tab is the starting page, the down arrow shows from the start.
            if (i == TAB_FOLLOW_POSITION && default == 0) {
                communityViewModel?.setFollowArrow(R.drawable.ic_follow_arrow_down)
            }
        }
        return tabBinding
    }

    private fun getHelper(): HelperDelegate {
        return helperDelegate
    }

    /**
     * Gives child pages access to the top background view, or null before inflation.
     */
    fun getTopBg(): ImageView? {
        return binding?.topBg
    }

    /**
     * Only RESULT_OK results are handled. The article and question ids come from string extras.
     * The video entity is keyed by its class simple name and only its id is fetched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ARTICLE_EDIT -> {
                    data?.getStringExtra("article_id")?.let {
                        communityViewModel?.fetchArticle(it)
                    }
                }
                REQUEST_QUESTION_EDIT -> {
                    data?.getStringExtra("question_id")?.let {
                        communityViewModel?.fetchQuestion(it)
                    }
                }
                REQUEST_VIDEO_PUBLISH -> {
                    data?.getParcelableExtra<ForumVideoEntity>(ForumVideoEntity::class.java.simpleName)?.let {
                        communityViewModel?.fetchVideo(it.id)
                    }
                }
            }
        }
    }

    /**
     * On page 1 the back press goes to the article list fragment, which decides whether it was
     * consumed. Other pages use the default handling.
     */
    override fun onBackPressed(): Boolean {
        if (binding?.viewPager?.currentItem == 1) {
            return (fragments[1] as ForumArticleListFragment).onBackPressed()
        }
        return super.onBackPressed()
    }

    /**
     * Restores the last page (or -1) before setupViewPager reads it, and reads this fragment's
     * bottom tab id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(LAST_SELECTED_POSITION_KEY, -1)
        }
        bottomTabId = arguments?.getString("bottom_tab_id", EMPTY_TEXT) ?: EMPTY_TEXT
    }

    /**
     * Button events count only on pages 0 and 1. With no binding the position falls back to the
     * follow tab, but setQuestionButtonVisibility then returns early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBTypeChange) {
        val position = binding?.viewPager?.currentItem ?: TAB_FOLLOW_POSITION
        if (position == TAB_FOLLOW_POSITION || position == TAB_FORUM_POSITION) {
            if (event.type == SHOW_QUESTION_BUTTON_EVENT) {
                setQuestionButtonVisibility(View.VISIBLE)
            } else if (event.type == HIDE_QUESTION_BUTTON_EVENT) {
                setQuestionButtonVisibility(View.GONE)
            }
        }
    }

    /**
     * Frame timing is sampled only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        frameTicker.stop()
    }

    override fun onResume() {
        super.onResume()
        frameTicker.start()
    }

    /**
     * Stores the current page so onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding?.run {
            outState.putInt(LAST_SELECTED_POSITION_KEY, viewPager.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_community_home
    }

    /**
     * Creates the binding used by every other method.
     */
    override fun onViewInflated(view: View) {
        binding = FragmentCommunityHomeBinding.bind(view)
    }

    /**
     * Observes new articles and bottom tab changes, refreshes the page on reselecting its bottom
     * tab, wires the top bar clicks, schedules the first background capture and sets up the back
     * button.
     */
    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        // Observe Article Entity
        communityViewModel?.newArticle?.observeNonNull(viewLifecycleOwner) {
            dispatchArticle(it)
        }
        // 观察bottomTab列表变化
        mainViewModel?.bottomTabs?.observe(this, Observer {
            binding?.videoAndSearchContainer?.run {
                setVisibilityThen(!isHomeTab) {
                    val decorView = requireActivity().window.decorView as? FrameLayout
                    triggerLottieGuide()
                    // The stored milliseconds are divided by 1000 before TimeUtils.isToday. The
                    // animation plays at most once per day, and only when no guide container is in
                    // the decor view; it then records the current time.
                    val lastPlayTime = PreferenceHelper.getLong("community_home_video_lottie_last_play_time", 0L) / 1000
                    // 当天未播放过且没有引导浮层时播放视频入口动画
                    if (!TimeUtils.isToday(lastPlayTime) && decorView?.findViewById<View>(R.id.guideContainer) == null) {
                        binding?.videoLottie?.playAnimation()
                        PreferenceHelper.putLong("community_home_video_lottie_last_play_time", System.currentTimeMillis())
                    }
                }
            }
        })
        // 点中当前的底部tab时刷新当前页面
        mainViewModel?.bottomTabClick?.observe(viewLifecycleOwner, Observer {
            // Refreshes only when this page is visible and the tapped bottom tab is its own.
            if (isCurrentlyVisible && it.id == bottomTabId) {
                refreshCurrentPage()
            }
        })
        binding?.run {
            topBg.setVisibilityWithCallback(!nightMode)
            videoLottie.setOnClickListener { onVideoEntryClick() }
            searchIconIv.setOnClickListener { onSearchClick() }
            communityEditBtn.setOnClickListener { onEditClick() }
            // One-shot listener: it removes itself first and captures only once topBg has a
            // non-zero size.
            topBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    topBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (topBg.width > 0 && topBg.height > 0) {
                        val bitmap = topBg.captureViewBitmapRaw()
                        if (bitmap != null) {
                            topBgBitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                DensityUtils.getStatusBarHeight(resources) + dpToPx(52F)
                            )
                        }
                    }
                }
            })
            // The back button appears, and gets its handler, only when opened as a detail page.
            val detail = arguments?.getBoolean("is_detail_page") ?: false
            ivBack.visibility = if (detail) View.VISIBLE else View.GONE
            if (detail) {
                ivBack.setOnClickListener { onBackClick() }
            }
        }
    }

    // 刷新当前viewPager Fragment
    private fun refreshCurrentPage() {
        // Does nothing before the pages exist. Only pages implementing IScrollable are refreshed,
        // and the edit button comes back on pages 0 and 1.
        if (fragments.isEmpty()) return
        val position = binding?.viewPager?.currentItem ?: TAB_FOLLOW_POSITION
        (fragments.getOrNull(position) as? IScrollable)?.refreshPage()
        if (position == TAB_FOLLOW_POSITION || position == TAB_FORUM_POSITION) {
            setQuestionButtonVisibility(View.VISIBLE)
        }
    }

    /**
     * Start page priority: saved position, then the sub_position argument, then 0. The tag prefix
     * matches the tags FragmentPagerAdapter gives its pages, so restored children are reused
     * instead of added again.
     */
    private fun setupViewPager() {
        val currentPosition = if (selectedPosition == -1) (arguments?.getInt("sub_position")
                ?: 0) else selectedPosition
        val binding = this.binding ?: return
        tabViews.clear()
        fragments.clear()
        val tagPrefix = "android:switcher:${binding.viewPager.id}:"
        fragments.add(childFragmentManager.findFragmentByTag("${tagPrefix}0")
                ?: FollowHomeFragment())

        val firstFragment = childFragmentManager.findFragmentByTag("${tagPrefix}1")
                ?: ForumArticleListFragment().withArguments(
                        bundleOf(
                                "entrance" to "",
                                "path" to ""
                        )
                )
        fragments.add(firstFragment)
        val secondFragment = childFragmentManager.findFragmentByTag("${tagPrefix}2")
                ?: ForumFragment().withArguments(bundleOf("entrance" to ""))
        fragments.add(secondFragment)
        val thirdFragment = childFragmentManager.findFragmentByTag("${tagPrefix}3")
            ?: ForumActivityFragment().withArguments(
                bundleOf("entrance" to "")
            )
        fragments.add(thirdFragment)
        // Keeps all four pages alive, so the casts in onPageSelected and dispatchArticle find live
        // fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
        // Writes ViewPager's private mRestoredCurItem before the adapter is set, so the adapter
        // starts on currentPosition. Any failure is ignored, and the setCurrentItem call at the
        // end still selects the page.
        try {
            // 通过反射指定恢复时选中的页面
            val restoredCurItem = ViewPager::class.java.getDeclaredField("mRestoredCurItem")
            restoredCurItem.isAccessible = true
            restoredCurItem.set(binding.viewPager, currentPosition)
        } catch (ignored: Throwable) {
        }
        binding.viewPager.adapter = FragmentAdapter(childFragmentManager, fragments, tabTitles)
        binding.viewPager.doOnPageChange(
            onPageScrolled = { position, positionOffset, _ ->
                val next = position + 1
                if (next != tabViews.size) {
                    // The next != size guard keeps position at most 2, and those tabs are
                    // TextViews. Example: at offset 0.25 the current title is 16 + 0.75 × 4 =
                    // 19sp, the next is 17sp, and colors blend by the same fractions.
                    val currentView = tabViews[position] as TextView
                    val reverseOffset = 1 - positionOffset
                    currentView.textSize = (tabTextSize + reverseOffset * 4).roundFloatToDecimals(1)
                    currentView.setTextColor(
                        ColorUtils.blendARGB(
                            getColorByIdWithContext(tabNormalColor, requireContext()),
                            getColorByIdWithContext(tabSelectedColor, requireContext()),
                            reverseOffset
                        )
                    )
                    if (tabViews[next] is TextView) {
                        val nextView = tabViews[next] as TextView
                        nextView.textSize = (tabTextSize + 4 * positionOffset).roundFloatToDecimals(1)
                        nextView.setTextColor(
                            ColorUtils.blendARGB(
                                getColorByIdWithContext(tabNormalColor, requireContext()),
                                getColorByIdWithContext(tabSelectedColor, requireContext()),
                                positionOffset
                            )
                        )
                    } else {
                        // The icon tab grows instead of changing text size. Example: at offset 0.5
                        // it is 34dp + 4dp = 38dp wide and 16dp + 2dp = 18dp tall.
                        val nextBinding = tabViews[next] as TabItemCommunityBinding
                        val layoutParams = nextBinding.tabImage.layoutParams
                        layoutParams.width = (editButtonSize + dpToPx(8F) * positionOffset).roundToInt()
                        layoutParams.height = (editButtonMargin + dpToPx(4F) * positionOffset).roundToInt()
                        nextBinding.tabImage.layoutParams = layoutParams
                        if (Build.VERSION.SDK_INT >= 21) {
                            nextBinding.tabImage.imageTintList = ColorStateList.valueOf(
                                ColorUtils.blendARGB(
                                    getColorByIdWithContext(tabNormalColor, requireContext()),
                                    getColorByIdWithContext(tabSelectedColor, requireContext()),
                                    positionOffset
                                )
                            )
                        }
                    }
                    // 还原距离当前位置两个及以上的tab样式
                    tabViews.forEachIndexed { index, any ->
                        if (abs(index - position) >= 2 && any is TextView && any.textSize != tabTextSize) {
                            // Tabs two or more away from the left page are reset to base size and
                            // normal color, so fast flings leave no enlarged titles behind.
                            any.textSize = tabTextSize
                            any.setTextColor(getColorByIdWithContext(tabNormalColor, requireContext()))
                        }
                    }
                }
                updateTabColors(position, positionOffset)
            },
            onPageSelected = { position ->
                binding.communityEditBtn.goneIf(position != 1 && position != 0)
                when (position) {
                    // Pages 0 and 1 use the other background id, undo any top background shift and
                    // reset the navigation bar for offset 0.
                    0, 1 -> {
                        binding.root.setBackgroundColor(getColorByIdWithContext(2131100675, requireContext()))
                        binding.topBg.translationY = 0F
                        updateTopBgColor()
                        AnalyticsTracker.trackEvent("click_for_you_tab")
                        AnalyticsTracker.updatePage("")
                    }
                    // Takes ForumFragment's current offset, so the top background and navigation
                    // bar match that page's scroll when returning to it.
                    2 -> {
                        binding.root.setBackgroundColor(getColorByIdWithContext(R.color.plugged_plugin_bg, requireContext()))
                        val offset = (fragments[2] as ForumFragment).getTopOffset()
                        binding.topBg.translationY = -offset.toFloat()
                        updateTopBgColor(offset)
                        AnalyticsTracker.trackEvent("click_forum_tab")
                        AnalyticsTracker.updatePage("")
                    }
                    // Same offset sync for the activity page.
                    3 -> {
                        binding.root.setBackgroundColor(getColorByIdWithContext(2131100675, requireContext()))
                        val offset = (fragments[3] as ForumActivityFragment).getTopOffset()
                        binding.topBg.translationY = -offset.toFloat()
                        updateTopBgColor(offset)
                        AnalyticsTracker.trackEvent("click_activity_tab")
                        AnalyticsTracker.updatePage("")
                    }
                }
            }
        )
        // Registered before setupWithViewPager fills the tabs.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Set Indicator width
        binding.indicatorView.setupWithTabLayout(binding.tabLayout)
        binding.indicatorView.setupWithViewPager(binding.viewPager)
        // Indicator width is 18.
        binding.indicatorView.setIndicatorWidth(18)
        // A saved page or an explicit sub_position wins. Otherwise a logged-out user starts on
        // page 1 and a logged-in user on page 0.
        val default = if (selectedPosition != -1 || arguments?.containsKey("sub_position") == true) currentPosition
            else if (!UserManager.getInstance().isLoggedIn()) TAB_FORUM_POSITION else TAB_FOLLOW_POSITION
        // Custom views are created in tab order, filling tabViews indices 0 to 3.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                val title = if (tab.text != null) tab.text.toString() else ""
                tab.customView = createTabItem(title, i, default).root
            }
        }
        // Jumps to the start page without animation.
        binding.viewPager.setCurrentItem(default, false)
    }

    /**
     * The as? cast turns this into a no-op if page 1 is not a ForumArticleListFragment.
     */
    private fun dispatchArticle(entity: ArticleEntity) {
        val first = fragments[1] as? ForumArticleListFragment
        first?.insertNewArticle(entity)
    }

    /**
     * Switches the page only for forum_tab skip events, using the event's item index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBSkip) {
        if (FORUM_TAB_TYPE == event.type) {
            val position = event.currentItem
            binding?.viewPager?.setCurrentItem(position)
        }
    }

    companion object {
        const val FORUM_TAB_TYPE = "forum_tab"

        /**
         * These positions must match the order in which setupViewPager adds the pages.
         */
        const val TAB_FOLLOW_POSITION = 0
        const val TAB_FORUM_POSITION = 1
        const val TAB_ARTICLE_POSITION = 2
        const val TAB_ACTIVITY_POSITION = 3

        /**
         * Request codes that onActivityResult uses to tell the three editors apart.
         */
        const val REQUEST_ARTICLE_EDIT = 200
        const val REQUEST_QUESTION_EDIT = 201
        const val REQUEST_VIDEO_PUBLISH = 202

        const val LAST_SELECTED_POSITION_KEY = "last_selected_position"
        const val SHOW_QUESTION_BUTTON_EVENT = "EB_SHOW_QUESTION_BUTTON"
        const val HIDE_QUESTION_BUTTON_EVENT = "EB_HIDE_QUESTION_BUTTON"
        const val EMPTY_TEXT = ""

        /**
         * Mutable tab style in the companion object, so it is shared by every instance.
         */
        var tabSelectedColor = 2131100636
        var tabNormalColor = CommonR.color.community_forum_more
        var tabTextSize = 16f

        /**
         * dpToPx runs once, when the companion object is initialized.
         */
        var editButtonSize = dpToPx(34F)

        var editButtonMargin = dpToPx(16F)
    }
}
