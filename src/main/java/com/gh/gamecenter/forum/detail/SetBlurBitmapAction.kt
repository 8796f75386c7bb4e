/*
 * Shows the given bitmap in the fragment's blurBackground image view when invoked.
 */
package com.gh.gamecenter.forum.detail

import android.graphics.Bitmap

class SetBlurBitmapAction(
    private val fragment: ForumDetailFragment,
    private val blurBitmap: Bitmap
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            mBinding.blurBackground.setImageBitmap(blurBitmap)
        }
    }
}
