package app.analytics

import android.content.Context
import app.utils.ToastUtils2
import com.gh.common.util.FileUtils
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * The update click's step after the version check: the game's first apk is downloaded afresh as
 * an update task when the device has room for it; otherwise the room message is shown.
 */
class DownloadStatusActionClick(
    private val context: Context,
    private val gameEntity: GameEntity,
    private val apkEntity: ApkEntity,
    private val entrance: String,
    private val location: String,
    private val traceEvent: ExposureEvent?,
) : (Boolean, Any?) -> Unit {
    override fun invoke(installed: Boolean, flag: Any?) {
        val message = FileUtils.isCanDownload(context, apkEntity.size ?: "")
        if (message.isNullOrEmpty()) {
            DownloadItemUtils.restartDownloadTask(context, gameEntity, entrance, location, false, true, traceEvent)
        } else {
            ToastUtils2.showToast(context, message)
        }
    }
}
