/*
 * Describes one permission a game requests: a name, a list of plain strings, and an optional list
 * of PermissionDetail entries with a title and intro. All of it is parcelable, so GameInfo can
 * write each Permission inline into its own parcel. The layout is name, then string list, then a
 * 0/1 flag. If the flag is 1, a count and each PermissionDetail record follow. createFromParcel
 * reads these back in that same order.
 */
package com.gh.gamecenter.gamedetail.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Permission(var name: String = "", var details: List<String> = arrayListOf(), var detail: List<PermissionDetail>? = arrayListOf()) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(name)
                // writeStringList writes a length followed by each string. createStringArrayList
                // reads it back as an ArrayList, whatever List type details held before.
                out.writeStringList(details)
                // Uses the same scheme as GameInfo's permissions. Null writes only 0, and an empty
                // list writes 1, 0, so it comes back as an empty list rather than null.
                if (detail == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(detail?.size ?: 0)
                        detail?.forEach {
                                it.writeToParcel(out, flags)
                        }
                }
        }

        companion object CREATOR : Parcelable.Creator<Permission> {
                override fun createFromParcel(parcel: Parcel): Permission {
                        // The reads must follow writeToParcel's order exactly, because GameInfo
                        // continues reading its own fields right after this record ends.
                        val name = parcel.readString()!!
                        val details = parcel.createStringArrayList()!!
                        val detailNull = parcel.readInt()
                        // A flag of 0 restores null. Any other value reads a count and then that
                        // many PermissionDetail records.
                        val detail = if (detailNull == 0) {
                                null
                        } else {
                                val detailsSize = parcel.readInt()
                                val detail = ArrayList<PermissionDetail>(detailsSize)
                                repeat(detailsSize) {
                                        detail.add(PermissionDetail.CREATOR.createFromParcel(parcel))
                                }
                                detail
                        }

                        return Permission(name, details, detail)
                }

                override fun newArray(size: Int): Array<Permission?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Both fields are nullable Strings written directly, because writeString and readString
         * carry null themselves without an extra flag. title is a val and intro a var, so only
         * intro can be changed after construction.
         */
        @Keep
        data class PermissionDetail(val title: String?, var intro: String?) : Parcelable {
                override fun describeContents(): Int {
                        return 0
                }

                override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeString(title)
                        out.writeString(intro)
                }

                companion object CREATOR : Parcelable.Creator<PermissionDetail> {
                        /**
                         * Reads title then intro, the same order writeToParcel writes them;
                         * swapping either side would swap the two values.
                         */
                        override fun createFromParcel(parcel: Parcel): PermissionDetail {
                                val title = parcel.readString()
                                val intro = parcel.readString()
                                return PermissionDetail(title, intro)
                        }

                        override fun newArray(size: Int): Array<PermissionDetail?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
