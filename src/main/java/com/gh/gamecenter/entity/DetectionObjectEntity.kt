/*
 * Holds a detection prompt text, a list of package names and the integers read from the
 * assign_download key, and makes them Parcelable for passing between Android components. The
 * Parcel constructor must read the fields in the same order that writeToParcel writes them: the
 * text, then the string list, then a count followed by that many ints.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetectionObjectEntity(
        val text: String = "",
        val packages: ArrayList<String> = arrayListOf(),
        @SerializedName("assign_download") var assignDownload: ArrayList<Int> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            arrayListOf<Int>().apply {
                // The int list is stored as a length prefix followed by its elements, so [3, 7] is
                // written as 2, 3, 7 and read back by looping twice.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(parcel.readInt())
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeStringList(packages)
        parcel.writeInt(assignDownload.size)
        assignDownload.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetectionObjectEntity> {
            override fun createFromParcel(parcel: Parcel): DetectionObjectEntity {
                return DetectionObjectEntity(parcel)
            }

            override fun newArray(size: Int): Array<DetectionObjectEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
