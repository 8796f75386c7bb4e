package com.gh.gamecenter.qa.entity

import com.google.gson.annotations.SerializedName

/**
 * One version in a question's edit history: the question's title at that version, who made it and
 * when. Its id opens the version in the history detail page.
 */
data class QuestionHistoryEntity(
        @SerializedName("_id") var id: String = "",
        var title: String = "",
        var modifier: QuestionHistoryDetailEntity.Modifier = QuestionHistoryDetailEntity.Modifier(),
        var time: Long = 0
)
