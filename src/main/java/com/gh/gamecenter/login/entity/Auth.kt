/*
 * Carries a label's text, color and icon, read from JSON by Gson and passed as a Parcelable.
 */
package com.gh.gamecenter.login.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only articleId is nullable and maps from the article_id key; the other fields default to empty
 * strings.
 */
@Parcelize
data class Auth(
        val text: String = "",
        val color: String = "",
        val icon: String = "",
        @SerializedName("article_id")
        val articleId: String? = null
) : Parcelable
