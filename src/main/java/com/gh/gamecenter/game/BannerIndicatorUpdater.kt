/*
 * Marks the dot for the current banner page and then reports the slide. Every child of the hint
 * row is cast to ImageView and given either the raised or the lowered dot, then
 * BannerSlideJsonBuilder fills the event body.
 */
package com.gh.gamecenter.game

import android.widget.ImageView
import com.gh.gamecenter.databinding.GameViewpagerItemBinding
import com.gh.gamecenter.entity.SubjectRecommendEntity
import json.json
import kotlin.jvm.internal.Lambda
import helper.AnalyticsTracker

// Highlights the indicator of the current banner page and logs the slide
internal class BannerIndicatorUpdater(
    private val binding: GameViewpagerItemBinding,
    private val blockData: SubjectRecommendEntity?
) : Lambda<Unit>(1), (Int) -> Unit {

    override fun invoke(position: Int) {
        val childCount = binding.viewpagerLlHint.childCount
        for (index in 0 until childCount) {
            // The position wraps onto the dots: 3 dots and position 7 give 7 % 3 = 1, so only
            // child 1 is raised. With no children the body never runs, so it never divides by
            // zero.
            if (index == position % childCount) {
                (binding.viewpagerLlHint.getChildAt(index) as ImageView)
                    .setImageResource(com.gh.gamecenter.R.drawable.oval_hint_up)
            } else {
                (binding.viewpagerLlHint.getChildAt(index) as ImageView)
                    .setImageResource(com.gh.gamecenter.R.drawable.oval_hint_dn)
            }
        }
        AnalyticsTracker.trackEvent("BannerSlide", json(BannerSlideJsonBuilder(position, blockData)))
    }
}
