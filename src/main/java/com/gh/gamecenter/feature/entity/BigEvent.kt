package com.gh.gamecenter.feature.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.LinkEntity
import kotlinx.parcelize.Parcelize

/**
 * One event of a game's history (大事件): when it happened, what it says, where its link leads,
 * and whether it is important enough to be shown whatever its age.
 */
@Parcelize
data class BigEvent(
    val time: Long = 0,
    val content: String = "",
    val link: LinkEntity? = null,
    val isImportant: Boolean = false
) : Parcelable
