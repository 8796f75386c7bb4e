/*
 * Animation callback that removes the owner's overlay from the decor view, clears the reference
 * and notifies otherFragment.
 */
package alvoza

import android.animation.Animator
import android.widget.FrameLayout

class DecorRemovalListener(
    private val decorView: FrameLayout?,
    private val owner: AlvoZaFragment
) : (Animator?) -> Unit {

    override fun invoke(animator: Animator?) {
        // With a null decor view the removal is skipped, but the reset and notify still run.
        decorView?.removeView(owner.overlayView)
        owner.overlay = null
        owner.otherFragment.onOverlayRemoved()
    }
}
