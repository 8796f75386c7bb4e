package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * The answer of ApiService2.checkPackages: the packages the server knows among the installed ones,
 * and the hash that keys the later game lookup of those packages.
 */
data class PackageFilter(
    var hash: String? = null,
    @SerializedName("pkg_list")
    var pkgList: List<String>? = null
)
