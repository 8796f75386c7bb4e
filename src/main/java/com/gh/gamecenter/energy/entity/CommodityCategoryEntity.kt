/*
 * Carries a commodity category's id and name, filled by Gson (the id from the JSON key "_id") and
 * passed between Android components as a Parcelable.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommodityCategoryEntity(
        @SerializedName("_id")
        var id: String = "",
        var name: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommodityCategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CommodityCategoryEntity {
            return parcel.run {
                // Reads the two strings in the order writeToParcel wrote them, id then name; each
                // !! throws if that slot holds a null string.
                CommodityCategoryEntity(
                        readString()!!, readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CommodityCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
