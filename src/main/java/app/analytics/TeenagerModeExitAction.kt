/*
 * Starts the teenager-mode activity and then logs an adolescent-mode dialog click labelled as
 * exiting that mode for one game.
 */
package app.analytics

import android.content.Context
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import app.tracking.SensorsBridge

class TeenagerModeExitAction(
    private val context: Context,
    private val gameEntity: GameEntity,
) : () -> Unit {
    override fun invoke() {
        val intent = TeenagerModeActivity.createIntent(context)
        // The log call comes after startActivity, so if starting the activity throws, no click is
        // logged.
        context.startActivity(intent)
        SensorsBridge.trackAdolescentModeDialogClick(
            "退出青少年模式",
            gameEntity.id,
            gameEntity.name ?: "",
            gameEntity.gameType,
        )
    }
}
