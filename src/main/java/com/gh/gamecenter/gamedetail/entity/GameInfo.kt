/*
 * Holds the game-detail fields that Gson fills from JSON, and writes them to and from a Parcel by
 * hand so the object can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each list is preceded by its
 * size, and each nullable nested value (contact, permissions) is preceded by a 0/1 presence flag,
 * so the reader knows what follows. Nested TagStyleEntity, Contact and Permission objects write
 * their own records inline into the same parcel.
 */
package com.gh.gamecenter.gamedetail.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.gh.gamecenter.entity.TagStyleEntity
import com.google.gson.annotations.SerializedName

@Keep
data class GameInfo(
        @SerializedName("download_status") var downloadStatus: String = "",
        @SerializedName("top_tag") var topTags: ArrayList<TagStyleEntity> = arrayListOf(),
        var version: String = "",
        @SerializedName("request_update_status") var requestUpdateStatus: String = "",
        @SerializedName("update_time") var updateTime: Long = 0L,
        var size: String = "",
        var contact: Contact? = null,
        var manufacturer: String = "",
        var permissions: List<Permission>? = null,
        @SerializedName("privacy_policy_url") var privacyPolicyUrl: String? = null,
        @SerializedName("recommend_age") var recommendAge: String = "",
        @SerializedName("manufacturer_type") var manufacturerType: String = "",
        var publisher: String = "",
        var developer: String = "",
        var supplier: String = "",
        @SerializedName("credit_code") var creditCode: String = ""
) : Parcelable {
        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(downloadStatus)
                // The count goes first because the tag records have no terminator, and
                // createFromParcel repeats the TagStyleEntity read exactly this many times.
                out.writeInt(topTags.size)
                topTags.forEach {
                        it.writeToParcel(out, flags)
                }
                out.writeString(version)
                out.writeString(requestUpdateStatus)
                out.writeLong(updateTime)
                out.writeString(size)
                // Presence flag for contact: 0 means null and nothing else is written, while 1
                // means a full Contact record follows.
                if (contact == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        contact?.writeToParcel(out, flags)
                }
                out.writeString(manufacturer)
                // When present, permissions writes two ints, the flag 1 and then the count,
                // followed by the records. For example, two permissions write 1, 2 and then two
                // records, while null writes only 0. An empty list writes 1, 0 and reads back as
                // an empty list rather than null.
                if (permissions == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(permissions?.size ?: 0)
                        permissions?.forEach {
                                it.writeToParcel(out, flags)
                        }
                }
                // privacyPolicyUrl is the only nullable String here. writeString accepts null and
                // readString returns it as null, so it needs no separate flag.
                out.writeString(privacyPolicyUrl)
                out.writeString(recommendAge)
                out.writeString(manufacturerType)
                out.writeString(publisher)
                out.writeString(developer)
                out.writeString(supplier)
                out.writeString(creditCode)
        }

        companion object CREATOR : Parcelable.Creator<GameInfo> {
                override fun createFromParcel(parcel: Parcel): GameInfo {
                        // Every read must match writeToParcel's order and type exactly, because
                        // one mismatch shifts all later reads. The !! relies on a non-null string
                        // having been written for this field.
                        val downloadStatus = parcel.readString()!!
                        val topTagsSize = parcel.readInt()
                        val topTags = mutableListOf<TagStyleEntity>()
                        repeat(topTagsSize) {
                                topTags.add(TagStyleEntity.CREATOR.createFromParcel(parcel))
                        }
                        val version = parcel.readString()!!
                        val requestUpdateStatus = parcel.readString()!!
                        val updateTime = parcel.readLong()
                        val size = parcel.readString()!!
                        val contactIsNull = parcel.readInt()
                        // Only a flag of exactly 0 gives null; any other value makes it decode a
                        // Contact record from the following bytes.
                        val contact = if (contactIsNull == 0) null else Contact.CREATOR.createFromParcel(parcel)
                        val manufacturer = parcel.readString()!!
                        val permissionIsNull = parcel.readInt()
                        // This mirrors the flag-then-count layout written for permissions. The
                        // ArrayList is pre-sized with the count that was read.
                        val permissions = if (permissionIsNull == 0) {
                                null
                        } else {
                                val permissionSize = parcel.readInt()
                                val permissions = ArrayList<Permission>(permissionSize)
                                repeat(permissionSize) {
                                        permissions.add(Permission.CREATOR.createFromParcel(parcel))
                                }
                                permissions
                        }
                        val privacyPolicyUrl = parcel.readString()
                        val recommendAge = parcel.readString()!!
                        val manufacturerType = parcel.readString()!!
                        val publisher = parcel.readString()!!
                        val developer = parcel.readString()!!
                        val supplier = parcel.readString()!!
                        val creditCode = parcel.readString()!!

                        // topTags is copied into an ArrayList because the constructor parameter is
                        // typed ArrayList, while the local list was built as a MutableList.
                        return GameInfo(downloadStatus, ArrayList(topTags), version, requestUpdateStatus, updateTime, size, contact, manufacturer, permissions, privacyPolicyUrl, recommendAge, manufacturerType, publisher, developer, supplier, creditCode)
                }

                override fun newArray(size: Int): Array<GameInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
