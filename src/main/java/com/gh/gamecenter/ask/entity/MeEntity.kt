/*
 * Holds the viewer's relation to a question or answer as flags that Gson fills from snake_case
 * keys, plus the id of the viewer's own answer. Each flag is parcelled as one byte, 1 for true and
 * 0 for false. The parcel constructor reads the flags back in the same fixed order, so a field
 * added to one side must be added to the other at the same place.
 */
package com.gh.gamecenter.ask.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MeEntity() : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeEntity> {
            override fun createFromParcel(parcel: Parcel): MeEntity {
                return MeEntity(parcel)
            }

            override fun newArray(size: Int): Array<MeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("is_community_voted")
    var isCommunityVoted: Boolean = false

    @SerializedName("is_expert_invited") // 被邀请为专家
    var isExpertInvited: Boolean = false

    @SerializedName("is_answer_voted")
    var isAnswerVoted: Boolean = false

    @SerializedName("is_answer_own")
    var isAnswerOwn: Boolean = false

    @SerializedName("is_answer_favorite")
    var isAnswerFavorite: Boolean = false

    @SerializedName("is_question_followed")
    var isQuestionFollowed: Boolean = false

    @SerializedName("is_question_own")
    var isQuestionOwn: Boolean = false // 是否是问题的拥有者

    /**
     * Stays null when the JSON has no answer_id. It is parcelled as a nullable string after all
     * seven flag bytes.
     */
    @SerializedName("answer_id")
    var myAnswerId: String? = null



    /**
     * Flags are read as bytes in writeToParcel order: community voted, expert invited, answer
     * voted, answer own, favorite, question followed, question own, then myAnswerId. Any nonzero
     * byte reads back as true.
     */
    constructor(parcel: Parcel) : this() {
        isCommunityVoted = parcel.readByte() != 0.toByte()
        isExpertInvited = parcel.readByte() != 0.toByte()
        isAnswerVoted = parcel.readByte() != 0.toByte()
        isAnswerOwn = parcel.readByte() != 0.toByte()
        isAnswerFavorite = parcel.readByte() != 0.toByte()
        isQuestionFollowed = parcel.readByte() != 0.toByte()
        isQuestionOwn = parcel.readByte() != 0.toByte()
        myAnswerId = parcel.readString()
    }

    /**
     * Seven bytes, one per flag, come before the string. Changing the order here without changing
     * the constructor would give each flag another flag's value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isCommunityVoted) 1 else 0)
        parcel.writeByte(if (isExpertInvited) 1 else 0)
        parcel.writeByte(if (isAnswerVoted) 1 else 0)
        parcel.writeByte(if (isAnswerOwn) 1 else 0)
        parcel.writeByte(if (isAnswerFavorite) 1 else 0)
        parcel.writeByte(if (isQuestionFollowed) 1 else 0)
        parcel.writeByte(if (isQuestionOwn) 1 else 0)
        parcel.writeString(myAnswerId)
    }

    override fun describeContents(): Int {
        return 0
    }


}
