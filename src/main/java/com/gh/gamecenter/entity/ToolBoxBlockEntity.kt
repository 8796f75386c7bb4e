/*
 * Holds one category block of toolbox entries, read from JSON by Gson and passed as a Parcelable,
 * plus an isExpand flag for its expanded state. Equality and hashing use only the id, name, total
 * and entry list, so two blocks that differ only in isExpand compare equal.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToolBoxBlockEntity(
    @SerializedName("_id")
    val categoryId: String = "",
    @SerializedName("name")
    val categoryName: String = "",
    val total: Int = 0,
    @SerializedName("data")
    var toolboxList: MutableList<ToolBoxEntity> =  mutableListOf(),
    var isExpand: Boolean = false,
) : Parcelable {
    // isExpand 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ToolBoxBlockEntity::class.java) return false

        other as ToolBoxBlockEntity

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (total != other.total) return false
        if (toolboxList != other.toolboxList) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, so blocks that are
     * equal apart from isExpand also get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + total
        result = 31 * result + toolboxList.hashCode()
        return result
    }

}
