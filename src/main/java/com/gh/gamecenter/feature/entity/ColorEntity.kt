/*
 * Parcelable holder of two strings, color and value, whose Parcel code is generated by @Parcelize.
 */
package com.gh.gamecenter.feature.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorEntity(
        var color: String = "",
        var value: String = "",
) : Parcelable
