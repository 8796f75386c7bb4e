/*
 * Keeps an image's width and height and parcels them as two ints.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

data class ImageInfo(
    var width: Int = 0, var height: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            // Reads width and then height, the same order writeToParcel uses, because the
            // constructor arguments are positional.
            return ImageInfo(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }

}
