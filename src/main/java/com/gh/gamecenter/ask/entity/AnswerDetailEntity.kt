/*
 * Holds an answer's detail so it can be passed between Android components as a Parcelable: its
 * text, a time, the question it belongs to, the viewer's own state, the author and a vote count.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them. The
 * platform rebuilds instances through the CREATOR in the companion.
 */
package com.gh.gamecenter.ask.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.gamecenter.feature.entity.UserEntity

class AnswerDetailEntity() : Parcelable {

    companion object {
        const val TAG = "AnswerDetailEntity"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerDetailEntity> {
            override fun createFromParcel(parcel: Parcel): AnswerDetailEntity {
                return AnswerDetailEntity(parcel)
            }

            override fun newArray(size: Int): Array<AnswerDetailEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    var content: String? = null
    var time = 0L
    var question = Questions()
    var me = MeEntity()
    var user = UserEntity()
    var vote = 0

    /**
     * Reads must match writeToParcel field for field. Each nested object comes back through its
     * own CREATOR, found with that class's class loader.
     */
    constructor(parcel: Parcel) : this() {
        content = parcel.readString()
        time = parcel.readLong()
        question = parcel.readParcelable(Questions::class.java.classLoader)
        me = parcel.readParcelable(MeEntity::class.java.classLoader)
        user = parcel.readParcelable(UserEntity::class.java.classLoader)
        vote = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeLong(time)
        parcel.writeParcelable(question, flags)
        parcel.writeParcelable(me, flags)
        parcel.writeParcelable(user, flags)
        parcel.writeInt(vote)
    }

    override fun describeContents(): Int {
        return 0
    }

}
