package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.google.gson.annotations.SerializedName

/**
 * The settings of the new settings API; search holds the search page's default words, hot lists
 * and navigation; install the install page's help (the "install problems" link).
 */
data class NewApiSettingsEntity(
    val search: SettingsEntity.Search? = null,
    val install: Install? = null
) {
    data class Install(
        @SerializedName("question_tip")
        val questionTip: QuestionTip? = null
    )

    data class QuestionTip(
        val link: LinkEntity? = null
    )
}
