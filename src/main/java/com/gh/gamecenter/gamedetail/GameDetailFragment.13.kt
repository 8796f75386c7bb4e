/*
 * Shows a game detail page: a header video, a row of content cards, a tabbed ViewPager of child
 * fragments and a bottom download button. onCreateView must run first, because it fills the
 * lateinit bindings that nearly every other method reads. The fragments and tabKeys lists are read
 * with the same index: getTabIndex finds a key's position in tabKeys, and that position is used to
 * index fragments. Main-thread EventBus subscribers react to download deletions and scroll
 * requests, and onDestroy releases the video player, the Rx disposable and the download observer.
 */
package com.gh.gamecenter.gamedetail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.support.Refreshable
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardSmallBinding
import com.gh.gamecenter.databinding.LayoutGameDetailRecommendViewBinding
import com.gh.gamecenter.databinding.PieceGameDetailVideoBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBScroll
import com.gh.gamecenter.feature.entity.CustomPageTrackData
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailVideo.Video
import com.fenrovio.assistant.fragment.WebFragment
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import download.DownloadManager
import com.gh.common.exposure.ExposureManager
import helper.CloudBackupHelper
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.common.util.SPUtils
import com.gh.common.util.ImageUtils
import com.gh.common.util.NetworkUtils
import video.VideoManager

class GameDetailFragment : BaseLazyFragment(), Refreshable {
    private var disposable: Disposable? = null
    private var hasLoaded = false
    /**
     * These lateinit bindings are assigned only in onCreateView, so any method that reads them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGamedetailBinding
    private lateinit var bodyBinding: GamedetailBodyBinding
    private lateinit var videoBinding: PieceGameDetailVideoBinding
    private lateinit var downloadBinding: DetailDownloadItemBinding
    private lateinit var recommendBinding: LayoutGameDetailRecommendViewBinding

    private lateinit var viewModel: GameDetailViewModel
    private var pageTrackData: CustomPageTrackData? = null
    private var orientationUtils: OrientationUtils? = null
    private var bannerImage: ImageView? = null
    private var titleView: TextView? = null
    private var skeletonScreen: com.ethanhua.skeleton.SkeletonScreen? = null
    private var gameEntity: GameEntity? = null
    /**
     * -1 stands for "nothing restored"; onCreate replaces it with the page saved in
     * onSaveInstanceState.
     */
    private var lastSelectedPosition = -1
    /**
     * Holds the time and key of the last tab click. The initial (0, "") can never pass the 300 ms
     * check, because the current time minus 0 is far larger than 300.
     */
    private var lastTabClick: Pair<Long, String> = Pair(0L, "")

    /**
     * Child pages are kept in tab order, so fragments[i] belongs to tabKeys[i] and to ViewPager
     * item i.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabKeys = arrayListOf<String>()

    /**
     * This listener is lateinit and may never be assigned, which is why onDestroy checks
     * isInitialized before removing it.
     */
    private lateinit var downloadListener: PageChangeCallback

