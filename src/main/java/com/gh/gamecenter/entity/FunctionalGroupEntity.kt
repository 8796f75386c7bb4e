/*
 * Gson-mapped group in which "_id" fills id and addons holds its FunctionalLinkEntity entries,
 * empty by default.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FunctionalGroupEntity(
    @SerializedName("_id")
    var id: String = "",
    var name: String = "",
    var icon: String = "",
    var addons: ArrayList<FunctionalLinkEntity> = arrayListOf(),
)
