/*
 * Turns a downloaded bitmap into a PNG path in the app cache directory, named after the last URL
 * segment. For example, ".../bg/a.png" becomes "<cacheDir>/a.png". An existing file is returned
 * without being rewritten.
 */
package com.gh.gamecenter.personalhome.background

import android.content.Context
import android.graphics.Bitmap
import com.gh.gamecenter.feature.entity.BackgroundImageEntity
import app.tracking.BitmapUtils
import java.io.File

internal class CachedImageSaver(
        private val entity: BackgroundImageEntity,
        private val context: Context
): ((Bitmap) -> String) {

    override fun invoke(bitmap: Bitmap): String {
        val imageUrl = entity.url
        val index = imageUrl.lastIndexOf("/")
        // A URL with no slash gives index -1, so the whole URL becomes the file name.
        val fileName = imageUrl.substring(index + 1)
        val filePath = "${context.cacheDir.absolutePath}${File.separator}$fileName"
        val file = File(filePath)
        if (!file.exists()) {
            BitmapUtils.saveAsPng(bitmap, filePath)
        }
        return filePath
    }

}
