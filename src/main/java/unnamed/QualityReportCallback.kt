/*
 * Handles the HTTP result of an acceleration-quality report. On a main-channel success it replaces
 * the manager's quality bean with its serialize-and-deserialize result, clears the quality JSON
 * and the uploading flag, and calls startReport for the quality tag. On a main-channel failure it
 * clears the flag and retries the same JSON. Sub-channel reports only log.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.bean.QyAccMobileQualityBean
import com.qy.req.requester.listener.QyReqRequesterAllCallback

class QualityReportCallback(
    private val isSubChannel: Boolean?, private val reportManager: AccReportManager, private val context: Context?,
    private val json: String?
) : QyReqRequesterAllCallback {
    override fun onSuccess(response: String?, reqFlagParam: Any?, httpHeadersInfo: Any?) {
        AppLogger.getInstance().logMessage("=======>${if (isSubChannel == true) "子通道" else ""}加速质量上报成功")
        // Only a true value skips the manager updates; null is handled as the main channel.
        if (isSubChannel == true) {
            return
        }
        val data = AppLogger.getInstance()
            .deserializeFromString(
                AppLogger.getInstance().serializeToUrlString(
                    reportManager.getQualityBean()
                )
            ) as QyAccMobileQualityBean?
        reportManager.setQualityBean(data)
        // Unlike the attempt callback, the quality JSON is cleared on every main-channel success.
        reportManager.setQualityJson(null)
        reportManager.setQualityUploading(false)
        reportManager.startReport(context, reportManager.getQualityTag())
    }

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance()
            .logMessage("=======>${if (isSubChannel == true) "子通道" else ""}加速质量上报失败!($httpCode)$errMsg")
        if (isSubChannel == true) {
            return false
        }
        reportManager.setQualityUploading(false)
        // The retry receives the JSON captured at construction, so the failed payload is resent as
        // is.
        reportManager.retryReport(context, reportManager.getQualityTag(), json)
        return false
    }
}
