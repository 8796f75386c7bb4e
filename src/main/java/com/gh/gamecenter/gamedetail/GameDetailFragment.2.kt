/*
 * Runs a game detail screen whose UI work is done by private extension helpers in the companion
 * object, each reading and writing the fragment's own fields. Menu and button clicks open search,
 * the more-options dialog, the download manager or close the host activity. A recommendation popup
 * slides in from the left once per instance and is hidden again after its configured time by a
 * one-second timer. App bar scrolling shows or hides a collapsed title and download view, pauses a
 * playing video when fully collapsed and resumes it on full expansion. The helpers touch lateinit
 * bindings and the view model, so they may only run after those are assigned.
 */
package com.gh.gamecenter.gamedetail

import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.support.Refreshable
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.LayoutGameDetailRecommendViewBinding
import com.gh.gamecenter.databinding.PieceGameDetailVideoBinding
import com.gh.gamecenter.entity.PopupDetail
import com.gh.gamecenter.entity.RecommendPopupEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.dialog.GameDetailMoreDialog
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.gamedetail.entity.Screenshot
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.google.android.material.appbar.AppBarLayout
import com.gh.download.DownloadEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import tracking.TrackHelper
import app.analytics.GameRouter
import util.LogUtils
import app.analytics.RecommendPopupHelper

class GameDetailFragment : BaseLazyFragment(), Refreshable {

    private var skipGameComment = false
    private var downloadMenuItem: MenuItem? = null
    private var currentPosition = 0
    private var currentTabIndex = 0
    private var lastSelectedPosition = -1

    /**
     * Set only when a full collapse paused a playing video and cleared when that video is resumed
     * at offset 0, so only a pause made by the scroll handler is undone.
     */
    private var isAppBarExpanded = false
    /**
     * Guards showRecommendPopup so the popup is shown at most once per fragment instance.
     */
    private var hasPerformedAutoClick = false
    /**
     * Holds the popup's auto-hide timer subscription.
     */
    private var disposable: Disposable? = null
    private var recommendPopup: RecommendPopupEntity? = null
    private var lastTabClick: Pair<Long, String> = Pair(0L, "")

    private var isContentCardShown = false

    private lateinit var mBinding: FragmentGamedetailBinding
    private lateinit var mVideoBinding: PieceGameDetailVideoBinding
    private lateinit var mBodyBinding: GamedetailBodyBinding
    private lateinit var downloadBinding: DetailDownloadItemBinding
    private lateinit var mRecommendBinding: LayoutGameDetailRecommendViewBinding
    private lateinit var mViewModel: GameDetailViewModel
    private lateinit var packageViewModel: PackageViewModel
    private lateinit var userViewModel: UserViewModel
    private var hasSetTabs = false

    private var bannerImage: ImageView? = null
    private var titleView: TextView? = null
    private var skeletonScreen: com.ethanhua.skeleton.SkeletonScreen? = null
    private var gameEntity: GameEntity? = null
    private var downloadEntity: DownloadEntity? = null
    private var detailEntity: NewGameDetailEntity? = null
    private var exposureEvent: ExposureEvent? = null

    /**
     * When true, the next full collapse of the app bar posts the "scrollToKaiFu" event once and
     * then clears the flag.
     */
    private var isArchiveLoaded = false
    private var autoDownload = false

    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()

    private var viewPager: ViewPager2? = null

    private val cardClickAction: (ContentCardEntity, Int) -> Unit = { _, _ -> }

