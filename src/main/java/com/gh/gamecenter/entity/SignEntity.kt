package com.gh.gamecenter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display

/**
 * The user's daily sign-in: the run of days signed (serialSign), the experience gained, the time of
 * the last sign-in (seconds) and, in data, where the sign-in dialog leads.
 */
@Entity
data class SignEntity(
    @PrimaryKey
    var id: String = "",
    var experience: Int = 0,
    var serialSign: Int = 0,
    var coefficients: Int = 0,
    var lastTime: Long = 0,
    var title: String = "",
    var data: Data? = null
) {
    /**
     * The destination of the sign-in dialog, read like a link: type, link, text, community, display.
     */
    data class Data(
        var type: String? = null,
        var link: String? = null,
        var text: String? = null,
        var community: CommunityEntity? = null,
        var display: Display? = null
    )
}
