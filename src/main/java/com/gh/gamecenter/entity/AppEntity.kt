package com.gh.gamecenter.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An app update as the upgrade API answers it: the new version, its download url, size and change
 * log (content, HTML), and whether the update is forced or blocks launching until it is installed.
 * officialUrl is the web page to fall back on when the update can't be installed.
 */
@Parcelize
data class AppEntity(
    @SerializedName("_id")
    var id: String? = null,
    var name: String? = null,
    var packageName: String? = null,
    var version: String? = null,
    var versionCode: Int = 0,
    var url: String? = null,
    var size: String? = null,
    var content: String? = null,
    var isForceUpdate: Boolean = false,
    var officialUrl: String? = null,
    var isBlockingLaunch: Boolean = false,
    // The space app's update answer also carries the architecture ("32-bit" / "64-bit"), the apk
    // md5, whether to alert the user, and the 64-bit app tied to a 32-bit one.
    var arch: String? = null,
    var md5: String? = null,
    var isAlert: Boolean = false,
    @SerializedName("related_app")
    var relatedApp: AppEntity? = null,
    // The prompt strategy of the upgrade answer (EVERY_TIME_OPEN / ONCE_ONLY / ONCE_ONLY_SECOND /
    // NEVER), under the key "alert" as in DialogEntity.
    var alert: String? = null
) : Parcelable
