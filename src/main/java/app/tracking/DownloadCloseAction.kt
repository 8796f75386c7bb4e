/*
 * Reports a dialog click to SensorsBridge with its fixed label plus the download's game id, name
 * and category; it has no other effect.
 */
package app.tracking

import com.gh.download.DownloadEntity
import com.gh.gamecenter.common.utils.getGameCategory

/**
 * 关闭弹窗
 */
class DownloadCloseAction(private val downloadEntity: DownloadEntity) : () -> Unit {
    override fun invoke() {
        val gameId = downloadEntity.gameId
        val gameName = downloadEntity.name
        SensorsBridge.trackMiuiOptimizeCloseDialogClick(
                "关闭弹窗", gameId, gameName, downloadEntity.getGameCategory())
    }
}
