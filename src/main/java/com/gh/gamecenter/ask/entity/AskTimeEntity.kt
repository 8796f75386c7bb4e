/*
 * Carries three optional timestamps (create, update and open) through a Parcel. Each one may be
 * null, and writeValue and readValue keep a null as null instead of turning it into zero.
 */
package com.gh.gamecenter.ask.entity

import android.os.Parcel
import android.os.Parcelable

class AskTimeEntity() : Parcelable {
    var create: Long? = null
    var update: Long? = null
    var open: Long? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns null for a null that writeValue wrote. The safe cast also leaves the
        // field null if the stored value is not a Long.
        create = parcel.readValue(Long::class.java.classLoader) as? Long

        update = parcel.readValue(Long::class.java.classLoader) as? Long

        open = parcel.readValue(Long::class.java.classLoader) as? Long

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(create)
        parcel.writeValue(update)
        parcel.writeValue(open)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AskTimeEntity> {
            override fun createFromParcel(parcel: Parcel): AskTimeEntity {
                return AskTimeEntity(parcel)
            }

            override fun newArray(size: Int): Array<AskTimeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
