/*
 * Shows a game's detail page and keeps its download panel in step with download events for that
 * game. Each event is checked against the view model's game id. It marks the download as active
 * and records the install-guide preference, then either updates only the multi-package panel or
 * applies the status to the single-package download view. For a single package it also logs
 * recommend-popup events when a download is added or finished. Content-card clicks are logged and,
 * if the card carries a dialog, wait for the user's confirmation, while queued messages reach the
 * fragment through a main-looper handler that holds it only weakly.
 */
package com.gh.gamecenter.gamedetail

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.support.Refreshable
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.getMetaExtra
import com.gh.gamecenter.common.utils.updateDownloadingState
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
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.packagehelper.PackageViewModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import disposable.Disposable
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import com.gh.common.util.DialogUtils
import helper.AnalyticsTracker
import java.lang.ref.WeakReference
import manager.EventBusHolder
import utils.PreferenceHelper
import trace.SourceTracker
import util.ClickLogUtils
import util.CommentDialogs
import util.DetailDownloadHelper
import util.LogUtils

/**
 * Lazily loaded fragment that can also be refreshed from outside through Refreshable; mViewModel
 * must be initialised before the download listener receives events, since every event is compared
 * with its gameId.
 */
class GameDetailFragment : BaseLazyFragment(), Refreshable {

    private var hasPerformedAutoClick = false

    private var skipGameComment = false
    private var hasLoaded = false

    private lateinit var binding: FragmentGamedetailBinding
    private lateinit var videoBinding: PieceGameDetailVideoBinding
    private lateinit var bodyBinding: GamedetailBodyBinding
    private lateinit var downloadBinding: DetailDownloadItemBinding
    private lateinit var mRecommendBinding: LayoutGameDetailRecommendViewBinding

    private lateinit var mViewModel: GameDetailViewModel
    private lateinit var packageViewModel: PackageViewModel
    private lateinit var userViewModel: UserViewModel

    private var viewPager: ViewPager2? = null
    private var moreMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var downloadMenuItem: MenuItem? = null

    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    private val tabKeys = ArrayList<String>()
    private var currentPosition = 0
    /**
     * Starts at -1, which is not the index of any tab, so the first selection always counts as a
     * change from the stored value.
     */
    private var lastSelectedPosition = -1

    private var bannerImage: ImageView? = null
    private var titleView: TextView? = null

    private var gameEntity: GameEntity? = null
    private var downloadEntity: DownloadEntity? = null
    /**
     * Pairs a click time with a string and starts as zero time and an empty string.
     */
    private var lastTabClick: Pair<Long, String> = Pair(0L, "")
    private var exposureEvent: ExposureEvent? = null
    private var isAppBarExpanded = false
    private var disposable: Disposable? = null

    private var pageTrackData: CustomPageTrackData? = null
    private var skeletonScreen: com.ethanhua.skeleton.SkeletonScreen? = null
    private var detailEntity: NewGameDetailEntity? = null
    /**
     * A queued message never keeps this fragment reachable, because the handler holds it only
     * through a weak reference; messages that arrive after the fragment is collected are dropped.
     */
    private val fragmentHandler = FragmentHandler(this)
    /**
     * Message code that makes the handler rebuild the view pager adapter before the message is
     * dispatched.
     */
    private val installGuideWhat = 123
    private var isContentCardShown = false
    private var skipGameDesc = false
    private var skipGameWelfare = false
    private var isScrolling = false
    private var isFullScreen = false
    private var currentTabIndex = 0
    private var orientationUtils: OrientationUtils? = null
    private var recommendPopup: RecommendPopupEntity? = null

    private var autoDownload = false

