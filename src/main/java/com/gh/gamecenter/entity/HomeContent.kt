package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import mm.c_2

/**
 * Every field has a default, so a missing value gives an empty string, false or null. Callers
 * should test text for emptiness rather than null. Being a data class, equality and copy() cover
 * all fields, including the five var fields that can be reassigned after construction.
 */
data class HomeContent(
    @c_2("link_type") val linkType: String = "",
    @c_2("link_id") val linkId: String = "",
    @c_2("link_text") val linkText: String = "",
    @c_2("link_game") val linkGame: GameEntity? = null,
    @c_2("link_column") val linkColumn: SubjectEntity? = null,
    @c_2("game_list") var linkGameCollection: List<HomeGameCollectionEntity>? = null,
    @c_2("link_top_game_comment") val linkTopGameComment: List<BravimexCommentEntity>? = null,
    @c_2("display_content") val displayContent: String = "",
    @c_2("recommend_text") val recommendText: String = "",
    @c_2("common_collection") val solvaTia: SolvaTiaEntity? = null,
    @c_2("column_test_v2_data") val testV2Data: HomeItemTestV2Entity? = null,
    val image: String = "",
    @c_2("first_line_recommend") val firstLineRecommend: String = "",
    @c_2("second_line_recommend") val secondLineRecommend: String = "",
    @c_2("recommend_tag") val recommendTag: String = "",
    @c_2("ad_icon_active") val adIconActive: Boolean = false,

    var style: String = "",
    var home: String = "",
    @c_2("more_link") var moreLink: LinkEntity? = null,
    var explain: String = ""
)
