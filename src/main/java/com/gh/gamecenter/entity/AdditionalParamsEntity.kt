/*
 * Holds extra page, board and referring-user strings and carries them through an Android Parcel.
 * writeToParcel writes the five constructor values and then the four body properties, and CREATOR
 * reads them back in exactly that order, so any field added or moved must change in both places.
 * Each read uses !!, so a null string in the parcel throws instead of falling back to the empty
 * default.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

data class AdditionalParamsEntity(
    var contentType: String = "", // 页面类型
    var contentId: String = "", // 页面 id
    var bbsId: String = "", // 板块 id
    var bbsType: String = "", // 板块类型
    var refUserId: String = ""
) : Parcelable {
    // The video and article share pages also pass these with the shared content.
    var authTitle: String = ""
    var activityTag: String = ""
    var gameId: String = ""
    var userId: String = ""

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<AdditionalParamsEntity> {
            override fun createFromParcel(parcel: Parcel) = AdditionalParamsEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!).apply {
                // These four properties are declared in the class body, so the constructor cannot
                // take them and they are assigned after construction; the data class equals,
                // hashCode, copy and toString also leave them out.
                authTitle = parcel.readString()!!
                activityTag = parcel.readString()!!
                gameId = parcel.readString()!!
                userId = parcel.readString()!!
            }

            override fun newArray(size: Int) = arrayOfNulls<AdditionalParamsEntity?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(contentId)
        parcel.writeString(bbsId)
        parcel.writeString(bbsType)
        parcel.writeString(refUserId)
        parcel.writeString(authTitle)
        parcel.writeString(activityTag)
        parcel.writeString(gameId)
        parcel.writeString(userId)
    }
}
