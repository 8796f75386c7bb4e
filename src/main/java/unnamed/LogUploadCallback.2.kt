package unnamed

import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.io.File

/**日志上传回调*/
class LogUploadCallback(private val file: File, private val reporter: AccelerateReporter) : QyReqRequesterAllCallback {
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance().logMessage("=======>加速日志上报失败!($httpCode)$errMsg")

        try {
            // A failed log is kept for a later retry unless it is over 8 MiB (8,388,608 bytes), so
            // failed logs cannot pile up without limit.
            if (file.length() > 1024 * 1024 * 8) file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared on both outcomes so that the next login can upload again.
        reporter.logUploading = false
        return false
    }

    override fun onSuccess(jsonResult: String?, reqFlagParam: Any?, qyReqTaskParam: Any?) {
        AppLogger.getInstance().logMessage("=======>加速日志上报成功")

        try {
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reporter.logUploading = false
    }

}
