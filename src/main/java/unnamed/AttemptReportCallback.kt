/*
 * Handles the HTTP result of an acceleration-attempt report sent for AccReportManager. On a
 * main-channel success it replaces the manager's attempt bean with the result of serializing and
 * deserializing it through AppLogger, clears the pending JSON unless this was the last attempt,
 * clears the uploading flag and calls startReport for the attempt tag. On a main-channel failure
 * it clears the flag and passes the same JSON to retryReport. Sub-channel reports only log.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
import com.qy.req.requester.listener.QyReqRequesterAllCallback

class AttemptReportCallback(
    private val isSubChannel: Boolean?, private val reportManager: AccReportManager, private val isLastAttempt: Boolean?,
    private val context: Context?, private val json: String?
) : QyReqRequesterAllCallback {
    override fun onSuccess(response: String?, reqFlagParam: Any?, httpHeadersInfo: Any?) {
        AppLogger.getInstance().logMessage("=======>${if (isSubChannel == true) "子通道" else ""}加速尝试上报成功")
        // Only a true isSubChannel returns early, so null counts as the main channel and still
        // updates the manager.
        if (isSubChannel == true) {
            return
        }
        val data = AppLogger.getInstance()
            .deserializeFromString(
                AppLogger.getInstance().serializeToUrlString(
                    reportManager.getAttemptBean()
                )
            ) as QyAccMobileAttemptBean?
        reportManager.setAttemptBean(data)
        // Both null and false clear the stored attempt JSON; only true keeps it.
        if (isLastAttempt != true) {
            reportManager.setAttemptJson(null)
        }
        reportManager.setAttemptUploading(false)
        reportManager.startReport(context, reportManager.getAttemptTag())
    }

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance()
            .logMessage("=======>${if (isSubChannel == true) "子通道" else ""}加速尝试上报失败!($httpCode)$errMsg")
        if (isSubChannel == true) {
            return false
        }
        reportManager.setAttemptUploading(false)
        // The JSON captured at construction is retried, so the same payload is sent again.
        reportManager.retryReport(context, reportManager.getAttemptTag(), json)
        return false
    }
}
