/*
 * Extends a GSY standard player for a forum video detail page, adding an error and retry overlay,
 * a review-status banner, a title bar filled only in fullscreen, a replay and share panel on
 * completion, and a mute toggle. Playback goes through a custom manager looked up by this view's
 * uuid, so every call that touches the manager uses getKey(). The mute flag lives in
 * viewModel.mute; refreshMuteState, the startTimer poll and the volume observer copy it into the
 * icon, the manager and shared preferences. setStateAndUi is where state changes meet: it
 * schedules delayed start and end tracking tasks on the main-thread handler and swaps overlays.
 * Set the entity and view model before playVideo, because position restore, share and tracking all
 * read them and do nothing while they are null.
 */
package com.gh.gamecenter.qa.video.detail

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.adapter2.VideoPlaybackHelper
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailViewModel
import app.forum2.MoreFunctionPanelDialog
import app.tracking.NetworkUtils2
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.tracking.invokeIfNotRecent
import app.tracking.isNotDevEnv
import app.utils.Md5Utils
import app.utils.SharedPrefsHelper

import account.UserSession

import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.AdditionalParamsEntity
import com.gh.gamecenter.common.entity.NormalShareEntity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.LayoutForumVideoDetailVideoviewPortraitBinding
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

import java.util.UUID
import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.utils.ToastUtils2
import volume.VolumeListener
import volume.VolumeObserver

class ForumTopVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs) {

    /**
     * Assigned in init(context) from the first child of the inflated layout; every custom overlay
     * below is reached through it.
     */
    private lateinit var binding: LayoutForumVideoDetailVideoviewPortraitBinding
    /**
     * While null, share, tracking and position restore are all skipped.
     */
    var mForumVideoEntity: ForumVideoEntity? = null
    /**
     * Holds the mute flag; a null view model reads as unmuted in toggleMute and refreshMuteState.
     */
    var viewModel: ForumVideoDetailViewModel? = null
    private var subscription: Disposable? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Manager key: a fresh random value per instance, so two views share a manager only if one is
     * given the other's uuid.
     */
    var uuid: String = UUID.randomUUID().toString()
    private var autoPlay = false
    var parentTag: String = ""
    /**
     * Highest seek bar progress seen; it only grows, and end tracking reports whether it reached
     * 95.
     */
    private var maxProgress = 0
    /**
     * Pending start-tracking runnable; non-null means playback started under 3 s ago and the start
     * has not been reported yet.
     */
    private var playStartTask: Runnable? = null
    /**
     * Pending end-tracking runnable, removed from the handler if playback resumes before it runs.
     */
    private var completeTask: Runnable? = null

    /**
     * Landscape mutes and any other orientation unmutes, both without a toast.
     */
    private val fullScreenListener = object : VolumeListener {
        override fun onVolumeChanged(isLandScape: Boolean) {
            if (isLandScape) {
                mute()
            } else {
                unmute()
            }
        }
    }

    /**
     * Wraps the listener above; registerSettingsObserver attaches it to system settings changes.
     */
    private val settingsObserver = VolumeObserver(fullScreenListener)

    fun getKey(): String {
        return uuid
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.ic_video_enter_full_screen
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.ic_video_exit_full_screen
    }

    /**
     * Preparing and buffering-start count as "play"; every state other than those and pause gives
     * an empty string.
     */
    fun getPlayStateName(): String {
        return when (mCurrentState) {
            CURRENT_STATE_PAUSE -> {
                "pause"
            }
            CURRENT_STATE_PLAYING, CURRENT_STATE_PLAYING_BUFFERING_START, CURRENT_STATE_PREPAREING -> {
                "play"
            }
            else -> {
                ""
            }
        }
    }

    init {
        // binding must already be set here, which holds because it is assigned in the
        // init(context) override; retries are throttled to one per 1000 ms per button id.
        binding.errorBtn.setOnClickListener {
            invokeIfNotRecent(binding.errorBtn.id, 1000L) {
                // Offline keeps the error overlay up; online restarts without restoring the saved
                // position.
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils2.showToast(context, "网络异常，请检查手机网络状态")
                    setViewShowState(mStartButton, View.INVISIBLE)
                    binding.errorContainer.visibility = View.VISIBLE
                } else {
                    playVideo(false)
                }
            }
        }
        // Returning from fullscreen goes through clearFullscreenLayout, which re-applies mute and
        // hides the title.
        setBackFromFullScreenListener {
            clearFullscreenLayout()
        }
        post {
            // Replaces the gesture detector so a single tap toggles the controls only when no
            // position, volume or brightness drag is in progress.
            gestureDetector = GestureDetector(getContext().applicationContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        onClickUiToggle(e)
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
            if (mIfCurrentIsFullscreen) {
                showTitleBar()
            } else {
                resetTitleBar()
            }
            binding.layoutBottom.volume.setOnClickListener {
                toggleMute()
            }
        }
    }

