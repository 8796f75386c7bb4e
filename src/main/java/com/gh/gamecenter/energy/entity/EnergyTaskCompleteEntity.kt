/*
 * Holds a type, name, icon and energy amount and passes them through an Android Parcel:
 * writeToParcel writes the three strings and then the Int, and CREATOR reads them back in that
 * same order.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable

data class EnergyTaskCompleteEntity(
    var type: String = "",
    var name: String = "",
    var icon: String = "",
    var energy: Int = 0

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type)
            writeString(name)
            writeString(icon)
            writeInt(energy)
        }
    }

    companion object CREATOR : Parcelable.Creator<EnergyTaskCompleteEntity> {
        override fun createFromParcel(parcel: Parcel): EnergyTaskCompleteEntity {
            // The non-null assertions hold because every field is a non-null String, so
            // writeToParcel never writes a null string.
            return EnergyTaskCompleteEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EnergyTaskCompleteEntity?> {
            return arrayOfNulls(size)
        }
    }
}
