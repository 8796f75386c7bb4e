/*
 * Holds the four string fields of a contact entry and flattens them into a Parcel as four strings
 * in declaration order, which ContactCreator reads back in the same order.
 */
package com.gh.gamecenter.gamedetail.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Contact(
        var hint: String = "",
        var key: String = "",
        var qq: String = "",
        var type: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hint)
        dest.writeString(key)
        dest.writeString(qq)
        dest.writeString(type)
    }

    class ContactCreator : Parcelable.Creator<Contact> {
        override fun createFromParcel(source: Parcel): Contact {
            // A null string read from the parcel becomes an empty string, so every field stays
            // non-null as declared.
            return Contact(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = ContactCreator()
    }
}
