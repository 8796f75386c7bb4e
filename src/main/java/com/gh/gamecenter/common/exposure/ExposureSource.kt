package com.gh.gamecenter.common.exposure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One step of the path by which a game was shown: a key (the page or block) and an optional value. */
@Parcelize
data class ExposureSource(val k: String, var v: String? = null) : Parcelable
