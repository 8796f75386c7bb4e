/*
 * Holds a label with its text, color, icon and optional article id, parsed from JSON and passed
 * between components as a Parcel. The four fields are written and read in the same fixed order.
 */
package com.lg.vspace.archive.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Auth(
    val text: String = "",
    val color: String = "",
    val icon: String = "",
    @SerializedName("article_id")
    val articleId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(text)
            writeString(color)
            writeString(icon)
            // articleId may be null; writeString accepts null, so it is read back without !! while
            // the three earlier fields are forced non-null.
            writeString(articleId)
        }
    }

    companion object CREATOR : Parcelable.Creator<Auth> {
        override fun createFromParcel(parcel: Parcel): Auth {
            return Auth(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Auth?> {
            return arrayOfNulls(size)
        }
    }
}
