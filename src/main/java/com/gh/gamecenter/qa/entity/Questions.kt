/*
 * Holds one question record, filled from JSON through the @SerializedName keys and carried between
 * Android components as a Parcelable. A Parcel stores no field names, so writeToParcel and the
 * Parcel constructor must visit the fields in the same order. The two lists of nested objects are
 * each preceded by an Int count, while images uses the built-in string-list format. MeEntity and
 * Count are written and rebuilt by their own writeToParcel and CREATOR, and CREATOR is the entry
 * point Android uses to rebuild a Questions.
 */
package com.gh.gamecenter.qa.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.feature.entity.MeEntity
import com.google.gson.annotations.SerializedName
import com.gh.common.syncpage.SyncField

data class Questions(
        @SerializedName("_id") var id: String = "",
        var title: String? = "",
        @SerializedName("community_name") var communityName: String? = "",
        @SerializedName("answer_count") @SyncField(syncNames = ["ANSWER_COUNT"]) var answerCount: Int = 0,
        var description: String? = "",
        var videos: List<CommunityVideoEntity> = ArrayList(),
        var images: ArrayList<String> = ArrayList(),
        @SerializedName("images_info") var imagesInfo: ArrayList<ImageInfo> = ArrayList(),
        val time: Long = 0,
        var me: MeEntity = MeEntity(),
        val count: Count = Count()
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
     * both, or every later value is read misaligned.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            title = parcel.readString(),
            communityName = parcel.readString(),
            answerCount = parcel.readInt(),
            description = parcel.readString(),
            videos = ArrayList<CommunityVideoEntity>().apply {
                // Reads the count written before the elements, so 0 yields an empty list. videos
                // always comes back as an ArrayList, whatever List type was written.
                val size = parcel.readInt()
                repeat(size) {
                    add(CommunityVideoEntity.CREATOR.createFromParcel(parcel))
                }
            },
            images = parcel.createStringArrayList()!!,
            imagesInfo = ArrayList<ImageInfo>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(ImageInfo.CREATOR.createFromParcel(parcel))
                }
            },
            time = parcel.readLong(),
            me = MeEntity.CREATOR.createFromParcel(parcel),
            count = Count.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(communityName)
        parcel.writeInt(answerCount)
        parcel.writeString(description)
        parcel.writeInt(videos.size)
        videos.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(images)
        parcel.writeInt(imagesInfo.size)
        imagesInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeLong(time)
        me.writeToParcel(parcel, flags)
        count.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Questions> {
            override fun createFromParcel(parcel: Parcel): Questions {
                return Questions(parcel)
            }

            override fun newArray(size: Int): Array<Questions?> {
                return arrayOfNulls(size)
            }
        }
    }


}
