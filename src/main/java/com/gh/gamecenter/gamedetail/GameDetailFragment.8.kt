/*
 * Connects the game-detail screen to its view models and turns their results into header, tab,
 * download-area and tracking updates. observeViewModels registers one observer per LiveData: the
 * basic game result stores gameEntity, and the full-detail result later reads it with !!, so a
 * game success has to arrive before a detail success. All lateinit bindings and view models must
 * be assigned before observeViewModels runs, because the callbacks read them directly.
 * FragmentHandler sends main-thread messages back to the fragment through a weak reference, and
 * each message goes to the fragment's own dispatchMessage.
 */
package com.gh.gamecenter.gamedetail

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.countOccurrence
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.PieceGameDetailVideoBinding
import com.gh.gamecenter.entity.RecommendPopupEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import dialog.BigEventDialog
import helper.ConcernUtils
import helper.DetailTracker
import helper.ViewHelper
import app.support.Refreshable
import app.crash.GlobalActivityState
import resource.Status
import tracker.GameLauncher
import tracker.Tracker
import java.lang.ref.WeakReference

/**
 * Detail page that can be refreshed through Refreshable; its state is filled in gradually by the
 * LiveData observers below.
 */
class GameDetailFragment : BaseLazyFragment(), Refreshable {

    companion object {
        private const val TAB_FORUM = "论坛"
        private const val SKIP_FULI = "skipFuli"
        private const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
    }

    private lateinit var mBinding: FragmentGamedetailBinding
    private lateinit var mVideoBinding: PieceGameDetailVideoBinding
    private lateinit var bodyBinding: GamedetailBodyBinding
    private lateinit var mDownloadBinding: DetailDownloadItemBinding
    private lateinit var mViewModel: GameDetailViewModel
    private lateinit var mPackageViewModel: PackageViewModel
    private lateinit var mUserViewModel: UserViewModel
    private var orientationUtils: OrientationUtils? = null
    private var bannerImage: ImageView? = null
    private var titleView: TextView? = null
    private var skeletonScreen: SkeletonScreen? = null

    private var gameEntity: GameEntity? = null

    private var exposureEvent: ExposureEvent? = null

    /**
     * Loading and UI flags; the observers in this section only read isSkeletonShown and
     * isLoadingMore, and the others are kept here for the rest of the class.
     */
    private var isDetailLoaded = false
    private var isCommentLoaded = false
    private var isArchiveLoaded = false
    private var autoDownload = false
    private var isSkeletonShown = false
    private var isContentCardShown = false
    private var isPageVisible = false
    private var hasPerformedAutoClick = false
    /**
     * -1 means no tab has been selected yet, so the detail observer skips replaying onTabSelect.
     */
    private var lastSelectedPosition = -1
    private var currentPosition = 0
    private val fragments = arrayListOf<Fragment>()
    private val tabTitles = arrayListOf<String>()
    private val tabKeys = arrayListOf<String>()
    /**
     * Created with the fragment, so messages can be posted as soon as the fragment exists.
     */
    private val handler = FragmentHandler(this)
    private val installGuideWhat: Int
    private var recommendPopup: RecommendPopupEntity? = null
    private var viewPager: ViewPager2? = null

