/*
 * When invoked, shows an already blurred bitmap as the forum's default background image.
 */
package forum.detail

import android.graphics.Bitmap

class BlurBackgroundAction(
    private val fragment: ForumDetailFragment,
    private val blurBitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.forumDefaultBackground.setImageBitmap(blurBitmap)
    }
}
