/*
 * Reports a dialog click to SensorsBridge using its fixed label and the download's game id, name
 * and category, with no other effect.
 */
package app.tracking

import com.gh.download.DownloadEntity
import com.gh.gamecenter.common.utils.getGameCategory

/**
 * 以后再说
 */
class DownloadLaterAction(private val downloadEntity: DownloadEntity) : () -> Unit {
    override fun invoke() {
        val gameId = downloadEntity.gameId
        val gameName = downloadEntity.name
        SensorsBridge.trackMiuiOptimizeCloseDialogClick(
                "以后再说", gameId, gameName, downloadEntity.getGameCategory())
    }
}
