/*
 * Holds a draft's fields, filled from JSON by Gson through the SerializedName keys, and passes
 * them between Android components as a Parcelable. writeToParcel writes every field in constructor
 * order, and CREATOR.createFromParcel reads them back by position in that same order, so the
 * parameter list and both methods must change together. The video list and the optional game each
 * start with an int that tells the reader how much data follows.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

data class CalbeTorEntity(
    @SerializedName("_id") var id: String = "",
    @SerializedName("community_id") var communityId: String = "", var bbs: CommunityEntity? = null,
    var title: String = "", var description: String = "",
    var images: ArrayList<String> = ArrayList(), var videos: ArrayList<CommunityVideoEntity> = ArrayList(),
    var tags: List<String> = ArrayList(),
    @SerializedName("question_id") var questionId: String = "",
    @SerializedName("game_id") var gameId: String = "",
    @SerializedName("tag_activity_id") var tagActivityId: String = "",
    @SerializedName("tag_activity_name") var tagActivityName: String = "",
    var type: String = "",

    // 记录当前草稿所关联的游戏实体
    var gameEntity: GameEntity? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(communityId)
        // writeParcelable records the class name before the contents, so the reader passes a class
        // loader to rebuild bbs; a null bbs is written as a marker and read back as null.
        parcel.writeParcelable(bbs, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(images)
        // Videos are written as a count, then each video's own fields, with no marker per item.
        // For two videos the parcel holds 2 and then two video bodies, and the reader repeats its
        // read twice.
        parcel.writeInt(videos.size)
        videos.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(tags)
        parcel.writeString(questionId)
        parcel.writeString(gameId)
        parcel.writeString(tagActivityId)
        parcel.writeString(tagActivityName)
        parcel.writeString(type)
        // The 1 or 0 flag tells createFromParcel whether a GameEntity body follows, so a null game
        // takes up only one int.
        if (gameEntity != null) {
            parcel.writeInt(1)
            gameEntity?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CalbeTorEntity> {
        override fun createFromParcel(parcel: Parcel): CalbeTorEntity {
            // These arguments are positional, so they must follow both the constructor order and
            // the write order above.
            return CalbeTorEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(CalbeTorEntity::class.java.classLoader),
                    parcel.readString(), parcel.readString(),
                    parcel.createStringArrayList(), ArrayList<CommunityVideoEntity>().apply {
                        repeat(parcel.readInt()) {
                            add(CommunityVideoEntity.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.createStringArrayList(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else GameEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CalbeTorEntity?> {
            return arrayOfNulls(size)
        }
    }

}
