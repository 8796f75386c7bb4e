package com.gh.gamecenter.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.feature.entity.SimpleGame
import com.google.gson.annotations.SerializedName

/**
 * A forum (bbs) as the forum lists show it; the visited forums are also kept in the ForumEntity
 * table, read back highest orderTag first.
 */
@Entity
data class ForumEntity(
    @PrimaryKey
    @SerializedName("_id")
    var id: String = "",
    var game: SimpleGame = SimpleGame(),
    var name: String = "",
    var icon: String = "",
    var isFollow: Boolean = false,
    var isRecommend: Boolean = false,
    var orderTag: Long = 0,
    var isUnread: Boolean = false,
    var type: String = "",
    var me: MeEntity = MeEntity(),
    @Ignore
    var subtitle: String = "",
    @Ignore
    @SerializedName("follower_count")
    var followerCount: Int = 0
)
