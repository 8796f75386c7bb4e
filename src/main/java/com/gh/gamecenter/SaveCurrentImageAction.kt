/*
 * Saves the file behind the currently shown big image into the activity's save directory, and does
 * nothing if there is no view or file yet.
 */
package com.gh.gamecenter

import com.gh.gamecenter.common.utils.ImageUtils

class SaveCurrentImageAction(
    private val currentContent: ImageViewerActivity
) : () -> Unit {
    override fun invoke() {
        currentContent.getCurrentBigImageView()?.let { imageView ->
            imageView.getCurrentImageFile()?.let { file ->
                ImageUtils.saveImage(file, currentContent.saveDirectory)
            }
        }
    }
}
