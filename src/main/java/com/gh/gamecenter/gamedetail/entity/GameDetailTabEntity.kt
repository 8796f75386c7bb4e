/*
 * Holds one tab of a game detail page as Gson maps it from JSON: id, archive config url and
 * default data take snake_case keys through SerializedName, and every field has a default, so
 * absent keys give empty strings or null.
 */
package com.gh.gamecenter.gamedetail.entity

import androidx.annotation.Keep

import com.gh.gamecenter.common.entity.LinkEntity

import com.google.gson.annotations.SerializedName

@Keep
data class GameDetailTabEntity(
    @SerializedName("_id")
    var id: String = "",
    var name: String = "",
    var type: String = "",
    @SerializedName("archive_config_url")
    var archiveConfigUrl: String = "",
    var link: LinkEntity? = null,
    @SerializedName("default_data")
    var defaultData: List<GameDetailData>? = null,
) {
    /**
     * String values that type may hold; nothing in this class checks type against them.
     */
    companion object {
        const val TYPE_ARCHIVE = "archive"
        const val TYPE_CUSTOM_PAGE = "custom_page"
        const val TYPE_DETAIL = "game_detail"
        const val TYPE_ZONE = "zone"
        const val TYPE_GIFT = "dorsania"
        const val TYPE_BBS = "bbs"
        const val TYPE_COMMENT = "comment"
        const val TYPE_WEB = "web"
    }
}
