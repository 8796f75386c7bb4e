/*
 * Describes a tag group with an id, name, icon and sort order. Gson fills the id from the JSON key
 * "_id", and the class is parcelable so it can travel in intents or bundles.
 */
package com.gh.gamecenter.ask.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AskTagGroupsEntity() : Parcelable {

    /**
     * Stays 1000 when neither JSON nor code sets it.
     */
    var order: Int = 1000

    @SerializedName("_id")
    var id: String? = null
    var name: String? = null
    var icon: String? = null

    /**
     * The order is written last, after the three strings, so it is read last here too.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        icon = parcel.readString()
        order = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskTagGroupsEntity> {
        override fun createFromParcel(parcel: Parcel): AskTagGroupsEntity {
            return AskTagGroupsEntity(parcel)
        }

        override fun newArray(size: Int): Array<AskTagGroupsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
