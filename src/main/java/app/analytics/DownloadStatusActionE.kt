/*
 * Forwards a two-argument callback to DownloadItemUtils.enqueueLoadTask, with the game, button,
 * entrance, location and trace event fixed at construction.
 */
package app.analytics

import android.content.Context
import android.view.View
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class DownloadStatusActionE(
    private val context: Context,
    private val gameEntity: GameEntity,
    private val downloadBtn: View?,
    private val entrance: String,
    private val location: String,
    private val traceEvent: ExposureEvent?,
) : (Boolean, Any?) -> Unit {
    /**
     * The second argument must be a non-null Boolean, because the cast throws otherwise, and
     * installed is passed through unchanged.
     */
    override fun invoke(installed: Boolean, flag: Any?) {
        DownloadItemUtils.enqueueLoadTask(
            context,
            gameEntity,
            downloadBtn,
            entrance,
            location,
            installed,
            flag as Boolean,
            traceEvent,
        )
    }
}
