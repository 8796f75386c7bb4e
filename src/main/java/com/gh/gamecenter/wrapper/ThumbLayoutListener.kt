package com.gh.gamecenter.wrapper

import android.view.ViewTreeObserver
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding

/**
 * Stays registered until the thumbnail's height differs from 1, requesting a fresh layout on each
 * pass until then.
 */
class ThumbLayoutListener(
        private val binding: FragmentToolbarWrapperBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Keep re-laying out the thumbnail while its height is 1, then stop listening
        if (binding.autoVideoView.getThumbImage().height == 1) {
            binding.autoVideoView.getThumbImage().requestLayout()
        } else {
            binding.autoVideoView.getThumbImage().viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
