/*
 * Keeps a short view of a question: its id, title, community name and answer count. Gson maps it
 * from JSON, and the companion CREATOR makes it parcelable.
 */
package com.gh.gamecenter.ask.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Questions() : Parcelable {

    @SerializedName("_id")
    var id: String? = null
    var title: String? = null

    @SerializedName("community_name")
    var communityName: String? = null

    /**
     * Zero when the JSON has no answer_count.
     */
    @SerializedName("answer_count")
    var answerCount: Int = 0

    /**
     * Reads three strings and then the count, which is the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        communityName = parcel.readString()
        answerCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(communityName)
        parcel.writeInt(answerCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions {
            return Questions(parcel)
        }

        override fun newArray(size: Int): Array<Questions?> {
            return arrayOfNulls(size)
        }
    }


}
