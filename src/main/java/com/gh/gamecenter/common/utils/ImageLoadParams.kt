/*
 * Holds the inputs for one Fresco image load. All fields are mutable and default to no view, GIF
 * autoplay on, no postprocessor and zero retries.
 */
package com.gh.gamecenter.common.utils

import androidx.annotation.Keep

import com.facebook.drawee.view.SimpleDraweeView

import com.facebook.imagepipeline.request.Postprocessor

@Keep
data class ImageLoadParams(var view: SimpleDraweeView? = null, var url: String = "",
                           var isAutoPlayGif: Boolean = true, var processor: Postprocessor? = null, var retryCount: Int = 0)
