/*
 * Handles a banner switch from oldIndex to newIndex on the big-event strip. It flips the shared
 * TransitionDrawable when the highlight flag changes, then animates the width of the background
 * behind the banner. BigEventBannerSetup registers it as the banner's text update listener and
 * must store fragment.transitionDrawable before that.
 */
package gamedetail

import android.animation.ValueAnimator
import app.tracking.dpToPxFloat
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.BigEvent

class BannerTransitionListener(
    private val events: List<BigEvent>,
    private val fragment: GameDetailFragment,
    private val binding: FragmentGameDetailBinding,
) : (Int, Int) -> Unit {

    override fun invoke(oldIndex: Int, newIndex: Int) {
        // listener 里先判断是否需要切换背景
        if (oldIndex in events.indices && newIndex in events.indices) {
            if (events[oldIndex].highLight != events[newIndex].highLight) {
                // Each reverse plays the drawable the other way. Flipping only when the highlight
                // flag differs keeps the colour matched to the shown event.
                fragment.transitionDrawable?.reverseTransition(1000)
            }
        }
        // 等待布局完成后计算动画
        binding.bigEventBannerView.currentView?.post {
            // A missing view counts as width 0, so the animation then starts at just the 54dp
            // padding.
            val nextWidth = binding.bigEventBannerView.nextView?.width ?: 0
            val startWidth = nextWidth + 54f.dpToPxFloat()
            val endWidth = (binding.bigEventBannerView.currentView?.width ?: 0) + 54f.dpToPxFloat()

            val animator = ValueAnimator.ofInt(startWidth, endWidth).apply {
                duration = 1000
                addUpdateListener {
                    val v = binding.bigEventBackground
                    val params = v.layoutParams
                    params.width = it.animatedValue as Int
                    v.layoutParams = params
                }
            }
            animator.start()
        }
    }
}
