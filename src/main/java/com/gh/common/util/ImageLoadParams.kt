/*
 * Mutable bundle of a target image view, URL string, GIF autoplay flag, optional d-typed processor
 * and retry count.
 */
package com.gh.common.util

import androidx.annotation.Keep

import com.facebook.drawee.view.SimpleDraweeView

import j.h.k.m.d

@Keep
data class ImageLoadParams(
        var view: SimpleDraweeView? = null,
        var url: String = "",
        var isAutoPlayGif: Boolean = true,
        var processor: d? = null,
        var retryCount: Int = 0)
