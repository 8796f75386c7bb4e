/*
 * Logs a cancel-appointment dialog click with a fixed close label when the dialog is cancelled.
 */
package app.analytics

import com.gh.gamecenter.feature.entity.GameEntity
import ui.events.CancelListener

class CancelDialogListener(
    private val gameEntity: GameEntity,
) : CancelListener {
    override fun onCancel() {
        // A null game name is logged as an empty string.
        EventLogUtils.logCancelAppointmentDialogClick(
            "关闭弹窗",
            gameEntity.id,
            gameEntity.name ?: "",
        )
    }
}
