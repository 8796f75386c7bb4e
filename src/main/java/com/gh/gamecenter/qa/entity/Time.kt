/*
 * Carries two Long values, create then update, through a Parcel, and both default to 0.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

data class Time(
        val create: Long = 0,
        val update: Long = 0,
) : Parcelable {
    /**
     * The order must match writeToParcel. Both fields are Long, so swapped reads would not fail
     * but would silently exchange the values.
     */
    constructor(parcel: Parcel) : this(
            create = parcel.readLong(),
            update = parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(create)
        parcel.writeLong(update)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(parcel)
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }
    }

}