    /**
     * The handler runs on the main looper and holds the fragment only through a WeakReference, so
     * a queued message does not keep a destroyed fragment alive and is dropped once the fragment
     * has been collected.
     */
    class FragmentHandler(fragment: GameDetailFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fragmentRef.get()?.let {
                // For the install-guide message, the pager adapter is rebuilt first; every
                // message, including that one, is then passed on to dispatchMessage.
                if (msg.what == it.getInstallGuideWhat()) {
                    it.setupViewPagerAdapter(it.getViewPager())
                }

                it.dispatchMessage(msg.what)
            }
        }
    }

    override fun refresh() {
        val fragment = fragments.safelyGet(bodyBinding.gamedetailVp.currentItem)
        // Only the page on screen is refreshed, and only if it implements Refreshable and is still
        // attached. The app bar is expanded either way.
        if (fragment is Refreshable && fragment.isAdded) {
            fragment.refresh()
        }
        bodyBinding.appBar.setExpanded(true)
    }

    /**
     * Builds one small content card. The last card gets the right-edge background and an 8 dp
     * right margin on its dot instead of 12 dp.
     */
    private fun createContentCard(contentCardEntity: ContentCardEntity, isLastView: Boolean, position: Int): ConstraintLayout {
        return LayoutGameDetailContentCardSmallBinding.inflate(layoutInflater).apply {
            root.background = if (isLastView) R.drawable.bg_content_card_small_right.toDrawable(requireContext()) else R.drawable.bg_content_card_small.toDrawable(requireContext())
            titleTv.text = contentCardEntity.title
            ImageUtils.display(iconIv, contentCardEntity.icon)
            // The dot shows for every "func_dorsania" card, and for "func_server" cards whose count
            // is not 0. A missing server also gives null != 0, so the dot shows then too.
            redDotTv.goneIf(!(contentCardEntity.type == "func_server" && (contentCardEntity.server?.count != 0) || (contentCardEntity.type == "func_dorsania")))
            redDotTv.layoutParams = (redDotTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(0, 8f.toPx(), if (!isLastView) 12f.toPx() else 8f.toPx(), 0)
            }

            if(contentCardEntity.type == "func_server") {
                val isServer = !contentCardEntity.server?.servers.isNullOrEmpty()
                // The count is written only when the server list is non-empty; otherwise the dot
                // keeps its layout text.
                if(isServer) {
                    redDotTv.text = "${contentCardEntity.server?.count}"
                }
            }
            if(contentCardEntity.type == "func_dorsania" && contentCardEntity.dorsania != null) {
                redDotTv.text = "${contentCardEntity.dorsania?.count}"
            }

            root.setOnClickListener {
                onSecondaryCardClicked(contentCardEntity, position, it)
            }

            // Logs one exposure event each time a card is built. The position is recorded, and the
            // game id falls back to "" while gameEntity is null.
            ExposureManager.log(
                ExposureEvent.createEvent(
                    GameEntity(position = position),
                    list = listOf(
                        ExposureSource("游戏详情", gameEntity?.id ?: ""),
                        ExposureSource("内容卡片", contentCardEntity.id)
                    )
                )
            )
        }.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to every child fragment, so a child that started an activity through
        // this host still receives its result.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed(): Boolean {
        orientationUtils?.backToProtVideo()
        // The web tab handles back navigation itself while it is shown
        val index = getTabIndex("专区")
        if (bodyBinding.gamedetailVp.currentItem == index) {
            if (fragments[index] is WebFragment && fragments[index].isAdded) {
                return (fragments[index] as WebFragment).onBackPressed()
            }
        }
        // If the web tab did not consume the press, leaving video fullscreen comes next, and super
        // runs only when there was no fullscreen to exit.
        return VideoManager.backFromFullscreen(requireActivity(), videoBinding.topVideoView.key) || super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageTrackData = arguments?.getParcelable("custom_page_track_data")

        if (savedInstanceState != null) {
            // The saved pager position is restored only when the fragment is being recreated.
            lastSelectedPosition = savedInstanceState.getInt("last_selected_position")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The video is released before the disposable is disposed and the download observer is
        // removed.
        releaseVideo()

        disposable?.let {
            it.dispose()
            disposable = null
        }

        if (::downloadListener.isInitialized) {
            DownloadManager.getInstance().removeObserver(downloadListener)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(status: EBDownloadStatus) {
        // Acts only for single-APK games. For example, a "delete" event whose URL equals
        // apk[0].url updates the cloud backup helper, while a game with two APKs is ignored.
        if ("delete" == status.status && gameEntity != null && gameEntity!!.apk.size == 1 && status.url == gameEntity!!.apk[0].url) {
            CloudBackupHelper.update(createViewTracker())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: EBScroll) {
        // Only the event for this game's id switches to the first page and collapses the app bar
        // without animation.
        if (gameEntity?.id == bean.id) {
            bodyBinding.gamedetailVp.currentItem = 0
            bodyBinding.appBar.setExpanded(false, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current page is saved so that onCreate can read it back into lastSelectedPosition.
        outState.putInt("last_selected_position", bodyBinding.gamedetailVp.currentItem)
        super.onSaveInstanceState(outState)
    }


    private fun getTabIndex(tabType: String): Int {
        // Returns -1 for an unknown key. That never equals a ViewPager current item, so
        // onBackPressed then skips the web-tab branch.
        return tabKeys.indexOf(tabType)
    }

    private fun selectTab(s: String) {
        // A second click on the same tab within 300 ms refreshes the current page
        if (s == lastTabClick.second) {
            val now = System.currentTimeMillis()
            if (now - lastTabClick.first < 300) {
                // The click time is not updated on this path, so the 300 ms window is measured
                // from the first click. Clicks at 1000, 1200 and 1250 ms all refresh after the
                // first one.
                val fragment = fragments[bodyBinding.gamedetailVp.currentItem]
                if (fragment is Refreshable && fragment.isAdded) {
                    fragment.refresh()
                }
                return
            }
        }

        lastTabClick = Pair(System.currentTimeMillis(), s)
        // Only these three tabs collapse the app bar and switch pages through the Int overload;
        // other keys only record the click.
        if (s == getString(R.string.game_detail_dongtai) || s == getString(R.string.game_detail_comment) || s == getString(R.string.game_detail_cloud_archive)) {
            bodyBinding.appBar.setExpanded(false, true)
            selectTab(getTabIndex(s))
        }
    }

    private fun hideDownloadButton() {
        downloadBinding.downloadButton.isGone = true
    }

    override fun onCreateView(): View {
        // The view is inflated here, and the nested bindings are taken from the root binding
        // before the root is returned.
        binding = FragmentGamedetailBinding.inflate(LayoutInflater.from(requireContext()))
        bodyBinding = binding.bodyContainer
        videoBinding = bodyBinding.gameDetailVideo
        downloadBinding = binding.detailLlBottom
        recommendBinding = binding.gameDetailRecommendView
        return binding.root
    }

    private fun setRecommendVisible(visible: Boolean) {
        // Posting to the container's queue delays the popup change until after the pending layout
        // pass.
        recommendBinding.recommendContainer.post { dismissRecommendPopup(visible) }
    }

    private fun setupVideo(video: Video) {
        // Sets up the player with touch gestures, automatic rotation and the fullscreen animation
        // turned off, caching while playing and a pause cover shown. Only leaving fullscreen is
        // handled: it restores portrait and tracks the action.
        with(GSYVideoOptionBuilder()) {
            setIsTouchWigetFull(false)
            setIsTouchWiget(false)
            setRotateViewAuto(false)
            setShowFullAnimation(false)
            setSeekRatio(1f)
            setUrl(video.url)
            setCacheWithPlay(true)
            setShowPauseCover(true)
            setReleaseWhenLossAudio(false)
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    orientationUtils?.backToProtVideo()
                    videoBinding.topVideoView.trackAction("退出全屏")
                }
            })
            build(videoBinding.topVideoView)
        }

        videoBinding.topVideoView.setGameName (gameEntity?.name ?: "")
        videoBinding.topVideoView.setViewModel(viewModel)
        videoBinding.topVideoView.setVideo(video)
        videoBinding.topVideoView.loadPoster(video.poster)
        // "video_option_all" always autoplays. "video_option_wifi" plays only on Wi-Fi and, if the
        // view model refuses autoplay, retries through resumeVideoIfActive after 500 ms. Any other
        // stored value never starts playback here, and a null preference is treated as the Wi-Fi
        // setting.
        when (SPUtils.getString("home_or_detail_video_option", "video_option_wifi") ?: "video_option_wifi") {
            "video_option_all" -> videoBinding.topVideoView.startPlay(true)
            "video_option_wifi" -> {
                if (NetworkUtils.isWifiConnected(requireContext())) {
                    if (viewModel.canAutoPlay(video.url)) {
                        videoBinding.topVideoView.startPlay(true)

                    } else {
                        postDelayedTask({
                            resumeVideoIfActive()
                        }, 500)

                    }
                }
            }
        }
        // This is attached after playback is decided, so the fullscreen click handler receives the
        // same video object.
        videoBinding.topVideoView.fullscreenButton.setOnClickListener {
            onTopVideoFullscreenClick(video, it)
        }
        videoBinding.topVideoView.observeLifecycle(this)
    }

    companion object {
        const val TAB_RATING = "评价"
        const val OPEN_APPBAR = "openappbar"
        const val SCROLL_TO_KAIFU = "scrollToKaiFu"
        const val EB_SCROLLING = "EB_SCROLLING"
        /**
         * SHORT_DELAY and LONG_DELAY are Long millisecond-style values, while setupVideo passes
         * its own literal 500 rather than SHORT_DELAY.
         */
        const val SHORT_DELAY = 500L
        const val LONG_DELAY = 3000L
        const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
        const val HAS_ENTER_ARCHIVE_GAME_DETAIL_PREFIX = "has_enter_archive_game_detail_prefix_"
    }
}
