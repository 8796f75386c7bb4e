/*
 * Shows the starting-accelerator dialog once the accelerator validator reports completion through
 * onDone, using the zone, game, search flag and source captured at construction.
 */
package com.gh.gamecenter.search

import android.content.Context
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator
import app.accelerator.dialog.StartingAcceleratorDialogFragment

internal class AcceleratorValidatorCallback(
    private val zoneInfo: AcctGameInfo.ZoneInfo,
    private val gameEntity: GameEntity,
    private val isFromSearch: Boolean,
    private val source: String
) : AcceleratorValidator.Callback {
    override fun onDone(context: Context) {
        // The fourth argument is always the literal true; only isFromSearch and source vary
        // between instances.
        StartingAcceleratorDialogFragment.show(context, zoneInfo, gameEntity, true, isFromSearch, source)
    }
}
