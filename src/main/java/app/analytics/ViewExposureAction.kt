/*
 * Shows the download dialog for a game when invoked as a two-argument callback, using the context
 * of the given view.
 */
package app.analytics

import android.view.View
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import download.dialog.DownloadDialog

class ViewExposureAction(
    private val view: View,
    private val gameEntity: GameEntity,
    private val traceEvent: ExposureEvent?,
    private val entrance: String,
    private val location: String,
) : (Boolean, Any?) -> Unit {
    /**
     * Both arguments are ignored, and the dialog gets the trace event, entrance and location fixed
     * at construction.
     */
    override fun invoke(isInstalled: Boolean, dialogResult: Any?) {
        DownloadDialog.show(
            view.context,
            gameEntity,
            traceEvent,
            entrance,
            location,
        )
    }
}
