/*
 * Logs an adolescent-mode dialog click with a fixed close label for one game, as a no-argument
 * callback.
 */
package app.analytics

import com.gh.gamecenter.feature.entity.GameEntity
import app.tracking.SensorsBridge

class CloseDialogLogAction(
    private val gameEntity: GameEntity,
) : () -> Unit {
    override fun invoke() {
        // A null game name is sent as an empty string.
        SensorsBridge.trackAdolescentModeDialogClick(
            "关闭",
            gameEntity.id,
            gameEntity.name ?: "",
            gameEntity.gameType,
        )
    }
}
