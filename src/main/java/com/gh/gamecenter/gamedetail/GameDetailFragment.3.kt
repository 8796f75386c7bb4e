/*
 * Drives a game detail screen: it holds the view bindings, the view model, the loaded game and
 * download entities and the tab and popup state, and routes each click to the view model, to
 * navigation, to analytics reporters or to the download helpers. The launch path runs from
 * onLaunchClicked through a simulator check and a permission check into handleDownloadAction,
 * which either asks for confirmation before starting a download or update, or passes the game to
 * GameActionHelper. Once a download starts or an update finishes, the download item is refreshed
 * and the button is redrawn from the appointment switch state. Delayed work comes back on the main
 * thread through FragmentHandler, which holds the fragment only weakly.
 */
package com.gh.gamecenter.gamedetail

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.LayoutGameDetailRecommendViewBinding
import com.gh.gamecenter.databinding.PieceGameDetailVideoBinding
import com.gh.gamecenter.entity.RecommendPopupEntity
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailDataInfo.Ranking
import com.gh.gamecenter.simulatorgame.SimulatorGameActivity
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import tracker.EventReporter
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import t00.c_2 as Disposable
import app.support.Refreshable
import check.GameStateChecker
import ext.GameEntityExt
import com.gh.download.DownloadEntity
import source.PageSourceTracker
import app.analytics.GameRouter
import util.DownloadItemHelper
import util.EventLogger
import util.GameActionHelper
import com.gh.common.util.PermissionHelper
import helper.AnalyticsTracker

class GameDetailFragment : BaseLazyFragment(), Refreshable {
    private lateinit var mBinding: FragmentGamedetailBinding
    private lateinit var videoBinding: PieceGameDetailVideoBinding
    private lateinit var mBodyBinding: GamedetailBodyBinding
    private lateinit var mDownloadBinding: DetailDownloadItemBinding
    private lateinit var mRecommendBinding: LayoutGameDetailRecommendViewBinding
    private lateinit var mViewModel: GameDetailViewModel
    private var pageTrackData: CustomPageTrackData? = null
    private var orientationUtils: OrientationUtils? = null
    private var titleView: TextView? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var gameEntity: GameEntity? = null
    private var downloadEntity: DownloadEntity? = null
    private var detailEntity: NewGameDetailEntity? = null
    private var exposureEvent: ExposureEvent? = null
    private var hasLoaded = false
    private var isCommentLoaded = false
    private var isArchiveLoaded = false
    private var currentTabIndex = 0

    var autoDownload = false
    private var lastSelectedPosition = -1
    var currentPosition = 0

    private val tabTitles = ArrayList<String>()
    private val tabKeys = ArrayList<String>()

    private var disposable: Disposable? = null
    private var recommendPopup: RecommendPopupEntity? = null
    private var hasPerformedAutoClick = false

    private val handler = FragmentHandler(this)
    private val installGuideWhat = 0

    private val downloadListener: PageChangeCallback
    private var viewPager: ViewPager2? = null
    /**
     * Shared by both card click handlers below, so a change here affects primary and secondary
     * cards alike.
     */
    private val cardClickAction: (ContentCardEntity, Int) -> Unit

    companion object {
        const val TAB_SPECIAL_ZONE = "专区"
        const val TAB_CLOUD_ARCHIVE = "云存档"
        const val TAB_COMMENT = "评价"
        const val TAB_FORUM = "论坛"

        const val SKIP_DESC = "skipDesc"                   // 跳转至游戏介绍
        const val SKIP_FULI = "skipFuli"                   // 跳转至游戏福利
        const val SKIP_RATTING = "skipRatting"             // 跳转至游戏评级
        const val KEY_OPEN_APPBAR = "openappbar"
        const val CLOSE_APPBAR = "closeappbar"
        const val SCROLL_TO_KAI_FU = "scrollToKaiFu"
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
        const val LAST_SELECTED_POSITION = "last_selected_position"
        // 是否曾经进入过游戏详情页
        const val ARCHIVE_DETAIL_ENTERED_PREFIX = "has_enter_archive_game_detail_prefix_"
    }

