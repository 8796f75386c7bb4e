/*
 * Wraps the single "privacy_policy" string from JSON so it can be passed as a Parcelable. The one
 * string written to the parcel is the one read back.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckSumEntity(
    @SerializedName("privacy_policy")
    var privacyPolicy: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(privacyPolicy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckSumEntity> = object : Parcelable.Creator<CheckSumEntity> {

            override fun createFromParcel(parcel: Parcel): CheckSumEntity {
                // A null string in the parcel gives an empty privacyPolicy, not null.
                return CheckSumEntity(parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<CheckSumEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
