/*
 * Describes a game zone: its style, link, status (off by default) and custom name, plus an ordered
 * list of ZoneContentEntity blocks, and parcels it by hand. The four strings are written in field
 * order, then the content count, then each block inline through ZoneContentEntity.writeToParcel.
 * ZoneCreator reads everything back in the same order and uses ZoneContentEntity.CREATOR for the
 * blocks.
 */
package com.gh.gamecenter.gamedetail.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class ZoneEntity(
        var style: String = "",
        var link: String = "",
        var status: String = "off",
        @SerializedName("custom_name")
        var customName: String = "",
        var content: ArrayList<ZoneContentEntity> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(style)
        dest.writeString(link)
        dest.writeString(status)
        dest.writeString(customName)
        // content is never null, so only the count is written, with no presence flag; two blocks
        // write 2 followed by each block's fields in turn.
        dest.writeInt(content.size)
        for (postID in content) {
            postID.writeToParcel(dest, flags)
        }
    }

    class ZoneCreator : Parcelable.Creator<ZoneEntity> {
        override fun createFromParcel(source: Parcel): ZoneEntity {
            // Each assertion holds because all four strings are non-null properties that are
            // written unconditionally.
            val style = source.readString()!!
            val link = source.readString()!!
            val status = source.readString()!!
            val customName = source.readString()!!
            val len = source.readInt()
            val postIDs = ArrayList<ZoneContentEntity>(len)
            for (i in 0 until len) {
                // Blocks are read inline, in the order they were written, with no class name
                // between them.
                postIDs.add(ZoneContentEntity.CREATOR.createFromParcel(source))
            }
            return ZoneEntity(style, link, status, customName, postIDs)
        }

        override fun newArray(size: Int): Array<ZoneEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ZoneEntity> = ZoneCreator()
    }
}
