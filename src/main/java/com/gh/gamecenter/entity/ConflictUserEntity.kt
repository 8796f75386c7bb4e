/*
 * Holds a user and its register type, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import com.gh.gamecenter.feature.entity.User

@Keep
@Parcelize
data class ConflictUserEntity(val user: User? = null, @SerializedName("register_type") var registerType: String = ""): Parcelable
