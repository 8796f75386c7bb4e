package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.feature.entity.Count
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.SourceEntity
import com.gh.gamecenter.feature.entity.UserEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A game collection as its detail page shows it: the games with title, intro, cover or video,
 * tags and activity tags, its author and counts, and the viewer's state (me). The history keeps
 * it as a GamesCollectionEntity with the same fields.
 */
@Parcelize
data class GamesCollectionDetailEntity(
    @SerializedName("_id")
    var id: String = "",
    var tags: ArrayList<TagInfoEntity>? = null,
    @SerializedName("activity_tags")
    var activityTags: ArrayList<ActivityLabelEntity>? = null,
    var games: ArrayList<GameEntity>? = null,
    var title: String = "",
    var intro: String = "",
    var cover: String = "",
    var video: Video? = null,
    var display: String = "",
    /** Review status of the collection ("pass" once approved). */
    var status: String = "",
    var stamp: String = "",
    var count: Count? = null,
    var user: UserEntity? = null,
    var me: MeEntity? = null,
    @SerializedName("ad_icon_active")
    var isAdIconActive: Boolean = false,
    /** The ip and region of the author's post ("IP属地"). */
    @SerializedName("_source")
    var ipRegion: SourceEntity? = null
) : Parcelable {
    /**
     * What the poster page shows (GameCollectionPosterFragment: title, intro, cover, tags, author
     * and the viewer's state), without the game list, so that the page's intent stays small.
     */
    fun toPosterEntity(): GamesCollectionDetailEntity =
        GamesCollectionDetailEntity(id = id, tags = tags, title = title, intro = intro, cover = cover, user = user, me = me)

    /**
     * The collection's video: its url and the poster shown before it plays.
     */
    @Parcelize
    data class Video(
        val url: String = "",
        val poster: String = ""
    ) : Parcelable
}
