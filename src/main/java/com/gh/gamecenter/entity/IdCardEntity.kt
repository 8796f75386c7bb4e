/*
 * Holds nullable ID-card fields, with revise and minor starting false and idPhoto read from the
 * JSON key "id_photo".
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

data class IdCardEntity(
        var id: String? = null,
        var name: String? = null,
        var revise: Boolean? = false,
        var minor: Boolean? = false,
        @SerializedName("id_photo")
        var idPhoto: String? = null
)
