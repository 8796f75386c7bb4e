/*
 * Holds an optional min and max together with a display text, with both bounds defaulting to -1,
 * and parcels them with a presence flag written before each bound.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable

data class Size(
    var min: Int? = -1,
    var max: Int? = -1,
    var text: String? = "全部大小"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Each nullable Int is written as a flag followed by the value, so min null and max
            // 100 give 0, 1, 100; the reader checks each flag before it reads a value.
            if (min == null) writeInt(0) else {
                writeInt(1)
                writeInt(min!!)
            }
            if (max == null) writeInt(0) else {
                writeInt(1)
                writeInt(max!!)
            }
            writeString(text)
        }
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
