/*
 * Video-detail player view that extends StandardGSYVideoPlayer with a social overlay (like,
 * follow, comment, share, game links) and its own playback handling. bindVideoEntity fills the
 * overlay from a VideoEntity and wires its clicks. The click handlers report through
 * reportPlayerEvent and reportPlayerAction, then call the VideoDetailContainerViewModel or a
 * router. Playback state changes go through the overridden changeUiTo* methods, which keep the
 * bottom controls, thin progress bar, cover and error panel in step, and showBottomContainer
 * decides whether controls appear during play. Errors, stalled seeks and network changes lead to a
 * retry from a saved or current position, and touches are split into a delayed single tap
 * (play/pause) and a double tap (like).
 */
package com.gh.gamecenter.video.detail

import account.UserSession
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cache.VideoSizeUtils
import com.airbnb.lottie.LottieAnimationView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.common.util.DialogHelper
import com.gh.gamecenter.common.utils.ImageUtils
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.extensions.countOccurrences
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.doOnAnimationEnd
import com.gh.gamecenter.common.utils.goneIf
import app.extensions.rxTimer
import com.gh.gamecenter.databinding.LayoutVideoDetailSurfaceBinding
import com.gh.gamecenter.entity.MenuItemEntity
import app.adapter2.VideoPlaybackHelper
import com.gh.gamecenter.entity.VideoEntity
import com.gh.gamecenter.eventbus.EBRecommed
import com.gh.gamecenter.qa.comment.CommentActivity
import com.gh.gamecenter.video.game.GameVideoActivity
import com.fenrovio.assistant.HaloApp
import com.jakewharton.rxbinding2.view.RxView
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import app.forum2.MoreFunctionPanelDialog
import com.gh.common.AppExecutor
import com.gh.common.executeInBackground
import com.gh.common.executeOnMainThread
import helper.AnalyticsTracker
import com.gh.common.util.DialogUtils
import app.analytics.GameRouter
import app.analytics.LoginChecker
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import app.utils.SharedPrefsHelper
import com.gh.common.util.StringUtils
import com.fenvifen.utils.toast.ToastHelper
import volume.VolumeListener
import volume.VolumeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class DetailPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    /**
     * init binds mBinding to getChildAt(0), so this layout's root must be the player's first
     * child.
     */
    override fun getLayoutId(): Int = R.layout.layout_video_detail_surface
    override fun getEnlargeImageRes(): Int = R.drawable.ic_video_enter_full_screen
    override fun getShrinkImageRes(): Int = R.drawable.ic_video_exit_full_screen

    /**
     * Passed as the source label to routers, the login prompt and the user-home and game-video
     * screens.
     */
    private val detailTag = "(视频详情)"

    /**
     * Assigned in init(context); any method that touches the binding before init has run would
     * throw.
     */
    private lateinit var mBinding: LayoutVideoDetailSurfaceBinding

    private var viewModel: VideoDetailContainerViewModel? = null
    private var videoEntity: VideoEntity? = null
    private var videoTitle = ""
    private var gameTitle = ""
    private var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Number of finished loops: onAutoCompletion increments it after each end, and any value above
     * 0 adds a "repeat finished" report. The owner can read and restore it through
     * getRepeatPlayCount/setRepeatPlayCount.
     */
    private var repeatPlayCount = 0

    /**
     * savedBufferPoint is a buffer percentage (0–100) and savedDuration is in ms, both captured by
     * onSeekComplete when a seek stalls. onRetryClick resumes at savedBufferPoint * savedDuration
     * / 100, e.g. 40 and 60000 give 24000 ms; if neither was ever captured, this gives 0 and
     * playback restarts from the start.
     */
    private var savedBufferPoint = 0
    private var savedDuration = 0
    /**
     * Limits automatic restarts from netWorkErrorLogic and onError to one. onDetachedFromWindow
     * resets it to 0.
     */
    private var autoRetryCount = 0
    /**
     * Set by onRetryClick so that onSeekComplete skips the one seek that the resume itself
     * triggers, instead of treating it as a new stall or completion.
     */
    private var ignoreNextSeekComplete = false

    /**
     * When true, changeUiToPlayingShow shows the full bottom controls and starts the auto-hide
     * timer; when false, only the thin progress bar shows. Pause, single tap and seek-bar drag set
     * it, and changeUiToNormal clears it.
     */
    private var showBottomContainer = false
    /**
     * Time of the previous ACTION_UP; onTouch treats a second up within 300 ms of it as a double
     * tap.
     */
    private var lastTouchUpTime = 0L
    /**
     * While the video size is still unknown, reportPlayerAction uses this to look up the size at
     * most once every 5 s.
     */
    private var lastReportTime = 0L
    /**
     * Video size in MB. 0.0 means not yet fetched; once a lookup gives a nonzero value, it is not
     * fetched again.
     */
    private var videoSizeMb = 0.0

    /**
     * Set when the user starts dragging the seek bar; while it is true,
     * changeUiToPlayingBufferingShow keeps the bottom controls instead of the thin bar.
     */
    private var isSeeking = false

    // 自动隐藏控件
    private var autoHideDisposable: Disposable? = null

    // 点赞动效
    private var likeAnimationView: LottieAnimationView? = null

    // 分享动效
    private var shareAnimatorSet: AnimatorSet? = null

    /**
     * Looked up in the inflated layout, but the owner may swap in other views through
     * setWatchedContainer/setWatchedTv.
     */
    private var watchedContainer: View? = findViewById(R.id.watchedContainer)
    private var watchedTv: TextView? = findViewById(R.id.watchedTv)

    // 单击延迟处理，以便与双击区分
    private var clickHandler: Handler? = Handler {
        // Runs 300 ms after a single ACTION_UP unless onTouch cancels it with a second up. It
        // skips the toggle when that up ended a seek, volume or brightness drag. Returning true
        // marks the message as handled.
        if (!mChangePosition && !mChangeVolume && !mBrightness) onClickUiToggle(null)
        true
    }

    init {
        // The listener overrides no callbacks, so this detector reports no taps; onTouch tells
        // single taps from double taps by timing instead.
        gestureDetector = GestureDetector(
            context.applicationContext,
            object : GestureDetector.SimpleOnGestureListener() {}
        )
    }

    /**
     * Receives mute changes from the system-settings observer and applies them to the player
     * without reporting.
     */
    private var gestureCallback = object : VolumeListener {
        override fun onVolumeChanged(isMute: Boolean) {
            if (isMute) muteVolume() else unmuteVolume()
        }
    }

    /**
     * Declared after gestureCallback so that the observer gets an initialized listener. It only
     * receives changes between registerSettingsObserver and unregisterSettingsObserver.
     */
    private var settingsObserver = VolumeObserver(gestureCallback)

    override fun init(context: Context) {
        super.init(context)
        // Binds the layout's root view (the first child) to the generated binding.
        mBinding = LayoutVideoDetailSurfaceBinding.bind(getChildAt(0))

        // Keeps the cover visible in states -1, normal and error, so the player never shows a
        // blank surface before playback or after a failure.
        val thumbLayout = mThumbImageViewLayout
        if (thumbLayout != null &&
            (mCurrentState == -1 ||
                mCurrentState == CURRENT_STATE_NORMAL ||
                mCurrentState == CURRENT_STATE_ERROR)
        ) {
            thumbLayout.visibility = View.VISIBLE
        }

        // The title block shows only in fullscreen; the inline player gets a bare top bar.
        if (mIfCurrentIsFullscreen) {
            showFullscreenTitle()
        } else {
            resetTitleBar()
        }
    }

    /**
     * Gives the top bar a background drawable and shows the title block; resetTitleBar undoes
     * both.
     */
    fun showFullscreenTitle() {
        mTopContainer.background = ContextCompat.getDrawable(context, R.drawable.video_title_bg)
        mBinding.titleContainerLayout.videoTitleContainer.visibility = View.VISIBLE
    }

    fun resetTitleBar() {
        mTopContainer?.setBackgroundResource(0)
        mBinding.titleContainerLayout.videoTitleContainer.visibility = View.GONE
    }

    /**
     * Hides or shows the two overlay containers together. The recommendation tip is only ever
     * hidden here; passing false does not bring it back.
     */
    fun setControlsGone(gone: Boolean) {
        mBinding.containerRl.goneIf(gone)
        mBinding.actionLayout.goneIf(gone)
        if (gone) {
            mBinding.recommendTipsLayout.visibility = View.GONE
        }
    }

    /**
     * Besides storing the view model, this forces the unmuted state. getKey uses the view model's
     * uuid, so the unmute reaches the manager for this new key.
     */
    fun setViewModel(viewModel: VideoDetailContainerViewModel) {
        this.viewModel = viewModel
        unmuteVolume()
        mBinding.volume.setOnClickListener { onVolumeButtonClick() }
    }

    /**
     * Call once per displayed video: every call rewrites all texts, icons and click listeners from
     * the entity. The like button's throttled RxView subscription is created only on the first
     * call, because RxView.clicks installs a click listener that hasOnClickListeners then detects.
     * The subscription calls onLikeButtonClick, which always acts on the most recently bound
     * entity. Its Disposable is discarded, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    fun bindVideoEntity(videoEntity: VideoEntity) {
        this.videoEntity = videoEntity
        // Prefers the linked game's name, then displayGameName, and falls back to an empty string
        // when both are null.
        gameTitle = videoEntity.game?.name ?: videoEntity.displayGameName ?: ""
        // Combined title and id, used as the video label in reportPlayerAction's log line.
        videoTitle = StringUtils.buildString(videoEntity.title, videoEntity.id)

        mBinding.gameNameTv.text = gameTitle
        mBinding.usernameTv.text = "@${videoEntity.user.name}"
        mBinding.videoTitleTv.text = videoEntity.title

        // IP属地为空时隐藏
        mBinding.ipRegionTv.goneIf(videoEntity.ipSource == null || videoEntity.ipSource!!.regionName.isEmpty())
        mBinding.ipRegionTv.text = "IP属地：${videoEntity.ipSource?.regionName}"

        if (videoEntity.user.badge != null) {
            mBinding.sdvUserBadge.visibility = View.VISIBLE
            ImageUtils.display(mBinding.sdvUserBadge, videoEntity.user.badge?.icon)
        } else {
            mBinding.sdvUserBadge.visibility = View.GONE
        }
        mBinding.sdvUserBadge.setOnClickListener { onInfoClick(videoEntity) }

        // 显示已点赞或未点赞图标
        if (videoEntity.me.isVideoVoted && UserSession.getInstance().isLoggedIn) {
            // Shows the liked icon only when the entity is voted and the user is logged in; after
            // a logout, a voted video shows as unliked.
            mBinding.likeIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_video_detail_liked))
        } else {
            mBinding.likeIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_video_detail_like))
        }

        // 自己的视频或已关注时隐藏关注按钮
        mBinding.attentionIv.goneIf(
            videoEntity.user.id == UserSession.getInstance().userId || videoEntity.me.isFollower
        )
        // Resets the follow icon on every bind, because onFollowClick swaps the icon for a Lottie
        // view that later hides itself.
        mBinding.attentionIv.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_video_detail_follow)
        )

        if (!mBinding.likeContainer.hasOnClickListeners()) {
            RxView.clicks(mBinding.likeContainer)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe { onLikeButtonClick() }
        }

        // Counts come straight from the entity; handleLikeToggle changes vote locally and posts
        // the entity to the view model for redisplay.
        mBinding.shareCountTv.text = videoEntity.shareCount.toString()
        mBinding.likeCountTv.text = videoEntity.vote.toString()
        mBinding.commentCountTv.text = videoEntity.commentCount.toString()

        // Uses the linked game's icon first and the entity's own gameIcon when there is no game
        // object.
        mBinding.gameIconView.displayGameIcon(
            videoEntity.game?.icon ?: videoEntity.gameIcon,
            videoEntity.game?.rawIcon,
            videoEntity.game?.iconSubscript
        )

        ImageUtils.display(mBinding.userIconBorderIv, videoEntity.user.icon)
        if (videoEntity.user.border.isNotEmpty()) {
            mBinding.userIconBorderIv.visibility = View.VISIBLE
            ImageUtils.display(mBinding.userIconBorderIv, videoEntity.user.border)
        } else {
            mBinding.userIconBorderIv.visibility = View.INVISIBLE
        }

        // Each listener captures the entity passed to this call, so rebinding replaces them along
        // with the data.
        mBinding.usernameTv.setOnClickListener { onUserNameClick(videoEntity) }
        mBinding.userIconBorderIv.setOnClickListener { onAvatarClick(videoEntity) }
        mBinding.gameTitleContainer.setOnClickListener { onGameNameClick(videoEntity) }
        mBinding.gameIconView.setOnClickListener { onGameIconClick(videoEntity) }
        mBinding.commentContainer.setOnClickListener { onCommentClick(videoEntity) }
        mBinding.attentionIv.setOnClickListener { onFollowClick(videoEntity) }
        mBinding.shareContainer.setOnClickListener { onShareClick() }
        mBinding.recommendTipsLayout.setOnClickListener { onRecommendClick() }
        mBinding.closeIv.setOnClickListener { onDismissRecommendClick() }
        mBinding.uploadProtocolTv.setOnClickListener { onProtocolClick() }
        mBinding.retryClickArea.setOnClickListener { onRetryClick() }

        // One-shot flag: the comment sheet opens on the first bind after it is set, and the flag
        // is cleared so later binds do not reopen it. performClick goes through onCommentClick, so
        // the review-status rules still apply.
        if (viewModel?.openComment == true) {
            viewModel?.openComment = false
            mBinding.commentContainer.performClick()
        }

        if (!videoEntity.isGameVideo) {
            mBinding.copyrightTv.visibility = View.GONE
            mBinding.uploadProtocolTv.visibility = View.GONE
        } else {
            when (videoEntity.status) {
                "pending" -> {
                    // 审核中
                    mBinding.copyrightTv.visibility = View.INVISIBLE
                    mBinding.uploadProtocolTv.visibility = View.VISIBLE
                }
                "pass" -> {
                    // 审核完成
                    mBinding.copyrightTv.visibility = View.VISIBLE
                    mBinding.uploadProtocolTv.visibility = View.GONE
                }
                "fail" -> {
                    // 审核未通过
                    mBinding.copyrightTv.visibility = View.GONE
                    mBinding.uploadProtocolTv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the badge dialog for the uploader; its callback opens that user's badge wall.
     */
    private fun onInfoClick(video: VideoEntity) {
        DialogUtils.showBadgeDialog(context, video.user.badge) {
            "${video.user.name}（${video.user.id}）"
            GameRouter.openBadgeWall(context, video.user.id, video.user.name, video.user.icon)
        }
    }

    /**
     * A null user id is passed as an empty string.
     */
    private fun onUserNameClick(video: VideoEntity) {
        reportPlayerEvent("点击用户名字")
        reportPlayerAction("点击昵称")
        GameRouter.openUserHome(context, video.user.id ?: "", 2, detailTag, "视频详情")
    }

    private fun onAvatarClick(video: VideoEntity) {
        reportPlayerEvent("点击用户头像")
        reportPlayerAction("点击头像")
        GameRouter.openUserHome(context, video.user.id ?: "", 2, detailTag, "视频详情")
    }

    /**
     * Only game videos navigate to the game's video list; for other videos the click does nothing.
     */
    private fun onGameNameClick(video: VideoEntity) {
        if (video.isGameVideo) {
            reportPlayerEvent("点击游戏名字")
            reportPlayerAction("点击游戏名字")
            context.startActivity(
                GameVideoActivity.createIntent(context, video.gameId, detailTag, "视频详情")
            )
        }
    }

    /**
     * The click is always reported, but the game detail screen opens only when the game carries an
     * exposure event.
     */
    private fun onGameIconClick(video: VideoEntity) {
        reportPlayerEvent("查看游戏")
        reportPlayerAction("点击游戏图标")

        if (video.game?.exposureEvent != null) {
            GameDetailActivity.startGameDetailActivity(
                context,
                video.gameId,
                detailTag,
                video.game?.exposureEvent
            )
        }
    }

    /**
     * Only "pass" videos open comments; pending and failed ones show a toast, and any other status
     * does nothing. autoPlay is turned off before leaving. startActivityForResult requires the
     * view's context to be an Activity.
     */
    private fun onCommentClick(video: VideoEntity) {
        reportPlayerEvent("评论")
        reportPlayerAction("打开评论弹窗")

        when (video.status) {
            "pending", "fail" -> ToastUtils.show(context, "该作品正在审核中，暂时无法评论哦")
            "pass" -> {
                viewModel?.autoPlay = false
                val intent = CommentActivity.createVideoIntent(
                    context,
                    video.id,
                    video.commentCount,
                    video.user.id == UserSession.getInstance().userId,
                    false,
                    false,
                    false
                )
                (context as Activity).startActivityForResult(intent, 8123)
            }
        }
    }

    /**
     * Single-tap entry to the shared like/unlike logic; double taps call handleLikeToggle(true)
     * directly.
     */
    private fun onLikeButtonClick() {
        handleLikeToggle()
    }

    /**
     * The click is always reported, but it acts only when the user is not already following. It
     * checks login first, then the network, and only then asks the view model to follow.
     */
    private fun onFollowClick(video: VideoEntity) {
        SensorsBridge.reportUserFollowClick(video.user.id ?: "", video.user.name ?: "", "关注")

        if (!video.me.isFollower) {
            if (!LoginChecker.isLoggedIn()) {
                LoginChecker.requireLoginWithoutCallback(context, detailTag) {}
                reportPlayerEvent("关注用户-请先登录")
                reportPlayerAction("关注用户-请先登录")
            } else if (!NetworkUtils.isAvailable(mContext)) {
                ToastUtils.show("网络错误")
            } else {
                viewModel?.followUser(video)

                // The Lottie view replaces the icon and hides itself when it ends, so the follow
                // icon stays gone until the next bind.
                mBinding.attentionLottie.visibility = View.VISIBLE
                mBinding.attentionIv.visibility = View.GONE

                mBinding.attentionLottie.setAnimation("lottie/follow.json")
                mBinding.attentionLottie.playAnimation()
                mBinding.attentionLottie.doOnAnimationEnd {
                    mBinding.attentionLottie.visibility = View.GONE
                }
            }
        }
    }

    // 打开分享弹窗
    private fun onShareClick() {
        reportPlayerEvent("分享")

        // Both checks return early when no video is bound. The menu offers favorite or unfavorite,
        // depending on the current flag, plus a complaint entry.
        val normalShareEntity = getShareEntity() ?: return
        if (videoEntity == null) {
            return
        }
        val itemList = arrayListOf<MenuItemEntity>()

        if (!videoEntity!!.me.isVideoFavorite) {
            itemList.add(MenuItemEntity("收藏", R.drawable.icon_function_collect))
        } else {
            itemList.add(MenuItemEntity("取消收藏", R.drawable.icon_function_collected))
        }
        itemList.add(MenuItemEntity("投诉", R.drawable.icon_gamedetail_copyright))

        // The fragment is held weakly; if it has already been collected, no panel is shown.
        val fragment = fragmentRef?.get()
        fragment?.let {
            val dialog = MoreFunctionPanelDialog.newInstance(
                itemList,
                normalShareEntity.id,
                normalShareEntity,
                "",
                it.tag ?: ""
            )
            dialog.show(it.childFragmentManager, MoreFunctionPanelDialog::class.java.name)
        }
    }

    /**
     * Builds the share payload from the bound video, putting its shortId into the share URL
     * resource. It returns null when no video is bound.
     */
    private fun getShareEntity(): NormalShareEntity? {
        if (videoEntity != null) {
            return NormalShareEntity(
                videoEntity!!.id,
                context.getString(R.string.share_community_video_url, videoEntity!!.shortId),
                videoEntity!!.poster,
                videoEntity!!.title,
                "@${videoEntity!!.user.name} 在示例应用发布了游戏小视频，快点开看看吧",
                ShareHelper.ShareType.video,
                null
            )
        }
        return null
    }

    /**
     * Hides the tip, then posts an EBRecommed event on the default EventBus for whichever
     * subscriber handles recommendations.
     */
    private fun onRecommendClick() {
        mBinding.recommendTipsLayout.visibility = View.GONE
        EventBus.getDefault().post(EBRecommed())
    }

    private fun onDismissRecommendClick() {
        mBinding.recommendTipsLayout.visibility = View.GONE
    }

    /**
     * Opens the upload-protocol page, whose URL comes from a string resource.
     */
    private fun onProtocolClick() {
        GameRouter.openWebPage(
            context,
            context.getString(R.string.upload_protocol_url),
            detailTag
        )
    }

    /**
     * Manual retry from the error panel. When offline, the error panel stays and the start button
     * stays hidden. Otherwise playback resumes at the position saved by onSeekComplete, and
     * ignoreNextSeekComplete stops that resume seek from being treated as a new stall.
     */
    private fun onRetryClick() {
        reportPlayerEvent("手动点击重试")
        val title = videoTitle
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastUtils.show(context, "网络错误，视频播放失败")
            setViewShowState(mStartButton, INVISIBLE)
            mBinding.errorContainer.visibility = View.VISIBLE
            return
        }
        ignoreNextSeekComplete = true
        setSeekOnStart(savedBufferPoint * savedDuration / 100L)
        startPlayLogic()
    }

    /**
     * Runs 2 s after the preparing UI appears. If the player is still preparing, it shows the
     * spinner and schedules a network check 10 s later.
     */
    private fun onLoadingTimeout() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            setViewShowState(mLoadingProgressBar, VISIBLE)
            scheduleLoadingTimeout()
        }
    }

    /**
     * Runs 10 s after onLoadingTimeout. It switches to the error UI only if the player is still
     * preparing and the network is down; when online, it waits on.
     */
    private fun onPlayTimeoutCheck() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (!NetworkUtils.isAvailable(mContext)) {
                changeUiToError()
            }
        }
    }

    /**
     * Callback from NetInfoModule. A different state marks mNetChanged. When the error panel is
     * showing and the new state is not "NONE", playback restarts from the current position.
     * mNetSate is updated last so that the comparison above uses the previous state.
     */
    private fun onNetworkStateChanged(netState: String) {
        if (mNetSate != netState) {
            Debuger.printfError("******* change network state ******* $netState")
            mNetChanged = true
        }
        // 错误界面下网络恢复时自动重试
        if (mBinding.errorContainer.visibility == View.VISIBLE && "NONE" != netState) {
            reportPlayerEvent("自动重试")
            setSeekOnStart(currentPositionWhenPlaying.toLong())
            startPlayLogic()
        }
        mNetSate = netState
    }

    /**
     * Requires a bound video (videoEntity!!). Unliking decrements vote, clears the flag and posts
     * the entity before calling the view model, so the counter updates before the request ends.
     * Liking also needs login and "pass" status; it plays the animation, increments vote and calls
     * likeVideo. Any other status does nothing. The launch-dialog event is logged only when
     * entrance contains "(启动弹窗)" and has at most one "+", e.g. "a+(启动弹窗)" counts but "a+b+(启动弹窗)"
     * does not.
     */
    fun handleLikeToggle(isDoubleLike: Boolean = false) {
        val value = videoEntity!!
        // 取消点赞
        if (value.me.isVideoVoted && UserSession.getInstance().isLoggedIn) {
            reportPlayerEvent("取消点赞")
            reportPlayerAction("取消点赞")
            videoEntity?.apply {
                this.vote = this.vote - 1
                this.me.isVideoVoted = false
                viewModel?.videoUpdateLiveData?.postValue(this)
            }
            viewModel?.cancelLikeVideo(videoEntity)

        } else {
            // 点赞
            if (LoginChecker.isLoggedIn()) {
                if (isDoubleLike) {
                    reportPlayerEvent("双击点赞")
                    reportPlayerAction("双击点赞")
                }
                reportPlayerEvent("点赞")
                reportPlayerAction("点赞")

                when (videoEntity?.status ?: "") {
                    "pending", "fail" -> {
                        ToastUtils.show(context, "该作品正在审核中，暂时无法点赞哦")
                    }
                    "pass" -> {
                        showLikeAnimation()
                        videoEntity?.apply {
                            this.vote = this.vote + 1
                            this.me.isVideoVoted = true
                            viewModel?.videoUpdateLiveData?.postValue(this)
                        }
                        viewModel?.likeVideo(videoEntity)

                        // 从启动弹窗进入时点赞
                        if (viewModel?.entrance?.contains("(启动弹窗)") == true) {
                            if (viewModel?.entrance?.countOccurrences("+")!! <= 1) {
                                AnalyticsTracker.logLaunchDialogLike()
                            }
                        }
                    }
                }
            } else {
                // 未登录
                reportPlayerAction("点赞-跳转登录")
                LoginChecker.requireLoginWithoutCallback(context, "视频流详情-点赞") {}
            }
        }
    }

    /**
     * Toggles from the entity's flag with a toast and reports. With no bound video the flag reads
     * as not true, so the button mutes.
     */
    fun onVolumeButtonClick() {
        if (videoEntity?.videoIsMuted == true) {
            unmuteVolume(true)
        } else {
            muteVolume(true)
        }
    }

    /**
     * Centers a 60 dp Lottie view on the like icon, using the icon's window coordinates as margins
     * inside likeView. Example: an icon at (900,1200) measuring 96×96 px has its center at
     * (948,1248); with 60 dp = 180 px, the margins are (858,1158). Any earlier animation is
     * removed first, so only one plays at a time.
     */
    fun showLikeAnimation() {
        removeLikeAnimation()
        likeAnimationView = LottieAnimationView(context)
        likeAnimationView!!.setAnimation("lottie/like.json")

        val location = IntArray(2)
        mBinding.likeIv.getLocationInWindow(location)
        val x = location[0] + mBinding.likeIv.width / 2
        val y = location[1] + mBinding.likeIv.height / 2

        val lp = RelativeLayout.LayoutParams(60F.dip2px(), 60F.dip2px())
        lp.leftMargin = x - 60F.dip2px() / 2
        lp.topMargin = y - 60F.dip2px() / 2
        likeAnimationView?.layoutParams = lp

        // 动画播放期间用动画覆盖原点赞按钮
        mBinding.likeIv.visibility = View.INVISIBLE
        mBinding.likeView.addView(likeAnimationView)
        likeAnimationView?.playAnimation()
        likeAnimationView?.doOnAnimationEnd {
            mBinding.likeView.removeView(likeAnimationView)
            mBinding.likeIv.visibility = View.VISIBLE
        }
    }

    /**
     * Removes any like animation still running and restores the icon. It is also called on pause,
     * on auto-hide and by resetPlayerViews.
     */
    fun removeLikeAnimation() {
        if (likeAnimationView != null) {
            mBinding.likeIv.visibility = View.VISIBLE
            mBinding.likeView.removeView(likeAnimationView)
            likeAnimationView = null
        }
    }

    /**
     * Starts only when no pulse set exists. The icon shrinks over 250 ms, swaps to the alternate
     * share drawable and grows back over 250 ms; then an endless 1→1.1→1 scale pulse runs until
     * hideAnimationViewAndResetShare ends it. onAutoCompletion calls this at the end of each loop.
     */
    fun playShareAnimation() {
        if (shareAnimatorSet == null) {
            val scaleAnimator = mBinding.shareIv.animate().scaleX(0f).scaleY(0f)
            scaleAnimator.duration = 250L
            scaleAnimator.withEndAction {
                mBinding.shareIv.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_video_detail_share_wechat)
                )
                val secondScaleAnimator = mBinding.shareIv.animate().scaleX(1f).scaleY(1f)
                secondScaleAnimator.duration = 250L
                secondScaleAnimator.withEndAction {
                    val pulseX = ObjectAnimator.ofFloat(mBinding.shareIv, "scaleX", 1f, 1.1f, 1f)
                    val pulseY = ObjectAnimator.ofFloat(mBinding.shareIv, "scaleY", 1f, 1.1f, 1f)
                    pulseX.repeatCount = ValueAnimator.INFINITE
                    pulseY.repeatCount = ValueAnimator.INFINITE
                    shareAnimatorSet = AnimatorSet().apply {
                        playTogether(pulseX, pulseY)
                        start()
                    }
                }
                secondScaleAnimator.start()
            }
            scaleAnimator.start()
        }
    }

    fun reportPlayerEvent(key: String, value: String = "") {
        val vm = viewModel
        if (vm != null && vm.isHomeVideo) {
            vm.location == VideoDetailContainerViewModel.VideoLocation.VIDEO_NEWEST.value
            value.length
        }
    }

    /** The ad last tapped over this player (its kind and title), kept with the view. */
    var adType: String? = null
    var adTitle: String? = null

    /**
     * Stores the kind and title of the ad last tapped, replacing both previous values.
     */
    fun updateAdInfo(type: String?, title: String) {
        adType = type
        adTitle = title
    }

    /**
     * Runs on a background executor. Position and duration are converted to whole seconds, and
     * progress is a percentage, e.g. 15 s of 60 s gives 25.0; a zero duration gives 0 instead of
     * dividing by zero. The log line itself is written on the main thread.
     */
    fun reportPlayerAction(action: String, msg: String? = "") {
        executeInBackground(lightWeight = true) {
            val position = currentPositionWhenPlaying / 1000
            val videoDuration = duration / 1000
            val progress = if (videoDuration != 0) position.toFloat() / videoDuration * 100 else 0F
            // The size is fetched from the video URL only while still unknown, and at most once
            // per 5 s even if each lookup returns 0.
            if (videoSizeMb == 0.0) {
                val currentTimeMillis = System.currentTimeMillis()
                // 5秒内不重复计算视频大小
                if (currentTimeMillis - lastReportTime > 5000L) {
                    lastReportTime = currentTimeMillis
                    videoSizeMb = VideoSizeUtils.getVideoSize(videoEntity!!.url) / 1024.0 / 1024.0
                }
            }
            executeOnMainThread {
                Debuger.printfLog("$action $msg ${getPlayStateText()} $videoTitle $videoDuration $progress")
            }
        }
    }

    /**
     * The start button reports play or pause from the state before the base class toggles it, so a
     * tap while playing logs "pause". Tapping the cover is forwarded to the start button, so it
     * starts playback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start -> {
                if (currentState != CURRENT_STATE_PLAYING) {
                    reportPlayerEvent("播放")
                    reportPlayerEvent(if (mIfCurrentIsFullscreen) "全屏播放-继续播放" else "继续播放")
                    "${videoEntity!!.title}（${videoEntity!!.id}）"
                    reportPlayerAction("继续")
                } else {
                    reportPlayerEvent("暂停")
                    reportPlayerEvent(if (mIfCurrentIsFullscreen) "全屏播放-点击暂停" else "点击暂停")
                    "${videoEntity!!.title}（${videoEntity!!.id}）"
                    reportPlayerAction("暂停")
                }
                super.onClick(v)
            }
            R.id.thumb -> mStartButton.performClick()
            else -> super.onClick(v)
        }
    }

    /**
     * The view model is told of completion before super.onCompletion runs.
     */
    override fun onCompletion() {
        val length = getGSYVideoManager().currentPosition / 1000

        viewModel?.onPlayComplete()
        viewModel?.onPlayComplete()
        super.onCompletion()
    }

    /**
     * After a drag, it logs a rewind to 0 s separately for a playing-type state or a paused state,
     * then logs the end position in seconds. A drag made while paused resumes playback.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        super.onStopTrackingTouch(seekBar)
        if (currentPositionWhenPlaying == 0) {
            when (mCurrentState) {
                CURRENT_STATE_PREPAREING,
                CURRENT_STATE_PLAYING,
                CURRENT_STATE_PLAYING_BUFFERING_START,
                -> reportPlayerAction("开始播放-拖回0秒")
                CURRENT_STATE_PAUSE -> reportPlayerAction("暂停-拖回0秒")
            }
        }

        reportPlayerAction("结束拖动", (currentPositionWhenPlaying / 1000).toString())
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false)
        }
    }

    /**
     * Each access initializes and returns the manager for this view's key, so players with
     * different view-model uuids get separate managers.
     */
    override fun getGSYVideoManager(): GSYVideoViewBridge {
        VideoPlaybackHelper.getCustomManager(getKey()).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(getKey())
    }

    /**
     * Exposes base-class fields so that the owning screen can save and restore the fullscreen flag
     * and playback position.
     */
    fun getCurrentIsFullscreen() = mIfCurrentIsFullscreen
    fun getCurrentPosition() = mCurrentPosition
    fun setCurrentPosition(value: Long) {
        mCurrentPosition = value
    }

    /**
     * Held weakly so that the view does not keep a dead fragment alive; the share panel needs it
     * for its fragment manager.
     */
    fun setFragment(fragment: Fragment) {
        fragmentRef = WeakReference(fragment)
    }

    fun getRepeatPlayCount() = repeatPlayCount
    fun setRepeatPlayCount(value: Int) {
        repeatPlayCount = value
    }

    fun getVideoAllCallBack(): VideoAllCallBack = mVideoAllCallBack

    // 获取当前播放状态
    private fun getPlayStateText(): String {
        // Preparing and buffering count as "play", paused is "pause", and every other state gives
        // an empty string in the log.
        return when (mCurrentState) {
            CURRENT_STATE_PREPAREING,
            CURRENT_STATE_PLAYING,
            CURRENT_STATE_PLAYING_BUFFERING_START,
            -> "play"
            CURRENT_STATE_PAUSE -> "pause"
            else -> ""
        }
    }

    /**
     * Stops the follow animation and hides its view; the follow icon keeps whatever visibility it
     * had.
     */
    fun hideAnimationView() {
        mBinding.attentionLottie.cancelAnimation()
        mBinding.attentionLottie.visibility = View.GONE
    }

    /**
     * Clears all three overlay animations (follow, share pulse, like) in one call.
     */
    fun resetPlayerViews() {
        hideAnimationView()
        hideAnimationViewAndResetShare()
        removeLikeAnimation()
    }

    /**
     * Setting the set to null lets playShareAnimation start again, and the default share icon is
     * restored.
     */
    fun hideAnimationViewAndResetShare() {
        shareAnimatorSet?.end()
        shareAnimatorSet = null
        mBinding.shareIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_video_detail_share))
    }

    /**
     * Per its deprecation message, this callback only fires with the ijk engine. The first call
     * after onRetryClick is ignored.
     */
    @Deprecated(message = "ijk播放完毕回调，exo无效")
    override fun onSeekComplete() {
        super.onSeekComplete()
        if (ignoreNextSeekComplete) {
            ignoreNextSeekComplete = false
            return
        }

        try {
            // 通过反射读取播放管理器的缓冲进度
            val bufferPoint = getGSYVideoManager().javaClass.superclass.getDeclaredField("bufferPoint")
            bufferPoint.isAccessible = true
            val playingBufferingValue = bufferPoint.get(getGSYVideoManager()) as Int
            // If both the view's and the manager's buffer levels are mid-way (neither 0 nor 100),
            // the seek is treated as stalled. The buffer percentage and duration are saved for
            // onRetryClick, the player is released, the preparing UI is shown, and the network is
            // checked after 10 s.
            if (mBufferPoint != 0 && mBufferPoint != 100
                && playingBufferingValue != 0 && playingBufferingValue != 100
            ) {
                savedBufferPoint = mBufferPoint
                savedDuration = duration
                getGSYVideoManager().releaseMediaPlayer()
                changeUiToPreparingShow()
                postDelayed({ onDetectNetworkUnavailable() }, 10_000L)
            } else if (!isSeeking) {
                reportPlayerAction("播放完毕")
                if (repeatPlayCount > 0) {
                    reportPlayerAction("重复播放完毕", "${repeatPlayCount}次")
                }
                repeatPlayCount++
                isSeeking = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the error UI only if the network is still down when this delayed check runs.
     */
    private fun onDetectNetworkUnavailable() {
        if (!NetworkUtils.isAvailable(mContext)) {
            ToastUtils.show(context, "网络错误，视频播放失败")
            changeUiToError()
        }
    }

    /**
     * Pauses, shows the error panel and restarts from the current position, but only the first
     * time (autoRetryCount < 1). Later failures leave the panel up until onRetryClick, a network
     * recovery or a detach resets things.
     */
    override fun netWorkErrorLogic() {
        getGSYVideoManager().pause()
        ToastUtils.show(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, GONE)
        mBinding.errorContainer.visibility = View.VISIBLE
        if (autoRetryCount < 1) {
            setSeekOnStart(currentPositionWhenPlaying.toLong())
            startPlayLogic()
            autoRetryCount++
        }
    }

    /**
     * Same one-shot automatic restart as netWorkErrorLogic, after the base error handling has run.
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        ToastUtils.show(context, "网络错误，视频播放失败")

        setViewShowState(mStartButton, INVISIBLE)
        mBinding.errorContainer.visibility = View.VISIBLE
        if (autoRetryCount < 1) {
            setSeekOnStart(currentPositionWhenPlaying.toLong())
            startPlayLogic()
            autoRetryCount++
        }
    }

    /**
     * Once prepared, playback starts with the start button hidden and only the thin progress bar
     * shown.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
    }

    /**
     * Loops the video: it reports the finish (plus a repeat report from the second loop on, e.g.
     * "1次" at the second end), seeks to 0, restarts and starts the share pulse.
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        reportPlayerAction("播放完毕")
        if (repeatPlayCount > 0) {
            // 重复播放完毕
            reportPlayerAction("重复播放完毕", "${repeatPlayCount}次")
        }
        repeatPlayCount++

        setSeekOnStart(0L)
        startPlayLogic()
        playShareAnimation()
    }

    /**
     * Reapplies the entity's mute flag to the UI and manager without any toast or report.
     */
    fun refreshVolumeState() {
        if (videoEntity?.videoIsMuted == true) {
            muteVolume()
        } else {
            unmuteVolume()
        }
    }

    /**
     * The flag is stored on the entity, so it stays with that video across rebinds. The manager is
     * cast to VideoPlaybackHelper to set mute. With report set, it shows a toast and logs the
     * action.
     */
    fun muteVolume(report: Boolean = false) {
        videoEntity?.videoIsMuted = true
        mBinding.volume.setImageResource(R.drawable.ic_video_volume_off)
        (getGSYVideoManager() as VideoPlaybackHelper).setMuted(true)

        if (report) {
            ToastUtils.show("当前处于静音状态")
            reportPlayerEvent(if (mIfCurrentIsFullscreen) "全屏播放-点击静音" else "点击静音")
            "${videoEntity!!.title}（${videoEntity!!.id}）"
            reportPlayerAction("静音")
        }
    }

    /**
     * Mirror of muteVolume; with report set, it logs but shows no toast.
     */
    fun unmuteVolume(report: Boolean = false) {
        videoEntity?.videoIsMuted = false
        mBinding.volume.setImageResource(R.drawable.ic_video_volume_on)
        (getGSYVideoManager() as VideoPlaybackHelper).setMuted(false)

        if (report) {
            reportPlayerEvent(if (mIfCurrentIsFullscreen) "全屏播放-解除静音" else "解除静音")
            "${videoEntity!!.title}（${videoEntity!!.id}）"
            reportPlayerAction("解除静音")
        }
    }

    /**
     * Transient focus loss is ignored, so short system sounds do not pause playback.
     */
    override fun onLossTransientAudio() {
        // ignore
    }

    /**
     * Permanent focus loss pauses through the base class only while sound is on.
     */
    override fun onLossAudio() {
        // 静音状态下失去音频焦点不暂停
        if (!VideoPlaybackHelper.getCustomManager(getKey()).isMuted()) super.onLossAudio()
    }

    /**
     * Key for this view's playback manager; without a view model the uuid part reads "null".
     */
    fun getKey(): String = "detail_${viewModel?.uuid}"

    /**
     * Creates the network module once and routes its callbacks to onNetworkStateChanged. The
     * starting connection type is recorded so that the first callback compares against it.
     */
    override fun createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = NetInfoModule(mContext.applicationContext) { netState ->
                onNetworkStateChanged(netState)
            }
            mNetSate = mNetInfoModule.currentConnectionType
        }
    }

    /**
     * Without "tranfficvideo", a mobile-network notice is shown once as a toast, the notice flag
     * is cleared and playback starts. With it, a confirm dialog is shown while the flag is still
     * set: continuing clears the flags and plays; declining closes the activity unless this is a
     * home video. Once "non_wifi_tips" is false, later mobile plays start directly.
     */
    override fun showWifiDialog() {
        val hasFreeDataFlow = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("tranfficvideo", false)
        val shouldShowAlert = SharedPrefsHelper.getBooleanOrDefault("non_wifi_tips", true)

        if (!hasFreeDataFlow) {
            if (shouldShowAlert) {
                ToastUtils.show(context, "当前为非Wi-Fi环境，请注意流量消耗")
            }
            SharedPrefsHelper.putBoolean2("non_wifi_tips", false)
            startPlayLogic()
            return
        }

        if (shouldShowAlert) {
            DialogHelper.showDialog(
                context,
                "注意",
                "您当前使用的移动网络，确定要继续播放视频吗？",
                "继续播放",
                "暂时不了",
                {
                    HaloApp.putCache("should_show_video_mobile_warning", false)
                    SharedPrefsHelper.putBoolean2("non_wifi_tips", false)
                    startPlayLogic()
                },
                {
                    val vm = viewModel
                    if (vm != null && !vm.isHomeVideo) {
                        (context as Activity).finish()
                    }
                })
        } else {
            startPlayLogic()
        }
    }

    /**
     * The button shows pause only while playing and play in every other state, including
     * buffering.
     */
    override fun updateStartImage() {
        val startButton = startButton as ImageView
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            startButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_video_pause))
        } else {
            startButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_video_detail_play))
        }
    }

    /**
     * Resets showBottomContainer so that the next playback starts with the controls hidden, and
     * removes any error panel.
     */
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        showBottomContainer = false
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        mBinding.errorContainer.visibility = View.GONE
    }

    /**
     * The spinner is hidden at first and the cover stays up; network listening starts here.
     * Timeline from t=0: onLoadingTimeout shows the spinner at 2 s if still preparing, and the
     * network check runs at 12 s.
     */
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        mBinding.errorContainer.visibility = View.GONE
        createNetWorkState()
        listenerNetWorkState()
        AppExecutor.uiExecutor.executeDelayed({ onLoadingTimeout() }, 2_000L)
    }

    /**
     * With showBottomContainer false, all widgets are hidden except the thin bar. With it true,
     * the controls show and a timer hides them once its tick value reaches 1500 while still
     * playing. Any earlier timer is disposed first, so only one runs at a time.
     */
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mStartButton, View.INVISIBLE)

        if (!showBottomContainer) {
            setViewShowState(mBottomContainer, View.GONE)
            setViewShowState(mBottomProgressBar, View.VISIBLE)

            hideAllWidget()
        } else {
            setViewShowState(mBottomContainer, View.VISIBLE)
            setViewShowState(mBottomProgressBar, View.GONE)

            if (autoHideDisposable != null && !autoHideDisposable!!.isDisposed) {
                autoHideDisposable!!.dispose()
                autoHideDisposable = null
            }
            // 播放中1.5秒后自动隐藏控件
            autoHideDisposable = rxTimer(1) {
                if (it >= 1500 && currentState == CURRENT_STATE_PLAYING) {
                    autoHideDisposable?.dispose()
                    autoHideDisposable = null
                    hideAllWidget()
                    removeLikeAnimation()
                }
            }
        }

        mBinding.errorContainer.visibility = View.GONE
    }

    /**
     * Buffering during a drag keeps the controls visible; otherwise only the thin bar shows.
     */
    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (isSeeking) {
            setViewShowState(mBottomProgressBar, View.GONE)
            setViewShowState(mBottomContainer, View.VISIBLE)
        } else {
            setViewShowState(mBottomProgressBar, View.VISIBLE)
            setViewShowState(mBottomContainer, View.GONE)
        }
    }

    /**
     * Pause shows the full controls, drops any like animation and sets showBottomContainer, so
     * resuming shows the controls first and then auto-hides them.
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()

        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mBottomContainer, View.VISIBLE)
        mBinding.errorContainer.visibility = View.GONE

        removeLikeAnimation()
        showBottomContainer = true
    }

    /**
     * At completion, only the thin progress bar stays, and the error panel is cleared.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        mBinding.errorContainer.visibility = View.GONE
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        setViewShowState(mBottomContainer, View.GONE)
    }

    /**
     * Errors hide the start button and controls in favor of the custom error panel with its retry
     * area.
     */
    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        mBinding.errorContainer.visibility = View.VISIBLE
    }

    /**
     * The clear variants below also remove the bottom controls that the base class might leave
     * visible.
     */
    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mBottomContainer, View.GONE)
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mBottomContainer, View.GONE)
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        setViewShowState(mBottomContainer, View.GONE)
    }

    /**
     * Every ACTION_UP cancels the pending single tap. An up within 300 ms of the previous one is a
     * double tap; otherwise a single tap is queued for 300 ms later. Example: ups at 1000, 1250
     * and 1400 ms give two double taps and no single tap, because lastTouchUpTime moves on each
     * time. The event still goes to the base class for drag gestures.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            clickHandler?.removeCallbacksAndMessages(null)
            val currentTimeMillis = System.currentTimeMillis()
            // 300ms内再次抬起视为双击
            if (currentTimeMillis - lastTouchUpTime < 300L) {
                touchDoubleUp(event)
            } else {
                clickHandler?.sendEmptyMessageDelayed(1, 300L)
            }
            lastTouchUpTime = currentTimeMillis
        }
        return super.onTouch(v, event)
    }

    /**
     * When logged in, the heart animation always plays at the touch point, but the like is sent
     * only if the video is not yet liked and the network is up, so a double tap never unlikes.
     */
    override fun touchDoubleUp(event: MotionEvent?) {
        if (UserSession.getInstance().isLoggedIn) {
            videoEntity?.let {
                mBinding.likeView.showLikeAnimation(event)
                if (!it.me.isVideoVoted && NetworkUtils.isAvailable(mContext)) {
                    handleLikeToggle(true)
                }
            }
        } else {
            ToastUtils.show("双击点赞，请先登录")
            reportPlayerEvent("双击点赞-请先登录")
            reportPlayerAction("双击点赞-请先登录")
        }
    }

    /**
     * A single tap marks the controls to show, then toggles play or pause through the start
     * button, which also runs the play/pause reporting.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        showBottomContainer = true
        mStartButton.performClick()
    }

    /**
     * Starting a drag makes the controls persist while buffering (isSeeking) and after play
     * resumes (showBottomContainer).
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        super.onStartTrackingTouch(seekBar)
        showBottomContainer = true
        isSeeking = true

        if (mIfCurrentIsFullscreen) {
            reportPlayerEvent("全屏播放-拖动进度条")
            "${videoEntity!!.title}（${videoEntity!!.id}）"
        }

        reportPlayerAction("开始拖动")
    }

    /**
     * Fades the cover out over 100 ms once frames reach the surface. It then sets the cover
     * INVISIBLE directly, bypassing the guard in setViewShowState, and restores alpha to 1 so the
     * next showing is opaque.
     */
    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            val animator = mThumbImageViewLayout.animate().alpha(0F).setDuration(100L)
            animator.withEndAction {
                mThumbImageViewLayout.visibility = View.INVISIBLE
                mThumbImageViewLayout.alpha = 1F
            }
            animator.start()
        }
    }

    /**
     * Queues onPlayTimeoutCheck on the UI executor 10 s from now.
     */
    fun scheduleLoadingTimeout() {
        AppExecutor.uiExecutor.executeDelayed({ onPlayTimeoutCheck() }, 10_000L)
    }

    fun setWatchedContainer(value: View?) {
        watchedContainer = value
    }

    fun getWatchedContainer() = watchedContainer

    fun setWatchedTv(value: TextView?) {
        watchedTv = value
    }

    fun getWatchedTv() = watchedTv

    /**
     * Window y coordinate of the game-title row's top edge; it is 0 before layout.
     */
    val gameTitleY: Int
        get() {
            val location = IntArray(2)
            mBinding.gameTitleContainer.getLocationInWindow(location)
            return location[1]
        }

    /**
     * Hiding all widgets still keeps the thin progress bar.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mBottomProgressBar, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
    }

    /**
     * Loads the cover image with the shared image client into the layout's thumbImage view.
     */
    fun loadThumbnail(url: String) {
        ImageUtils.getImageClient().load(url).into(findViewById<ImageView>(R.id.thumbImage))
    }

    /**
     * Watches all of Settings.System, descendants included, so that mute changes reach
     * gestureCallback. Every registration must be matched by unregisterSettingsObserver.
     */
    fun registerSettingsObserver(activity: AppCompatActivity) {
        activity.contentResolver?.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            settingsObserver
        )
    }

    fun unregisterSettingsObserver(activity: AppCompatActivity) {
        activity.contentResolver?.unregisterContentObserver(settingsObserver)
    }

    /**
     * Resets the retry limit, unregisters the settings observer (this requires an
     * AppCompatActivity context) and stops the auto-hide timer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoRetryCount = 0

        unregisterSettingsObserver(context as AppCompatActivity)

        autoHideDisposable?.dispose()
        autoHideDisposable = null
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // 封面只允许被设为可见，隐藏由封面淡出动画处理
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }

        super.setViewShowState(view, visibility)
    }

    /**
     * Made public so that the owning screen can reset progress and time.
     */
    public override fun resetProgressAndTime() {
        super.resetProgressAndTime()
    }

    /**
     * After leaving fullscreen, the mute state is reapplied and the title bar returns to the
     * inline style.
     */
    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()

        refreshVolumeState()
        resetTitleBar()
    }
}
