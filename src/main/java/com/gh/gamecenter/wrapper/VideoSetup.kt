/*
 * Prepares the push's video view and mute button when invoked. The player is set up only when it
 * is not already playing, so a repeat call leaves a running video alone. The mute flag is read
 * from preferences on every call and shared with MuteToggleAction through a BooleanRef.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.setDebouncedClickListener
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import com.gh.gamecenter.entity.PullDownPush
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlin.jvm.internal.Ref
import utils.PreferenceHelper

class VideoSetup(
        private val binding: FragmentToolbarWrapperBinding,
        private val pullDownPush: PullDownPush
) : Function0<Unit> {
    override fun invoke() {
        if (!binding.autoVideoView.isInPlayingState()) {
            GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(pullDownPush.video?.url ?: "")
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(binding.autoVideoView)
            binding.autoVideoView.loadCover(pullDownPush.cover)
            // A new listener is added on each fresh setup; it removes itself once the thumbnail
            // height is no longer 1.
            binding.autoVideoView.getThumbImage().viewTreeObserver.addOnGlobalLayoutListener(ThumbLayoutListener(binding))
            binding.autoVideoView.bindGame(pullDownPush.game, null)

            // Taps on the video are passed on to the push container's click handling.
            binding.autoVideoView.setOnVideoClickListener { binding.pushContainer.performClick() }
        }

        // A BooleanRef lets MuteToggleAction flip the same flag that this method sets up.
        var videoVoiceStatus = Ref.BooleanRef()
        // The second argument, true, is the default, so with no stored value the video starts
        // muted.
        videoVoiceStatus.element = PreferenceHelper.getBoolean("video_play_mute", true)
        binding.muteIv.setImageResource(if (videoVoiceStatus.element) R.drawable.ic_basic_offsound else R.drawable.ic_basic_onsound)
        binding.muteIv.setDebouncedClickListener(MuteToggleAction(videoVoiceStatus, binding))
    }
}