    /**
     * Single listener for both status and progress callbacks; events for other games are ignored.
     */
    private val downloadListener = object : DownloadListener {
        override fun onStatusChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.gameId == mViewModel.gameId) {
                // Add, done, downloading, pause and redirected count as an active download; other
                // statuses skip this block.
                if (DownloadStatus.add == downloadEntity.status ||
                    DownloadStatus.done == downloadEntity.status ||
                    DownloadStatus.downloading == downloadEntity.status ||
                    DownloadStatus.pause == downloadEntity.status ||
                    DownloadStatus.redirected == downloadEntity.status
                ) {
                    onDownloadActive()

                    // The install-guide flag is written only when it is still false, so it flips
                    // to true on the first active event and is not rewritten after that.
                    val openGuide = PreferenceHelper.getBoolean("should_show_game_detail_install_guide", false)
                    if (!openGuide) {
                        PreferenceHelper.setBoolean("should_show_game_detail_install_guide", true)
                    }
                }

                val list = gameEntity?.apk
                // Entities with no apk list, or with a count other than one, never reach the
                // single-package path below. With three packages the panel is updated by status
                // and the method returns; with zero packages or no entity nothing happens, and the
                // method returns.
                if (gameEntity == null || list == null || list.size != 1) {
                    // 多个安装包时只更新下载面板
                    val size = gameEntity?.apk?.size ?: 0
                    if (size > 1) {
                        when (downloadEntity.status) {
                            DownloadStatus.downloading -> {
                                val containerLayout = downloadViewHolder.containerLayout
                                // The panel is touched only if it is hidden or not yet showing the
                                // downloading state, so repeated progress ticks do not reapply the
                                // same state.
                                if (!(containerLayout.visibility != View.GONE && containerLayout.isDownloading())) {
                                    containerLayout.visibility = View.VISIBLE
                                    containerLayout.updateDownloadingState(true)
                                }
                            }

                            // Finished, paused, waiting and error statuses keep the panel visible
                            // but take it out of the downloading state.
                            DownloadStatus.done, DownloadStatus.pause, DownloadStatus.waiting,
                            DownloadStatus.timeout, DownloadStatus.subscribe, DownloadStatus.overflow,
                            DownloadStatus.neterror -> {
                                downloadViewHolder.containerLayout.visibility = View.VISIBLE
                                downloadViewHolder.containerLayout.updateDownloadingState(false)
                            }

                            else -> {
                                // Any other status, such as a removed download, hides the panel.
                                downloadViewHolder.containerLayout.visibility = View.GONE
                            }
                        }
                    }
                    return
                }

                // If the status held by the event bus for this url is "pause", the download view
                // is left unchanged; any other or missing status is applied and the view
                // refreshed.
                if (EventBusHolder.getInstance().getDownloadStatus(downloadEntity.url)?.status != "pause") {
                    applyDownloadStatus(downloadEntity)
                    DetailDownloadHelper.refreshDownloadView(downloadViewHolder)
                }

                // Runs for every status or progress event whose meta still reports FAILURE.
                if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                    CommentDialogs.showUnzipFailedDialog(requireContext(), downloadEntity)
                }

                // A non-empty value for this meta key is required, together with a known popup,
                // before either recommend-popup event is logged below.
                val recommendPackage =
                    getMetaExtra(downloadEntity, "page_game_detail_recommend")

