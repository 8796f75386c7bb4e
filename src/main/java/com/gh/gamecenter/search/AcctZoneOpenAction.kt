/*
 * Opens the accelerator dialog for a game from the search page when invoked, passing the zone of
 * the last accelerated game if one is known.
 */
package com.gh.gamecenter.search

import android.content.Context
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.GameEntity
import app.accelerator.dialog.AcceleratorDialogLauncher
import com.gh.gamecenter.common.utils.toArrayList
import kotlin.jvm.functions.Function0

internal class AcctZoneOpenAction(
    private val context: Context,
    private val lastAcctGame: AcctGameInfo?,
    private val gameEntity: GameEntity
) : Function0<Unit> {
    override fun invoke() {
        // A null lastAcctGame or zoneInfo passes a null zone id rather than failing, tagList is
        // converted with toArrayList, and the source is always the search-page label 搜索页.
        AcceleratorDialogLauncher.open(
            context,
            lastAcctGame?.zoneInfo?.id,
            gameEntity.tagList.toArrayList(),
            gameEntity,
            "搜索页"
        )
    }
}
