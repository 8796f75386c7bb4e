/*
 * Describes a roll notice that pairs a commodity with a user, with Gson names mapping the JSON _id
 * and encrypt_name keys, and flattens the whole tree into one Parcel. writeToParcel writes the id,
 * then lets the commodity and the nested RollNoticeUser append their own fields in place, and
 * CREATOR reads the id and then calls the two nested creators in that same sequence.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RollNoticeEntity(
    @SerializedName("_id")
    var id: String = "",
    var commodity: CommodityEntity = CommodityEntity(),
    var user: RollNoticeUser = RollNoticeUser()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            // No length or null marker comes before the nested objects, so reading depends on
            // CommodityEntity's creator consuming exactly what its writeToParcel wrote; any
            // mismatch shifts where the user fields are read from.
            commodity.writeToParcel(dest, flags)
            user.writeToParcel(dest, flags)
        }
    }

    data class RollNoticeUser(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("encrypt_name")
        var name: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(id)
                writeString(name)
            }
        }

        companion object CREATOR : Parcelable.Creator<RollNoticeUser> {
            override fun createFromParcel(parcel: Parcel): RollNoticeUser {
                return RollNoticeUser(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RollNoticeUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RollNoticeEntity> {
        override fun createFromParcel(parcel: Parcel): RollNoticeEntity {
            return RollNoticeEntity(
                parcel.readString()!!,
                CommodityEntity.CREATOR.createFromParcel(parcel),
                RollNoticeUser.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RollNoticeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
