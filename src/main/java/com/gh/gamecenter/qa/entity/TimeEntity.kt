/*
 * A mutable four-field counterpart of Time that parcels create, update, edit and upload as Longs
 * in that order, each defaulting to 0.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 时间实体类
 */
data class TimeEntity(
        var create: Long = 0,
        var update: Long = 0,
        var edit: Long = 0,
        var upload: Long = 0,
) : Parcelable {
    /**
     * Reads four Longs in write order. A parcel written by Time holds only two, so one type cannot
     * be read back as the other.
     */
    constructor(parcel: Parcel) : this(
            create = parcel.readLong(),
            update = parcel.readLong(),
            edit = parcel.readLong(),
            upload = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(create)
        parcel.writeLong(update)
        parcel.writeLong(edit)
        parcel.writeLong(upload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeEntity> {
            override fun createFromParcel(parcel: Parcel): TimeEntity {
                return TimeEntity(parcel)
            }

            override fun newArray(size: Int): Array<TimeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
