/*
 * Reduces Fresco image loading to a boolean: false after the base failure handling, and true once
 * the final image is set, whatever its info.
 */
package com.gh.ad

import android.graphics.drawable.Animatable
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.BaseControllerListener

// 图片加载成功或失败时回调结果
class ImageLoadCallback(private val onResult: (Boolean) -> Unit) : BaseControllerListener<ImageInfo>() {
    override fun onFailure(s: String?, e: Throwable?) {
        super.onFailure(s, e)
        onResult(false)
    }

    override fun onFinalImageSet(s: String?, info: ImageInfo?, animatable: Animatable?) {
        onResult(true)
    }
}
