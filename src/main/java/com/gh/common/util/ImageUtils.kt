/*
 * Builds OSS-decorated image URLs from suffixes in AppSettings and loads them into Fresco
 * SimpleDraweeViews. chooseImageUrl picks between double-width and normal-width URLs based on
 * network conditions and cache state. Every produced URL starting with "http" is recorded in a
 * shared set, which display scans to find another size of the same image to show first as a
 * low-res image. display also uses two tags on the view, the source url and the last sized URL, to
 * skip or simplify repeat binds. The object also fetches bitmaps through Fresco, or through
 * Picasso for GIFs, and compresses bitmaps to PNG bytes.
 */
package com.gh.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import settings.AppSettings
import collect.BoundedSet
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.fenrovio.assistant.HaloApp
import com.squareup.picasso.Picasso
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import ui.events.PairListener

object ImageUtils {

    /**
     * Pixel thresholds, converted from dp once when the object initialises; getSizeBucket compares
     * view sizes against them.
     */
    private val tinyThumbLimit = dpToPx(30F)
    private val mediumThumbLimit = dpToPx(80F)
    private val smallThumbLimit = dpToPx(60F)

    /**
     * Recorded decorated URLs, created on first use; findCachedUrl and display search it by
     * substring match.
     */
    private val mImageUrlCacheSet by lazy { BoundedSet<String>(500) }

    /**
     * Uses the same bucket value for both height and width, so the result is square-bounded. For
     * example, a bucket of "256" gives url?x-oss-process=image/resize,h_256,w_256, and that URL is
     * recorded.
     */
    private fun buildResizedUrl(url: String, width: Int, height: Int): String {
        val sizeLimit = getSizeBucket(width, height)
        val resizedUrl = "$url?x-oss-process=image/resize,h_${sizeLimit},w_${sizeLimit}"
        cacheImageUrl(resizedUrl)
        return resizedUrl
    }

    @JvmStatic
    fun getUploadLimitSize(): Long {
        // Falls back to 10 * 1024 * 1024 = 10485760 bytes when the settings or any field on the
        // path is null.
        return AppSettings.getSettings()?.image?.uploadLimitSize ?: 10 * 1024 * 1024L
    }

    @JvmStatic
    fun getGifOssPrefix(): String {
        return AppSettings.getSettings()?.image?.oss?.gif ?: ""
    }

    /**
     * Needs both the thumb prefix and the watermark configured; otherwise it returns an empty
     * string. The width is placed between them as ",w_<width>".
     */
    @JvmStatic
    fun buildGifThumbUrl(width: Int?): String =
            if (AppSettings.getSettings()?.image?.oss?.gitThumb != null && AppSettings.getSettings()?.image?.oss?.gifWaterMark != null) {
                "${AppSettings.getSettings()?.image?.oss?.gitThumb},w_$width${AppSettings.getSettings()?.image?.oss?.gifWaterMark}"
            } else {
                ""
            }

    @JvmStatic
    fun buildJpegUrl(width: Int?) =
            if (AppSettings.getSettings()?.image?.oss?.jpeg != null) {
                "${AppSettings.getSettings()?.image?.oss?.jpeg},w_$width"
            } else {
                ""
            }

    /**
     * Appends a suffix to url, and only when the jpeg setting and url are both non-null; otherwise
     * url comes back unchanged. A width of null or 0 appends the webp suffix, falling back to the
     * gif suffix; width 300 appends the jpeg suffix plus ",w_300".
     */
    @JvmStatic
    fun buildSizedUrl(url: String?, width: Int?): String? {
        var nurl = url
        val jpeg = AppSettings.getSettings()?.image?.oss?.jpeg
        val oss = AppSettings.getSettings()?.image?.oss?.webp ?: AppSettings.getSettings()?.image?.oss?.gif
        if (jpeg != null && nurl != null) {
            nurl += if (width == null || width == 0) {
                oss
            } else {
                "$jpeg,w_$width"
            }
        }
        return nurl
    }

    /**
     * The listener hears only onFinalImageSet, so failures are never reported to it. With a null
     * view the controller is still built but never attached.
     */
    @JvmStatic
    fun loadImageWithListener(
            simpleDraweeView: SimpleDraweeView?,
            url: String?,
            width: Int?,
            onImageLoadListener: OnImageloadListener?) {
        val imageUrl = chooseImageUrl(url, width, simpleDraweeView?.context)
        val baseControllerListener = object : BaseControllerListener<ImageInfo>() {

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                onImageLoadListener?.onImageLoaded(imageInfo)
            }
        }

