package com.gh.gamecenter.entity

import android.os.Parcelable

import com.gh.gamecenter.common.entity.LinkEntity

import h40.d_2

import mm.c_2

/**
 * All properties have defaults, so a no-argument instance holds empty strings, false, a default
 * CatalogSwitch and an empty sub-catalog list.
 */
@d_2
data class CatalogEntity(
        @c_2("_id")
        var id: String = "",
        var name: String = "",
        var switch: CatalogSwitch = CatalogSwitch(),
        @c_2("has_special")
        var hasSpecial: Boolean = false,
        @c_2("sub_catalogs")
        var subCatalog: List<SubCatalogEntity> = listOf(),
): Parcelable {

    /**
     * Defaults give a default LinkEntity and recommended set to false.
     */
    @d_2
    data class SubCatalogEntity(
            @c_2("_id")
            var id: String = "",
            var name: String = "",
            var icon: String = "",
            var type: String = "",
            var link: LinkEntity = LinkEntity(),
            var recommended: Boolean = false,
    ): Parcelable

    @d_2
    data class CatalogSwitch(
            @c_2("sort_hot")
            var hotSort: String = "",
            @c_2("sort_new")
            var newSort: String = "",
            @c_2("sort_star")
            var starSort: String = "",
    ): Parcelable
}
