/*
 * Models an error response with a numeric code, detail text, a toast message and an optional
 * nested Data payload that Gson fills from snake_case keys. Data carries game, question, follow
 * and link details. Its toLinkEntity method copies the link-related fields into a LinkEntity.
 */
package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

data class ErrorEntity(
        var code: Int? = 0,
        var detail: String? = "",
        var toast: String? = "",
        var data: Data? = null
) {
    /**
     * community is read from either the link_community or the community key, and defaults to an
     * empty CommunityEntity rather than null.
     */
    data class Data(
            @SerializedName("always_block")
            var alwaysBlock: Boolean? = false, // 是否不再提醒
            @SerializedName("game_id")
            var gameId: String = "",
            @SerializedName("game_name")
            var gameName: String = "",
            var nickname: String = "",
            @SerializedName("question_id")
            var questionId: String = "",
            @SerializedName("question_title")
            var questionTitle: String = "",
            @SerializedName("answer_count")
            var answerCount: Int = 0,
            @SerializedName("follow_count")
            private var followCount: Int = 0,
            val content: String = "",
            val title: String = "",
            val type: String = "",
            val link: String = "",
            val text: String = "",
            @SerializedName(alternate = ["community"], value = "link_community")
            var community: CommunityEntity? = CommunityEntity()
    ) {
        // A follow count of zero or less is reported as 1
        fun getFollowCount(): Int = if (followCount > 0) followCount else 1

        /**
         * Only title, link, type, text and community are copied; the game, question and follow
         * fields are left out.
         */
        fun toLinkEntity(): LinkEntity {
            return LinkEntity(
                    title = title,
                    link = link,
                    type = type,
                    text = text,
                    community = community
            )
        }
    }
}
