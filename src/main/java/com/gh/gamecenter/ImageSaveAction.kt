/*
 * Saves the image file the view currently shows, with its original URL and the activity's
 * watermark flag, then closes the dialog.
 */
package com.gh.gamecenter

import android.app.Dialog
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.DraggableBigImageView

class ImageSaveAction(
    private val imageView: DraggableBigImageView,
    private val originalUrl: String,
    private val activity: ImageViewerActivity,
    private val bottomDialog: Dialog
) : () -> Unit {
    override fun invoke() {
        val currentImageFileSnapshot = imageView.getCurrentImageFile()
        ImageUtils.saveImage(currentImageFileSnapshot, originalUrl, activity.isWatermarkEnabled)
        // Cancelled only after saveImage returns, so an exception there leaves the dialog open.
        bottomDialog.cancel()
    }
}
