/*
 * Holds a video's id, poster, url and status, with the id read from the JSON field "_id" by Gson.
 * It is Parcelable, so it can be passed between Android components. writeToParcel writes the four
 * strings in a fixed order, and Creator reads them back in that same order.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VideoVerifyEntity(@SerializedName("_id") val id: String = "", val poster: String = "",
                        val url: String = "", val status: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(id)
        parcel.writeString(poster)
        parcel.writeString(url)
        parcel.writeString(status)
    }

    class Creator: Parcelable.Creator<VideoVerifyEntity> {

        override fun createFromParcel(source: Parcel): VideoVerifyEntity {
            // The reads must match the write order in writeToParcel, and any null string is
            // replaced with "".
            return VideoVerifyEntity(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                    source.readString() ?: "")
        }

        override fun newArray(size: Int): Array<VideoVerifyEntity?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoVerifyEntity> = Creator()
    }
}
