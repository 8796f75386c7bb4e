/*
 * Decodes a base64 PNG data URL into a timestamp-named file in the cache directory, then shows
 * that file in the big image view on the UI thread.
 */
package com.gh.gamecenter

import android.net.Uri
import android.util.Base64
import com.github.piasy.biv.view.BigImageView
import io.sentry.instrumentation.file.SentryFileOutputStream
import com.github.piasy.biv.view.FrescoImageViewFactory
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class ThumbnailCacheAction(
    private val mThumbnailImageUrl: String,
    private val activity: ImageViewerActivity,
    private val imageView: BigImageView
) : () -> Unit {
    override fun invoke() {
        // Only this PNG prefix text is removed, and any other prefix stays in the string passed to
        // the decoder.
        val pureBase64Encoded = mThumbnailImageUrl.replace("data:image/png;base64", "")
        try {
            // Two calls in the same millisecond would write to the same file name.
            val outputFile = File(activity.cacheDir.absolutePath + File.separator + System.currentTimeMillis() + ".png")
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            // use closes the stream even if write throws.
            val bos = BufferedOutputStream(SentryFileOutputStream.Factory.create(FileOutputStream(outputFile), outputFile))
            bos.use {
                bos.write(decodedBytes)
                bos.flush()
            }
            // runOnUiThread moves the view calls onto the main thread, or runs them at once if
            // already there.
            activity.runOnUiThread {
                imageView.setImageViewFactory(FrescoImageViewFactory())
                imageView.showImage(Uri.fromFile(outputFile))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
