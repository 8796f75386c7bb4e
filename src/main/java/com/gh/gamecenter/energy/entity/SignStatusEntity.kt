/*
 * Carries the sign-in state read from JSON keys such as today_sign_in and 7_day_serial_sign, and
 * copies it through a Parcel as three Ints in a fixed order.
 */
package com.gh.gamecenter.energy.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SignStatusEntity(
    @SerializedName("today_sign_in")
    var todaySignIn: Boolean = false,
    @SerializedName("serial_sign")
    var serialSign: Int = 0,
    @SerializedName("7_day_serial_sign")
    var sevenDaySerialSign: Int = 0

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The Boolean is written as an Int, 1 for true and 0 for false, and createFromParcel
            // turns any non-zero Int back into true.
            writeInt(if (todaySignIn) 1 else 0)
            writeInt(serialSign)
            writeInt(sevenDaySerialSign)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignStatusEntity> {
        override fun createFromParcel(parcel: Parcel): SignStatusEntity {
            return SignStatusEntity(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignStatusEntity?> {
            return arrayOfNulls(size)
        }
    }
}