    /**
     * Every observer uses this fragment as lifecycle owner, so a call made more than once
     * registers duplicate observers.
     */
    fun observeViewModels() {
        mViewModel.gameLiveData.observeNonNull(this) { gameResource ->
            if (gameResource.status == Status.SUCCESS) {
                // The view model gets the loaded game before the local copy and the UI refresh use
                // it; data is asserted non-null on success.
                mViewModel.updateGame(gameResource.data!!)
                gameEntity = gameResource.data
                onGameInfoUpdated()
                refreshGameInfo()

                // Marks the game launched only for a single-hop launch-popup entrance: "a(启动弹窗)+b"
                // has one "+" and qualifies, while "a+b(启动弹窗)+c" has two and is skipped.
                if (mEntrance.contains("(启动弹窗)") && mEntrance.countOccurrence("+") <= 1) {
                    gameEntity?.markLaunched()
                }

                val tracker = DetailTracker

                val gameName = gameEntity?.name ?: ""
                val gameId = gameEntity?.id ?: ""
                val isSubscribed = gameEntity?.isSubscribed ?: false
                tracker.trackGame(gameName, gameId, isSubscribed)
            } else if (gameResource.status == Status.ERROR) {
                // On failure the header is refreshed with the error message instead of game data.
                onHeaderRefresh(gameResource.message)
            }
        }

        mViewModel.newGameDetailLiveData.observeNonNull(this) { newGameResource ->
            if (newGameResource.status == Status.SUCCESS) {
                // A successful result with null data is ignored entirely.
                val detail = newGameResource.data ?: return@observeNonNull

                // Relies on gameEntity already being set by the game observer; otherwise the !!
                // throws.
                GameLauncher.launch(context, gameEntity!!.id, gameEntity!!.name, mEntrance)

                // Deferred through postDelayedTask with a delay argument of 120, so the download
                // area has been bound and the button label can be read before the page-show event
                // is sent.
                postDelayedTask({
                    var buttonName = ""
                    var exposureSource = exposureEvent?.source ?: listOf(ExposureSource(mEntrance))

                    val binding = mDownloadBinding
                    // Takes the first label that is usable. Example: if downloadButton text is
                    // blank and overlayTv is visible showing "X", then "X" is reported; if every
                    // source is blank or hidden, the name is "".
                    buttonName = when {
                        binding.downloadButton.text.isNotBlank() -> binding.downloadButton.text
                        binding.overlayTv.visibility == View.VISIBLE && binding.overlayTv.text.isNotBlank() -> binding.overlayTv.text.toString()
                        binding.multiVersionDownloadTv.visibility == View.VISIBLE -> if (binding.multiVersionDownloadTv.text.isNotBlank()) binding.multiVersionDownloadTv.text.toString() else ""
                        else -> ""
                    }

                    // Key/value pairs are spread as a flat vararg, alternating key and value;
                    // missing entity or page-location fields become "" and a missing position
                    // becomes "-1".
                    Tracker.trackPageShow("GameDetailPageShow", exposureSource, *arrayOf(
                        "game_id", gameEntity?.id ?: "",
                        "game_name", gameEntity?.name ?: "",
                        "download_status", gameEntity?.downloadStatus ?: "",
                        "cloud_save_tab_status", if (detail.showArchive) "开启" else "关闭",
                        "game_type", gameEntity?.type ?: "",
                        "page_name", GlobalActivityState.getTopPage().name,
                        "page_id", GlobalActivityState.getTopPage().id,
                        "page_business_id", GlobalActivityState.getTopPage().businessId,
                        "last_page_name", GlobalActivityState.last().name,
                        "last_page_id", GlobalActivityState.last().id,
                        "last_page_business_id", GlobalActivityState.last().businessId,
                        "button_name", buttonName,
                        "game_schema_type", gameEntity?.schemaType ?: "",
                        "download_type", gameEntity?.downloadType ?: "",
                        "game_type", gameEntity?.type ?: "",
                        "bottom_tab", pageTrackData?.pageLocation?.bottomTab ?: "",
                        "several_tab_page_id", pageTrackData?.pageLocation?.severalTabPageId ?: "",
                        "several_tab_page_name", pageTrackData?.pageLocation?.severalTabPageName ?: "",
                        "position", (pageTrackData?.pageLocation?.position ?: -1).toString(),
                        "tab_content", pageTrackData?.pageLocation?.tabContent ?: "",
                        "custom_page_id", pageTrackData?.pageLocation?.customPageId ?: "",
                        "custom_page_name", pageTrackData?.pageLocation?.customPageName ?: "",
                        "module_type", pageTrackData?.moduleType ?: "",
                        "module_pattern", pageTrackData?.modulePattern ?: "",
                        "link_content_id", pageTrackData?.linkContentId ?: "",
                        "link_content_name", pageTrackData?.linkContentName ?: ""
                    ))
                }, 120)

                // The view is updated before the detail is stored in gameDetailEntity, so update
                // code still sees the previous detail there.
                updateGameDetail(detail)
                gameDetailEntity = detail

                onDetailEntityChanged(detail)
                // Content cards are refreshed only when the detail reports them as visible for
                // this game.
                if (detail.isShowContentCard(gameEntity)) {
                    refreshContentCards(detail.contentCard)
                }

                updateFlagDefault()
                val holder = detailViewHolder
                ViewHelper.updateViewHolder(holder)

                // With no "target" argument, or no arguments at all, the tab is selected as if the
                // target were "详情".
                setSelectedTabPosition(tabTypeToIndex(arguments?.getString("target", "详情") ?: "详情"))
                if (lastSelectedPosition != -1) {
                    onTabSelect(lastSelectedPosition)
                }

                // Either condition triggers one programmatic click on the download button and then
                // hides the page, and the screenshot check needs more than one screenshot.
                if (isLoadingMore) {
                    holder.downloadButton.performClick()
                    setPageVisible(false)
                } else if (isSkeletonShown && gameEntity!!.screenshots.size > 1) {
                    holder.downloadButton.performClick()
                    setPageVisible(false)
                }

                // The player and its placeholder receive opposite flags from hasTopVideo, so they
                // switch together.
                mVideoBinding.player.goneIf(!mViewModel.hasTopVideo())
                mVideoBinding.videoPlaceholder.goneIf(mViewModel.hasTopVideo())

                // With a top video, onVideoChanged is fed the video and scroll state is applied
                // with false; without one it is applied with true.
                if (mViewModel.hasTopVideo()) {
                    detail.topVideo?.let { onVideoChanged(it) }
                    applyScrollState(false)
                } else {
                    applyScrollState(true)
                }

                // The loading view is hidden only after tabs, cards and video are set up; the
                // skeleton is hidden last.
                mBinding.loadingView.visibility = View.GONE

                refreshCards()
                onGameLoaded(detail.smoothRelatedGame, gameEntity!!)
                onPageReady()
                skeletonScreen?.hide()

            } else if (newGameResource.status == Status.ERROR) {
                onHeaderRefresh(newGameResource.message)
            }
        }

        // Partial detail updates redraw the detail and re-apply the tab bar state with true,
        // without repeating the full setup above.
        mViewModel.updatedGameDetailLiveData.observeNonNull(this) {
            updateGameDetail(it)
            applyTabBarState(true)
        }

        // Follow and unfollow results: on success an event named "关注" or "取消关注" is sent with the
        // game's name and id, and the follow animation runs with true or false.
        mViewModel.concernLiveData.observeNonNull(this) {
            if (it.isConcern) {
                if (it.isSuccess) {
                    gameEntity!!.name
                    ConcernUtils.onEvent(context,
                        gameEntity!!.name,
                        gameEntity!!.id,
                        "关注")
                    onShowAnimation(true)
                    // Only a successful follow shows a success toast; a successful unfollow shows
                    // no toast.
                    toast(R.string.concern_success)
                } else {
                    toast(R.string.concern_failure)
                }
            } else {
                if (it.isSuccess) {
                    ConcernUtils.onEvent(context,
                        gameEntity!!.name,
                        gameEntity!!.id,
                        "取消关注")
                    gameEntity!!.name
                    onShowAnimation(false)
                } else {
                    toast(R.string.cancel_concern_failure)
                }
            }
        }

        // Uses plain observe, so null lists reach setUpdateList as well.
        mPackageViewModel.gameUpdateLiveData.observe(this) { list ->
            setUpdateList(list)
        }

        // Each emitted event opens a new dialog; closing it sends a close event with action "关闭弹窗"
        // and empty trailing fields.
        mViewModel.bigEventLiveData.observeNonNull(this) {
            val dialog = BigEventDialog.show(requireContext(),
                gameEntity?.name ?: "",
                gameEntity?.id ?: "",
                it,
                DialogLinkTrackAction(this))
            dialog.setOnDismissListener {
                Tracker.trackDialogClose(gameEntity?.id ?: "",
                    gameEntity?.name ?: "",
                    GlobalActivityState.getTopPage().name,
                    GlobalActivityState.getTopPage().id,
                    GlobalActivityState.getTopPage().businessId,
                    GlobalActivityState.last().name,
                    GlobalActivityState.last().id,
                    GlobalActivityState.last().businessId,
                    gameEntity?.downloadStatus ?: "",
                    gameEntity?.type ?: "",
                    "关闭弹窗",
                    "",
                    "",
                    "")
            }
        }

        // The emitted value is not used; any emission, null included, re-renders the popup from
        // the fragment's own state.
        mViewModel.recommendPopupLiveData.observe(this) {
            refreshGameInfoPopup()
        }


        // The extra tab is shown only when the cloud-archive title is already among tabTitles, so
        // the tab list must be built before this emits true.
        mViewModel.showFenriRexLiveData.observeNonNull(this) { show ->
            if (show && tabTitles.contains(getString(R.string.game_detail_cloud_archive))) {
                showFenriRexTab()
            }
        }


        // Cards and the download holder are refreshed only after a game is loaded, delayed by 100
        // so the new user state is applied first; null user info does nothing.
        mUserViewModel.userInfoLiveData.observe(this) {
            if (it != null && gameEntity != null) {
                postDelayedTask({
                    refreshCards()
                    ViewHelper.updateViewHolder(detailViewHolder)
                }, 100)
            }
        }
    }

    // Runs messages on the main thread, holding the fragment only weakly
    class FragmentHandler(fragment: GameDetailFragment) :
        Handler(Looper.getMainLooper()) {

        /**
         * A weak reference keeps a pending message from keeping a finished fragment alive.
         */
        private val fragmentRef: WeakReference<GameDetailFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the fragment has already been collected, the message is dropped.
            val fragment = fragmentRef.get() ?: return
            // Messages matching installGuideWhat first rebuild the ViewPager adapter and are then
            // dispatched like any other message.
            if (msg.what == fragment.installGuideWhat) {
                fragment.setupViewPagerAdapter(fragment.getViewPager())
            }
            // Every message that reaches a live fragment is passed on by its what code.
            fragment.dispatchMessage(msg.what)
        }
    }

}
