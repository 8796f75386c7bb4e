/*
 * Gson-mapped search result holding a brief, its question, comment and vote counts, images and an
 * id.
 */
package com.gh.gamecenter.qa.entity

import com.google.gson.annotations.SerializedName

class AskSearchEntity {
    var brief: String = ""

    /**
     * Initial values remain whenever a JSON key is absent, since Gson builds objects through this
     * no-argument constructor.
     */
    @SerializedName("question")
    var questions: Questions = Questions()

    @SerializedName("comment_count")
    var commentCount: Int = 0

    var vote: Int = 0

    var images: List<String> = ArrayList()

    @SerializedName("_id")
    var id: String = ""
}
