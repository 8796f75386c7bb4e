package com.gh.gamecenter.entity

import android.net.Uri
import android.os.Parcelable
import h40.d_2

/**
 * Every field is mutable and defaulted, so an instance can be built empty and filled in later.
 */
@d_2
class LocalVideoEntity(
    var id: String = "",
    var filePath: String = "",
    var poster: String = "",
    var contentUri: Uri? = null,
    var duration: Long = 0,
    var format: String = "",
    var size: Long = 0
) : Parcelable
