package com.va.host.translate

import android.graphics.Rect
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * @Describe:translate Blocks
 */
@Parcelize
@Keep
data class TranslateTextBlocks(
    val text: String,
    val boundingBox: Rect,
    val suggestTextSize: Float
) : Parcelable
