/*
 * Parcelable on/off flags, where slide, recommend and navigation default to true and refresh to
 * false.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Display(
        var slide: Boolean = true,
        var recommend: Boolean = true,
        var navigation: Boolean = true,
        var refresh: Boolean = false
) : Parcelable