                if (downloadEntity.status == DownloadStatus.add) {
                    // The refresh is posted on the recommend container's queue and runs 500 ms
                    // after the add event.
                    mRecommendBinding.recommendContainer.postDelayed({ onResumeRefresh() }, DELAY_MS_SHORT)
                    if (recommendPackage.isNotEmpty() && recommendPopup != null) {
                        LogUtils.logRecommendPopupEvent(
                            eventId = "recommend_pop_download",
                            element = recommendPopup?.id,
                            gameName = mViewModel.game?.name ?: "",
                            gameId = mViewModel.game?.id ?: "",
                            column = recommendPopup?.popupDetail?.link?.type,
                            copyWriting = recommendPopup?.popupDetail?.link?.text,
                            downloadId = downloadEntity.gameId,
                            downloadName = downloadEntity.name,
                        )
                    }
                } else if (downloadEntity.status == DownloadStatus.done) {
                    // On completion the download panel is refreshed before the completion event is
                    // logged.
                    refreshDownloadPanel()

                    if (recommendPackage.isNotEmpty() && recommendPopup != null) {
                        LogUtils.logRecommendPopupEvent(
                            eventId = "recommend_pop_download_complete",
                            element = recommendPopup?.id,
                            gameName = mViewModel.game?.name ?: "",
                            gameId = mViewModel.game?.id ?: "",
                            column = recommendPopup?.popupDetail?.link?.type,
                            copyWriting = recommendPopup?.popupDetail?.link?.text,
                            downloadId = downloadEntity.gameId,
                            downloadName = downloadEntity.name,
                        )
                    }
                }
            }
        }

        // Progress goes through the same filtering and view updates as a status change, so each
        // progress tick repeats that work.
        override fun onProgressChanged(downloadEntity: DownloadEntity) {
            onStatusChanged(downloadEntity)
        }
    }

    /**
     * Runs on the main looper, so handleMessage and the fragment calls it makes happen on the UI
     * thread.
     */
    private class FragmentHandler(fragment: GameDetailFragment) :
        Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fragmentRef.get()?.let {
                // The install-guide message rebuilds the view pager adapter first, then falls
                // through to normal dispatch.
                if (msg.what == it.installGuideWhat) {
                    it.setupViewPagerAdapter(it.viewPager)
                }
                // Every message, including the install-guide one, is passed on to the fragment's
                // dispatchMessage with its what code.
                it.dispatchMessage(msg.what)
            }
        }
    }

    /**
     * Confirming turns the install-guide preference off; cancelling leaves it unchanged.
     */
    private fun showCloseHintDialog(closeHintText: String, view: View) {
        DialogUtils.showDialog(
            context = requireContext(),
            title = "温馨提示",
            content = closeHintText,
            yesValue = "确定",
            noValue = "取消",
            onConfirmClick = {
                PreferenceHelper.setBoolean("should_show_game_detail_install_guide", false)
            }
        )
    }

    // 点击流
    private val cardClickAction: (ContentCardEntity, Int) -> Unit = { contentCardEntity, id ->
        ClickLogUtils.logContentCardClick(
            element = contentCardEntity.title ?: "",
            gameId = gameEntity?.id ?: "",
            gameName = gameEntity?.name ?: "",
            cardType = contentCardEntity.type ?: "",
            link = contentCardEntity.link ?: "",
            linkName = contentCardEntity.text ?: "",
        )

        AnalyticsTracker.trackContentCardClick(
            gameName = gameEntity?.name ?: "",
            gameId = gameEntity?.id ?: "",
            gamePro = SourceTracker.primarySource.type,
            gameProId = SourceTracker.primarySource.id,
            gameProName = SourceTracker.primarySource.name,
            gameMiniGame = SourceTracker.secondarySource.type,
            gameMiniGameId = SourceTracker.secondarySource.id,
            gameMiniGameName = SourceTracker.secondarySource.name,
            tabName = gameEntity?.tabName ?: "",
            sortMode = gameEntity?.sortMode ?: "",
            location = id,
            title = contentCardEntity.title ?: "",
            linkType = contentCardEntity.type ?: "",
            linkId = contentCardEntity.id,
            linkPath = contentCardEntity.text ?: "",
        )
        val dialog = contentCardEntity.dialog
        if (dialog != null) {
            // When the card carries a dialog, the card's action runs only after the user confirms.
            // Both click logs above have already been sent, so a cancelled dialog is still logged
            // as a click.
            DialogUtils.showDialog(context = requireContext(),
                title = dialog.title ?: "",
                content = dialog.body ?: "",
                yesValue = requireContext().getString(R.string.confirm),
                noValue = requireContext().getString(R.string.cancel),
                onConfirmClick = { onContentCardClick(contentCardEntity) }
            )
        } else {
            // Cards without a dialog run their action at once.
            onContentCardClick(contentCardEntity)
        }
    }

    /**
     * Tab titles are the Chinese labels shown on the tabs; the skip, appbar and scroll constants
     * are string keys for the matching actions.
     */
    companion object {
        const val TAB_TITLE_DETAIL = "详情"
        const val TAB_TITLE_ZONE = "专区"
        const val TAB_TITLE_CLOUD_ARCHIVE = "云存档"
        const val TAB_TITLE_RATING = "评价"
        const val TAB_TITLE_FORUM = "论坛"
        const val SKIP_DESC = "skipDesc"
        const val SKIP_FULI = "skipFuli"
        const val SKIP_RATTING = "skipRatting"
        const val OPEN_APPBAR = "openappbar"
        const val CLOSE_APPBAR = "closeappbar"
        const val SCROLL_TO_KAI_FU = "scrollToKaiFu"
        private const val EB_SCROLLING = "EB_SCROLLING"

        /**
         * Delay for the refresh posted after a download is added.
         */
        private const val DELAY_MS_SHORT = 500L
        private const val DELAY_MS_LONG = 3000L
        private const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
        /**
         * Key name for the last selected tab position.
         */
        private const val LAST_SELECTED_POSITION = "last_selected_position"
        const val ARCHIVE_DETAIL_ENTERED_PREFIX = "has_enter_archive_game_detail_prefix_"
    }
}
