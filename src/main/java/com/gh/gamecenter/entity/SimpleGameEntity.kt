/*
 * Holds a minimal game reference (id, name, icon) that Gson reads by field name. It is passed
 * through a Parcel as three strings in a fixed order.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimpleGameEntity(
        @SerializedName("_id") val id: String = "",
        val name: String = "",
        val icon: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleGameEntity> {
        override fun createFromParcel(parcel: Parcel): SimpleGameEntity {
            // All three fields are non-null types, so writeToParcel always writes strings, and the
            // !! reads depend on reading them back in the same order: id, then name, then icon.
            return SimpleGameEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SimpleGameEntity?> {
            return arrayOfNulls(size)
        }
    }
}
