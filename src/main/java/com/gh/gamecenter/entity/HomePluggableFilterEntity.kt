package com.gh.gamecenter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The plug-in state of one package on the home page: the tag it was last shown with, and whether
 * it is still active there.
 */
@Entity
data class HomePluggableFilterEntity(
    @PrimaryKey
    var pkgName: String,
    var tag: String,
    var active: Boolean
)
