/*
 * Carries a share dialog's id, link, icon, title, summary, entrance value and optional extra
 * parameters through an Android Parcel. createFromParcel must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.common.util.w7

/**
 * 普通的分享框
 */
data class NormalShareEntity(
    var id: String = "",
    var shareUrl: String = "",
    var shareIcon: String = "",
    var shareTitle: String = "",
    var shareSummary: String = "",
    var shareEntrance: w7.g_2 = w7.g_2.game,
    var additionalParams: AdditionalParamsEntity? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<NormalShareEntity> {
            override fun createFromParcel(parcel: Parcel) = NormalShareEntity(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                w7.g_2.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) AdditionalParamsEntity.CREATOR.createFromParcel(parcel) else null)

            override fun newArray(size: Int) = arrayOfNulls<NormalShareEntity?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shareUrl)
        parcel.writeString(shareIcon)
        parcel.writeString(shareTitle)
        parcel.writeString(shareSummary)
        parcel.writeString(shareEntrance.name)
        // A flag int comes before the nested object, 1 followed by its fields or 0 alone for null,
        // and createFromParcel checks that flag before it reads the nested fields.
        additionalParams?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }
}
