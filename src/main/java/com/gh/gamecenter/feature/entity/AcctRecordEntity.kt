package com.gh.gamecenter.feature.entity

import androidx.annotation.Keep

/**
 * The acceleration request a web page passes to startGameAccelerate: the game and the zone to accelerate.
 */
@Keep
data class AcctRecordEntity(
    var accInfo: AccInfo = AccInfo()
) {
    @Keep
    data class AccInfo(
        var game: GameEntity = GameEntity(),
        var showHelpTips: Boolean = false,
        var zoneId: Int = 0,
        var zoneName: String = ""
    )
}
