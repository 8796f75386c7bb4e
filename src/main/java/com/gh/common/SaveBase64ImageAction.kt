package com.gh.common

import android.util.Base64
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.common.utils.ImageUtils
import core.AppExecutors
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * The page's saveBase64ImageToGallery, run once saving is allowed: the base64 PNG the page passes is
 * written to a cache file (off the main thread) and that file is saved to the gallery.
 */
class SaveBase64ImageAction(private val base64StringData: String) : () -> Unit {
    override fun invoke() {
        AppExecutors.ioExecutor().execute {
            try {
                ImageUtils.INSTANCE.saveImageToGallery(writeBase64Png(base64StringData), "", true, null)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /** Writes the base64 PNG data (with or without its data-URL prefix) to a new cache file. */
        fun writeBase64Png(base64StringData: String): File {
            val imageData = base64StringData.replace("data:image/png;base64", "")
            val file = File(
                HaloApp.getInstance().application.cacheDir.absolutePath + File.separator
                        + System.currentTimeMillis() + ".png"
            )
            val bytes = Base64.decode(imageData, Base64.DEFAULT)
            BufferedOutputStream(FileOutputStream(file)).use {
                it.write(bytes)
                it.flush()
            }
            return file
        }
    }
}
