/*
 * Chains a download dialog, a download permission check and a task restart for one game's APK, run
 * as a two-argument callback whose first argument is passed through to the restart.
 */
package app.analytics

import android.content.Context
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class ApkInstallCheckAction(
    private val context: Context,
    private val gameEntity: GameEntity,
    private val apk: ApkEntity,
    private val entrance: String,
    private val location: String,
    private val traceEvent: ExposureEvent,
) : (Boolean, Any?) -> Unit {
    /**
     * dialogResult is never read, and isInstalled is captured by the nested lambdas and reaches
     * restartDownloadTask unchanged.
     */
    override fun invoke(isInstalled: Boolean, dialogResult: Any?) {
        GameDownloadDialogHelper.showDownloadDialog(context, gameEntity, apk) {
            // The APK size and game identity go to the permission check, and its allowed flag
            // becomes the restart's permission argument.
            DialogHelper.handleDownloadPermission(
                context,
                apk.size,
                gameEntity.id,
                gameEntity.name,
                gameEntity.gameType,
            ) { allowed ->
                DownloadItemUtils.restartDownloadTask(
                    context,
                    gameEntity,
                    entrance,
                    location,
                    isInstalled,
                    allowed,
                    traceEvent,
                )
            }
        }
    }
}
