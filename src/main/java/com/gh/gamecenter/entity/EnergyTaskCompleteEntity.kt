/*
 * Parcelable task result carrying a type, name, icon and an energy count that defaults to zero.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnergyTaskCompleteEntity(
        var type: String = "",
        var name: String = "",
        var icon: String = "",
        var energy: Int = 0
) : Parcelable
