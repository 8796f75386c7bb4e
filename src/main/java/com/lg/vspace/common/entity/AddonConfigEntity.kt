/*
 * Gson-mapped config carrying one flag, privacyState, which defaults to false.
 */
package com.lg.vspace.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddonConfigEntity constructor(
    @SerializedName("privacyState") var privacyState: Boolean = false,
)
