/*
 * Holds one news or strategy article as a Room row keyed by id, filled from JSON by Gson and
 * passed between components as a Parcelable. Several fields accept alternate JSON keys, so
 * payloads that name them differently fill the same properties. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. orderTag is never written, so it comes
 * back as 0 after unparcelling, and cloneList copies lists through the shallow clone.
 */
package com.gh.gamecenter.feature.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class NewsEntity : Parcelable, Cloneable {
    var orderTag: Long = 0 // 用于排序的 tag

    // Where the article comes from (shown as the strategy row subtitle).
    var source: String? = null

    /**
     * Either "_id" or "article_id" in the JSON fills this primary key, and it defaults to an empty
     * string rather than null.
     */
    @SerializedName(value = "_id", alternate = ["article_id"])
    @PrimaryKey
    var id = ""

    var active = true

    var type: String? = null

    var title: String? = null

    @SerializedName("time")
    var publishOn: Long = 0 // 发布时间

    @SerializedName(value = "thumb", alternate = ["image"])
    var thumb: String? = null // 封面图

    var thumbnail: ThumbnailEntity? = null

    @SerializedName(value = "intro", alternate = ["content"])
    var intro: String? = null // 简介

    var views = 0 // 浏览数

    @SerializedName(value = "link", alternate = ["url"])
    var link: String? = null // 跳转的 url

    @SerializedName("game_name")
    var gameName: String? = null

    var overtime: Long = 0

    var priority = 0

    constructor()

    /**
     * Must read fields in the same order and types as writeToParcel, and a null id string is
     * turned into an empty string.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString() ?: ""
        type = `in`.readString()
        title = `in`.readString()
        publishOn = `in`.readLong()
        thumb = `in`.readString()
        thumbnail = `in`.readParcelable(ThumbnailEntity::class.java.classLoader)
        intro = `in`.readString()
        views = `in`.readInt()
        link = `in`.readString()
        gameName = `in`.readString()
        overtime = `in`.readLong()
        priority = `in`.readInt()
        // active is carried as one byte, where 1 means true and 0 means false.
        active = `in`.readByte() != 0.toByte()
        source = `in`.readString()
    }

    public override fun clone(): Any {
        // This is a shallow copy from Object.clone, so the thumbnail object is shared between the
        // original and the copy.
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeLong(publishOn)
        dest.writeString(thumb)
        dest.writeParcelable(thumbnail, flags)
        dest.writeString(intro)
        dest.writeInt(views)
        dest.writeString(link)
        dest.writeString(gameName)
        dest.writeLong(overtime)
        dest.writeInt(priority)
        dest.writeByte((if (active) 1 else 0).toByte())
        dest.writeString(source)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsEntity> = object : Parcelable.Creator<NewsEntity> {
            override fun createFromParcel(source: Parcel): NewsEntity {
                return NewsEntity(source)
            }

            override fun newArray(size: Int): Array<NewsEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for a null input. Otherwise it builds a new list with one shallow clone per
         * element, so reassigning a field on a copy leaves the original article unchanged.
         */
        fun cloneList(list: List<NewsEntity>?): List<NewsEntity>? {
            if (list == null) {
                return null
            }
            val cloneList: MutableList<NewsEntity> = ArrayList()
            for (entity in list) {
                cloneList.add(entity.clone() as NewsEntity)
            }
            return cloneList
        }
    }
}
