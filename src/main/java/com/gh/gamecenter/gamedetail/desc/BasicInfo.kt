/*
 * Holds nullable tips together with a nullable list of tags.
 */
package com.gh.gamecenter.gamedetail.desc

import com.gh.gamecenter.entity.TagEntity
import com.gh.gamecenter.entity.TipsEntity

data class BasicInfo(
    val info: TipsEntity? = null,
    val infoTag: ArrayList<TagEntity>? = null)
