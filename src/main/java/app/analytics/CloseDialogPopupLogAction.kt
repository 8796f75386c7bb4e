/*
 * Logs an adolescent-mode dialog click for one game, with a close-popup label that differs from
 * CloseDialogLogAction's.
 */
package app.analytics

import com.gh.gamecenter.feature.entity.GameEntity
import app.tracking.SensorsBridge

class CloseDialogPopupLogAction(
    private val gameEntity: GameEntity,
) : () -> Unit {
    override fun invoke() {
        // A null game name is sent as an empty string.
        SensorsBridge.trackAdolescentModeDialogClick(
            "关闭弹窗",
            gameEntity.id,
            gameEntity.name ?: "",
            gameEntity.gameType,
        )
    }
}
