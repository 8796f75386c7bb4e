/*
 * Describes a local video file; @Parcelize generates its Parcelable code, so instances can be
 * passed in a Bundle or Intent.
 */
package com.gh.gamecenter.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LocalVideoEntity(
    var id: String = "",
    var filePath: String = "",
    var poster: String = "",
    var contentUri: Uri? = null,
    var duration: Long = 0,
    var format: String = "",
    var size: Long = 0
) : Parcelable
