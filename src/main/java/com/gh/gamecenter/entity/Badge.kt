/*
 * Parcelable badge with a name, an icon and an optional, nullable list of BadgeAction entries.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Badge(
        var name: String = "",
        var icon: String = "",
        var actions: List<BadgeAction>? = null,
) : Parcelable
