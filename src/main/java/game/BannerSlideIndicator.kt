/*
 * Page-change callback for a banner pager: highlights the dot for the new page, then sends a
 * BannerSlide event whose JSON body BannerSlideJsonBuilder fills.
 */
package game

import android.widget.ImageView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameViewpagerItemBinding
import com.gh.gamecenter.entity.SubjectRecommendEntity
import json.JsonBuilder
import app.tracking.SensorsBridge

class BannerSlideIndicator(
    private val binding: GameViewpagerItemBinding,
    private val blockData: SubjectRecommendEntity?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        for (i in 0 until binding.viewpagerLlHint.childCount) {
            // The modulo wraps positions past the dot count, so with 3 dots position 7 lights dot
            // 1. With zero dots the loop body never runs, so there is no division by zero.
            if (i == position % binding.viewpagerLlHint.childCount) {
                (binding.viewpagerLlHint.getChildAt(i) as ImageView)
                    .setImageResource(R.drawable.oval_hint_up)
            } else {
                (binding.viewpagerLlHint.getChildAt(i) as ImageView)
                    .setImageResource(R.drawable.oval_hint_dn)
            }
        }
        // The event reports the raw position, not the wrapped one.
        SensorsBridge.trackJsonEvent("BannerSlide", JsonBuilder
            .build(BannerSlideJsonBuilder(position, blockData)))
    }
}
