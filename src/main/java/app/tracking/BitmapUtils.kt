/*
 * Bitmap helpers that keep no state between calls; each takes its input and returns a new or
 * reused Bitmap, or writes one out. Sampled decoding first reads only the bounds to choose a
 * power-of-two sample size. Compression loops over JPEG quality and then size. Blurring creates a
 * RenderScript context and destroys it within the same call.
 */
package app.tracking

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Decoding, compressing, saving and blurring of bitmaps.
 */
object BitmapUtils {

    /**
     * Re-encodes [bitmap] as JPEG at falling quality, then at half size, until it fits in
     * [maxKb] kilobytes.
     */
    @JvmStatic
    fun compressBitmapToKb(bitmap: Bitmap?, maxKb: Int): Bitmap? {
        if (bitmap == null) return null
        var current: Bitmap = bitmap
        var quality = 100
        // Each pass re-encodes current at the current quality. Quality falls by 10 per pass, 100,
        // 90 and so on down to 10, and only then does the image halve on each further pass.
        while (true) {
            val out = ByteArrayOutputStream()
            current.compress(Bitmap.CompressFormat.JPEG, quality, out)
            val bytes = out.toByteArray()
            // The loop ends when the bytes fit in maxKb KB, or when quality is at its floor and a
            // side is down to 1 pixel, so it stops even if the limit can never be met. With maxKb
            // of 0 or less, only that second case ends it. The result is decoded from JPEG bytes,
            // so any alpha is lost.
            if (bytes.size <= maxKb * 1024 || (quality <= 10 && (current.width <= 1 || current.height <= 1))) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
            if (quality > 10) {
                quality -= 10
            } else {
                // Each side stays at least 1, e.g. 3x1 becomes 1x1, so the exit test above can
                // eventually be met.
                current = Bitmap.createScaledBitmap(current, maxOf(1, current.width / 2), maxOf(1, current.height / 2), true)
            }
        }
    }

    /** A copy of [bitmap] in [config], drawn at [alphaPercent] / 100 opacity. */
    @JvmStatic
    fun applyOpacity(bitmap: Bitmap?, config: Bitmap.Config, alphaPercent: Int): Bitmap? {
        if (bitmap == null) return null
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, config)
        // alphaPercent is clamped to 0..100 and scaled to 0..255 with integer division, e.g. 50
        // gives 12750 / 100 = 127.
        val paint = android.graphics.Paint().apply { alpha = (alphaPercent.coerceIn(0, 100) * 255) / 100 }
        Canvas(result).drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /**
     * Draws [drawable] at its intrinsic size; [withAlpha] keeps transparency (ARGB_8888) instead
     * of RGB_565.
     */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, withAlpha: Boolean): Bitmap {
        // A BitmapDrawable hands back its own bitmap, not a copy, and withAlpha does not apply to
        // it.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // A drawable with no intrinsic size (-1) or a zero size gets a 1x1 bitmap, since
        // createBitmap rejects non-positive sizes.
        val width = maxOf(1, drawable.intrinsicWidth)
        val height = maxOf(1, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(width, height, if (withAlpha) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun decodeFileFullSize(path: String?, config: Bitmap.Config): Bitmap? {
        if (path == null) return null
        val options = BitmapFactory.Options()
        options.inPreferredConfig = config
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Decodes the file at the largest power-of-two reduction that still covers
     * [reqWidth] x [reqHeight].
     */
    @JvmStatic
    fun decodeSampledFile(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (path == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight; no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles while both halved sides still reach the request. A 4000x3000 file asked for
            // at 1000x700 goes to 2 (2000x1500), then 4 (1000x750), and stops before 8 (500 <
            // 1000). A request with a zero or negative side decodes at full size.
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    fun decodeBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? = decodeSampledFile(path, reqWidth, reqHeight)

    /** Writes the bitmap to path as PNG; without a bitmap (a frame that could not be read) nothing is written. */
    @JvmStatic
    fun saveAsPng(bitmap: Bitmap?, path: String) {
        bitmap ?: return
        val file = File(path)
        // Missing parent directories are created first; if the file still cannot be opened,
        // FileOutputStream throws.
        file.parentFile?.mkdirs()
        // use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Makes a saved file visible to the gallery.
     */
    @JvmStatic
    fun scanMediaFile(context: Context, file: File) {
        // Passes only the path, with no MIME type or completion callback; the scan runs
        // asynchronously.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }

    @JvmStatic
    fun extractVideoFrame(path: String?): Bitmap? {
        if (path == null) return null
        val retriever = MediaMetadataRetriever()
        // A bad path makes setDataSource throw a RuntimeException, which gives null here. release
        // runs on every path, including success.
        return try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * Gaussian blur of [bitmap] with [radius] clamped to RenderScript's 1..25.
     */
    @JvmStatic
    fun blurWithRenderScript(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        // Works on a mutable ARGB_8888 copy, so the caller's bitmap is never changed; U8_4 below
        // matches that 4-byte pixel layout.
        val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // A radius of 0 or less returns the unblurred copy without creating a RenderScript
        // context.
        if (radius <= 0) return output
        val rs = RenderScript.create(context)
        try {
            val input = Allocation.createFromBitmap(rs, output)
            val result = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // Out-of-range radii are clamped, e.g. 40 blurs at 25.
            script.setRadius(radius.coerceIn(1, 25).toFloat())
            script.setInput(input)
            // The blur writes into a separate allocation, and copyTo then moves the result back
            // into output's pixels.
            script.forEach(result)
            result.copyTo(output)
        } finally {
            // The context is destroyed even when the blur throws.
            rs.destroy()
        }
        return output
    }
}
