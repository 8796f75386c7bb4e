package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.MeEntity
import com.google.gson.annotations.SerializedName

/**
 * A version request of a game's vote list (ApiService2.getVersionVotes): the requested version
 * name, its vote count, the user's vote, the editor's reply and link, and whether voting and
 * uploading are open. isHighlight marks the row the list scrolls to; it is not in the JSON.
 */
class VersionVoteEntity {
    @SerializedName("_id")
    var id: String? = null
    var name: String? = null
    var count: Int = 0
    var me: MeEntity? = null
    var reply: String? = null
    var link: VersionVoteLinkEntity? = null
    @SerializedName("is_uploadable")
    var isUploadable: Boolean = false
    @SerializedName("is_vote_open")
    var isVoteOpen: Boolean = false
    @Transient
    var isHighlight: Boolean = false
}
