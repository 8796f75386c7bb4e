/*
 * Forwards a two-argument callback to DownloadItemUtils.enqueueDownload, with the game, button,
 * entrance, location and trace event fixed at construction.
 */
package app.analytics

import android.content.Context
import android.view.View
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class DownloadStatusActionG(
    private val context: Context,
    private val gameEntity: GameEntity,
    private val downloadBtn: View?,
    private val entrance: String,
    private val location: String,
    private val traceEvent: ExposureEvent?,
) : (Boolean, Any?) -> Unit {
    /**
     * installed is ignored, unlike in the enqueueLoadTask actions, and flag must be a non-null
     * Boolean or the cast throws.
     */
    override fun invoke(installed: Boolean, flag: Any?) {
        DownloadItemUtils.enqueueDownload(
            context,
            gameEntity,
            downloadBtn,
            entrance,
            location,
            flag as Boolean,
            traceEvent,
        )
    }
}
