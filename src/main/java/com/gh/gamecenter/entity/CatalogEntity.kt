/*
 * Models a catalog that Gson parses from JSON and that Android components pass around as a
 * Parcelable: a top-level entry with sort switches and nested sub-catalogs, each carrying a link.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable

import com.gh.gamecenter.common.entity.LinkEntity

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor and any
 * field missing from the JSON keeps its default.
 */
@Parcelize
data class CatalogEntity(
        @SerializedName("_id")
        var id: String = "",
        var name: String = "",
        var switch: CatalogSwitch = CatalogSwitch(),
        @SerializedName("has_special")
        var hasSpecial: Boolean = false,
        @SerializedName("sub_catalogs")
        var subCatalog: List<SubCatalogEntity> = listOf(),
): Parcelable {

    @Parcelize
    data class SubCatalogEntity(
            @SerializedName("_id")
            var id: String = "",
            var name: String = "",
            var icon: String = "",
            var type: String = "",
            var link: LinkEntity = LinkEntity(),
            var recommended: Boolean = false,
    ): Parcelable

    /**
     * The three sort options arrive as strings under the keys sort_hot, sort_new and sort_star.
     */
    @Parcelize
    data class CatalogSwitch(
            @SerializedName("sort_hot")
            var hotSort: String = "",
            @SerializedName("sort_new")
            var newSort: String = "",
            @SerializedName("sort_star")
            var starSort: String = "",
    ): Parcelable
}
