/*
 * Bridges one plugin download to a suspended coroutine. downloadPlugin registers it with
 * DownloadCenter under fileId. On completion it logs a completion event and resumes the
 * continuation normally. On error it logs a failure event and resumes with an
 * IllegalStateException. Both paths add the event name and target version to a copy of logKv, and
 * both unregister the listener before resuming.
 */
package com.lg.vspace.ui.launcher

import com.lg.core.common.log.NewFlatLogUtils
import downloads.DownloadCallback
import downloads.DownloadCenter
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import state.DownloadError
import state.DownloadStatus

class DownloadListener(private val fileId: String, private val continuation: CancellableContinuation<Unit>, private val logKv: Map<String, String>, private val targetVspaceVersion: String) : DownloadCallback {
    override fun onError(error: DownloadError) {
        val errorMap = mutableMapOf<String, String>()
        errorMap.putAll(logKv)
        errorMap["event"] = "va_download_fail_toast"
        errorMap["target_va_version"] = targetVspaceVersion
        // The "event" and "target_va_version" keys are set after copying logKv, so they override
        // any values logKv held under those keys.
        NewFlatLogUtils.logKeyValues(errorMap)

        // Unregisters before resuming, so this listener's continuation is not reached again
        // through DownloadCenter for this fileId.
        DownloadCenter.removeListener(fileId, this@DownloadListener)
        continuation.resumeWithException(IllegalStateException("download failed"))
    }

    override fun onStatusChanged(status: DownloadStatus) {
        // Only COMPLETED ends the wait; every other status is ignored and the coroutine keeps
        // waiting.
        if (status == DownloadStatus.COMPLETED) {
            SentryLogcatAdapter.w("VA_LAUNCH", "默认插件下载完成")
            val successMap = mutableMapOf<String, String>()
            successMap.putAll(logKv)
            successMap["event"] = "va_download_complete"
            successMap["target_va_version"] = targetVspaceVersion
            NewFlatLogUtils.logKeyValues(successMap)
            DownloadCenter.removeListener(fileId, this@DownloadListener)
            continuation.resume(Unit)
        }
    }

    override fun onProgress(progress: Float) {
    }

    override fun onSpeedChanged(speedBps: Float) {
    }

    override fun onSizeReceived(totalBytes: Long) {
    }
}
