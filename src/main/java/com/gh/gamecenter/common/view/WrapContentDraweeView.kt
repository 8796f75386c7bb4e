/*
 * Shows a Fresco image and resizes its own layout params to the decoded image once an intermediate
 * or final image arrives. setController attaches a controller listener to pipeline controllers.
 * That listener picks one sizing mode from the max/min limits, a fixed height or a fixed width,
 * checked in that order. Each mode works from the image's pixel size divided by subsampleSize and
 * treats the results as dp. After resizing it sets aspectRatio and notifies the optional
 * OnLoadFinishedListener. The sizing fields are read only when an image callback runs, so they
 * apply to images delivered after they are set.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.drawee.controller.BaseControllerListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.dpToPxFloat
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.backends.pipeline.PipelineDraweeController

class WrapContentDraweeView : SimpleDraweeView {

    interface OnLoadFinishedListener {
        fun onFinished()
    }

    /**
     * -1 marks a mode as unset. Only maxSize selects the limits mode; minSize is used only inside
     * that mode.
     */
    private var maxSize = -1
    private var minSize = -1
    private var fixedHeight = -1
    private var fixedWidth = -1
    /**
     * Divides the image's pixel width and height in every sizing mode; a value of 0 makes that
     * integer division throw.
     */
    private var subsampleSize = 1
    private var imageLoadListener: OnLoadFinishedListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)


    fun setSizeLimits(max: Int, min: Int) {
        this.maxSize = max
        this.minSize = min
    }

    fun setFixedHeight(height: Int) {
        this.fixedHeight = height
    }

    fun setFixedWidth(width: Int) {
        this.fixedWidth = width
    }

    /** The view's size in dp until an image is set (the sizing above then applies). */
    fun setDefaultSize(width: Int, height: Int) {
        // Does nothing while the view has no layout params yet.
        val params = layoutParams ?: return
        params.width = width.dpToPx()
        params.height = height.dpToPx()
        layoutParams = params
    }

    fun setSubsampleSize(size: Int) {
        this.subsampleSize = size
    }

    fun setImageLoadListener(listener: OnLoadFinishedListener?) {
        imageLoadListener = listener
    }

    fun updateAspectRatio(imageInfo: ImageInfo?) {
        if (imageInfo != null) {
            val ratio = imageInfo.width / imageInfo.height.toFloat()
            aspectRatio = ratio
        }
    }

    private val sizeListener: BaseControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
        // On failure the view is not resized, but the load listener is still notified.
        override fun onFailure(id: String?, throwable: Throwable?) {
            imageLoadListener?.onFinished()

        }

        // Intermediate images are sized too, so the view adjusts at each progressive stage, and
        // onFinished can run more than once per load.
        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            if (this@WrapContentDraweeView.maxSize != -1) {
                this@WrapContentDraweeView.resizeToMaxSize(imageInfo)
            } else if (this@WrapContentDraweeView.fixedHeight != -1) {
                this@WrapContentDraweeView.resizeToFixedHeight(imageInfo)
            } else if (this@WrapContentDraweeView.fixedWidth != -1) {
                this@WrapContentDraweeView.resizeToFixedWidth(imageInfo)
            }
            this@WrapContentDraweeView.updateAspectRatio(imageInfo)
            imageLoadListener?.onFinished()
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (this@WrapContentDraweeView.maxSize != -1) {
                this@WrapContentDraweeView.resizeToMaxSize(imageInfo)
            } else if (this@WrapContentDraweeView.fixedHeight != -1) {
                this@WrapContentDraweeView.resizeToFixedHeight(imageInfo)
            } else if (this@WrapContentDraweeView.fixedWidth != -1) {
                this@WrapContentDraweeView.resizeToFixedWidth(imageInfo)
            }
            this@WrapContentDraweeView.updateAspectRatio(imageInfo)
            imageLoadListener?.onFinished()
        }
    }

    override fun setController(controller: DraweeController?) {
        // sizeListener is attached only to PipelineDraweeController controllers. Other controllers get no resizing and
        // no onFinished call.
        if (controller is PipelineDraweeController) {
            // Each pipeline controller passed in gets the same listener instance added to it.
            controller.addControllerListener(sizeListener)
        }

        super.setController(controller)
    }

    /**
     * With maxSize 200, minSize 50, subsample 2 and an 800x400 image, the scaled size is 400x200.
     * That exceeds the maximum and the image is wider, so the result is 200x100 dp. A 30x20 image
     * is below the minimum on both sides and becomes 50x33.
     */
    private fun resizeToMaxSize(imageInfo: ImageInfo?) {
        if (imageInfo == null) {
            return
        }

        val imageWidth = imageInfo.width / subsampleSize
        val imageHeight = imageInfo.height / subsampleSize
        val width: Int
        val height: Int

        val aspectRatio = imageWidth.toFloat() / imageHeight

        // The maximum is checked first, so the minimum applies only when both sides are small
        // enough. If neither limit is hit, the subsampled size is used unchanged.
        if (imageWidth > maxSize || imageHeight > maxSize) {
            if (imageWidth > imageHeight) {
                width = maxSize
                height = (maxSize / aspectRatio).toInt()
            } else {
                width = (maxSize * aspectRatio).toInt()
                height = maxSize
            }
        } else if (imageWidth < minSize && imageHeight < minSize) {
            if (imageWidth > imageHeight) {
                width = minSize
                height = (minSize / aspectRatio).toInt()
            } else {
                width = (minSize * aspectRatio).toInt()
                height = minSize
            }
        } else {
            width = imageWidth
            height = imageHeight
        }

        val layoutParams = getLayoutParams()
        // Unlike the fixed modes, this mode adds no padding to the result.
        layoutParams.height = height.dpToPx()
        layoutParams.width = width.dpToPx()
        setLayoutParams(layoutParams)
    }

    private fun resizeToFixedHeight(imageInfo: ImageInfo?) {
        if (imageInfo == null) {
            return
        }

        val imageWidth = imageInfo.width / subsampleSize
        val imageHeight = imageInfo.height / subsampleSize

        val aspectRatio = imageWidth.toFloat() / imageHeight


        // With fixedHeight 100 and a 300x150 image, the ratio is 2 and the width becomes 200. Both
        // values are converted from dp, and the padding on each axis is added.
        val height = fixedHeight.toFloat()
        val width = (height * aspectRatio).toInt()


        val layoutParams = getLayoutParams()
        layoutParams.height = height.dpToPxFloat() + paddingTop + paddingBottom
        layoutParams.width = width.dpToPx() + paddingLeft + paddingRight
        setLayoutParams(layoutParams)
    }

    private fun resizeToFixedWidth(imageInfo: ImageInfo?) {
        if (imageInfo == null) {
            return
        }

        val imageWidth = imageInfo.width / subsampleSize
        val imageHeight = imageInfo.height / subsampleSize

        val aspectRatio = imageWidth.toFloat() / imageHeight


        val width = fixedWidth.toFloat()
        // With fixedWidth 300 and a 400x300 image, the ratio is 1.33 and the height becomes 225.
        // Padding is added after the dp conversion.
        val height = (width / aspectRatio).toInt()


        val layoutParams = getLayoutParams()
        layoutParams.height = height.dpToPx() + paddingTop + paddingBottom
        layoutParams.width = width.dpToPxFloat() + paddingLeft + paddingRight
        this.setLayoutParams(layoutParams)
    }
}
