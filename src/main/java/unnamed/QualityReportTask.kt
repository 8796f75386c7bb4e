/*
 * Sends one quality-report JSON string as a raw POST to the acct_quality path on the report
 * server, with the user token as Login-Credential. It passes the same JSON, channel flag, manager
 * and context to QualityReportCallback so that a failure can retry it.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.qy.req.requester.QyReqRequester

class QualityReportTask(
    private val json: String?,
    private val isSubChannel: Boolean?,
    private val reportManager: AccReportManager,
    private val context: Context?
) : () -> Unit {
    override fun invoke() {
        reportAcctQuality()
    }

    fun reportAcctQuality() {
        // A null report address yields a URL starting with "null", and a missing token sends an
        // empty header.
        QyReqRequester.getInstance().execReqApiRequest(
            QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport + "/api/client/acct_quality",
            QyReqRequester.RequestType.PostByRaw,
            mapOf(
                Pair("json", json)
            ),
            mapOf(
                Pair("Login-Credential", QyAccelerator.peekInstance()?.qyUserToken ?: "")
            ),
            enableFlag = false,
            callback = QualityReportCallback(isSubChannel, reportManager, context, json)
        )
    }
}
