package com.gh.gamecenter.search

import android.content.Context
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorChain
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator

/**
 * Starts the acceleration of a game in one zone: the accelerator's checks run first (the default
 * validator chain), then the starting dialog opens for that zone.
 */
object GameDetailLinkBinder {

    @JvmStatic
    fun openAccelerator(game: GameEntity, context: Context, zoneInfo: AcctGameInfo.ZoneInfo, isMultiZone: Boolean, entrance: String) {
        AcceleratorChain.companion.createDefault()
            .proceed(context, AcceleratorValidator.Request(game, entrance), AcceleratorValidatorCallback(zoneInfo, game, isMultiZone, entrance))
    }
}
