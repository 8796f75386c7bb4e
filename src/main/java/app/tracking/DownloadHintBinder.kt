/*
 * Sets up the hint link and confirm button of the download dialog's alert holder. Each click first
 * reports a tracking event to SensorsBridge with its own fixed label and the download's game id,
 * name and category, then calls the matching callback.
 */
package app.tracking

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R
import com.gh.download.DownloadEntity
import com.gh.gamecenter.common.utils.getGameCategory

/**
 * Binds the hint text and confirm button for the download verification dialog.
 */
class DownloadHintBinder(
    private val context: Context,
    private val downloadEntity: DownloadEntity,
    private val onHintClick: () -> Unit,
    private val onConfirmClick: (DialogHelper.AlertDialogHolder) -> Unit,
) : (DialogHelper.AlertDialogHolder) -> Unit {
    override fun invoke(p: DialogHelper.AlertDialogHolder) {
        p.hintText.setText(context.getString(R.string.gi_caption_covenant))
        p.hintText.visibility = View.VISIBLE
        // Assigning flags replaces all the paint's existing flags, so anti-aliasing is switched
        // back on in the next line.
        p.hintText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        p.hintText.paint.isAntiAlias = true
        p.hintText.setTextColor(ContextCompat.getColor(context, R.color.theme_font))
        p.hintText.setOnClickListener {
            val gameId = downloadEntity.gameId
            val gameName = downloadEntity.name
            SensorsBridge.trackMiuiOptimizeCloseDialogClick(
                    "查看教程", gameId, gameName, downloadEntity.getGameCategory())
            onHintClick()
        }
        // onConfirmClick receives the same holder that this binder configured.
        p.confirmButton.setOnClickListener {
            val gameId = downloadEntity.gameId
            val gameName = downloadEntity.name
            SensorsBridge.trackMiuiOptimizeCloseDialogClick(
                    "立即关闭", gameId, gameName, downloadEntity.getGameCategory())
            onConfirmClick(p)
        }
    }
}
