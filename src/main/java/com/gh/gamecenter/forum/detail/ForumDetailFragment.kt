/*
 * Shows one forum's detail screen: a collapsing header with the forum's name, icons, background,
 * moderators, top links and follow button, above a tab pager of list fragments. Those are all,
 * essence, question and video, plus an optional zone page inserted at index 2. onCreate builds the
 * view model from the "bbs_id" argument and wires the section bar, skeleton and click handlers.
 * onViewCreated hooks app bar offsets, page changes and pull-to-refresh, and onFirstVisible builds
 * tabs and fragments and observes the detail LiveData, whose success result drives
 * bindForumDetail. App bar offset and the current list's top state together decide whether
 * pull-to-refresh is on. Section choices go to the view model and are applied to the "all" list,
 * and questionTabIndex and videoTabIndex shift by one once a zone exists.
 */
package com.gh.gamecenter.forum.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.gh.common.iinterface.IScrollable
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.adapter.FragmentStateAdapter
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout
import com.gh.gamecenter.common.base.fragment.BaseLazyTabFragment
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.databinding.PopupAllTabsBinding
import com.gh.gamecenter.common.retrofit.ApiResponse
import com.gh.gamecenter.common.utils.ImageUtils
import app.extensions.addPageChangeListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.rgbListToHsv
import com.gh.gamecenter.common.utils.setCompoundDrawableLeft
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibleOrInvisible
import com.gh.gamecenter.common.view.AvatarBorderView
import com.gh.gamecenter.databinding.FragmentForumDetailBinding
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity
import com.gh.gamecenter.entity.ForumDetailEntity
import com.gh.gamecenter.eventbus.EBTopCommunityChanged
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.forum.moderator.ModeratorListActivity
import com.gh.gamecenter.forum.search.ForumOrUserSearchActivity
import com.gh.gamecenter.gamedetail.fuli.FuLiFragment
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.gh.gamecenter.newsdetail.NewsDetailActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.fragment.WebFragment
import com.gh.common.dialog.TrackableDialog
import core.ThreadUtils
import app.tracking.BitmapUtils
import helper.AnalyticsTracker
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ui.events.PairListener
import observer.ResourceObserverBuilder
import observer.asObserver
import observer.observeWith
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.Resource
import resource.Status
import account.UserAccountManager
import account.UserSession as UserManager
import app.utils.NumberFormatter
import app.utils.DensityUtils
import utils.PreferenceHelper
import toast.ToastUtils

/**
 * Hosts the tab pager through BaseLazyTabFragment, using its titles, fragments2, viewPager and
 * tabLayout. It implements IScrollable so a parent can call scrollToTop, which scrolls the current
 * page and re-expands the app bar.
 */
class ForumDetailFragment : BaseLazyTabFragment(), IScrollable {

    /**
     * Page indexes for the default layout. TAB_ZONE and TAB_QUESTION share 2 because without a
     * zone the question list sits at index 2; when a zone is inserted, questionTabIndex and
     * videoTabIndex move to 3 and 4 while TAB_ZONE stays 2.
     */
    companion object {
        const val TAB_ALL = 0
        const val TAB_ESSENCE = 1
        const val TAB_ZONE = 2
        const val TAB_QUESTION = 2
        const val TAB_VIDEO = 3

        const val ENTRANCE_ALL = ""

        const val ENTRANCE_ESSENCE = ""

        const val ENTRANCE_VIDEO = ""

        const val ENTRANCE_QUESTION = ""

        const val ENTRANCE_ZONE = ""

        /**
         * Event types compared in onEventMainThread to show or hide the publish button; any other
         * EBTypeChange type is ignored.
         */
        const val EB_SHOW_QUESTION_BUTTON_TYPE = "EB_SHOW_QUESTION_BUTTON"

        const val EB_HIDE_QUESTION_BUTTON_TYPE = "EB_HIDE_QUESTION_BUTTON"

        /**
         * Request codes matched in onActivityResult; only a RESULT_OK result is acted on, and its
         * extra id is handed to the view model to load the new item.
         */
        @JvmField
        val REQUEST_ARTICLE = 200

        @JvmField
        val REQUEST_QUESTION = 201

        @JvmField
        val REQUEST_VIDEO = 202

        @JvmField
        val MAX_TAB_COUNT = 4

        /**
         * Shared duration for the guide fade, the top-link height animation and the arrow
         * rotation, so the two parts of the toggle finish together.
         */
        @JvmField
        val ANIMATION_DURATION_MS = 200L

        @JvmField
        val ARG_PATH_DEFAULT = ""

        @JvmField
        val ARG_ENTRANCE_DEFAULT = ""

        /** 版块列表每项高度 */
        var sectionItemSize = dpToPx(34f)

        /** 版块列表项间距 */
        var sectionItemMargin = dpToPx(8f)
    }

    /**
     * Created in onCreate with a factory keyed by forumId. initSection dereferences it with !!, so
     * initSection must only run after this is set.
     */
    var viewModel: ForumDetailViewModel? = null

    // 数据
    var forumDetailEntity: ForumDetailEntity? = null
    /**
     * Built in initSection; several places call notifyItemRangeChanged over every item so each
     * section chip rebinds its selected style.
     */
    private var sectionAdapter: ForumSectionAdapter? = null
    /**
     * Points at the all-sections popup while it is shown; showAllTabsPopup sets it and the
     * close-icon and outside-area handlers reset it to null.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Assigned in createCustomView. onCreate already touches it, so the base class must create the
     * view before this fragment's onCreate body runs, or the lateinit access throws.
     */
    private lateinit var mBinding: FragmentForumDetailBinding

    /**
     * Inflates without a parent, so the root's layout params are left for the base class to apply
     * when it attaches the view.
     */
    override fun createCustomView(): View {
        mBinding = FragmentForumDetailBinding.bind(layoutInflater.inflate(R.layout.fragment_forum_detail, null, false))
        return mBinding.root
    }

    /**
     * Shown in onCreate and again on retry; the detail observer hides it on every emission,
     * success or failure.
     */
    private lateinit var mSkeleton: SkeletonScreen

    /**
     * Holds the page index seen before the latest page change; the page listener overwrites it
     * with the new index.
     */
    private var currentTabIndex = 0
    /**
     * Captured when the fragment object is built, so onStop reports time since construction, not
     * since the last start.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * True while the app bar is within 2 px of fully expanded; it is ANDed into every
     * refresh-enable decision.
     */
    private var isAppBarExpanded = true

    /**
     * Whether the top-link list is showing all rows; it flips only in the arrow rotation's end
     * action, after the height animation was started from the old value.
     */
    private var isSectionExpanded = false

    var moderatorStatus = ApplyModeratorStatusEntity()

    /**
     * Remembers whether the collapsed toolbar title is showing, so onShown and onNightModeChanged
     * can reapply the same toolbar style.
     */
    private var isTitleShown = false

    /**
     * True only when at least two sections arrived; the page listener keeps the section bar hidden
     * when false.
     */
    private var hasSections = false

    /**
     * Set once bindForumDetail inserts a zone page; updateTabStyle and the TAB_ZONE tracking
     * branch only act when it is true.
     */
    private var hasZone = false

    /**
     * Defaults to 2 and 3. bindForumDetail sets 3 and 4 after inserting the zone page, and
     * getTabEntrance, page tracking and refresh all match pages through them.
     */
    private var questionTabIndex = TAB_QUESTION

    private var videoTabIndex = TAB_VIDEO

    /**
     * The zone page, either a WebFragment or a FuLiFragment; onFragmentRestored re-links it by the
     * "专区" path argument.
     */
    private var specialFragment: Fragment? = null

    /**
     * These four list pages are created in createFragments or recovered in onFragmentRestored by
     * their "path" argument; refresh and tracking reach them through these fields.
     */
    private var questionFragment: ForumArticleAskListFragment? = null

    private var videoFragment: ForumArticleAskListFragment? = null

    private var allFragment: ForumArticleAskListFragment? = null

    private var essenceFragment: ForumArticleAskListFragment? = null

    /**
     * Read from the "bbs_id" argument in onCreate; it keys the view model, the child lists and
     * every tracking event.
     */
    private var forumId = ""

