/*
 * Holds a badge's name, icon and an optional list of BadgeAction entries, as a Parcelable.
 */
package com.gh.gamecenter.login.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * actions is null by default, not an empty list.
 */
@Parcelize
data class Badge(
        var name: String = "",
        var icon: String = "",
        var actions: List<BadgeAction>? = null
) : Parcelable