    companion object {
        const val TAB_COMMENT = "评价"
        const val SKIP_FULI = "skipFuli"

        const val DELAY_MS_SHORT = 500L
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"

        /**
         * Returns true for every item, unknown ids included, so the menu click always counts as
         * handled.
         */
        private fun GameDetailFragment.handleMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_search -> {
                    LogUtils.logEvent("access_to_search", "游戏详情", "", "")
                    startActivity(SearchActivity.getIntent(requireContext(),
                            false, "", "游戏详情", "游戏详情"))
                }

                R.id.menu_more -> {
                    // The dialog opens only once both entities are loaded; a missing shortId
                    // becomes an empty string, and a missing me counts as not subscribed.
                    if (gameEntity != null && detailEntity != null) {
                        GameDetailMoreDialog.show(requireActivity() as AppCompatActivity,
                            gameEntity, detailEntity?.shortId ?: "", hasSetTabs, detailEntity!!.me?.isSubscribed == true)
                        mViewModel.game?.name
                    }
                }
                else -> {}
            }
            return true
        }

        /**
         * Closes the host activity rather than popping this fragment.
         */
        private fun GameDetailFragment.onBackButtonClick(view: View) { requireActivity().finish() }

        private fun GameDetailFragment.onDownloadButtonClick(view: View) {
            mViewModel.game?.name
            // mEntrance is passed through so the download manager gets this page's entrance value.
            startActivity(DownloadManagerActivity.getIntent(requireContext(), mEntrance))
        }

        /**
         * recommendPopup must be non-null before this runs, because the non-null assertions throw
         * otherwise.
         */
        private fun GameDetailFragment.showRecommendPopup() {
            if (!hasPerformedAutoClick) {
                with(mRecommendBinding.parent) {
                    // Puts the view one full measured width left of its origin, so animating x to
                    // 0 slides it in; with a width of 0 it simply appears without sliding.
                    x = -measuredWidth.toFloat()
                }

                mRecommendBinding.parent.run {
                    visibility = View.VISIBLE
                    animate().x(0f)
                        .setDuration(500)
                        .start()
                }

                // Set before the timer starts so any later call is a no-op even while the popup is
                // still on screen.
                hasPerformedAutoClick = true

                RecommendPopupHelper.recordShown(recommendPopup!!)

                // A duration of zero or less starts no timer, so the popup stays visible.
                if (recommendPopup!!.duration.seconds > 0L) {
                    val duration = recommendPopup!!.duration.seconds
                    var timerDisposable: Disposable? = null
                    // The first tick fires at once with value 0 and then one arrives each second,
                    // so a duration of 3 hides the popup on the tick with value 3, about three
                    // seconds later. The variable is declared first so the lambda can dispose its
                    // own subscription.
                    timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { elapsed ->
                            // Slides the popup out again once its display time is over
                            if (elapsed >= duration) {
                                timerDisposable?.dispose()
                                mRecommendBinding.parent.animate()
                                    .x(-mRecommendBinding.parent.measuredWidth.toFloat())
                                    .setDuration(500)
                                    .start()
                            }
                        }
                    // Stored in the field so the fragment keeps a reference to the running timer.
                    disposable = timerDisposable
                }

                // Logs the popup content with the game id and name; missing values and unused
                // slots are sent as empty strings.
                LogUtils.logEventWithExtras(
                    "recommend_pop_show",
                    recommendPopup?.content,
                    mViewModel.game?.id ?: "",
                    mViewModel.game?.name ?: "",
                    "",
                    "",
                    "",
                    ""
                )
            }
        }

        /**
         * Does nothing when the popup detail has no link; otherwise it sets page properties, opens
         * the link and logs its type and target.
         */
        private fun GameDetailFragment.onRecommendLinkClick(popupDetail: PopupDetail, view: View) {
            val link = popupDetail.link
            if (link != null) {
                TrackHelper.setPageProperties(mapOf("page_game_detail_recommend" to ""))
                GameRouter.openLink(requireContext(), link, mEntrance, "游戏详情")
                LogUtils.logEventWithExtras(
                    "recommend_pop_link_click",
                    recommendPopup?.content,
                    mViewModel.game?.id ?: "",
                    mViewModel.game?.name ?: "",
                    link.type,
                    link.link,
                    "",
                    ""
                )
            }
        }

        /**
         * Records the tab on ACTION_DOWN only and returns false so the touch still reaches the
         * tab's normal click and selection handling.
         */
        private fun GameDetailFragment.onTabTouch(tabTitle: String, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                recordTabClick(tabTitle)
            }
            return false
        }

        private fun GameDetailFragment.onBackButtonClickClose(view: View) {
            requireActivity().finish()
        }

        private fun GameDetailFragment.trimGameNameAction(tv: TextView, gameName: String, tagsContainer: FrameLayout) {
            trimGameName(tv, gameName, tagsContainer)
        }

        private fun GameDetailFragment.showContentContainer() {
            mBinding.contentContainer.visibility = View.VISIBLE
        }

        /**
         * offset is 0 when the app bar is fully expanded and grows negative while collapsing, so
         * its absolute value is how far it has collapsed.
         */
        private fun GameDetailFragment.onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            // Scroll callbacks can arrive after the fragment is detached, when requireContext
            // would throw.
            if (!isAdded) return
            val totalScrollRange = appBarLayout.totalScrollRange
            val absOffset = abs(offset)

            // Both branches switch at half the scroll range; only standalone mode also calls
            // setTitleVisibleState. For a range of 300, an offset of -160 shows the title and -140
            // hides it.
            if (mViewModel.isStandaloneMode()) {
                if (absOffset > totalScrollRange / 2) {
                    // Whether the title text is empty works as the current state, so views change
                    // only when the halfway line is crossed, not on every scroll event.
                    if (mBodyBinding.tvTitleStandalone.text.isNullOrEmpty()) {
                        mBodyBinding.tvTitleStandalone.text = gameEntity?.name ?: ""
                        mBodyBinding.dlbview.visibility = View.VISIBLE
                        setTitleVisibleState(true)
                    }
                } else {
                    if (!mBodyBinding.tvTitleStandalone.text.isNullOrEmpty()) {
                        mBodyBinding.tvTitleStandalone.text = ""
                        mBodyBinding.dlbview.visibility = View.GONE
                        setTitleVisibleState(false)
                    }
                }
            } else if (absOffset > totalScrollRange * 0.5) {
                if (mBodyBinding.tvTitleStandalone.text.isNullOrEmpty()) {
                    mBodyBinding.tvTitleStandalone.text = gameEntity?.name ?: ""
                    mBodyBinding.dlbview.visibility = View.VISIBLE
                }
            } else {
                if (!mBodyBinding.tvTitleStandalone.text.isNullOrEmpty()) {
                    mBodyBinding.tvTitleStandalone.text = ""
                    mBodyBinding.dlbview.visibility = View.GONE
                }
            }

            // Runs only at exact full collapse; the toolbar title colour is set each time that
            // point is reached.
            if (absOffset == totalScrollRange) {
                // state 2: playing
                if (mVideoBinding.gameDetailVideo.currentState == 2) {
                    pauseVideo()
                    isAppBarExpanded = true
                }

                mBodyBinding.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.black))

                if (isArchiveLoaded) {
                    isArchiveLoaded = false
                    EventBus.getDefault().post(EBReuse("scrollToKaiFu"))
                }
            } else if (isAppBarExpanded && absOffset == 0) {
                // state 5: paused
                if (mVideoBinding.gameDetailVideo.currentState == 5) {
                    resumeVideo()
                    isAppBarExpanded = false
                }
            }
        }

        /**
         * Pushes the toolbar below the status bar by the system bars' top inset. Returning
         * CONSUMED stops the insets from being passed on to child views.
         */
        private fun GameDetailFragment.onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            (mBodyBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            return WindowInsetsCompat.CONSUMED
        }

        private fun GameDetailFragment.autoPlayVideo() {
            mVideoBinding.gameDetailVideo.startAutoPlay()
        }

        private fun GameDetailFragment.refreshTagStyle() {
            // Joins the tag names with "-" and turns a null tag into an empty string, so tags A,
            // null and B become "A--B".
            gameEntity?.tagNames = detailEntity?.tagStyle?.joinToString("-") { tagStyle -> tagStyle.tag ?: "" } ?: ""
            // setTags receives the list through a non-null assertion, so tagStyle must be present
            // here.
            mBodyBinding.tcv.setTags(detailEntity?.tagStyle!!)
        }

        /**
         * The viewer gets a one-item list holding only the clicked screenshot, opened at index 0.
         */
        private fun GameDetailFragment.onScreenshotClick(screenshot: Screenshot, view: View) {
            val intent = ImageViewerActivity.Companion.intentForGameScreenshots(
                requireContext(),
                arrayListOf(screenshot.screenshot),
                0,
                "游戏详情"
            )
            startActivity(intent)
        }
    }
}
