/*
 * Holds share details for a forum item and passes them between Android components as a Parcelable.
 * writeToParcel writes six strings in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.common.util.ShareUtils

data class ForumShareEntity(
    var id: String = "",
    var shareUrl: String = "",
    var shareIcon: String = "",
    var shareTitle: String = "",
    var shareSummary: String = "",
    var shareEntrance: ShareUtils.ShareEntrance = ShareUtils.ShareEntrance.game
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(shareUrl)
            writeString(shareIcon)
            writeString(shareTitle)
            writeString(shareSummary)
            // The enum is written by its constant name so that createFromParcel can restore it
            // with valueOf.
            writeString(shareEntrance.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ForumShareEntity> = object : Parcelable.Creator<ForumShareEntity> {

            // Reads must follow the write order exactly. A null string makes !! throw, and an
            // unknown entrance name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel) = ForumShareEntity(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, ShareUtils.ShareEntrance.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<ForumShareEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