    fun setForumVideoEntity(entity: ForumVideoEntity?) {
        completeTask = null
        mForumVideoEntity = entity
        // The title text is shown only in fullscreen; in the portrait view it stays empty.
        binding.title.text = if (mIfCurrentIsFullscreen) entity?.title else ""
    }

    fun setVideoStatus(status: String) {
        // "pending" and "fail" show the banner and hide the controls; any other status hides the
        // banner and restores them.
        if (status == "pending" || status == "fail") {
            binding.pendingView.text = if (status == "pending") {
                "审核中...请耐心等待"
            } else {
                "审核不通过"
            }
            binding.pendingView.visibility = View.VISIBLE
            mBottomContainer?.visibility = View.GONE
            mStartButton?.visibility = View.GONE
            mBottomProgressBar?.visibility = View.GONE
        } else {
            binding.pendingView.visibility = View.GONE
            mBottomContainer?.visibility = View.VISIBLE
            mStartButton?.visibility = View.VISIBLE
            mBottomProgressBar?.visibility = View.VISIBLE
        }
    }

    override fun init(context: Context?) {
        super.init(context)
        binding = LayoutForumVideoDetailVideoviewPortraitBinding.bind(getChildAt(0))
    }

    fun showTitleBar() {
        // The title background is set only here, and resetTitleBar removes it.
        mTopContainer.background = ContextCompat.getDrawable(context, R.drawable.video_title_bg)
        binding.back.visibility = View.VISIBLE
        if (mForumVideoEntity != null) {
            binding.title.text = mForumVideoEntity?.title
        }
    }

    /** Readies the fullscreen copy: its title bar and the mute state of the view model it was handed. */
    fun initFullscreen() {
        showTitleBar()
        refreshMuteState()
    }

    fun resetTitleBar() {
        // Resource id 0 clears the background.
        mTopContainer?.setBackgroundResource(0)
        binding.back.visibility = View.GONE
        binding.title.text = ""
    }

    /**
     * Does nothing without an entity; context is cast to AppCompatActivity, so the view must live
     * in one for the dialog to open.
     */
    fun share() {
        with(mForumVideoEntity) {
            if (this != null) {
                val params = AdditionalParamsEntity()
                params.contentType = "视频帖"
                params.contentId = id
                params.bbsId = bbs?.id ?: ""
                params.bbsType = bbs?.typeText ?: "综合论坛"
                params.customerType = user.auth?.text ?: ""
                params.activityTagName = tagActivityName
                params.gameForumType = bbs?.game?.categoryLabel ?: ""
                params.refUserId = UserSession.getInstance().userId
                // The share link depends on isNotDevEnv; missing forum fields fall back to empty
                // strings or a default forum type.
                val shareEntity = NormalShareEntity(id, if (isNotDevEnv()) "https://m.videoshare.example/video/$id" else "https://dev-static.videoshare.example/page/video_play/video/video.html?video=$id", poster, title, des, ShareHelper.ShareType.video, params)
                MoreFunctionPanelDialog.showDialog(context as AppCompatActivity, arrayListOf(), shareEntity.shareTitle, shareEntity, "", parentTag)
            }
        }

    }

    fun playVideo(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        // The mute timer starts before playback so the manager's mute follows the view model as
        // the player comes up.
        startTimer()
        if (this.autoPlay) {
            if (mForumVideoEntity != null) {
                // The resume position is looked up by the MD5 of the video URL, so a stored
                // position applies only to the same URL.
                setSeekOnStart(VideoAutoPlayHelper.recordStore.getPlayedPosition(Md5Utils.stringMd5(mForumVideoEntity?.url)))
            }
        }
        startPlayLogic()
    }

