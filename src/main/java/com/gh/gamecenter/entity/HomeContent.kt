/*
 * Holds one home-page content entry read from JSON by Gson; each property takes the key named in
 * its @SerializedName, or its own name where none is given, as with image, style, home and
 * explain.
 */
package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON leave empty strings, false or null. The var properties, such as linkGameCollection
 * and moreLink, can be reassigned after parsing.
 */
data class HomeContent(
    @SerializedName("link_type") val linkType: String = "",
    @SerializedName("link_id") val linkId: String = "",
    @SerializedName("link_text") val linkText: String = "",
    @SerializedName("link_game") val linkGame: GameEntity? = null,
    @SerializedName("link_column") val linkColumn: SubjectEntity? = null,
    @SerializedName("game_list") var linkGameCollection: List<HomeGameCollectionEntity>? = null,
    @SerializedName("link_top_game_comment") val linkTopGameComment: List<BravimexCommentEntity>? = null,
    @SerializedName("display_content") val displayContent: String = "",
    @SerializedName("recommend_text") val recommendText: String = "",
    @SerializedName("common_collection") val solvaTia: SolvaTiaEntity? = null,
    @SerializedName("column_test_v2_data") val testV2Data: HomeItemTestV2Entity? = null,
    val image: String = "",
    @SerializedName("first_line_recommend") val firstLineRecommend: String = "",
    @SerializedName("second_line_recommend") val secondLineRecommend: String = "",
    @SerializedName("recommend_tag") val recommendTag: String = "",
    @SerializedName("ad_icon_active") val adIconActive: Boolean = false,

    var style: String = "",
    var home: String = "",
    @SerializedName("more_link") var moreLink: LinkEntity? = null,
    var explain: String = ""
)
