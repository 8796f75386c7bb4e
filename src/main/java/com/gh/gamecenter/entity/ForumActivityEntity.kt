package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

/**
 * A forum activity of the activity list: its cover, title and link, the time it runs
 * (activityTime) and the time its rewards are handed out (rewardTime). An end of 0 means the
 * activity has no end.
 */
data class ForumActivityEntity(
    @SerializedName("_id")
    val id: String = "",
    val title: String = "",
    val cover: Cover = Cover(),
    val activityTime: Period = Period(),
    val rewardTime: Period = Period(),
    val link: LinkEntity? = null
) {
    data class Cover(val url: String = "")

    /**
     * Start and end, in the unit the list compares with the current time.
     */
    data class Period(val start: Long = 0, val end: Long = 0)
}
