/*
 * Wraps a single text value for a badge action, as a Parcelable.
 */
package com.gh.gamecenter.login.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * text defaults to an empty string.
 */
@Parcelize
data class BadgeAction(
        var text: String = ""
) : Parcelable
