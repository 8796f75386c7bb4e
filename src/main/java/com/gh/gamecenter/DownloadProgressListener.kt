/*
 * Shows download progress for one pager page in the viewer's hint text, only while that page is
 * current, and hides the hint after completion.
 */
package com.gh.gamecenter

import android.annotation.SuppressLint
import android.view.View
import time.DownloadCallback

class DownloadProgressListener(
    private val index: Int, private val activity: ImageViewerActivity
) : DownloadCallback() {

    companion object {
        private fun hideProgressIfCurrent(index: Int, activity: ImageViewerActivity) {
            if (index == activity.mViewPager.currentItem) {
                activity.mProgressHint.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Int) {
        if (index == activity.mViewPager.currentItem) {
            if (progress < 100) {
                activity.mProgressHint.text = progress.toString() + "%"
            } else {
                activity.mProgressHint.text = "已完成"
                // After 500 ms the current page is checked again, so if the user swiped to another
                // page meanwhile, the hint stays visible.
                activity.progressHandler.postDelayed({
                    hideProgressIfCurrent(index, activity)
                }, 500L)
            }
        }
    }
}
