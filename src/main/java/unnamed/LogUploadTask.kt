/*
 * Uploads one log file as a function with no arguments. It posts the file's bytes to the
 * log-upload path on the extra0 server address, marked as basic and unencrypted, with the user
 * token as Login-Credential. LogUploadCallback handles the result.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.qy.req.requester.QyReqRequester
import java.io.File

class LogUploadTask(
    private val file: File,
    private val reportManager: AccReportManager
) : () -> Unit {
    override fun invoke() {
        uploadLogFile()
    }

    fun uploadLogFile() {
        // With no accelerator or config the nullable concatenation yields a URL starting with
        // "null". The token falls back to empty. readBytes loads the whole file at once and throws
        // if it is missing.
        QyReqRequester.getInstance().execReqApiRequest(
            QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressExtra0 + "/api/common_bll/v1/external/all_log/action/upload",
            QyReqRequester.RequestType.UploadByPost,
            hashMapOf(
                Pair("log_type", "basic"),
                Pair("encrypted", "0"),
            ),
            mapOf(Pair("Login-Credential", QyAccelerator.peekInstance()?.qyUserToken ?: "")),
            file.name,
            file.readBytes(),
            enableFlag = false,
            callback = LogUploadCallback(file, reportManager)
        )
    }
}
