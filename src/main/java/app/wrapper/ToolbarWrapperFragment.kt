package app.wrapper

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewTreeObserver
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import com.gh.gamecenter.entity.PullDownPush
import com.gh.gamecenter.feature.entity.GameEntity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import extensions.setOnDebouncedClickListener
import app.utils.SharedPrefsHelper
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import volume.VolumeListener
import json.JsonObjectBuilder

class ToolbarWrapperFragment {

    private class DownloadButtonJsonLambda(
        private val fragment: ToolbarWrapperFragment,
        private val entity: GameEntity,
    ) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", fragment.getExpandAction())
            jsonObjectBuilder.put("button_name", "下载按钮")
            jsonObjectBuilder.put("drop_down_push_id", entity.id)
            jsonObjectBuilder.put("game_name", entity.name)
            jsonObjectBuilder.put("game_id", entity.id)
            // Page-level parameters are appended after the fixed fields, on every event built from
            // this fragment.
            for ((key, value) in fragment.customPageParams) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    private class PushExposureJsonLambda(private val push: PullDownPush, private val fragment: ToolbarWrapperFragment) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.customPageParams) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    private class ClosePushJsonLambda(private val fragment: ToolbarWrapperFragment, private val push: PullDownPush) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", fragment.getExpandAction())
            jsonObjectBuilder.put("button_name", "关闭推送")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.customPageParams) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    private class AutoExpandJsonLambda(private val push: PullDownPush, private val fragment: ToolbarWrapperFragment) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", "自动展开")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.customPageParams) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    private class ManualExpandJsonLambda(private val push: PullDownPush, private val fragment: ToolbarWrapperFragment) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", "主动展开")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            jsonObjectBuilder.put("game_name", push.game?.name)
            jsonObjectBuilder.put("game_id", push.game?.id)
            for ((key, value) in fragment.customPageParams) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    private class AutoCollapseHandler(private val fragment: ToolbarWrapperFragment, private val callback: () -> Unit, looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            // The collapse is recorded before the callback runs, and it happens for any message
            // received.
            fragment.finishTwoLevelWithAction("自动收起")
            callback.invoke()
        }
    }

    private class VoiceStateListener(private val fragment: ToolbarWrapperFragment) : VolumeListener {
        override fun onMuteChanged(isMute: Boolean) {
            // mBinding is lateinit. Volume changes can arrive before it is assigned, and reading
            // it then would throw.
            if (fragment::mBinding.isInitialized) {
                val binding = fragment.mBinding
                binding.muteIv.setImageResource(if (isMute) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
                if (isMute) {
                    binding.autoVideoView.mute()
                } else {
                    binding.autoVideoView.unmute()
                }
            }
        }
    }

    private class VideoPlayCallback(private val fragment: ToolbarWrapperFragment, private val binding: FragmentToolbarWrapperBinding) : GSYSampleCallBack() {
        override fun e(url: String?, vararg parameters: Any?) {
            super.e(url, *parameters)
            val delayHandler = fragment.delayHandler
            // AutoCollapseHandler reacts to every message without checking its what value. So this
            // sends an immediate auto-collapse, if a handler is set.
            delayHandler?.sendEmptyMessage(123)
            // Detaching the callback after the first call means this message is sent at most once
            // per player setup.
            binding.autoVideoView.setVideoAllCallBack(null)
        }
    }

    private class GameDetailClickJsonLambda(private val fragment: ToolbarWrapperFragment, private val push: PullDownPush) : (JsonObjectBuilder) -> Unit {
        override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
            jsonObjectBuilder.put("action", fragment.getExpandAction())
            jsonObjectBuilder.put("button_name", "游戏详情")
            jsonObjectBuilder.put("drop_down_push_id", push.id)
            // Unlike the other events, this one requires push.game to be non-null; null throws
            // here.
            jsonObjectBuilder.put("game_name", push.game!!.name)
            jsonObjectBuilder.put("game_id", push.game!!.id)
            for ((key, value) in fragment.customPageParams) {
                jsonObjectBuilder.put(key, value)
            }
        }
    }

    private class LoadThumbnailAction(private val binding: FragmentToolbarWrapperBinding, private val push: PullDownPush) : () -> Unit {
        override fun invoke() {
            ImageUtils.display(binding.gameImageIv, push.image)
        }
    }

    private class SetupVideoAction(private val binding: FragmentToolbarWrapperBinding, private val push: PullDownPush) : () -> Unit {
        override fun invoke() {
            // The player is built only when it is not already playing, so a repeat call does not
            // restart the video. The mute setup below runs on every call.
            if (!binding.autoVideoView.isInPlayingState) {
                GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(push.video?.url ?: "")
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(binding.autoVideoView)
                binding.autoVideoView.loadThumbnail(push.image)
                binding.autoVideoView.thumbImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // A thumbnail height of 1 is taken as not yet laid out, so another layout
                        // pass is requested. The listener stays registered until the height is
                        // anything else, then removes itself.
                        if (binding.autoVideoView.thumbImage.height == 1) {
                            binding.autoVideoView.thumbImage.requestLayout()
                        } else {
                            binding.autoVideoView.thumbImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
                binding.autoVideoView.bind(push.game, null)
                // A tap on the video goes to the header, so it does whatever tapping the header
                // does.
                binding.autoVideoView.setOnVideoClickListener {
                    binding.headerContainer.performClick()
                }
            }
            // The default of true starts the video muted when nothing is stored. The click toggle
            // below flips only this local copy.
            var videoVoiceStatus = SharedPrefsHelper.getBooleanOrDefault("video_play_mute", true)
            val muteIv = binding.muteIv
            // true means muted, shown with the off-sound icon. The same mapping is used in
            // VoiceStateListener.
            muteIv.setImageResource(if (!videoVoiceStatus) R.drawable.ic_basic_onsound else R.drawable.ic_basic_offsound)
            muteIv.setOnDebouncedClickListener {
                videoVoiceStatus = !videoVoiceStatus
                muteIv.setImageResource(if (videoVoiceStatus) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
                if (videoVoiceStatus) {
                    binding.autoVideoView.mute()
                } else {
                    binding.autoVideoView.unmute()
                }
            }
        }
    }
}
