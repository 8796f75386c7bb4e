package com.gh.gamecenter

import android.graphics.BitmapFactory
import android.view.View
import com.gh.gamecenter.common.view.DraggableBigImageView
import com.github.piasy.biv.view.DefaultImageLoaderCallback
import java.io.File
import kotlin.jvm.internal.Ref

class ImageViewerLoadCallback(
    private val url: String?,
    private val activity: ImageViewerActivity,
    private val index: Int,
    private val dragImageView: DraggableBigImageView,
    private val originalUrl: String,
    private val mNextUrl: String
): DefaultImageLoaderCallback() {

    var retryCount = 0

    companion object {
        /**
         * 点击图片时返回
         */
        private fun handleBackClick(
            activity: ImageViewerActivity,
            view: View
        ) {
            activity.onBackPressed()
        }
    }

    override fun onFail(error: Exception?) {
        super.onFail(error)
        // Retries at most once: a failure of the original URL itself, or a failure after a retry,
        // stops here.
        if (url == originalUrl || retryCount != 0) return
        activity.loadImage(mNextUrl, originalUrl, dragImageView)
        retryCount++
    }

    override fun onSuccess(file: File) {
        // When the loaded URL differs from the listed entry at index, its real pixel width is the
        // threshold above which the original's image info is kept (the original is wider).
        if (url != activity.imageUrls!![index]) {
            // 只读取图片尺寸，记录实际宽度
            BitmapFactory.Options().run {
                // Only the header is decoded, so no pixel memory is allocated; outWidth holds the
                // width.
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(File(file.path).absolutePath, this)
                activity.requestImageInfo(index, outWidth)
            }
        }

        dragImageView.ssiv?.maxScale = 10f

        // Clicking the loaded image leaves the viewer through back navigation.
        dragImageView.setOnClickListener {
            handleBackClick(activity, it)
        }
    }
}