    override fun startPlayLogic() {
        super.startPlayLogic()
        isLooping
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // init runs with the application context on every lookup, then the same keyed manager is
        // returned.
        VideoPlaybackHelper.getCustomManager(getKey()).init(context.applicationContext)
        return VideoPlaybackHelper.getCustomManager(getKey())
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (maxProgress < progress) {
            maxProgress = progress
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_forum_video_detail_videoview_portrait
    }

    fun registerSettingsObserver(fragment: Fragment?) {
        // With a null fragment, context or manager the safe calls skip registration entirely.
        fragment?.context?.applicationContext?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver)
        // Both the settings observer and this callback are removed once onFragmentPaused is called for the same
        // fragment, so each registration is undone once.
        fragment?.fragmentManager?.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                        if (f == fragment) {
                            fragment.context?.applicationContext?.contentResolver?.unregisterContentObserver(settingsObserver)
                            fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                }, false
        )
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        super.onStopTrackingTouch(seekBar)
        recordAction("拖动")
    }

    /**
     * Writes the mute flag to the view model, icon, manager and preferences; the toast and action
     * record come only from user taps.
     */
    fun mute(toast: Boolean = false) {
        viewModel?.mute = true
        binding.layoutBottom.volume.setImageResource(R.drawable.ic_video_volume_off)
        VideoPlaybackHelper.getCustomManager(getKey()).setMuted(true)
        SharedPrefsHelper.putBoolean2("video_play_mute", true)
        if (toast) {
            ToastUtils2.showToast(context, "当前处于静音状态")
            recordAction("点击静音")
        }
    }

    /**
     * Unmuting shows no toast even when requested; it only records the action.
     */
    fun unmute(toast: Boolean = false) {
        viewModel?.mute = false
        binding.layoutBottom.volume.setImageResource(R.drawable.ic_video_volume_on)
        VideoPlaybackHelper.getCustomManager(getKey()).setMuted(false)
        SharedPrefsHelper.putBoolean2("video_play_mute", false)
        if (toast) {
            recordAction("取消静音")
        }
    }

    fun toggleMute() {
        // A null view model takes the mute branch, so the first tap mutes.
        if (viewModel?.mute == true) {
            unmute(true)
        } else {
            mute(true)
        }
    }

    fun refreshMuteState() {
        if (viewModel?.mute == true) {
            mute()
        } else {
            unmute()
        }
    }

    fun recordAction(action: String) {
    }

    fun loadThumb(url: String) {
        ImageUtils.display(binding.thumbImage, url)
    }

    // Re-applies the mute state every 25 ms, stopping after 400 ticks
    fun startTimer() {
        // The previous poll is disposed first so repeated calls never run two timers.
        subscription?.dispose()
        subscription = null
        // With an initial delay of 0, ticks 0 through 400 each apply the state, which is 401 calls
        // over about 400 × 25 = 10000 ms; tick 400 disposes and still applies once more.
        subscription = Observable.interval(0, 25, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it >= 400) {
                subscription?.dispose()
                subscription = null
            }
            refreshMuteState()
        }
    }

    fun stopTimer() {
        // Does nothing when no poll is running.
        if (subscription != null && !subscription!!.isDisposed()) {
            subscription?.dispose()
            subscription = null
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Each non-error UI state hides the error overlay, so it is visible only after error
        // paths.
        binding.errorContainer.visibility = View.GONE
    }

    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mStartButton, View.INVISIBLE)
        binding.errorContainer.visibility = View.VISIBLE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        binding.errorContainer.visibility = View.GONE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        binding.errorContainer.visibility = View.GONE
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        binding.errorContainer.visibility = View.GONE
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        binding.errorContainer.visibility = View.GONE
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Any attempt to hide the thumbnail layout through this method is ignored;
        // onSurfaceUpdated hides it by setting visibility directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    fun getCurrentPosition(): Long {
        return mCurrentPosition
    }

    override fun onLossAudio() {
        // While muted, losing audio focus is ignored; otherwise the base handling runs.
        if (!VideoPlaybackHelper.getCustomManager(getKey()).isMuted()) {
            super.onLossAudio()
        }
    }

    override fun onLossTransientAudio() {
    }

    /**
     * The pause icon is used only while playing; error and every other state show the play icon.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> {
                    imageView.setImageResource(R.drawable.ic_video_pause)
                }
                CURRENT_STATE_ERROR -> {
                    imageView.setImageResource(R.drawable.ic_video_play)
                }
                else -> {
                    imageView.setImageResource(R.drawable.ic_video_play)
                }
            }
        }
    }

    override fun onError(what: Int, extra: Int) {
        // After showing the overlay, every video is released through the helper rather than only
        // this view's manager.
        super.onError(what, extra)
        ToastUtils2.showToast(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        binding.errorContainer.visibility = View.VISIBLE
        VideoPlaybackHelper.releaseAll()
    }

    override fun netWorkErrorLogic() {
        super.netWorkErrorLogic()
        ToastUtils2.showToast(context, "网络错误，视频播放失败")
        setViewShowState(mStartButton, View.INVISIBLE)
        binding.errorContainer.visibility = View.VISIBLE
    }

    override fun onAutoCompletion() {
        // A completion while buffering is partial (for example mBufferPoint 60) and the view is
        // shown is treated as a stall: the player is released, the preparing UI shown, and after
        // 10000 ms an offline check may switch to the error UI.
        if (mBufferPoint != 0 && mBufferPoint != 100 && isShown()) {
            gsyVideoManager.releaseMediaPlayer()
            changeUiToPreparingShow()
            postDelayed({
                if (!NetworkUtils.isAvailable(mContext)) {
                    ToastUtils2.showToast(context, "网络错误，视频播放失败")
                    changeUiToError()
                }
            }, 10000)
            return
        }
        // Only a real completion reaches the base handling and the replay panel.
        recordAction("播放完毕")
        super.onAutoCompletion()
    }

    override fun setStateAndUi(state: Int) {
        // Entering playing from anything but buffering start cancels a pending end task and
        // schedules start tracking 3000 ms later. Example: play, pause at 5 s, resume at 6 s —
        // start is reported at 3 s, and the end task queued at 5 s is removed at 6 s.
        if (currentState != state && state == CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            completeTask?.apply {
                handler.removeCallbacks(this)
            }
            mForumVideoEntity?.apply {
                val task = Runnable {
                    SensorsBridge.trackVideoStartPlaying(user.auth?.text
                            ?: "", id, "视频贴", id, bbs?.id
                            ?: "", bbs?.typeText
                            ?: "综合论坛", tagActivityName, bbs?.game?.categoryLabel ?: "", typeLabel)
                    playStartTask = null
                }
                playStartTask = task
                handler.postDelayed(task, 3000)
            }
        } else if (currentState != state && (state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_PAUSE || (currentState == CURRENT_STATE_PLAYING && state == CURRENT_STATE_NORMAL))) {
            playStartTask?.apply {
                handler.removeCallbacks(this)
                playStartTask = null
            } ?: run {
                mForumVideoEntity?.apply {
                    val task = Runnable {
                        SensorsBridge.trackVideoEndPlaying(user.auth?.text
                                ?: "", id, "视频贴", id, bbs?.id
                                ?: "", bbs?.typeText
                                ?: "综合论坛", tagActivityName, bbs?.game?.categoryLabel
                                ?: "", typeLabel, if (maxProgress >= 95) "是" else "否")
                    }
                    completeTask = task
                    handler.postDelayed(task, 3000)
                }
            }
        }
        // The base state update runs after tracking so currentState above still holds the previous
        // state.
        super.setStateAndUi(state)
        // On completion all controls are hidden except the top bar and the replay panel.
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget()
            binding.replayContainer.root.visibility = View.VISIBLE
            mTopContainer.visibility = View.VISIBLE
            binding.replayContainer.replayText.setOnClickListener {
                // Replay clicks the start button and restarts the mute poll so the new session
                // picks up the current mute state.
                startButton.performClick()
                startTimer()
                recordAction("重新播放")
            }
            binding.replayContainer.shareText.setOnClickListener { share() }
        } else {
            binding.replayContainer.root.visibility = View.GONE
        }
    }

    override fun releaseVideos() {
        recordAction("结束播放")
        // Releases only the manager keyed to this view.
        VideoPlaybackHelper.releaseAllVideos(getKey())
    }

    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()
        refreshMuteState()
        resetTitleBar()
    }

    override fun checkoutState() {
        // Removing first keeps a single pending check, run 300 ms after the latest call.
        removeCallbacks(mCheckoutTask)
        postDelayed(mCheckoutTask, 300)
    }

    override fun onVideoPause() {
        super.onVideoPause()
        recordAction("暂停播放")
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // The first surface update hides the thumbnail directly, bypassing the guard in
        // setViewShowState.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
            recordAction("开始播放")
        }
    }

    override fun touchDoubleUp(e: MotionEvent?) {}

    override fun showWifiDialog() {
        // Playback starts at once without a prompt; 100 ms later an offline or non-Wi-Fi toast
        // appears unless the file is cached.
        playVideo(false)
        postDelayed({
            if (!NetworkUtils.isAvailable(mContext) && !gsyVideoManager.isCacheFile) {
                ToastUtils2.showToast(context, "网络异常，请检查手机网络状态")
            } else if (!NetworkUtils2.isWifiConnected(mContext) && !gsyVideoManager.isCacheFile) {
                ToastUtils2.showToast(context, "当前为非Wi-Fi环境，请注意流量消耗")
            }
        }, 100)
    }

    override fun isShowNetConfirm(): Boolean {
        // Local file and android.resource sources never prompt; other sources prompt only off
        // Wi-Fi and when mNeedShowWifiTip is set.
        return if (mOriginUrl.startsWith("file") || mOriginUrl.startsWith("android.resource")) {
            false
        } else !CommonUtil.isWifiConnected(context) && mNeedShowWifiTip
    }
}
