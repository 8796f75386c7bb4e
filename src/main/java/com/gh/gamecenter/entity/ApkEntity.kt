/*
 * Holds one downloadable package of a game as delivered in JSON through Gson, with lookups for how
 * its platform is labelled and whether its plugin should show. Platform name and icon fall back to
 * PlatformManager, queried with the raw platform value, whenever the server sent an empty string.
 * The entity also crosses process or component boundaries as a Parcelable: writeToParcel and
 * Creator must agree field by field on order and on the presence flags used for nullable values.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.fenrovio.assistant.HaloApp
import gamehelper.PlatformManager
import com.gh.gamecenter.feature.entity.GameCollectionEntity
import com.gh.gamecenter.feature.entity.PluginLocation
import com.gh.gamecenter.feature.entity.Recommend

/**
 * Defaults let Gson leave absent keys at these values; platform, platformName and platformIcon are
 * private so reads go through the fallback getters below.
 */
data class ApkEntity(
        @SerializedName("package")
        var packageName: String = "",
        @SerializedName("_id")
        var id: String = "",
        var size: String? = null,
        var url: String? = null,
        private var platform: String? = null,
        var version: String? = null,
        @SerializedName("gh_version")
        var ghVersion: String? = null,
        var etag: String? = null,
        var apkCollection: GameCollectionEntity? = null,
        var order: Int = 0,
        @SerializedName("active")
        var isActive: Boolean = true,
        var force: Boolean = false,
        var apkLink: ApkLink? = null,
        var plugin: String? = "",
        var time: Long? = null,
        var md5: String? = null,
        @SerializedName("platform_name")
        private var platformName: String = "",
        val remark: String = "",
        @SerializedName("platform_icon")
        private var platformIcon: String = "",
        @SerializedName("download_instruction")
        val downloadInstruction: String = "",
        var recommend: Recommend? = null,
        @SerializedName("sign")
        var signature: String? = "",
        @SerializedName("version_code")
        var versionCode: Int = 0,
        @SerializedName("update_time")
        var updateTime: Long = 0,
        @SerializedName("update_des")
        var updateDesc: String = "",
        @SerializedName("download_status")
        var downloadStatus: String = "",
        var format: String = "",
) : Parcelable {
    // TextUtils.isEmpty treats both null and "" as empty, so either yields the fixed label 官方版.
    fun getPlatform(): String {
        return if (TextUtils.isEmpty(platform)) {
            "官方版"
        } else {
            // The elvis only satisfies the compiler, because platform is a mutable property that
            // cannot be smart-cast.
            platform ?: ""
        }
    }

    fun setPlatform(platform: String) {
        this.platform = platform
    }

    // Falls back to the locally known icon for this platform when none was delivered
    fun getPlatformIcon(): String {
        return if (platformIcon.isNotEmpty()) {
            platformIcon
        } else {
            // The raw platform is passed even when it is null or empty; a null lookup result
            // becomes "".
            PlatformManager.getInstance(HaloApp.getInstance().application).getPlatformLabel(platform) ?: ""
        }
    }

    fun setPlatformIcon(platformIcon: String) {
        this.platformIcon = platformIcon
    }

    // Falls back to the locally known name for this platform when none was delivered
    fun getPlatformName(): String {
        return if (platformName.isNotEmpty()) {
            platformName
        } else {
            PlatformManager.getInstance(HaloApp.getInstance().application).getPlatformName(platform) ?: ""
        }
    }

    fun setPlatformName(platformName: String) {
        this.platformName = platformName
    }

    // The forced locations decide on their own and ignore plugin. Any other location shows the
    // plugin when it is null or empty, when it is "open", or when it equals the location's enum
    // name. For example, a plugin value naming a different location returns false.
    fun isShowPlugin(location: PluginLocation): Boolean {
        return if (location == PluginLocation.force_close) {
            false
        } else if (location == PluginLocation.force_open) {
            true
        } else {
            plugin.isNullOrEmpty() || plugin == "open" || plugin == location.name
        }
    }

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable object or Long is preceded by an int flag (0 absent, 1 present) so the reader
    // knows whether to read it. Nullable strings need no flag because writeString accepts null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageName)
        out.writeString(id)
        out.writeString(size)
        out.writeString(url)
        out.writeString(platform)
        out.writeString(version)
        out.writeString(ghVersion)
        out.writeString(etag)
        if (apkCollection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            apkCollection!!.writeToParcel(out, flags)
        }

        out.writeInt(order)
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (force) 1 else 0)
        if (apkLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            apkLink!!.writeToParcel(out, flags)
        }

        out.writeString(plugin)
        // updateTime, in contrast, is non-null and is written without a flag.
        if (time == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(time!!)
        }

        out.writeString(md5)
        out.writeString(platformName)
        out.writeString(remark)
        out.writeString(platformIcon)
        out.writeString(downloadInstruction)
        if (recommend == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recommend!!.writeToParcel(out, flags)
        }

        out.writeString(signature)
        out.writeInt(versionCode)
        out.writeLong(updateTime)
        out.writeString(updateDesc)
        out.writeString(downloadStatus)
        out.writeString(format)
    }

    // Reads happen in the constructor's positional argument order, which Kotlin evaluates left to
    // right. That order must match writeToParcel exactly, or every later field would be read from
    // the wrong offset.
    class Creator : Parcelable.Creator<ApkEntity> {
        override fun createFromParcel(parcel: Parcel): ApkEntity {
            // The !! reads are on properties declared non-null, so the writer never puts null
            // there. Each flag is read immediately before its optional value: 0 means null,
            // otherwise the nested CREATOR or readLong consumes the value.
            return ApkEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else GameCollectionEntity.CREATOR.createFromParcel(parcel),
                    parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ApkLink.CREATOR.createFromParcel(parcel),
                    parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!,
                    if (parcel.readInt() != 0) Recommend.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApkEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApkEntity> = Creator()
    }
}
