/*
 * Describes a community video (url, duration, status, poster and pixel size) and parcels it to
 * pass between components. The field order in writeToParcel and the Parcel constructor must match,
 * and the mute flag stays out of the parcel.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

data class CommunityVideoEntity(
    val id: String = "",
    val url: String = "",
    val duration: String = "",
    var status: String = "",
    val poster: String = "",
    var width: Int = 0,
    var height: Int = 0,
    // 不写入 Parcel
    var videoIsMuted: Boolean = false
) : Parcelable {
    /**
     * Only seven values are read, so videoIsMuted is back to false after every unparcel, whatever
     * it was before writing.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(duration)
        dest.writeString(status)
        dest.writeString(poster)
        // Width and height go last as ints, matching the two readInt calls that end the
        // constructor.
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityVideoEntity> =
            object : Parcelable.Creator<CommunityVideoEntity> {
                override fun createFromParcel(source: Parcel): CommunityVideoEntity {
                    return CommunityVideoEntity(source)
                }

                override fun newArray(size: Int): Array<CommunityVideoEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
