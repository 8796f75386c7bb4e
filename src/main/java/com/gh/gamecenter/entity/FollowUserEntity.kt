package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.User
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of the followed strip: a followed user or forum (bbs), told apart by type. hasUpdate
 * is true while the entry has content the user has not seen; opening it copies the entry with
 * hasUpdate false.
 */
@Parcelize
data class FollowUserEntity(
    @SerializedName("_id")
    val id: String = "",
    val type: String = "",
    val icon: String = "",
    val user: User = User(),
    val bbs: CommunityEntity = CommunityEntity(),
    val hasUpdate: Boolean = false,
    // A followed game (type "game") and whether the entry is pinned; no file gives their keys
    // (guessed in the style of the others).
    val game: GameEntity? = null,
    @SerializedName("is_top")
    val isTop: Boolean = false
) : Parcelable {
    /** A followed game (type "game"). */
    val isGame: Boolean
        get() = type == "game"

    /** The id the follow request names: the entry's own id. */
    val followId: String
        get() = id

    /** The entry has content the user has not seen. */
    fun hasUnread(): Boolean = hasUpdate

    val isRead: Boolean
        get() = !hasUpdate

    /** The followed forum (the same entry as bbs). */
    val forum: CommunityEntity
        get() = bbs

    /** A followed user (type "user"); any other entry is a forum. */
    val isUser: Boolean
        get() = type == "user"

    /** The name the strip shows: the user's, or the forum's. */
    val name: String
        get() = if (isUser) user.name else bbs.name.orEmpty()
}
