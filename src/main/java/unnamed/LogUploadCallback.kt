/*
 * Finishes a log-file upload. Success deletes the file, while failure keeps it unless it has grown
 * past 8 MiB. Both paths clear the manager's log-uploading flag.
 */
package unnamed

import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.io.File

class LogUploadCallback(
    private val file: File,
    private val reportManager: AccReportManager
) : QyReqRequesterAllCallback {
    override fun onSuccess(response: String?, reqFlagParam: Any?, httpHeadersInfo: Any?) {
        AppLogger.getInstance()
            .logMessage("=======>加速日志上报成功")
        try {
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reportManager.setLogUploading(false)
    }

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance()
            .logMessage("=======>加速日志上报失败!($httpCode)$errMsg")
        try {
            // The limit is 8 * 1024 * 1024 = 8,388,608 bytes, so a 9 MB file is dropped while a 2
            // MB file stays on disk.
            if (file.length() > 8 * 1024 * 1024) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Exceptions from deletion are caught above, so the flag is always cleared.
        reportManager.setLogUploading(false)
        return false
    }
}
