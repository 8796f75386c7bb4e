package com.gh.gamecenter.feature.entity

import com.gh.gamecenter.common.entity.CommunityEntity

/**
 * These are shared accessors for community items. The non-null members promise a value, so
 * implementations must not return null from them.
 */
interface CommunityItemData {

    var id: String

    var tagActivityName: String

    var title: String

    var type: String

    var commentable: Boolean

    var isActive: Boolean

    var communityId: String?

    var communityName: String?

    var brief: String

    var images: List<String>

    var user: UserEntity

    var status: String

    var count: Count

    var questions: Questions

    var community: CommunityEntity

    var sections: List<SectionEntity>

    var me: MeEntity

    // 内容标签与标签列表（点赞等埋点上报）
    val contentLabel: String

    val labels: List<String>

    // The comment switch and the review state under the names the list holders read: "off" when
    // the item takes no comments; the review state is status (pass / pending / fail).
    val commentStatus: String
        get() = if (commentable) "on" else "off"

    val contentStatus: String
        get() = status

    // 接口默认方法的实现
    val typeLabel: String
        // Known type codes get a display label. Any other type is returned unchanged, so
        // unlisted types still show something.
        get() = when (type) {
            "question" -> "提问帖"
            "video" -> "视频贴"
            "community_article" -> "帖子"
            else -> type
        }

    fun setFollowed(followed: Boolean) {
        me.isFollowed = followed
    }

    fun setLiked(liked: Boolean) {
        // Each call moves the vote count by exactly one. Call this only when the liked state
        // actually changes, because calling it twice with true adds two votes.
        count.vote = if (liked) count.vote + 1 else count.vote - 1
        me.isVoted = liked
    }
}
