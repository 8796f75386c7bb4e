package com.gh.gamecenter.common.utils

import androidx.annotation.Keep

import com.facebook.drawee.view.SimpleDraweeView

import image.ImageProcessor

@Keep
data class ImageLoadParams(var view: SimpleDraweeView? = null, var url: String = "",
                           var isAutoPlayGif: Boolean = true, var processor: ImageProcessor? = null, var retryCount: Int = 0)
