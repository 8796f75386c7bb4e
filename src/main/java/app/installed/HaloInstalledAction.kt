/*
 * Opens the accelerator zone dialog for one game, passing it the game's service areas, a fixed
 * source label and the zone id from lastAcctGame, if any.
 */
package app.installed

import android.content.Context
import com.gh.gamecenter.gamedetail.accelerator.dialog.AcceleratorZoneDialogFragment
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.feature.entity.AcctGameInfo
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * Implements () -> Unit, so callers can store and run it as a plain callback.
 */
class HaloInstalledAction(
    private val context: Context,
    private val lastAcctGame: AcctGameInfo?,
    private val gameEntity: GameEntity
) : () -> Unit {
    override fun invoke() {
        // The zone id is null when lastAcctGame or its zoneInfo is null.
        AcceleratorZoneDialogFragment.show(
            context,
            lastAcctGame?.zoneInfo?.id,
            gameEntity.serviceArea.toArrayList(),
            gameEntity,
            "我的光环-已安装"
        )
    }
}