    /**
     * Filled from the detail result in the detail observer; until then tracking sends its initial
     * value.
     */
    var forumName = ""

    /** The forum kind (forumDetailEntity type, e.g. "game_bbs") the trackers report. */
    val bbsType: String
        get() = forumDetailEntity?.type ?: ""

    /**
     * Section id from the "bbs_section_id" argument; when sections arrive, the one with this id is
     * preselected and scrolled to.
     */
    private var bbsSectionId = ""


    /**
     * The offset is 0 when fully expanded and -totalScrollRange when collapsed. Past half the
     * range the small title and thumb appear; e.g. range 400, offset -250 gives 250 > 200, so the
     * title shows. The empty-text checks make each switch run once per crossing. Because
     * bindForumDetail also writes the name into titleTv, the next callback in the upper half
     * clears it. The isAdded guard stops requireContext from throwing after detach.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (!isAdded) {
            return
        }

        val absOffset = abs(offset)
        val totalScrollRange = appBarLayout.totalScrollRange

        if (absOffset > totalScrollRange / 2) {
            if (mBinding.titleTv.text.isNullOrEmpty()) {
                mBinding.titleTv.text = forumDetailEntity?.name ?: ""
                mBinding.forumThumbSmall.visibility = View.VISIBLE
                isTitleShown = true
                updateToolbarStyle(true)
            }
        } else {
            if (!mBinding.titleTv.text.isNullOrEmpty()) {
                mBinding.titleTv.text = ""
                mBinding.forumThumbSmall.visibility = View.GONE
                isTitleShown = false
                updateToolbarStyle(false)
            }
        }

        // Only the exactly collapsed position reaches this, and it sets black regardless of night
        // mode.
        if (absOffset == totalScrollRange) {
            // collapsed
            mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }


    /**
     * Registered in onCreate. An offset of -1 or -2 still counts as expanded, -3 does not. Refresh
     * is enabled only when expanded and the current page is a list reporting isAtTopState; any
     * other page disables it.
     */
    private fun onAppBarOffsetChangedRefresh(appBarLayout: AppBarLayout, offset: Int) {
        val absOffset = abs(offset)
        isAppBarExpanded = (absOffset <= 2)

        // onCreate registers this before onFirstVisible fills fragments2, so the size check and
        // safe lookup handle an empty or shorter list; a null lookup leaves the refresh state
        // unchanged.
        if (viewPager.currentItem < fragments2.size) {
            val fragment = fragments2.getListItemSafely(viewPager.currentItem)
            if (fragment != null) {
                if (fragment is ForumArticleAskListFragment) {
                    mBinding.refreshLayout.isEnabled = isAppBarExpanded && fragment.isAtTopState()
                } else {
                    mBinding.refreshLayout.isEnabled = false
                }
            }
        }
    }


