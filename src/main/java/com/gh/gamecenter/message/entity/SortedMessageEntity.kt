package com.gh.gamecenter.message.entity

import android.os.Parcelable
import com.gh.gamecenter.feature.entity.SimpleGame
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A conversation of the sorted message list (GET sorted messages): its kind (game, bbs,
 * announcement, system, user, service), the name and icon shown, the game of a game conversation,
 * the latest message, the unread count and the user's settings for it (PATCH top /
 * do_not_disturb).
 */
@Parcelize
data class SortedMessageEntity(
    @SerializedName("_id")
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val icon: String = "",
    val game: SimpleGame? = null,
    @SerializedName("latest_content")
    val latestContent: LatestContent? = null,
    val unread: Int = 0,
    val setting: Setting = Setting()
) : Parcelable {

    @Parcelize
    data class LatestContent(
        val text: String = "",
        val time: Long = 0
    ) : Parcelable

    @Parcelize
    data class Setting(
        @SerializedName("top")
        val isTop: Boolean = false,
        @SerializedName("do_not_disturb")
        val isDoNotDisturb: Boolean = false
    ) : Parcelable
}
