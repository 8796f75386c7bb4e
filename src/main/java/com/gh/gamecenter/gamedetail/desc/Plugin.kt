/*
 * Pairs nullable tips with a nullable list of tags.
 */
package com.gh.gamecenter.gamedetail.desc

import com.gh.gamecenter.entity.TagEntity
import com.gh.gamecenter.entity.TipsEntity

data class Plugin(val tips: TipsEntity?, val tagList:ArrayList<TagEntity>?)
