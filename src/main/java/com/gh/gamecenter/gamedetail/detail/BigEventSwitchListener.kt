/*
 * Reacts to each banner text switch. When the outgoing and incoming events differ in importance,
 * it reverses the shared transition background over one second. It then animates the background's
 * width from the next view's width to the current view's width, each with 54dp added, also over
 * one second.
 */
package com.gh.gamecenter.gamedetail.detail

import android.animation.ValueAnimator
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.BigEvent

class BigEventSwitchListener(
    private val list: List<BigEvent>,
    private val fragment: GameDetailFragment,
    private val binding: FragmentGameDetailBinding,
) : Function2<Int, Int, Unit> {

    override fun invoke(outPos: Int, inPos: Int) {
        // Positions outside the list skip the toggle, but the width animation below still runs.
        if (outPos in list.indices && inPos in list.indices) {
            val outEvent = list[outPos]
            val inEvent = list[inPos]
            if (outEvent.isImportant != inEvent.isImportant) {
                // Toggling only on an importance change keeps the drawable in step with the event
                // shown, starting from the state the banner initializer set.
                fragment.transitionDrawable?.reverseTransition(1000)
            }
        }

        // 根据动画切换view的宽度
        binding.bigEventBannerView.currentView?.post {
            // A missing view counts as width 0; for example, widths 200 and 300 px animate from
            // 200 plus 54dp to 300 plus 54dp.
            val s =
                (binding.bigEventBannerView.nextView?.width ?: 0) + dpToPx(54f)
            val e =
                (binding.bigEventBannerView.currentView?.width ?: 0) + dpToPx(54f)
            ValueAnimator.ofInt(s, e)
                .apply {
                    duration = 1000
                    addUpdateListener { va ->
                        val layoutParams = binding.bigEventBackground.layoutParams
                        layoutParams.width = va.animatedValue as Int
                        binding.bigEventBackground.layoutParams = layoutParams
                    }
                }.start()
        }
    }
}
