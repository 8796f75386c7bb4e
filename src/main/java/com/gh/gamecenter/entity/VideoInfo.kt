/*
 * Holds a video's width and height, both defaulting to 0, and flattens them into a Parcel as two
 * ints.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(var width: Int = 0, var height: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    class Creator : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(source: Parcel): VideoInfo {
            // Kotlin evaluates arguments left to right, so the first int read becomes width,
            // matching the write order.
            return VideoInfo(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<VideoInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = Creator()
    }
}