    private var skipGameComment = false

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread; the WeakReference
     * keeps queued messages from holding a destroyed fragment, and messages that arrive after it
     * is collected are dropped.
     */
    class FragmentHandler(fragment: GameDetailFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mFragment = fragmentRef.get()
            mFragment?.let { fragment ->
                if (msg.what == fragment.installGuideWhat) {
                    fragment.setupViewPagerAdapter(fragment.viewPager)
                }
                fragment.dispatchMessage(msg.what)
            }
        }
    }

    private fun onRankingClicked(ranking: Ranking, view: View) {
        // Built as game name, a plus sign, then column name, e.g. "Foo" and "Hot" give "Foo+Hot";
        // a null game gives "null+Hot" because Kotlin string templates print null.
        val entrance = "${mViewModel.game?.name}+${ranking.columnName}"
        GameRouter.openColumnCollection(requireContext(), ranking.collectionId, 0, entrance, ranking.columnName)
    }

    private fun onPopupExpandClicked(view: View) {
        mViewModel.game?.name
        AnalyticsTracker.trackPopupExpand(mViewModel.game?.name ?: "", mViewModel.game?.id ?: "")
        // Sends the last and current page name, id and type from PageSourceTracker along with the
        // game fields, using empty strings for any missing value, before the view model expands
        // the popup.
        EventReporter.reportGameDetailPopup(
            gameEntity?.id ?: "", gameEntity?.name ?: "",
            PageSourceTracker.lastPage().pageName, PageSourceTracker.lastPage().pageId, PageSourceTracker.lastPage().pageType,
            PageSourceTracker.currentPage().pageName, PageSourceTracker.currentPage().pageId, PageSourceTracker.currentPage().pageType,
            gameEntity?.category ?: "", gameEntity?.gameType ?: "", "展开弹窗", "",
            "", "",
        )
        mViewModel.expandPopup()
    }

    private fun setBodyBackground(pEnable: Boolean) {
        // The context check skips the call once the fragment is detached, so the requireContext
        // calls inside cannot throw.
        context?.let {
            mBodyBinding.tabBarContainer.setBackgroundColor(
                if (pEnable) R.color.ui_surface.toColor(requireContext()) else R.color.transparent.toColor(requireContext()),
            )
        }
    }

    /**
     * Turns each animation frame into a drag step: the change since the last frame is negated and
     * applied, e.g. previous 0 and animated 120 give fakeDragBy(-120f), and then 120 is stored for
     * the next frame. ViewPager2 applies fakeDragBy only while a fake drag is in progress.
     */
    private fun onPagerAnimationUpdate(previousValue: Ref.IntRef, viewPager: ViewPager2, valueAnimator: ValueAnimator) {
        val currentIntValue = valueAnimator.animatedValue as Int
        val difFloat = -(currentIntValue - previousValue.element).toFloat()
        viewPager.fakeDragBy(difFloat)
        previousValue.element = currentIntValue
    }

    private fun onReloadClicked(view: View) {
        refresh()
    }

    /**
     * Shows only the loading container and hides the error and content views; the skeleton is
     * shown before loadData so it is already visible while the request runs.
     */
    private fun showLoadingState(view: View) {
        mBinding.loadingLayout.loadingContainer.visibility = View.VISIBLE
        mBinding.noConnectionLayout.noConnectionContainer.visibility = View.GONE
        mBinding.contentContainer.visibility = View.GONE

        // 获取数据之前显示骨架屏
        skeletonScreen?.show()

        mViewModel.loadData()
    }

    /**
     * Logs exposure and refreshes the download item on every call, but redraws the download button
     * only while the pause button is visible.
     */
    private fun refreshOnResume() {
        EventLogger.logGameExposure(gameEntity, exposureEvent)
        DownloadItemHelper.refresh(createViewTracker())
        if (mDownloadBinding.pauseButton.visibility == View.VISIBLE) {
            updateDownloadButton(isAppointmentSwitchOn())
        }
    }

    /**
     * Collapses the app bar with animation and marks the archive as loaded.
     */
    private fun onExpandAppBarClicked(view: View) {
        mBodyBinding.appbar.setExpanded(false, true)
        isArchiveLoaded = true
    }

    private fun onFollowClicked(view: View) {
        ifLogin("游戏详情-[关注]", LoginCheckRefreshAction(this))
    }

    /**
     * performClick reuses the listener already set on the real button, so the delegating handlers
     * follow the same path as a direct tap.
     */
    private fun onDownloadButtonClicked(view: View) {
        mDownloadBinding.downloadButton.performClick()
    }

    private fun onLaunchClicked(view: View) {
        // The == true check treats a null gameEntity as not a simulator game; simulator games open
        // their own activity and skip the permission check and download flow.
        if (gameEntity?.let { GameEntityExt.isSimulatorGame(it) } == true) {
            startActivity(SimulatorGameActivity.getIntent(requireContext()))
            return
        }
        PermissionHelper.checkBeforeDownload(requireContext(), "游戏详情") {
            handleDownloadAction()
        }
    }

    private fun handleDownloadAction() {
        // A null game is checked under an empty id. A downloadType of "download" gets the download
        // dialog, and any other value, null included, gets the update dialog.
        if (GameStateChecker.needsConfirm(gameEntity?.id ?: "")) {
            if (gameEntity?.downloadType == "download") {
                GameActionHelper.showDownloadDialog(requireContext()) { onDownloadConfirmed() }
            } else {
                GameActionHelper.showUpdateDialog(requireContext()) { onUpdateConfirmed() }
            }
        } else {
            // Without confirmation the action goes straight to GameActionHelper with a refresh
            // callback, and no dialog is shown.
            GameActionHelper.handleGameAction(requireContext(), gameEntity, null, createRefreshCallback())
        }
    }

    private fun onCardClicked(contentCardEntity: ContentCardEntity, position: Int, view: View) {
        cardClickAction(contentCardEntity, position)
    }

    private fun onDownloadConfirmed() {
        // Reached only from the confirm dialog; gameEntity must still be set here, or the !!
        // throws.
        GameActionHelper.startDownload(gameEntity!!) { onDownloadStarted() }
    }

    /**
     * Runs the same refresh steps as onDownloadFinished: reload the download item, then redraw the
     * button for the current appointment switch state.
     */
    private fun onDownloadStarted() {
        DownloadItemHelper.refresh(createViewTracker())
        updateDownloadButton(isAppointmentSwitchOn())
    }

    private fun onUpdateConfirmed() {
        GameActionHelper.startUpdate(gameEntity!!) { onDownloadFinished() }
    }

    private fun onSecondaryCardClicked(contentCardEntity: ContentCardEntity, position: Int, view: View) {
        cardClickAction(contentCardEntity, position)
    }

    private fun onDownloadFinished() {
        DownloadItemHelper.refresh(createViewTracker())
        updateDownloadButton(isAppointmentSwitchOn())
    }

    private fun onPauseClicked(view: View) {
        mDownloadBinding.pauseButton.performClick()
    }

    private fun onSwitchInstallMethodClicked(view: View) {
        requireActivity().startActivity(
            ShellActivity.getIntent(
                requireContext(),
                ShellActivity.Type.SWITCH_INSTALL_METHOD,
                null,
            ),
        )
    }

    private fun onSecondaryActionClicked(view: View) {
        mDownloadBinding.secondaryButton.performClick()
    }

    private fun onDismissClicked(view: View) {
        setBottomViewVisible(false)
    }

    private fun onShowPopupClicked(view: View) {
        setRecommendVisible(true)
    }

    private fun dismissRecommendPopup(pFromClick: Boolean) {
        // Does nothing unless the popup was auto-clicked. It slides the popup left by its own
        // measured width over 500 ms, e.g. a width of 300 moves x to -300. It then clears the flag
        // so a second call is a no-op and disposes the pending subscription.
        if (hasPerformedAutoClick) {
            val itemWidth = mRecommendBinding.popupContainer.measuredWidth.toFloat()
            mRecommendBinding.popupContainer.animate().x(-itemWidth).setDuration(500L).start()
            hasPerformedAutoClick = false
            disposable?.dispose()
            disposable = null
            // Only a user-initiated dismissal logs the recommend_pop_close event; a programmatic
            // dismissal animates silently.
            if (pFromClick) {
                val popupId = recommendPopup?.id
                val gameId = mViewModel.game?.id ?: ""
                val gameName = mViewModel.game?.name ?: ""
                EventLogger.logRecommendPopupEvent("recommend_pop_close", popupId, gameId, gameName, "", "", "", "")
            }
        }
    }
}