    /**
     * 显示版主引导
     */
    private fun showModeratorGuide_(binding: FragmentForumDetailBinding, fragment: ForumDetailFragment, time: Ref.IntRef) {
        // Any throwable in the positioning or animation is swallowed, and if it happens before the
        // preference write, the shown count is not increased.
        try {
            val location = IntArray(2)
            binding.moderatorTv.getLocationOnScreen(location)
            val moderatorGuide = binding.moderatorGuideContainer
            val moderatorLp = moderatorGuide.layoutParams as ViewGroup.MarginLayoutParams
            // Aligns the guide under moderatorTv using its screen x minus 16 dp; e.g. x = 300 px
            // at a density of 3 gives 300 - 48 = 252 px of left margin.
            moderatorLp.leftMargin = location[0] - dpToPx(16f)
            moderatorGuide.layoutParams = moderatorLp

            // Starting from alpha 0 and then VISIBLE lets the 200 ms fade-in run from fully
            // transparent.
            binding.moderatorGuideContainer.alpha = 0f
            binding.moderatorGuideContainer.visibility = View.VISIBLE
            binding.moderatorGuideContainer.animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).start()
            binding.moderatorGuideClose.setOnClickListener { hideGuideView(binding) }
            // Asks postDelayed2 to run autoHideModeratorGuide after 3000 ms; if the user closed it
            // first, that call sees GONE and returns.
            fragment.postDelayed2(
                {
                    autoHideModeratorGuide(binding)
                }, 3000L)
            // The IntRef is shared with showModeratorGuide, so the pre-increment stores the count
            // plus one; e.g. a stored 1 becomes 2, after which showModeratorGuide no longer
            // schedules the guide.
            PreferenceHelper.putInt("forum_detail_moderator_guide", ++time.element)

        } catch (e: Throwable) {
        }
    }

    /**
     * Returns when already GONE so repeated taps do not restart the fade. Visibility becomes GONE
     * only in the end action, so the view stays VISIBLE at fading alpha for 200 ms.
     */
    private fun hideGuideView(binding: FragmentForumDetailBinding) {
        if (binding.moderatorGuideContainer.visibility == View.GONE) {
            return
        }
        binding.moderatorGuideContainer.animate().alpha(0f).setDuration(ANIMATION_DURATION_MS)
            .withEndAction { hideGuideViewDelayed(binding) }.start()
    }

    private fun hideGuideViewDelayed(binding: FragmentForumDetailBinding) {
        binding.moderatorGuideContainer.visibility = View.GONE
    }


    /**
     * Runs the same fade-out as hideGuideView for the delayed call, skipping a guide that was
     * already closed and swallowing any throwable.
     */
    private fun autoHideModeratorGuide(binding: FragmentForumDetailBinding) {
        try {
            if (binding.moderatorGuideContainer.visibility == View.GONE) {
                return
            }

            binding.moderatorGuideContainer.animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).withEndAction { hideGuideViewDelayed(binding) }.start()

        } catch (e: Throwable) {
        }
    }

    /**
     * The order matters: restyle the tapped chip, store the section in the view model, apply it to
     * the "all" list, rebind every bar chip so the highlight moves, scroll the bar to the same
     * index, then close the popup.
     */
    private fun onSectionPopupItemClick(fragment: ForumDetailFragment, itemView: View, section: ForumDetailEntity.Section, index: Int, popupWindow: PopupWindow, view: View) {
        fragment.updateSectionItemStyle(itemView, true)
        fragment.viewModel?.setSection(section)
        fragment.onSectionSelected(index)
        fragment.sectionAdapter?.notifyItemRangeChanged(0, fragment.sectionAdapter?.itemCount ?: 0)
        fragment.mBinding.sectionRv.smoothScrollToPosition(index)
        popupWindow.dismiss()
    }
    /**
     * The close icon and the dimmed outside area both dismiss the popup and clear the popupWindow
     * field.
     */
    private fun onPopupCloseClick(popupWindow: PopupWindow, fragment: ForumDetailFragment, view: View) {
        popupWindow.dismiss()
        fragment.popupWindow = null
    }
    private fun onPopupDismissClick(popupWindow: PopupWindow, fragment: ForumDetailFragment, view: View) {
        popupWindow.dismiss()
        fragment.popupWindow = null
    }
    /**
     * Avatars and the trailing "more" icon both replay a click on moderatorTv, so they end in
     * onMemberClick.
     */
    private fun onModeratorAvatarClick(fragment: ForumDetailFragment, v: View) {
        fragment.mBinding.moderatorTv.performClick()
    }
    private fun onModeratorMoreClick(fragment: ForumDetailFragment, v: View) {
        fragment.mBinding.moderatorTv.performClick()
    }
    /**
     * Tracks the tap on the section "more" arrow, then opens the popup listing every section.
     */
    private fun onShowAllTabsClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackEvent("ShowAllSections")
        fragment.showAllTabsPopup()
    }
    private fun onAppBarOffsetChangedRefreshEntry(fragment: ForumDetailFragment, appBarLayout: AppBarLayout, offset: Int) {
        fragment.onAppBarOffsetChangedRefresh(appBarLayout, offset)
    }
    /**
     * A tap on the toolbar body, not its navigation icon, scrolls the current page to the top and
     * expands the app bar.
     */
    private fun onToolbarNavClick(fragment: ForumDetailFragment, v: View) {
        fragment.scrollToTop()
    }
    /**
     * Sends three tracking events, then opens the search screen scoped to this forum's id and
     * name.
     */
    private fun onSearchClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackSearchEntrance("")
        AnalyticsTracker.trackEvent("click_forum_detail_search")
        AnalyticsTracker.trackEvent("ForumSearch", "bbs_name", fragment.forumDetailEntity?.name ?: "", "bbs_id", fragment.forumDetailEntity?.id ?: "")
        fragment.requireContext().startActivity(ForumOrUserSearchActivity.LAUNCHER.createIntent(
            fragment.requireContext(),
            fragment.forumId,
            "论坛详情",
            "",
            fragment.forumDetailEntity?.name ?: "",
            "", "", "", "", "", ""
        ))
    }
    /**
     * Animates the top-link list height. The target is read before isSectionExpanded flips: if
     * expanded it shrinks to 4 rows plus the margin, otherwise it grows to every link. E.g. 6
     * links with 34 dp rows and an 8 dp margin go from 4 × 34 + 8 = 144 dp to 6 × 34 + 8 = 212 dp.
     * It returns when no detail is loaded.
     */
    private fun onTopToggleClick(fragment: ForumDetailFragment, v: View) {
        val sections = fragment.forumDetailEntity ?: return
        val startHeight = fragment.mBinding.forumTopContentRv.height
        val endHeight = if (fragment.isSectionExpanded) sectionItemSize * 4 + sectionItemMargin else sectionItemSize * sections.topLink.size + sectionItemMargin
        val valueAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        valueAnimator.duration = ANIMATION_DURATION_MS
        valueAnimator.addUpdateListener { animator ->
            fragment.mBinding.forumTopContentRv.layoutParams.height = animator.animatedValue as Int
            // Reassigning the same params object makes the view request a new layout, which is
            // what applies each animated height.
            fragment.mBinding.forumTopContentRv.layoutParams = fragment.mBinding.forumTopContentRv.layoutParams
        }
        valueAnimator.start()
        fragment.mBinding.forumTopContentArrowIv.animate().rotation(if (fragment.isSectionExpanded) 0f else 180f).setDuration(ANIMATION_DURATION_MS).withEndAction { fragment.isSectionExpanded = !fragment.isSectionExpanded }.start()
    }
    /**
     * Sends the publish-click event when a detail is loaded, then opens the publish sheet.
     */
    private fun onEditClick(fragment: ForumDetailFragment, v: View) {
        fragment.forumDetailEntity?.let {
            AnalyticsTracker.trackEvent("PublishClick", "type", if (it.type == "") "" else "")
        }

        fragment.showEditWindow()
    }
    /**
     * With no moderators, or no detail loaded, it goes through openEntranceFromFragment with
     * ApplyModeratorAction. Otherwise it opens the moderator list with the forum id, name, type
     * and this fragment's entrance.
     */
    private fun onMemberClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackEvent("click_forum_member", "bbs_id", fragment.forumId, "bbs_name", fragment.forumName)
        AnalyticsTracker.trackForumClick(fragment.forumId, fragment.forumName, null, null, null)

        val moderator = fragment.forumDetailEntity?.moderator
        if (moderator.isNullOrEmpty()) {
            openEntranceFromFragment(fragment, "论坛详情—暂无版主", ApplyModeratorAction(fragment))
        } else {
            fragment.requireContext().startActivity(ModeratorListActivity.companion.createIntent(
                fragment.requireContext(),
                fragment.forumDetailEntity?.id ?: "",
                fragment.forumDetailEntity?.name ?: "",
                fragment.forumDetailEntity?.type ?: "",
                fragment.entrance,
                ""
            ))
        }
    }
    /**
     * Tracks the description tap and opens NewsDetailActivity.
     */
    private fun onDescriptionClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackEvent("click_layout_description", "bbs_id", fragment.forumId, "bbs_name", fragment.forumName)
        AnalyticsTracker.trackForumClick(fragment.forumId, fragment.forumName, null, null, null)
        fragment.startActivity(
            NewsDetailActivity.newIntent(
                fragment.requireContext(),
                "",
                ""
            )
        )
    }
    /**
     * Opens the game detail for the forum's game id, or an empty id if no detail is loaded.
     */
    private fun onGameClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackEvent("GameDetailClick")
        GameDetailActivity.startGameDetailActivity(
            fragment.requireContext(),
            fragment.forumDetailEntity?.game?.id ?: "",
            ""
        )
    }
    /**
     * The big icon opens the game detail only when game.isActive is true; otherwise the tap is
     * only tracked.
     */
    private fun onForumIconClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackEvent("click_forum_detail_forum_icon", "bbs_id", fragment.forumId)
        val isOfficialBbs = fragment.forumDetailEntity?.game?.isActive ?: false
        if (isOfficialBbs) {
            GameDetailActivity.startGameDetailActivity(
                fragment.requireContext(),
                fragment.forumDetailEntity?.game?.id ?: "",
                ""
            )
        }
    }
    /**
     * The follow toggle runs through invokeIfNotThrottled under the key R.id.followTv before
     * FollowToggleAction gets the fragment.
     */
    private fun onFollowClick(fragment: ForumDetailFragment, v: View) {
        invokeIfNotThrottled(
            R.id.followTv,
            action = FollowToggleAction(fragment)
        )
    }
    /**
     * The toolbar navigation icon tracks the tap and finishes the whole host activity.
     */
    private fun onReturnClick(fragment: ForumDetailFragment, v: View) {
        AnalyticsTracker.trackEvent("click_forum_detail_return", "bbs_id", fragment.forumId, "bbs_name", fragment.forumName)
        fragment.requireActivity().finish()
    }
    /**
     * Pushes the toolbar below the system bars' top inset. Returning CONSUMED stops the app bar's
     * children from receiving these insets.
     */
    private fun onApplyWindowInsets(fragment: ForumDetailFragment, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val lp = fragment.mBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Returns early when the visibility is unchanged, so repeated show or hide events do not
     * replay the enter or exit animation.
     */
    fun setQuestionButtonVisibility(visibility: Int) {
        if (mBinding.communityEdit.visibility == visibility) return
        if (visibility == View.GONE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.button_anim_exit)
            mBinding.communityEdit.startAnimation(animation)
        } else {
            val animation = AnimationUtils.loadAnimation(context, R.anim.button_anim_enter)
            mBinding.communityEdit.startAnimation(animation)
        }
        mBinding.communityEdit.visibility = visibility
    }

    /**
     * 设置刷新是否可用
     */
    fun setRefreshEnabled(enable: Boolean) {
        // Child lists report whether they are at the top; refresh is on only if that is true and
        // the app bar is also expanded.
        mBinding.refreshLayout.isEnabled = (isAppBarExpanded && enable)
    }

    /**
     * Tracks the selection, then gives the view model's current section to the "all" list. With no
     * section chosen it passes an empty Section; with no "all" list it only tracks.
     */
    private fun onSectionSelected(index: Int) {
        AnalyticsTracker.trackEvent("SectionSelect", "section_id", viewModel?.section?.id ?: "", "bbs_id", forumId, "index", index)
        val currFragment = allFragment
        if (currFragment != null) {
            val sectionItem = viewModel?.section ?: ForumDetailEntity.Section("", "")
            currFragment.applySection(sectionItem)
        }
    }


    /**
     * 发布
     */
    fun showEditWindow() {
        // Builds a full-width bottom dialog from community_edit_window with the BottomInOut
        // animation, then wires its avatar and its three publish choices.
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.community_edit_window, null)
        val sWidth = resources.displayMetrics.widthPixels
        val layoutParams = ViewGroup.LayoutParams(sWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val editWindowDialog = TrackableDialog(
            requireContext(),
            com.gh.gamecenter.R.style.DialogWindowTransparent,
            "", forumDetailEntity?.name ?: "", null, "", "", false)

        val window = editWindowDialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomInOut)
        editWindowDialog.setContentView(v, layoutParams)
        editWindowDialog.show()

        // Computed once here and handed to all three post actions, so they carry the same entrance
        // value.
        val entrance = if (forumDetailEntity?.type == "") "" else ""
        AnalyticsTracker.trackPublishDialogShow(forumId, forumDetailEntity?.type, entrance)

        //设置头像
        val avatar = v.findViewById<AvatarBorderView>(R.id.avatar)
        // The avatar follows the account's user info while the sheet is open. The observer is
        // bound to viewLifecycleOwner and also removed on dismiss, so a closed sheet stops
        // receiving updates.
        val observer = Observer<ApiResponse<UserInfoEntity>?> { response ->
            avatar.setAvatarImage(response?.data?.icon)
        }
        UserAccountManager.getInstance().userInfoLiveData.observe(viewLifecycleOwner, observer)
        editWindowDialog.setOnDismissListener { UserAccountManager.getInstance().userInfoLiveData.removeObserver(observer) }

        // Opens the drafts flow through openEntrance with OpenDraftAction.
        v.findViewById<View>(R.id.draft).setOnClickListener {
            openEntrance(
                it.context, "论坛详情-发布-发帖子", OpenDraftAction(this@ForumDetailFragment)
            )
        }
        // Each publish choice runs through openEntrance with its own action, which receives this
        // fragment, the shared entrance and the dialog. Nothing happens when the fragment has no
        // context.
        v.findViewById<View>(R.id.community_edit_article_container).setOnClickListener {
            context?.run {
                openEntrance(
                    this, "论坛详情-发布-发帖子",
                    CommunityPostDialogAction(
                        this@ForumDetailFragment,
                        entrance,
                        editWindowDialog
                    )
                )
            }
        }
        v.findViewById<View>(R.id.community_edit_question_container).setOnClickListener {
            context?.run {
                openEntrance(
                    this,
                    "论坛详情-发布-提问",
                    QuestionPostDialogAction(
                        this@ForumDetailFragment,
                        entrance,
                        editWindowDialog
                    ),
                )
            }
        }
        v.findViewById<View>(R.id.community_edit_video_container).setOnClickListener {
            context?.run {
                openEntrance(
                    this,
                    "论坛详情-发布-视频",
                    VideoPostDialogAction(this@ForumDetailFragment, entrance, editWindowDialog)
                )
            }
        }
        // The close button only tracks and dismisses; the dismiss listener then removes the avatar
        // observer.
        v.findViewById<View>(R.id.community_edit_close).setOnClickListener { view ->
            AnalyticsTracker.trackPublishDialogClose()
            editWindowDialog.dismiss()
        }
    }

    /**
     * 显示版主引导
     */
    fun showModeratorGuide() {
        // Reads how many times the guide was shown and schedules it only while that count is under
        // 2. The 1000 ms delay lets the header settle before moderatorTv's screen position is
        // read.
        val times = Ref.IntRef()
        times.element = PreferenceHelper.getInt("forum_detail_moderator_guide")
        if (times.element < 2) {
            val binding = mBinding
            postDelayed2(
                {
                    showModeratorGuide_(binding, this@ForumDetailFragment, times)
                }, 1000L)
        }
    }

    /**
     * Reapplies the remembered toolbar style, then restyles each tab and rebinds every section
     * chip so the colors follow the new mode. Tabs and chips are skipped when the binding does not
     * exist yet.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()

        updateToolbarStyle(isTitleShown)
        if (::mBinding.isInitialized) {
            for (i in 0 until mBinding.fragmentTabLayout.tabCount) {
                mBinding.fragmentTabLayout.getTabAt(i)?.let {
                    updateTabStyle(it, it.isSelected)
                }
            }

            sectionAdapter?.notifyItemRangeChanged(0, sectionAdapter?.itemCount ?: 0)
        }
    }

    /**
     * Builds one chip per section from the LiveData's current value; with no value the popup opens
     * empty. A chip is selected when its id equals the view model's section id. A focusable popup
     * with animationStyle 0 opens directly under the tab bar without animation.
     */
    fun showAllTabsPopup() {
        val popupView = PopupAllTabsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val popupWindow = PopupWindow(popupView.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this@ForumDetailFragment.popupWindow = this
        }

        viewModel?.sectionsLiveData?.value?.forEachIndexed { index, section ->
            val sectionView = createSectionItemView(section)
            popupView.tabContainer.addView(sectionView)
            sectionView.tag = section.name
            updateSectionItemStyle(sectionView, viewModel?.section?.id == section.id)
            sectionView.setOnClickListener {
                onSectionPopupItemClick(this, sectionView, section, index, popupWindow, it)
            }
        }

        popupView.closeIcon.setOnClickListener { onPopupCloseClick(popupWindow, this, it) }
        popupView.outsideView.setOnClickListener { onPopupDismissClick(popupWindow, this, it) }

        popupWindow.setTouchable(true)
        popupWindow.isFocusable = true
        popupWindow.animationStyle = 0
        popupWindow.showAsDropDown(mBinding.tabContainer, 0, 0)
    }

    /**
     * Pages 0 and 1 are fixed; question and video are matched through their shifting indexes, and
     * any other index, i.e. the zone page, falls to ENTRANCE_ZONE.
     */
    private fun getTabEntrance(index: Int): String {
        return when (index) {
            0 -> ENTRANCE_ALL
            1 -> ENTRANCE_ESSENCE
            questionTabIndex -> ENTRANCE_QUESTION
            videoTabIndex -> ENTRANCE_VIDEO
            else -> ENTRANCE_ZONE
        }
    }

    /**
     * Swaps the chip background and title color between selected and normal; the title lookup is
     * nullable, so a view without titleTv only gets its background changed.
     */
    fun updateSectionItemStyle(v: View, isSelected: Boolean) {
        val nameTv = v.findViewById<TextView?>(R.id.titleTv)
        if (isSelected) {
            // 选中
            v.background = getDrawableByIdWithContext(2131231287, requireContext())
            if (nameTv != null) {
                nameTv.setTextColor(getColorByIdWithContext(2131100643, requireContext()))
            }
        } else {
            // 非选中
            v.background = getDrawableByIdWithContext(2131231284, requireContext())
            if (nameTv != null) {
                nameTv.setTextColor(getColorByIdWithContext(2131100638, requireContext()))
            }
        }
    }

    /**
     * The icon is hidden when iconType is empty or "none". "url" loads the remote icon only when
     * one is given, "new" and "hot" load bundled drawables, and any other type leaves the icon
     * visible with nothing loaded. Every chip is wrap-width and 24 dp tall.
     */
    fun createSectionItemView(section: ForumDetailEntity.Section): View {
        val binding = ItemIconTabBinding.bind(LayoutInflater.from(requireContext()).inflate(2131559152, null)).apply {
            icon.setViewGoneOrVisible(section.iconType.isEmpty() || section.iconType == "none")
            when (section.iconType) {
                "url" -> if (section.icon.isNotEmpty()) ImageUtils.display(icon, section.icon)
                "new" -> ImageUtils.loadResImage(icon, R.drawable.icon_section_newest)
                "hot" -> ImageUtils.loadResImage(icon, R.drawable.icon_section_heat)
            }
            title.text = section.name
        }

        return binding.root.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(24f))
        }
    }

    /**
     * The zone tab is recognised by comparing its text with titles[TAB_ZONE], and only once
     * hasZone is set. Every tab gets 16 sp text, with bold and the selected color when chosen.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.findViewById<TextView>(R.id.tab_title)?.let {
            if (hasZone && it.text == titles[TAB_ZONE]) {
                it.compoundDrawablePadding = dpToPx(2f)
                it.setCompoundDrawables(AppCompatResources.getDrawable(requireContext(), if (isSelected) R.drawable.icon_raiders_selected else R.drawable.icon_raiders_default))
            }

            // 更新字体大小
            it.textSize = 16f

            it.setTextColor(if (isSelected) getColorByIdWithContext(2131100636, requireContext()) else getColorByIdWithContext(2131100638, requireContext()))

            // 更新字体样式
            it.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * Called to end the refresh spinner once a refresh started by this screen has finished.
     */
    fun stopRefreshing() {
        mBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Day mode with the title shown gives a black title on a white toolbar; with it hidden both
     * are transparent. The status bar is recolored only when not full screen and
     * shouldSetStatusBar allows it, and the navigation icon changes only outside translucent or
     * full-screen modes. Night mode always uses light icons, with a white title on black when
     * shown.
     */
    fun updateToolbarStyle(isShowTitle: Boolean) {
        if (!nightMode) {
            mBinding.titleTv.setTextColor(ContextCompat.getColor(requireContext(), if (isShowTitle) R.color.black else R.color.transparent))
            mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isShowTitle) R.color.white else R.color.transparent))
            if (!isFullScreen && shouldSetStatusBar()) {
                DensityUtils.setStatusBarColor(requireActivity(), if (isShowTitle) R.color.white else R.color.transparent, isShowTitle)
                DensityUtils.setLightStatusBar(requireActivity(), isShowTitle)
            }

            if (isShowTitle) {
                if (!(isTranslucent || isFullScreen)) {
                    mBinding.toolbar.setNavigationIcon(R.drawable.forum_detail_return_icon_black)
                }
                mBinding.searchIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forum_detail_search))
            } else {
                if (!(isTranslucent || isFullScreen)) {
                    mBinding.toolbar.setNavigationIcon(R.drawable.forum_detail_return_icon_light)
                }
                mBinding.searchIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forum_detail_search_light))
            }
        } else {
            mBinding.titleTv.setTextColor(ContextCompat.getColor(requireContext(), if (isShowTitle) R.color.white else R.color.transparent))
            mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isShowTitle) R.color.black else R.color.transparent))
            DensityUtils.setStatusBarColor(requireActivity(), if (isShowTitle) R.color.black else R.color.transparent, false)
            if (!(isTranslucent || isFullScreen)) {
                mBinding.toolbar.setNavigationIcon(R.drawable.forum_detail_return_icon_light)
            }
            mBinding.searchIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_forum_detail_search_light))
        }
    }

    /**
     * Shows at most three 20 dp circular avatars with a 1 dp white border, each after the first
     * overlapping by 8 dp, then always appends an overlapping "more" icon. E.g. 5 moderators give
     * 3 avatars plus the icon; an empty list gives only the icon.
     */
    fun showModerators(moderator: List<UserEntity>) {
        mBinding.moderatorContainer.removeAllViews()
        moderator.take(3).forEachIndexed { index, userEntity ->
            val _layoutParams = LinearLayout.LayoutParams(dpToPx(20f), dpToPx(20f))
            val avatar = SimpleDraweeView(requireContext()).apply {
                val roundingParams = RoundingParams()
                roundingParams.setRoundAsCircle(true)
                roundingParams.setBorder(ContextCompat.getColor(requireContext(), R.color.white), dpToPx(1f).toFloat())
                hierarchy = GenericDraweeHierarchyBuilder(this@ForumDetailFragment.resources)
                    .setFadeDuration(500)
                    .setRoundingParams(roundingParams)
                    .setPlaceholderImage(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.ui_global_placeholder)))
                    .setFailureImage(R.drawable.error_details_game, ScalingUtils.ScaleType.CENTER)
                    .setBackground(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.ui_global_default_bg)))
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build()
            }

            // The params object is attached before leftMargin is changed; since the view keeps
            // that same object, the margin still applies at layout time.
            avatar.layoutParams = _layoutParams
            if (index != 0) {
                _layoutParams.leftMargin = dpToPx(-8f)
            }
            ImageUtils.display(avatar, userEntity.icon)
            // 点击头像版主点击事件
            avatar.setOnClickListener {
                onModeratorAvatarClick(this, it)
            }
            mBinding.moderatorContainer.addView(avatar)
        }
        val more = LinearLayout.LayoutParams(dpToPx(20f), dpToPx(20f)).apply {
            leftMargin = dpToPx(-8f)
        }
        mBinding.moderatorContainer.addView(ImageView(requireContext()).apply {
            layoutParams = more
            setImageResource(R.drawable.icon_moderator_more)
            setOnClickListener {
                onModeratorMoreClick(this@ForumDetailFragment, it)
            }
        })
    }

    /**
     * Sets up the horizontal section bar. The adapter's callback selects a section, and change
     * animations are off so restyling rebinds do not crossfade. The arrow and its background show
     * while the last chip is not fully visible. Sections are observed with the fragment as owner.
     */
    fun initSection() {
        val sectionLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        sectionAdapter = ForumSectionAdapter(requireContext(), viewModel!!) { index ->
            onSectionSelected(index)
        }
        mBinding.sectionRv.apply {
            layoutManager = sectionLayoutManager
            adapter = sectionAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    mBinding.sectionMoreIv.isVisible = sectionLayoutManager.findLastCompletelyVisibleItemPosition() != sectionLayoutManager.itemCount - 1
                    mBinding.sectionMoreBackground.isVisible = sectionLayoutManager.findLastCompletelyVisibleItemPosition() != sectionLayoutManager.itemCount - 1
                }
            })
        }

        viewModel?.sectionsLiveData?.observe(this) { sections ->
            if (sections.isNullOrEmpty() || sections.size < 2) {
                hasSections = false
                mBinding.sectionContainer.visibility = View.GONE
            } else {
                hasSections = true
                // With sections present, the bar is visible only while page 0, the "all" list, is
                // current.
                mBinding.sectionContainer.setViewGoneOrVisible(viewPager.currentItem != 0)
                // When a section id came in the arguments, the matching section is stored, applied
                // to the "all" list, the list submitted and the bar scrolled to it; without an id
                // the list is just submitted.
                if (bbsSectionId.isNotEmpty()) {
                    sections.forEachIndexed { index, sectionItem ->
                        when (sectionItem.id) {
                            bbsSectionId -> {
                                viewModel?.setSection(sectionItem)
                                onSectionSelected(index)
                                sectionAdapter?.submitList(sections)
                                mBinding.sectionRv.scrollToPosition(index)
                            }
                        }
                    }
                } else {
                    sectionAdapter?.submitList(sections)
                }

                // Posting waits until the submitted chips are laid out, so the last-visible check
                // reflects the new list.
                mBinding.sectionRv.post {
                    mBinding.sectionMoreIv.isVisible = sectionLayoutManager.findLastCompletelyVisibleItemPosition() != sectionLayoutManager.itemCount - 1
                    mBinding.sectionMoreBackground.isVisible = sectionLayoutManager.findLastCompletelyVisibleItemPosition() != sectionLayoutManager.itemCount - 1
                }
            }
        }

    }

    /**
     * 初始化 tab 的自定义 View
     */
    fun initTabCustomViews() {
        // Gives every tab a custom view built from its current text; it is run again after the
        // zone tab is inserted so the new tab gets one as well.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.apply {
                customView = BaseFragment_TabLayout.createTabView(requireContext(), text.toString())
                updateTabStyle(this, i == viewPager.currentItem)
            }
        }
    }

    /** Restyles the follow button after the follow state of forumDetailEntity changed. */
    fun updateFollowView() {
        // A missing detail counts as not following; text, color and background then switch
        // together.
        val isFollower = forumDetailEntity?.me?.isFollower ?: false
        mBinding.followTv.text = if (isFollower) "" else ""
        mBinding.followTv.setTextColor(ContextCompat.getColor(requireContext(), if (isFollower) 2131100642 else R.color.white))
        mBinding.followTv.background = ContextCompat.getDrawable(requireContext(), if (isFollower) 2131231284 else 2131231370)
    }

    /**
     * Fills the header from forumDetailEntity and returns when none is loaded.
     * setViewGoneOrVisible receives the condition for hiding, as its other uses here show.
     */
    private fun bindForumDetail() {
        val forumDetailEntity = this.forumDetailEntity
        if (forumDetailEntity == null) {
            return
        }
        // The gradient mask is used only with a custom background; the default background and its
        // mask are used only without one.
        mBinding.forumTopMaskContainer.setViewGoneOrVisible(forumDetailEntity.background.length == 0)
        mBinding.forumDefaultBackground.setViewGoneOrVisible(forumDetailEntity.background.isNotEmpty())
        mBinding.forumMaskDefaultView.setViewGoneOrVisible(forumDetailEntity.background.isNotEmpty())
        mBinding.moderatorContainer.setVisibleOrInvisible(forumDetailEntity.moderator.isNotEmpty())
        // The game detail link is hidden when the forum's game is not active.
        mBinding.gameDetailTv.setViewGoneOrVisible(!forumDetailEntity.game.isActive)
        mBinding.forumNameTv.text = forumDetailEntity.name
        mBinding.followTv.text =
            (if (forumDetailEntity.me.isFollower) "" else "")
        mBinding.titleTv.text = forumDetailEntity.name
        mBinding.dividerLine.setViewGoneOrVisible(forumDetailEntity.topLink.isEmpty())
        mBinding.moderatorTv.text =
            if (forumDetailEntity.moderator.isNotEmpty()) "" else "暂无版主，申请成为版主"

        // An "official_bbs" forum shows its own icon; any other type shows its game's icon with
        // subscript and float.
        if (forumDetailEntity.type == "official_bbs") {
            mBinding.forumThumbSmall.displayGameIcon(forumDetailEntity.icon, null)
            mBinding.forumThumbBig.displayGameIcon(forumDetailEntity.icon, null)
        } else {
            mBinding.forumThumbSmall.displayGameIcon(forumDetailEntity.game.icon, forumDetailEntity.game.iconSubscript, forumDetailEntity.game.iconFloat)
            mBinding.forumThumbBig.displayGameIcon(forumDetailEntity.game.icon, forumDetailEntity.game.iconSubscript, forumDetailEntity.game.iconFloat)
        }

        // Translucent or full-screen hosts get no navigation icon, and the toolbar is padded 21 dp
        // from the left.
        if (isTranslucent || isFullScreen) {
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.setPadding(dpToPx(21f), 0, 0, 0)
        } else {
            val resId = if (!nightMode) 2131231673 else 2131231674
            mBinding.toolbar.setNavigationIcon(resId)
        }
        mBinding.searchIv.setImageDrawable(getDrawableByIdWithContext(if (!nightMode) R.drawable.ic_forum_detail_search else R.drawable.ic_forum_detail_search_light, requireContext()))
        showModerators(forumDetailEntity.moderator)
        // 展示顶部链接
        if (forumDetailEntity.topLink.isNotEmpty()) {
            mBinding.forumTopContentContainer.visibility = View.VISIBLE
            mBinding.forumTopContentArrowContainer.setViewGoneOrVisible(forumDetailEntity.topLink.size <= 4)
            mBinding.forumTopContentRv.apply {
                layoutParams = layoutParams.apply {
                    height = if (forumDetailEntity.topLink.size > 4) sectionItemSize * 4 + sectionItemMargin else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                layoutManager = LinearLayoutManager(requireContext())
                adapter = ForumTopLinkAdapter(requireContext(), forumDetailEntity.topLink, viewModel?.bbsId ?: "",
                    this@ForumDetailFragment.forumDetailEntity?.name ?: "", this@ForumDetailFragment.forumDetailEntity?.type ?: "")
            }
        } else {
            // With no top links, the tab bar is pulled up 8 dp and given a white top-rounded
            // background.
            mBinding.forumTopContentContainer.visibility = View.GONE
            mBinding.tabContainer.layoutParams = mBinding.tabContainer.layoutParams.apply {
                (this as LinearLayout.LayoutParams).topMargin = DensityUtils.dip2px(-8f)
            }
            mBinding.tabContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_shape_white_radius_5_top_only)
        }

        // 设置头图
        if (forumDetailEntity.background.isEmpty()) {
            val imageUrl = if (forumDetailEntity.type == "official_bbs") forumDetailEntity.icon else forumDetailEntity.game.icon

            ImageUtils.loadBitmap(imageUrl ?: "", object : PairListener<Bitmap, Boolean> {
                @RequiresApi(17)
                override fun onFirst(first: Bitmap) {
                    val bitmap = BitmapUtils.blurWithRenderScript(requireContext(), first, 100)
                    ThreadUtils.runOnMainThread { mBinding.forumBackground.setImageBitmap(bitmap) }
                }

                override fun onSecond(second: Boolean) { }
            })
        } else {
            ImageUtils.display(mBinding.forumBackground, forumDetailEntity.background)
        }
        mBinding.followTv.setTextColor(ContextCompat.getColor(requireContext(), if (forumDetailEntity.me.isFollower) 2131100642 else R.color.white))
        mBinding.followTv.background = ContextCompat.getDrawable(requireContext(), if (forumDetailEntity.me.isFollower) 2131231284 else 2131231370)

        // The guide is attempted on every bind; its stored count keeps it to at most two showings.
        showModeratorGuide()

        // 设置顶部渐变色
        if (forumDetailEntity.color.isNotEmpty()) {
            val rgb = forumDetailEntity.color.substring(4, forumDetailEntity.color.length - 1).split(",").map { Integer.parseInt(it) }
            val hsv = rgbListToHsv(rgb)

            // The HSV value is scaled by 0.6, e.g. 0.8 becomes 0.48, and the gradient runs from
            // that darker color at the bottom to the same color at zero alpha at the top.
            hsv[2] *= 0.6f
            val color = Color.HSVToColor(hsv)
            val endColor = ColorUtils.setAlphaComponent(color, 0)

            mBinding.forumTopMaskContainer.background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(color, endColor)
            }
        }

        // The hot count is formatted by NumberFormatter; the heat icon is shown only for a rank of
        // 20 or better.
        mBinding.forumHeatTv.text = "" + NumberFormatter.formatCount(forumDetailEntity.hot, "#")
        mBinding.forumHeatTv.setCompoundDrawableLeft(if (forumDetailEntity.rank <= 20) AppCompatResources.getDrawable(requireContext(), R.drawable.icon_heat) else null)

        mBinding.sectionMoreIv.setOnClickListener {
            onShowAllTabsClick(this, it)
        }

        // A zone inserts its title and page at index 2, reusing a child fragment found by the tag
        // plus "2" before creating a new one. "link" style uses a WebFragment on the zone link;
        // any other style uses FuLiFragment with the game entity.
        val zoneEntity = forumDetailEntity.zone
        if (zoneEntity != null) {
            hasZone = true
            titles.add(2, zoneEntity.customName.ifEmpty { "" })
            if (zoneEntity.style == "link") {
                val fragment = childFragmentManager.findFragmentByTag(tag + "2")
                specialFragment = (fragment ?: WebFragment()).also { f ->
                    f.arguments = Bundle().apply {
                        putString("entrance", "")
                        putString("url", zoneEntity.link)
                        putBoolean("open_native_page", true)
                        putString("", forumId)
                        putString("path", "")
                        putString("forum_name", this@ForumDetailFragment.forumDetailEntity?.name ?: "")
                    }
                }
                fragments2.add(2, specialFragment!!)
            } else {
                val fragment = childFragmentManager.findFragmentByTag(tag + "2")
                specialFragment = (fragment ?: FuLiFragment()).also { f ->
                    f.arguments = bundleOf(
                        "game_entity" to forumDetailEntity.game.toGameEntity(),
                        "entrance" to entrance,
                        "path" to ""
                    )
                }
                fragments2.add(2, specialFragment!!)
            }
            // 数据更新
            viewPager.adapter?.notifyDataSetChanged()
            // The pager was notified of the insertion above; question and video now sit one index
            // later, the tab views are rebuilt, and a "trends" argument opens the zone page.
            questionTabIndex = 3
            videoTabIndex = 4
            initTabCustomViews()
            if (this.arguments?.getBoolean("trends", false) == true) {
                viewPager.currentItem = 2
            }
        }
    }

    /**
     * Rebuilds titles and pages from scratch. Restored child fragments are reused only when their
     * count matches the titles; otherwise four new lists are created. offscreenPageLimit equals
     * the page count at this point, keeping every page alive.
     */
    override fun onFirstVisible() {
        titles.clear()
        fragments2.clear()
        initTitles(titles)
        fragments2.addAll(collectChildFragments())
        if (fragments2.isEmpty() || fragments2.size != titles.size) {
            fragments2.clear()
            createFragments(fragments2)
        }
        viewPager.offscreenPageLimit = fragments2.size
        viewPager.addOnPageChangeListener(this)
        viewPager.adapter = createPagerAdapter()
        viewPager.currentItem = getPageIndex()
        tabLayout.setupWithViewPager(viewPager)

        tabIndicatorView.setupWithTabLayout(tabLayout)
        tabIndicatorView.setupWithViewPager(viewPager)
        tabIndicatorView.setIndicatorWidth(getIndicatorWidth())

        initTabCustomViews()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = updateTabStyle(tab, true)

            override fun onTabSelected(tab: TabLayout.Tab) = updateTabStyle(tab, true)

            override fun onTabUnselected(tab: TabLayout.Tab) = updateTabStyle(tab, false)
        })

        // Answers posted by the view model are inserted into the "all" list.
        viewModel?.answerLiveData?.observeNonNull(
            viewLifecycleOwner
        ) {
            this@ForumDetailFragment.onAnswerSelected(it)
        }

        // Every emission hides the skeleton and loading view. Success shows the content, stores
        // the entity, tracks a view, queues a second event 3000 ms later and binds the header. A
        // 404 shows the empty state with a toast; other failures show the no-connection view,
        // whose tap retries.
        viewModel?.detailLiveData?.observe(this) { d ->
            mSkeleton.hide()
            mBinding.reuseLoading.loadingLayout.visibility = View.GONE
            if (d.status == Status.SUCCESS) {
                mBinding.communityEdit.visibility = View.VISIBLE
                mBinding.forumContainer.visibility = View.VISIBLE
                mBinding.reuseNoConnection.layoutNoConnectGame.visibility = View.GONE
                d.data?.let {
                    forumDetailEntity = it
                    forumName = if (d.data?.type == "official_bbs") "" else ""

                    val userId = UserManager.getInstance().userId
                    AnalyticsTracker.trackEvent(
                        "view_forum_detail",
                        "bbs_id", forumId,
                        "bbs_name", forumName,
                        "user_id", userId!!,
                        "source", if (entrance.startsWith("")) "" else ""
                    )

                    handler.postDelayed({
                        AnalyticsTracker.trackEvent(
                            "ViewForum",
                            "",
                            forumId,
                            "forum_name",
                            forumDetailEntity?.name ?: "",
                            "",
                            forumName
                        )
                    }, 3000L)

                    bindForumDetail()
                }

            } else {
                mBinding.communityEdit.visibility = View.GONE
                mBinding.forumContainer.visibility = View.GONE
                val error = d.error
                if (error != null && error.code() == 404) {
                    mBinding.reuseNoneData.apply {
                        titleTv.text = ""
                        descTv.text = "先去看看其它的内容吧"
                        ivCat.setImageResource(com.gh.gamecenter.common.R.drawable.ic_data_load_exception)
                        layoutNoneMessage.visibility = View.VISIBLE
                    }
                    mBinding.reuseNoConnection.layoutNoConnectGame.visibility = View.GONE
                    ToastUtils.showToast("内容可能已被删除")

                    return@observe
                }
                mBinding.reuseNoneData.layoutNoneMessage.visibility = View.GONE
                mBinding.reuseNoConnection.layoutNoConnectGame.visibility = View.VISIBLE
            }
        }

        // The latest moderator application status is kept in the public moderatorStatus field.
        viewModel?.moderatorStatusLiveData?.observeNonNull(
            this@ForumDetailFragment
        ) {
            this@ForumDetailFragment.moderatorStatus = it
        }
    }

    /**
     * Forwards to the "all" list; without one the answer is dropped.
     */
    private fun onAnswerSelected(it: AnswerEntity) {
        allFragment?.insertAnswer(it)
    }

    /**
     * Reapplies the toolbar and status bar style each time the fragment is shown, from the
     * remembered isTitleShown.
     */
    override fun onShown() {
        super.onShown()
        updateToolbarStyle(isTitleShown)
    }

    /**
     * Called from onCreate; each handler receives this fragment and the tapped view.
     */
    fun bindClickListeners() {
        val fragment = this@ForumDetailFragment

        mBinding.toolbar.setOnClickListener {
            onToolbarNavClick(fragment, it)
        }
        mBinding.searchIv.setOnClickListener {
            onSearchClick(fragment, it)
        }
        mBinding.forumTopContentArrowContainer.setOnClickListener { onTopToggleClick(fragment, it) }
        mBinding.communityEdit.setOnClickListener {
            onEditClick(fragment, it)
        }
        mBinding.moderatorTv.setOnClickListener {
            onMemberClick(fragment, it)
        }
        // 重试点击事件
        mBinding.reuseNoConnection.root.setOnClickListener {
            onRetryClick(fragment, it)
        }
        mBinding.forumThumbBig.setOnClickListener {
            onForumIconClick(fragment, it)
        }
        mBinding.followTv.setOnClickListener {
            onFollowClick(fragment, it)
        }
        mBinding.forumRuleContainer.setOnClickListener {
            onDescriptionClick(fragment, it)
        }
        mBinding.gameDetailTv.setOnClickListener {
            onGameClick(fragment, it)
        }
    }

    /**
     * Shows the loading view and skeleton again, then reloads detail, sections and moderator
     * status; the detail observer hides them when the result arrives.
     */
    private fun onRetryClick(fragment: ForumDetailFragment, v: View) {
        fragment.mBinding.reuseLoading.loadingLayout.visibility = View.VISIBLE
        fragment.mBinding.reuseNoConnection.layoutNoConnectGame.visibility = View.GONE
        fragment.mSkeleton.show()
        fragment.viewModel?.loadDetail(false)
        fragment.viewModel?.loadSections()
        fragment.viewModel?.loadModeratorStatus()
    }

    /**
     * Only RESULT_OK results are handled; an unknown request code or missing extra does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ARTICLE -> {
                    data?.getStringExtra("article_id")?.let {
                        viewModel?.loadArticle(it)
                    }
                }
                REQUEST_QUESTION -> {
                    data?.getStringExtra("question_id")?.let {
                        viewModel?.loadQuestion(it)
                    }

                }
                REQUEST_VIDEO -> {
                    // The video comes back as a parcelable keyed by ForumVideoEntity's simple
                    // class name, and only its id is loaded.
                    data?.getParcelableExtra<ForumVideoEntity>(ForumVideoEntity::class.java.simpleName)?.let {
                        viewModel?.loadVideo(it.id)
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * After tracking, back goes to the current page: list pages handle it themselves, an added
     * WebFragment handles it for web history, and anything else falls back to the base class.
     */
    override fun onBackPressed(): Boolean {
        AnalyticsTracker.trackEvent("click_forum_detail_return", "bbs_id", forumId, "bbs_name", forumName)
        val fragment = fragments2[mBinding.fragmentViewPager.currentItem]
        return if (fragment is ForumArticleAskListFragment) {
            fragment.onBackPressed()
        } else if (fragment is WebFragment && fragment.isAdded) {
            return fragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: arguments, then the view model, then the refresh offset and offset listener,
     * then initSection, which needs the view model, then the skeleton and click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forumId = arguments?.getString("bbs_id", "") ?: ""
        bbsSectionId = arguments?.getString("bbs_section_id", "") ?: ""
        viewModel = ViewModelProviders.of(this, ForumDetailViewModel.Factory(forumId)).get(ForumDetailViewModel::class.java)
        // The refresh spinner comes to rest 40 dp below the status bar height, so it shows under
        // the toolbar area.
        mBinding.refreshLayout.setProgressViewOffset(false, 0, DensityUtils.dip2px(40f) + DensityUtils.getStatusBarHeight(requireContext().resources))
        mBinding.forumAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset -> onAppBarOffsetChangedRefreshEntry(this@ForumDetailFragment, appBarLayout, offset) })
        initSection()
        // 创建骨架屏动画
        mSkeleton = Skeleton.bind(mBinding.skeletonContainer).shimmer(true).angle(18).color(R.color.ui_skeleton_highlight).duration(1200).n(0.8f).l(0.1f).load(R.layout.fragment_forum_detail_skeleton).show()
        bindClickListeners()
    }

    /**
     * Reports exposure when observation starts and stay time when it ends; stay time is divided by
     * 1000.0, so 4500 ms is reported as 4.5. It is attached to the detail LiveData in
     * onViewCreated.
     */
    private val forumDataObserver = ResourceObserverBuilder<Resource<ForumDetailEntity>>().observeWith(this)
        .doOnStart { resource ->
            AnalyticsTracker.trackForumExposure(
                forumId, forumName, resource?.data?.name ?: "", resource?.data?.game?.name ?: "")
        }
        .doOnStayTime { resource, stayTime ->
            AnalyticsTracker.trackForumViewDuration(
                forumId, resource?.data?.name ?: "",
                forumName, resource?.data?.game?.name ?: "", stayTime / 1000.0)
        }

    /**
     * EventBus delivers this on the main thread, so the button animation may run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBTypeChange) {
        if (status.type == EB_SHOW_QUESTION_BUTTON_TYPE) {
            setQuestionButtonVisibility(View.VISIBLE)
        } else if (status.type == EB_HIDE_QUESTION_BUTTON_TYPE) {
            setQuestionButtonVisibility(View.GONE)
        }
    }

    /**
     * Integer division truncates the seconds, e.g. 4999 ms gives 4, measured from construction.
     */
    override fun onStop() {
        super.onStop()
        val stayTimes = (System.currentTimeMillis() - startTime) / 1000
        AnalyticsTracker.trackForumViewDuration(forumId, forumDetailEntity?.type, forumName, "", stayTimes)
    }

    /**
     * A change to the top communities reloads the detail only when it concerns this forum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopCommunityChanged(event: EBTopCommunityChanged) {
        if (event.communityId == forumId) {
            viewModel?.loadDetail(true)
        }
    }

    /**
     * Binds the tracking observer to the view lifecycle and applies the toolbar's top offset: from
     * the insets listener unless full screen, and from the status bar height when translucent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.detailLiveData?.observe(viewLifecycleOwner, forumDataObserver.asObserver())
        if (!this.isFullScreen) {
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.forumAppbar) { v, insets -> onApplyWindowInsets(this@ForumDetailFragment, v, insets) }
        }

        if (this.isTranslucent) {
            val lp = mBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = DensityUtils.getStatusBarHeight(requireContext().resources)
        }

        mBinding.toolbar.setNavigationOnClickListener {
            onReturnClick(this@ForumDetailFragment, it)
        }

        // Gives the top-link list a layout manager before any detail arrives; bindForumDetail
        // later replaces it.
        mBinding.forumTopContentRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        mBinding.forumAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onAppBarOffsetChanged(appBarLayout, offset)
        })

        // On each page change, the section bar shows only on page 0 with sections, the entered
        // list restores its video state, and refresh follows that list's top state, staying off
        // for non-list pages.
        viewPager.addPageChangeListener { pageIndex ->
            mBinding.sectionContainer.setViewGoneOrVisible(pageIndex != 0 || !hasSections)
            getTabEntrance(currentTabIndex)
            getTabEntrance(pageIndex)
            currentTabIndex = pageIndex
            if (pageIndex < fragments2.size) {
                val fragment = fragments2.getListItemSafely(pageIndex)
                if (fragment is ForumArticleAskListFragment) {
                    fragment.scheduleVideoRestore()
                    mBinding.refreshLayout.isEnabled = isAppBarExpanded && fragment.isAtTopState()
                } else {
                    mBinding.refreshLayout.isEnabled = false
                }
            }

            // when takes the first match: without a zone, page 2 equals questionTabIndex and is
            // tracked as the question tab. With a zone, questionTabIndex is 3, so page 2 reaches
            // TAB_ZONE.
            when (pageIndex) {
                TAB_ALL -> {
                    AnalyticsTracker.trackEvent("click_all_tab", "bbs_id", forumId, "bbs_name", forumName, "user_id", "", "filter", allFragment?.getReplyFilter() ?: "")
                }
                TAB_ESSENCE -> {
                    AnalyticsTracker.trackEvent("click_essence_tab", "bbs_id", forumId, "bbs_name", forumName)
                }
                questionTabIndex -> {
                    AnalyticsTracker.trackEvent("click_question_tab", "bbs_id", forumId, "bbs_name", forumName)
                }
                videoTabIndex -> {
                    AnalyticsTracker.trackEvent("click_video_tab", "bbs_id", forumId, "bbs_name", forumName, "user_id", "", "filter", videoFragment?.getVideoFilter() ?: "")
                }
                TAB_ZONE -> {
                    if (hasZone) {
                        val firstSource = when {
                            (this.arguments?.getBoolean("trends", false) == true) -> entrance
                            else -> ""
                        }
                        AnalyticsTracker.trackEvent("ZoneTabClick",
                            "bbs_id", forumId, "source", firstSource, "link", forumDetailEntity?.zone?.link ?: "")
                    }
                }
                else -> {}
            }
        }

        // Refreshes only the list on the current page; the zone page has no list here, and the
        // page listener keeps refresh disabled there.
        mBinding.refreshLayout.setOnRefreshListener {
            if (allFragment != null && viewPager.currentItem == 0) {
                allFragment?.refresh()
            }
            if (essenceFragment != null && viewPager.currentItem == 1) {
                essenceFragment?.refresh()
            }
            if (questionFragment != null && viewPager.currentItem == questionTabIndex) {
                questionFragment?.refresh()
            }
            if (videoFragment != null && viewPager.currentItem == videoTabIndex) {
                videoFragment?.refresh()
            }
        }

        // Records how this forum was entered as soon as the view is set up.
        AnalyticsTracker.recordForumEntrance(forumId, "")
    }

    /**
     * The four lists are added in title order with "path" arguments matching the keys
     * onFragmentRestored checks.
     */
    override fun createFragments(fragments: MutableList<Fragment>) {
        allFragment = ForumArticleAskListFragment().withArguments(bundleOf(
            "entrance" to ENTRANCE_ALL,
            "path" to "全部",
            "bbs_id" to forumId
        )) as ForumArticleAskListFragment
        essenceFragment = ForumArticleAskListFragment().withArguments(bundleOf(
            "entrance" to ENTRANCE_ESSENCE,
            "path" to "精华",
            "bbs_id" to forumId
        )) as ForumArticleAskListFragment
        questionFragment = ForumArticleAskListFragment().withArguments(bundleOf(
            "entrance" to ENTRANCE_QUESTION,
            "path" to "问答",
            "bbs_id" to forumId
        )) as ForumArticleAskListFragment
        videoFragment = ForumArticleAskListFragment().withArguments(bundleOf(
            "entrance" to ENTRANCE_VIDEO,
            "path" to "视频",
            "bbs_id" to forumId
        )) as ForumArticleAskListFragment
        fragments.add(allFragment!!)
        fragments.add(essenceFragment!!)
        fragments.add(questionFragment!!)
        fragments.add(videoFragment!!)
    }

    /**
     * Four titles matching createFragments; the zone title is inserted at index 2 later by
     * bindForumDetail.
     */
    override fun initTitles(tabTitleList: MutableList<String>) {
        tabTitleList.add("")
        tabTitleList.add("")
        tabTitleList.add("")
        tabTitleList.add("")
    }

    /**
     * Scrolls the current page only if it is an added IScrollable, but always expands the app bar.
     */
    override fun scrollToTop() {
        val fragment = fragments2.getListItemSafely(viewPager.currentItem)
        if (fragment is IScrollable && fragment.isAdded) {
            fragment.scrollToTop()
        }
        mBinding.forumAppbar.setExpanded(true)
    }

    /**
     * The adapter wraps the same fragments2 and titles lists, so insertions made in
     * bindForumDetail appear after notifyDataSetChanged.
     */
    override fun createPagerAdapter(): PagerAdapter {
        return FragmentStateAdapter(childFragmentManager, fragments2, titles)
    }

    /**
     * Re-links restored pages to their fields by "path"; a fragment without that argument, or with
     * another value, is ignored.
     */
    override fun onFragmentRestored(fragment: Fragment) {
        val path = fragment.arguments?.getString("path") ?: return
        when (path) {
            "专区" -> this.specialFragment = fragment
            "全部" -> this.allFragment = fragment as ForumArticleAskListFragment
            "精华" -> this.essenceFragment = fragment as ForumArticleAskListFragment
            "视频" -> this.videoFragment = fragment as ForumArticleAskListFragment
            "问答" -> this.questionFragment = fragment as ForumArticleAskListFragment
        }
    }

    /**
     * Passed to tabIndicatorView in onFirstVisible as the indicator width.
     */
    override fun getIndicatorWidth() = 16
}
