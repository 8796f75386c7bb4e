/*
 * Parcelable holder for a single flag, whether an app is sleeping, so it can be passed through a
 * Parcel.
 */
package com.elrozo.virtual.server.halo.data

import android.os.Parcel
import android.os.Parcelable

data class AppRecord(
    var isSleeping: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppRecord> {
            override fun createFromParcel(parcel: Parcel): AppRecord {
                return AppRecord(parcel)
            }

            override fun newArray(size: Int): Array<AppRecord?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back exactly what writeToParcel wrote; writeValue and readValue must stay paired so
     * the type tag stored in the parcel matches.
     */
    constructor(parcel: Parcel) : this(
        isSleeping = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isSleeping)
    }

    override fun describeContents(): Int {
        return 0
    }
}
