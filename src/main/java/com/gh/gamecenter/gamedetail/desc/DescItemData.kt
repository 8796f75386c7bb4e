/*
 * Carries the content of one entry in a game's description section; every field is nullable with a
 * default of null or an empty string, so an instance can be built from any subset of its parts and
 * readers must check each one.
 */
package com.gh.gamecenter.gamedetail.desc

import com.gh.gamecenter.entity.GameDetailEntity
import com.gh.gamecenter.entity.LinkEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.entity.TagStyleEntity

data class DescItemData(
        val notice: ArrayList<NewsEntity>? = null,
        val recommendedGames: SubjectEntity? = null,// 相关推荐
        val intro: Intro? = null,// 游戏介绍
        val header: String? = "",//相关资料
        val customColumn: GameDetailEntity.CustomColumn? = null,//自定义列表
        val relatedVersion: GameDetailEntity.RelatedVersion? = null,//相关版本
        val recommendedImage: LinkEntity? = null,// 相关推荐图片
        val comments: ArrayList<RatingComment>? = null
) {
    /**
     * Text fields default to an empty string and list fields to null, so an empty intro and a
     * missing gallery or tag list look different to readers.
     */
    data class Intro(
            val name: String? = "",
            val gallery: ArrayList<String>? = null,
            val video: String? = "",
            val description: String? = "",
            val gameTag: ArrayList<TagStyleEntity>? = null
    )
}
