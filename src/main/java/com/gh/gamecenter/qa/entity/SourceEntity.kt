/*
 * Holds an ip and region string pair that can be sent through a Parcel, written and read in that
 * same order.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

data class SourceEntity(
        val ip: String = "",
        val region: String = ""
) : Parcelable {

    /**
     * The !! throws if the parcel holds a null string here. Parcels from writeToParcel never do,
     * because both fields are non-null.
     */
    constructor(parcel: Parcel) : this(
            ip = parcel.readString()!!,
            region = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SourceEntity> {
            override fun createFromParcel(parcel: Parcel): SourceEntity {
                return SourceEntity(parcel)
            }

            override fun newArray(size: Int): Array<SourceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
