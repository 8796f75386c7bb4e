package com.va.host.translate

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Describe:translate result
 */
@Parcelize
@Keep
data class TranslateResult(
    val textBlocks: ArrayList<TranslateTextBlocks>
) : Parcelable
