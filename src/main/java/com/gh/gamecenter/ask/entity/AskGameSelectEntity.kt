package com.gh.gamecenter.ask.entity

import com.gh.gamecenter.qa.entity.CommunitiesGameEntity
import com.google.gson.annotations.SerializedName

/**
 * A community of the game picker: "opened" communities can be chosen, the others are being voted
 * for. me says whether this user has voted for it.
 */
class AskGameSelectEntity {
    @SerializedName("_id")
    var id: String? = null

    var name: String? = null

    var status: String? = null

    var vote: Int = 0

    var me: MeEntity? = null

    var game: CommunitiesGameEntity? = null
}
