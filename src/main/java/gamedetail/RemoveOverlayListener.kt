/*
 * Animation callback that detaches the fragment's guide view from the decor view and clears the
 * reference. A null decor view only clears it.
 */
package gamedetail

import android.animation.Animator
import android.widget.FrameLayout

class RemoveOverlayListener(
    private val decorView: FrameLayout?,
    private val fragment: GameDetailFragment,
) : (Animator?) -> Unit {

    override fun invoke(animation: Animator?) {
        decorView?.removeView(fragment.guideView)
        fragment.guideView = null
    }
}