        val draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(baseControllerListener)
                .build()
        simpleDraweeView?.controller = draweeController
    }

    /**
     * After the final image arrives, the view height is set to width times the image's
     * height/width ratio. For example, an 800x400 image with width 300 gives a height of 150. The
     * same width also drives the URL choice.
     */
    @JvmStatic
    fun loadImageWithAspectRatio(simpleDraweeView: SimpleDraweeView?, url: String?, width: Int) {
        val baseControllerListener = object : BaseControllerListener<ImageInfo>() {

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                imageInfo ?: return
                val layoutParams = simpleDraweeView?.layoutParams
                val aspectRatio = imageInfo.height / imageInfo.width.toFloat()
                layoutParams?.height = (width * aspectRatio).toInt()
                simpleDraweeView?.layoutParams = layoutParams
            }
        }

        // The listener is created before this guard, but it is used only when the view is
        // non-null.
        simpleDraweeView ?: return
        val draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(baseControllerListener)
                .setUri(chooseImageUrl(url, width, simpleDraweeView.context))
                .build()

        simpleDraweeView.controller = draweeController
    }

    /**
     * Replaces the whole hierarchy on every call, with a 500 ms fade, background and placeholder
     * colours, a centred failure icon and the given scale type. Missing resources fall back to the
     * view's own.
     */
    @JvmStatic
    fun loadImageWithScale(
            resources: Resources?,
            simpleDraweeView: SimpleDraweeView?,
            width: Int,
            scaleType: ScalingUtils.ScaleType?,
            url: String?) {
        if (simpleDraweeView == null) return
        val context = simpleDraweeView.context ?: return

        simpleDraweeView.hierarchy =
                GenericDraweeHierarchyBuilder(resources ?: context.resources)
                        .setFadeDuration(500)
                        .setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.portrait_holder)))
                        .setFailureImage(R.drawable.ic_image_failure, ScalingUtils.ScaleType.CENTER)
                        .setPlaceholderImage(ColorDrawable(ContextCompat.getColor(context, R.color.image_place_holder)))
                        .setActualImageScaleType(scaleType)
                        .build()
        simpleDraweeView.setImageURI(chooseImageUrl(url, width, context))
    }

    /**
     * Same hierarchy pattern, but with corner rounding from radius and no failure image. Loading
     * then goes through display with animation enabled.
     */
    @JvmStatic
    fun loadImageWithRadius(resources: Resources?, simpleDraweeView: SimpleDraweeView?, url: String?, radius: Int) {
        simpleDraweeView ?: return
        val context = simpleDraweeView.context ?: return
        simpleDraweeView.hierarchy =
                GenericDraweeHierarchyBuilder(resources ?: context.resources)
                        .setFadeDuration(500)
                        .setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.portrait_holder)))
                        .setPlaceholderImage(ColorDrawable(ContextCompat.getColor(context, R.color.image_place_holder)))
                        .setRoundingParams(RoundingParams.fromCornersRadius(radius.toFloat()))
                        .build()
        display(simpleDraweeView, url)
    }

    interface OnImageloadListener {
        fun onImageLoaded(imageInfo: ImageInfo?)
    }

    /**
     * Requests twice the layout width, or twice the measured width when the layout width is absent
     * or not positive. An unmeasured view gives 0 * 2 = 0, which buildSizedUrl treats as no width.
     */
    @JvmStatic
    fun loadResizedImage(simpleDraweeView: SimpleDraweeView?, url: String?) {
        val width = simpleDraweeView?.layoutParams?.width
        if (width != null && width > 0) {
            simpleDraweeView?.setImageURI(buildSizedUrl(url, width * 2))
        } else if (simpleDraweeView != null) {
            simpleDraweeView.setImageURI(buildSizedUrl(url, simpleDraweeView.width * 2))
        }
    }

    /**
     * Example: width 150 gives a candidate with w_300 and a fallback with w_150. The chosen URL is
     * recorded before it is returned.
     */
    @JvmStatic
    fun chooseImageUrl(url: String?, width: Int?, context: Context?): String? {
        var sizedUrl: String?
        if (width != null && width > 0 && url != null) {
            sizedUrl = buildSizedUrl(url, width * 2)
            val normalSizedUrl = buildSizedUrl(url, width)

            // The double size is kept when all three conditions hold: Wi-Fi, SDK above LOLLIPOP,
            // and networkSpeed above 2500. If any fails, it is still kept when the double-size URL
            // is already in the memory or disk cache, so a loaded image is reused.
            val isWifiEnabledAndLollipopAndHighBandwidth =
                    NetworkUtils.isWifiConnected(context) && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && HaloApp.getInstance().networkSpeed > 2500

            // 网络条件不佳且两倍尺寸的图片未被缓存时，改用原尺寸图片
            if (!isWifiEnabledAndLollipopAndHighBandwidth &&
                    !Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(sizedUrl)) &&
                    !Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(sizedUrl))) {
                sizedUrl = normalSizedUrl
            }
        } else {
            // A null url or a width that is null or not positive reaches here, giving the
            // format-only suffix or a null passthrough.
            sizedUrl = buildSizedUrl(url, null)
        }
        // A null result becomes "", which cacheImageUrl ignores because it does not start with
        // "http".
        cacheImageUrl(sizedUrl ?: "")
        return sizedUrl
    }

    /**
     * Returns the first recorded URL that contains url, in the set's iteration order, or url
     * itself when none match.
     */
    fun findCachedUrl(url: String): String {
        for (decoratedUrl in mImageUrlCacheSet) {
            if (decoratedUrl.contains(url)) {
                return decoratedUrl
            }
        }
        return url
    }

    /**
     * Delegates with animation allowed and no postprocessor.
     */
    @JvmStatic
    fun display(simpleDraweeView: SimpleDraweeView?, url: String?) {
        display(simpleDraweeView, url, true)
    }

    /**
     * Avoid applying webp format resize for gif image url.
     * Used with fresco customized Postprocessor
     */
    @JvmStatic
    fun display(
            simpleDraweeView: SimpleDraweeView?,
            url: String?,
            withAnimation: Boolean = true,
            postprocessor: Postprocessor? = null) {

        // A null url leaves the view untouched. Layout dimensions may be null, or non-positive for
        // non-fixed sizes.
        url ?: return
        val targetWidth = simpleDraweeView?.layoutParams?.width
        val targetHeight = simpleDraweeView?.layoutParams?.height

        // GIFs are detected by suffix only, so a URL with anything after ".gif" is not treated as
        // one. The binding-in-progress tag blocks auto-play only when it is exactly false, so an
        // absent tag allows it. The plain tag checked next is the url written at the end of this
        // method, so re-binding the same auto-playing GIF returns early.
        val isGif = url.endsWith(".gif")
        // 如果需要自动播放 GIF，则此开关打开
        // 网速未知或良好，且控件未禁止自动播放时才自动播放
        val isAutoPlayGifEnabled = isGif && withAnimation &&
                (HaloApp.getInstance().networkSpeed == 0L || HaloApp.getInstance().networkSpeed > 2500) &&
                simpleDraweeView?.getTag(R.id.simpleDraweeViewTagOfBindingInProgress) != false
        // 如果控件已经设置过目标 GIF，则直接返回
        if (isAutoPlayGifEnabled && simpleDraweeView?.getTag() == url) return

        // sizedUrl is captured by loadImageClosure, which writes it to the width tag, so every
        // path assigns it before the closure runs.
        var sizedUrl = ""
        var normalSizedUrl = ""
        // 查找缓存中已加载过的同一图片的其它尺寸 URL
        for (cachedImageUrl in mImageUrlCacheSet) {
            // The empty check matters because every string contains the empty string, so an empty
            // url would match the first entry.
            if (url.isNotEmpty() && cachedImageUrl.contains(url)) {
                normalSizedUrl = cachedImageUrl
                break
            }
        }

        // hUrl is the request to show. lUrl, a previously recorded size of the same image, becomes
        // a low-res request only when it differs from hUrl and the width tag does not already hold
        // hUrl. A repeat bind of the same sized URL therefore goes without the low-res request.
        fun loadImageClosure(
                isAutoPlayAnimationsEnabled: Boolean,
                hUrl: String,
                lUrl: String) {
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(hUrl)).setPostprocessor(postprocessor).build()
            val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)

            // 有其它尺寸的缓存图片时，将其作为低清图先行显示
            if (lUrl.isNotEmpty() && lUrl != hUrl) {
                if (hUrl != simpleDraweeView?.getTag(R.id.simpleDraweeViewTagOfTargetWidth)) {
                    // 只在新设置时才需要额外控制
                    controller.setLowResImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(lUrl)).setPostprocessor(postprocessor).build())
                }
            }
            controller.setAutoPlayAnimations(isAutoPlayAnimationsEnabled)

            val draweeController = controller.build()
            simpleDraweeView?.controller = draweeController
            // In every call here sizedUrl equals hUrl, so the next call's check sees what this one
            // loaded.
            simpleDraweeView?.setTag(R.id.simpleDraweeViewTagOfTargetWidth, sizedUrl)
        }

        if (isAutoPlayGifEnabled) {
            // The !! cannot throw here, because a non-null targetWidth implies a non-null view.
            // The bucket uses the measured width, not the layout width, plus the layout height or
            // 0.
            if (targetWidth != null && targetWidth > 0) {
                // 正常流程
                sizedUrl = buildResizedUrl(url, simpleDraweeView!!.width, targetHeight ?: 0)
                loadImageClosure(isAutoPlayGifEnabled, sizedUrl, normalSizedUrl)
            } else {
                // 数据异常流程，控件尺寸信息不存在
                if (simpleDraweeView == null) return
                // Deferring to post runs the load after the view's queued work, when it may have
                // been measured. A width still 0 with height 0 gives bucket "64".
                simpleDraweeView.post {
                    sizedUrl = buildResizedUrl(url, simpleDraweeView.width, targetHeight ?: 0)
                    loadImageClosure(isAutoPlayGifEnabled, sizedUrl, normalSizedUrl)
                }
            }
        } else {
            // The layout width, or 0, goes through chooseImageUrl; 0 yields the format-only
            // suffix. Auto-play is off here, so animated images do not start on their own.
            sizedUrl = chooseImageUrl(url, targetWidth ?: 0, simpleDraweeView?.context) ?: ""
            loadImageClosure(isAutoPlayGifEnabled, sizedUrl, normalSizedUrl)
        }
        // Set on every path that starts a load, including before the posted runnable has run.
        simpleDraweeView?.setTag(url)
    }


    /** Fetches the decoded image of the url for the subscriber; its callbacks run on the thread that delivers the result. */
    @JvmStatic
    fun display(context: Context, imageUrl: String?, subscriber: BaseBitmapDataSubscriber) {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build()
        // The context is passed as Fresco's caller context for this request.
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context)
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance())
    }

    @JvmStatic
    fun loadResourceImage(draweeView: SimpleDraweeView, drawableResId: Int?) {
        draweeView.setImageURI("res:///$drawableResId")
    }

    @JvmStatic
    fun prefetchImage(url: String) {
        // Warms only the disk cache, with no decoding, and uses the raw url. It helps later loads
        // only when they request this exact URL rather than a sized variant.
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), HaloApp.getInstance().application)
    }

    private fun cacheImageUrl(url: String) {
        if (url.startsWith("http")) {
            mImageUrlCacheSet.add(url)
        }
    }

    /**
     * Success arrives through onFirst and failure through onSecond(true). Routing depends only on
     * the ".gif" suffix.
     */
    @JvmStatic
    fun getBitmap(url: String, callback: PairListener<Bitmap, Boolean>) {
        val isGif = url.endsWith(".gif")
        if (isGif) {
            getBitmapWithPicasso(url, callback)
        } else {
            getBitmapWithFresco(url, callback)
        }
    }

    /**
     * Callbacks run on whatever thread the pipeline delivers on. A null bitmap triggers neither
     * callback. Fresco guarantees the bitmap only for the duration of onNewResultImpl, so callers
     * needing it later must copy it.
     */
    private fun getBitmapWithFresco(url: String, callback: PairListener<Bitmap, Boolean>) {
        val imageRequest: ImageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build()
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, HaloApp.getInstance().application)

        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                bitmap?.let { callback.onFirst(it) }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                callback.onSecond(true)
            }
        }, CallerThreadExecutor.getInstance())
    }

    /**
     * Picasso's get() blocks, so it runs on the io scheduler, and the result is delivered on the
     * main thread. Any thrown error maps to onSecond(true).
     */
    private fun getBitmapWithPicasso(url: String, callback: PairListener<Bitmap, Boolean>) {
        Single.just(url)
                .map(Function<String, Bitmap> {
                    Picasso.with(HaloApp.getInstance().application)
                            .load(url)
                            .priority(Picasso.Priority.HIGH)
                            .get()
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Bitmap> { callback.onFirst(it) }, Consumer<Throwable> { callback.onSecond(true) })
    }


    @JvmStatic
    fun bitmapToBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycling happens only after compression, so the returned bytes stay valid, but bmp must
        // not be used again when needRecycle is true.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            // ByteArrayOutputStream.close has no effect; the bytes were already copied out.
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getVideoSnapshotUrl(videoUrl: String, duration: Long): String {
        // duration is inserted unchanged as the t_ value, and the frame is requested as jpg.
        return "$videoUrl?x-oss-process=video/snapshot,t_$duration,f_jpg,w_0,h_0"
    }

    // 按控件宽高选择 OSS 缩放尺寸档位
    private fun getSizeBucket(width: Int, height: Int): String {
        // Example: a 20dp by 50dp view is not above 80dp on either side and is below 60dp on both.
        // Since 50dp exceeds 30dp, it gets "128". A view whose larger side lies from 60dp to 80dp
        // gets "192".
        return when {
            width > mediumThumbLimit || height > mediumThumbLimit -> "256"
            width < smallThumbLimit && height < smallThumbLimit -> {
                if (width <= tinyThumbLimit && height <= tinyThumbLimit) {
                    "64"
                } else {
                    "128"
                }
            }
            else -> "192"
        }
    }
}
