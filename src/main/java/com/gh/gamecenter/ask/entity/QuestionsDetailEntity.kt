/*
 * Holds a question's full detail: tags, title, description, image URLs, answer count, whether
 * answers are folded, its community name and the viewer's own state. Gson parses it, and it is
 * passed between screens as a Parcelable. The parcel constructor must mirror writeToParcel field
 * for field. The two lists are written as string lists and rebuilt here as new ArrayLists.
 */
package com.gh.gamecenter.ask.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class QuestionsDetailEntity() : Parcelable {

    companion object {
        const val TAG = "QuestionsDetailEntity"
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionsDetailEntity> {
            override fun createFromParcel(parcel: Parcel): QuestionsDetailEntity {
                return QuestionsDetailEntity(parcel)
            }

            override fun newArray(size: Int): Array<QuestionsDetailEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    var id: String? = null
    var tags = mutableListOf<String>()
    var title: String? = null
    var description: String? = null
    var images = mutableListOf<String>()

    @SerializedName("answer_count")
    var answersCount: Int = 0

    @SerializedName("answer_fold")
    var isAnswerFold: Boolean = false

    @SerializedName("community_name")
    var communityName: String? = null

    var me = MeEntity()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // createStringArrayList yields null only for a list that was written as null, and the !!
        // then throws. Both tags and images must therefore be non-null whenever the object is
        // parcelled.
        tags = parcel.createStringArrayList()!!
        title = parcel.readString()
        description = parcel.readString()
        images = parcel.createStringArrayList()!!
        answersCount = parcel.readInt()
        // isAnswerFold travels as a byte, and any nonzero value reads back as true.
        isAnswerFold = parcel.readByte() != 0.toByte()
        communityName = parcel.readString()
        me = parcel.readParcelable(MeEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(tags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(images)
        parcel.writeInt(answersCount)
        parcel.writeByte(if (isAnswerFold) 1 else 0)
        parcel.writeString(communityName)
        parcel.writeParcelable(me, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


}
