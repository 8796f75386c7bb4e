/*
 * Gson-mapped alias record in which the JSON key alias_type fills aliasType. Both fields may be
 * null.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

data class AliasEntity(
    var alias: String? = "",
    @SerializedName("alias_type")
    var aliasType: String? = ""
)
