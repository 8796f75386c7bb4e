package com.gh.gamecenter.qa.entity

import com.google.gson.annotations.SerializedName

/**
 * One version of a question as the history detail page shows it: its title, description and tags,
 * who made it (with the role given by level) and when, and the ids of the versions before and after
 * it (empty where there is none).
 */
data class QuestionHistoryDetailEntity(
        @SerializedName("_id") var id: String = "",
        var title: String = "",
        var description: String = "",
        var tags: List<String> = ArrayList(),
        var modifier: Modifier = Modifier(),
        var time: Long = 0,
        @SerializedName("prev_version_id") var prevVersionId: String = "",
        @SerializedName("next_version_id") var nextVersionId: String = ""
) {
    data class Modifier(
            @SerializedName("_id") var id: String = "",
            var name: String = "",
            var level: String = ""
    )
}
