package com.gh.ad

import android.graphics.drawable.Animatable
import imageinfo.ImageSizeInfo
import imageload.ImageLoadListener

// 图片加载成功或失败时回调结果
class ImageLoadCallback(private val onResult: (Boolean) -> Unit) : ImageLoadListener<ImageSizeInfo>() {
    override fun onLoadFailed(s: String?, e: Throwable?) {
        super.onLoadFailed(s, e)
        onResult(false)
    }

    /**
     * Success is reported even when size info is null. A load failure reports false after the base
     * handling.
     */
    override fun onImageLoaded(s: String?, info: ImageSizeInfo?, animatable: Animatable?) {
        onResult(true)
    }
}
