package com.gh.gamecenter.entity

import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.google.gson.annotations.SerializedName

/**
 * The settings of the new settings API; search holds the search page's default words, hot lists
 * and navigation; install the install page's help (the "install problems" link) and its guides.
 */
data class NewApiSettingsEntity(
    val search: SettingsEntity.Search? = null,
    val install: Install? = null
) {
    data class Install(
        @SerializedName("question_tip")
        val questionTip: QuestionTip? = null,
        // The pure-mode guides (PureModeHelper picks one by id: "harmony_os_pure_mode" or
        // "harmony_os_pure_enhanced_mode").
        val guides: List<Guide>? = null
    )

    /** A guide dialog: its texts, how often it shows ("once" offers "don't show again") and its link. */
    data class Guide(
        val id: String = "",
        val title: String = "",
        val content: String = "",
        @SerializedName("positive_text")
        val positiveText: String = "",
        @SerializedName("negative_text")
        val negativeText: String = "",
        val frequency: String = "",
        val description: String = "",
        @SerializedName("link_text")
        val linkText: String = "",
        @SerializedName("link")
        val linkEntity: LinkEntity = LinkEntity()
    )

    data class QuestionTip(
        val link: LinkEntity? = null
    )
}
