package com.gh.gamecenter.common.exposure.meta

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The device and app values that go with every event and report ("meta"); device.DeviceInfo
 * builds it. rom is the ROM name followed by its version.
 */
@Keep
@Parcelize
data class Meta(
    val model: String? = "",
    val manufacturer: String? = "",
    val android_sdk: Int? = 0,
    val android_version: String? = "",
    val network: String? = "",
    val os: String? = "",
    val gid: String? = "",
    val oaid: String? = "",
    val channel: String? = "",
    val appVersion: String? = "",
    val userId: String? = "",
    val rom: String? = ""
) : Parcelable
