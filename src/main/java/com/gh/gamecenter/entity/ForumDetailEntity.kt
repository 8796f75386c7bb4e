package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.SimpleGame
import com.gh.gamecenter.feature.entity.UserEntity
import com.gh.gamecenter.feature.entity.ZoneEntity
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A forum's detail page header: name, icon, type ("official_bbs" or a game forum of game),
 * background image and colour (an "rgb(r,g,b)" string), heat (hot) and rank, moderators, the
 * viewer's state (me), the links pinned on top (topLink), the optional zone tab and the sections
 * posts are filed in.
 */
data class ForumDetailEntity(
    @SerializedName("_id")
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val type: String = "",
    val game: SimpleGame = SimpleGame(),
    val background: String = "",
    val color: String = "",
    val hot: Int = 0,
    val rank: Int = 0,
    val moderator: List<UserEntity> = emptyList(),
    val me: MeEntity = MeEntity(),
    val topLink: ArrayList<TopLinkEntity> = ArrayList(),
    val zone: ZoneEntity? = null,
    val sections: List<Section> = emptyList(),
    // The forum's introduction and follower count, passed on when the page follows the forum.
    val description: String = "",
    @SerializedName("follower_count")
    val followerCount: Int = 0
) {
    /** The forum as the recent-forum row keeps it (id, game, name, icon, follower count, as FollowToggleAction builds it). */
    fun toForumEntity(): ForumEntity = ForumEntity(id, game, name, icon = icon, followerCount = followerCount)

    /**
     * A section of the forum. permission "moderators" or "nobody" limits who may post in it;
     * iconType is "url" (show icon), "new", "hot" or "none".
     */
    @Parcelize
    data class Section(
        @SerializedName("_id")
        val id: String = "",
        val name: String = "",
        val permission: String = "",
        val iconType: String = "",
        val icon: String = ""
    ) : Parcelable

    /**
     * A link pinned on top of the forum (type and link say where it leads), with the category
     * tag shown beside its title.
     */
    data class TopLinkEntity(
        @SerializedName("_id")
        val id: String = "",
        val title: String = "",
        val type: String = "",
        val link: String = "",
        val category: CategoryEntity? = null
    )

    /**
     * The tag of a pinned link: its name and its text and background colours.
     */
    data class CategoryEntity(
        val name: String = "",
        val style: Style = Style()
    ) {
        data class Style(
            val textColor: String = "",
            val backgroundColor: String = ""
        )
    }
}
