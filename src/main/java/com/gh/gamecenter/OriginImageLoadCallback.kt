package com.gh.gamecenter

import android.view.View
import com.github.piasy.biv.view.DefaultImageLoaderCallback
import java.io.File

/**
 * Loads the original image of page [position] ("查看原图"): the hint shows the progress while the
 * page is on screen and goes once the original is in.
 */
class OriginImageLoadCallback(
    private val position: Int,
    private val activity: ImageViewerActivity
) : DefaultImageLoaderCallback() {

    override fun onProgress(progress: Int) {
        if (activity.mViewPager.currentItem == position) {
            activity.mProgressHint.text = "$progress%"
        }
    }

    override fun onSuccess(image: File) {
        if (activity.mViewPager.currentItem == position) {
            activity.mProgressHint.visibility = View.GONE
        }
    }
}
