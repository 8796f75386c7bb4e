package com.gh.gamecenter.feature.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.gamecenter.ask.entity.Questions
import com.google.gson.annotations.SerializedName

/**
 * Answer summary used in lists. The parcel order differs from the declaration order, so follow
 * writeToParcel rather than the field list.
 */
class AnswerEntity() : Parcelable {
    companion object {
        const val TAG = "AnswerEntity"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerEntity> {
            override fun createFromParcel(parcel: Parcel): AnswerEntity {
                return AnswerEntity(parcel)
            }

            override fun newArray(size: Int): Array<AnswerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SerializedName("_id")
    var id: String? = null
    var brief: String? = null
    var images: MutableList<String> = mutableListOf()
    var vote: Int = 0
    var user: UserEntity = UserEntity()

    /**
     * The JSON key "question" maps onto the plural property name.
     */
    @SerializedName("question")
    var questions: Questions = Questions()

    @SerializedName("community_name")
    var communityName: String? = null

    /**
     * Reads in writeToParcel order, where questions comes before images. Moving one side alone
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        brief = parcel.readString()
        questions = parcel.readParcelable(Questions::class.java.classLoader)
        // createStringArrayList pairs with writeStringList; a list written as null comes back
        // null.
        images = parcel.createStringArrayList()
        vote = parcel.readInt()
        user = parcel.readParcelable(UserEntity::class.java.classLoader)
        communityName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brief)
        parcel.writeParcelable(questions, flags)
        parcel.writeStringList(images)
        parcel.writeInt(vote)
        parcel.writeParcelable(user, flags)
        parcel.writeString(communityName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
