/*
 * Places the guide overlay's tag view at a captured vertical position and makes a tap on it close
 * the guide, then act as a tap on the speed-up text.
 */
package com.gh.gamecenter.gamedetail.detail

import com.gh.gamecenter.databinding.LayoutGuideGameDetailFunctionTagBinding

internal class GuideTagClickBinder(
    private val binding: LayoutGuideGameDetailFunctionTagBinding,
    private val infoTagLocation: IntArray,
    private val fragment: GameDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Only element 1 is read, as the vertical offset, so the array needs at least two entries.
        binding.guideTagView.translationY = infoTagLocation[1].toFloat()
        binding.guideTagView.setOnClickListener {
            fragment.dismissGuideOf()
            fragment.binding.speedUpTv.performClick()
        }
    }
}
