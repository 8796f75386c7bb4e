/*
 * Collects statistics for one acceleration session from VPN callbacks and posts them as JSON to a
 * report server: an attempt record built in onGameAccelerateStart and a quality record built in
 * onGameSwitch. Setters such as reportNodePingSpeed, setCn2NodeInfo, setQyUserId, reportErrorCode
 * and checkParamChanged fill fields on whichever records exist at that moment. onAccelerateError
 * and onAccelerateStopped then serialize and send them. Three flags block overlapping sends;
 * request callbacks or resetAllData clear them. onNotifyMessage keeps a dash-separated history of
 * VPN events in preferences, appended to error messages on send, and onLoginResult uploads the
 * local log file.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccOnlineTreasureAttemptBean
import com.renvatec.qyvpn.bean.QyAccOnlineTreasureQualityBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import listener.VpnCallback
import com.gh.gamecenter.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class AccelStatsReporter : VpnCallback {
    /**
     * Set by refreshSessionId and cleared by resetAllData. It is copied into a record only when
     * that record is built, so it must be set before onGameAccelerateStart or onGameSwitch for the
     * records to carry it.
     */
    private var sessionId: String? = null
    private var attemptBean: QyAccOnlineTreasureAttemptBean? = null
    private var qualityBean: QyAccOnlineTreasureQualityBean? = null
    /**
     * Each flag is true from the start of its send until the request callback runs. While it is
     * true the matching send method returns early, so a second error or stop during a pending
     * request is dropped.
     */
    private var attemptReporting = false
    private var qualityReporting = false
    private var logUploading = false
    private var clientType: Int? = null
    /**
     * Synced-clock time at which the attempt began; onAccelerateError turns it into a duration,
     * e.g. start 1000 and error at 4500 give 3500 ms.
     */
    private var attemptStartMillis: Long? = 0
    private var qualityStartMillis: Long? = 0

    /**
     * Holds the renamed log file and its reporter so either outcome can clean up the file and
     * clear the reporter's logUploading flag.
     */
    private class LogUploadCallback(
        private val file: File,
        private val reporter: AccelStatsReporter
    ) : QyReqRequesterAllCallback {
        override fun onFailure(
            errMsg: String?,
            httpCode: Int,
            reqFlagParam: Any?
        ): Boolean {
            AppLogger.getInstance().logMessage("=======>加速日志上报失败!($httpCode)$errMsg")
            // A failed upload leaves the renamed file on disk unless it is larger than the limit.
            try {
                // only drop the renamed log once it grows past 8 MB
                if (file.length() > 8 * 1024 * 1024) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            reporter.logUploading = false
            return false
        }

        override fun onSuccess(
            result: String?,
            respHeaders: Any?,
            respCodeVal: Any?
        ) {
            AppLogger.getInstance().logMessage("=======>加速日志上报成功")
            try {
                // A successful upload removes the uploaded copy.
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            reporter.logUploading = false
        }
    }

    /**
     * Appends one line prefixed with the synced time and encoded as UTF-8. It does nothing for a
     * null or missing file or a blank line, so it never creates the file.
     */
    private fun appendLogLine(file: File?, line: String?) {
        if (file == null) return
        if (!file.exists() || line.isNullOrBlank()) return
        try {
            FileOutputStream(file, true).use { out ->
                out.write(
                    String.format(
                        "%s %s\n",
                        QyAccelerator.peekInstance()
                            ?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                        line
                    ).toByteArray(Charsets.UTF_8)
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the stored event history with one trailing dash removed, e.g. "a-b-" becomes "a-b".
     * "Unknown" comes back only for a null context; an empty history gives an empty string.
     */
    private fun lastVpnEvent(context: Context?): String {
        if (context == null) return "Unknown"
        var history = AccPrefsCleaner.getString(context, "QyVpnEventStr").orEmpty()
        if (history.isNotBlank() && history.endsWith("-")) {
            history = history.substring(0, history.length - 1)
        }
        return history
    }

    /**
     * Reports the session id through this callback, so it is null until refreshSessionId runs.
     */
    override fun getSdkVersion(): String? = sessionId

    /**
     * Only positive codes are recorded. A blank message becomes a placeholder holding the code,
     * e.g. code 7 gives "SoLayerErrMsgEmpty(7)". Both records are overwritten, and a missing
     * record is skipped.
     */
    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        if (errCode != null && errCode > 0) {
            val msg = if (errMsg.isNullOrBlank()) {
                "SoLayerErrMsgEmpty($errCode)"
            } else {
                errMsg
            }
            attemptBean?.error_detail?.error_code = errCode
            attemptBean?.error_detail?.error_msg = msg
            qualityBean?.error_detail?.error_code = errCode
            qualityBean?.error_detail?.error_msg = msg
        }
    }

    /**
     * Clears the event history so lastVpnEvent only reports events that follow this call.
     */
    override fun initContext(context: Context?) {
        context ?: return
        AccPrefsCleaner.remove(context, "QyVpnEventStr")
    }

    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {
        // no-op
    }

    override fun uploadAdditionalNodeInfo(info: AdditionalNodeUploadInfo?) {
        // no-op
    }

    /**
     * A userId equal to the proxy mode's serviceFlag gives mode code 4 and that flag as name. Any
     * other non-null value gives code 3 and "qy-vpn-udp". Records are built with an empty
     * SpeedMode, so this must be called after they exist.
     */
    override fun setQyUserId(userId: String?) {
        if (userId == null) return
        val isQyVpn = (userId == QyAccelerator.AccMode.QyProxy.serviceFlag)
        AppLogger.getInstance().logMessage(
            "============>setQyAcctStatisticsNodeMode modeName:$userId isQyProxy:$isQyVpn"
        )
        val modeName = if (isQyVpn) {
            QyAccelerator.AccMode.QyProxy.serviceFlag
        } else {
            "qy-vpn-udp"
        }
        val mutInfo = attemptBean?.speed_mode
        mutInfo?.mode_name = modeName
        mutInfo?.mode_code = if (isQyVpn) 4 else 3
        val qualityInfo = qualityBean?.speed_mode
        qualityInfo?.mode_name = modeName
        qualityInfo?.mode_code = if (isQyVpn) 4 else 3
    }

    override fun reportApiCode(apiCode: Int?) {
        // no-op
    }

    override fun onSubNodeFailure(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
        // no-op
    }

    override fun reportSubNodeError(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
        // no-op
    }

    /**
     * Only an Int value under UpdateClientType is handled; it is stored and pushed into existing
     * records. Records built later do not receive it. Always returns null.
     */
    override fun checkParamChanged(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        if (paramKey == VpnCallback.ParamKey.UpdateClientType && paramVal != null && paramVal is Int) {
            clientType = paramVal
            attemptBean?.client_type = clientType
            qualityBean?.client_type = clientType
        }
        return null
    }

    /**
     * Drops both records and all three flags. A request still in flight can still finish, but its
     * success callback clears a record only if the field still holds the same object, so a newer
     * record survives. A new session id is made only when recreateOnceGroupId is true.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        sessionId = null
        attemptBean = null
        qualityBean = null
        attemptReporting = false
        qualityReporting = false
        logUploading = false
        if (recreateOnceGroupId) {
            refreshSessionId()
        }
    }

    fun refreshSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    override fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        // no-op
    }

    override fun setMultiLinkHopNodeInfo(
        groupId: String?,
        start: ArrayList<QyAcctNodeBean.Node>?,
        hops: Map<String, ArrayList<QyAcctNodeBean.Node>>?,
    ) {
        // no-op
    }

    /**
     * Replaces any previous attempt record with a fresh one holding a zero try time, network type,
     * the current session id, game details and app version.
     */
    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        attemptBean = QyAccOnlineTreasureAttemptBean(
            QyAccOnlineTreasureAttemptBean.TryTime(0L),
            AppLogger.getInstance().getNetworkType(context),
            sessionId,
            gameId,
            gameZoneName,
            gameZoneId,
            gameName,
            QyAccOnlineTreasureAttemptBean.ClientToFrontNode(),
            QyAccOnlineTreasureAttemptBean.ErrorDetail(),
            QyAccOnlineTreasureAttemptBean.SpeedMode(),
            QyAccelerator.peekInstance()?.qyAccConfig?.appVersion
        )
        // Start time later used for try_time_millisecond.
        attemptStartMillis = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    override fun setConfigMd5(flag: Int?, md5: String?) {
        // no-op
    }

    override fun setMultiZoneNodeJson(json: String?) {
        // no-op
    }

    override fun setSessionInfoList(list: List<AdditionalSessionInfo.SessionInfo>?) {
        // no-op
    }

    /**
     * CN2 addresses go only to the attempt record; a null argument keeps the earlier value.
     */
    override fun setCn2NodeInfo(uploadIp: String?, downloadIp: String?) {
        if (uploadIp != null) {
            attemptBean?.client_to_frontnode?.cn2_ip = uploadIp
        }
        if (downloadIp != null) {
            attemptBean?.client_to_frontnode?.cn2_download_ip = downloadIp
        }
    }

    override fun setNodeIpList(ips: List<String>?) {
        // no-op
    }

    override fun onGameSwitch(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // The quality record starts at the current synced time with close way 0 until
        // onAccelerateStopped sets the real cause.
        qualityBean = QyAccOnlineTreasureQualityBean(
            QyAccOnlineTreasureQualityBean.QualityTime(
                QyAccelerator.peekInstance()?.curSyncDateTimeMill()
            ),
            AppLogger.getInstance().getNetworkType(context),
            sessionId,
            gameId,
            gameZoneName,
            gameZoneId,
            gameName,
            "",
            QyAccOnlineTreasureQualityBean.CloseWay(0),
            QyAccOnlineTreasureQualityBean.ErrorDetail(),
            QyAccOnlineTreasureQualityBean.SpeedMode(),
            QyAccelerator.peekInstance()?.qyAccConfig?.appVersion
        )
        qualityStartMillis = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    override fun setPingSpeedMap(pingMap: HashMap<String, Float>?) {
        // no-op
    }

    override fun onAccelerateError(
        context: Context?,
        code: Int?,
        errMsg: String?,
        isSupplement: Boolean?,
        isRetryMode: Boolean?,
        vararg extraObj: Any?
    ) {
        // Nothing is sent without a context, while a send is pending, or when no attempt record
        // exists.
        if (context == null || attemptReporting) return
        val bean = attemptBean ?: return
        attemptReporting = true
        // A null or negative code is replaced by the callback's code, while a positive code from
        // reportErrorCode is kept.
        if ((bean.error_detail?.error_code ?: -1) < 0) {
            bean.error_detail?.error_code = code
        }
        // Appends either the network-switch text or "[message(history)(code)]" to the message,
        // e.g. "timeout", history "a-b" and code 5 add "[timeout(a-b)(5)]".
        bean.error_detail?.apply {
            error_msg = error_msg + if (isSupplement == true) {
                context.getString(R.string.qy_acct_network_switch)
            } else {
                "[$errMsg(${lastVpnEvent(context)})($code)]"
            }
        }
        // Duration since onGameAccelerateStart, using 0 for any missing clock value.
        bean.try_time?.try_time_millisecond =
            (QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0L) - (attemptStartMillis ?: 0L)
        // Code 400 or a supplement call counts as success (1); everything else counts as 0.
        bean.is_success = if (code == 400 || isSupplement == true) 1 else 0
        val json = AcctJsonHelper.toJson(bean, null)
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/client/submit_try_acct",
            QyReqRequester.RequestType.PostByRaw,
            mapOf("json" to json),
            mapOf("Login-Credential" to QyAccelerator.peekInstance()?.qyUserToken.orEmpty()),
            null,
            null, null, null, null, null, null,
            false,
            false,
            null,
            object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                    attemptReporting = false
                    return false
                }

                override fun onSuccess(
                    result: String?,
                    respHeaders: Any?,
                    respCodeVal: Any?
                ) {
                    AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                    // The identity check keeps a record created after this send began.
                    if (attemptBean === bean) attemptBean = null
                    attemptReporting = false
                }
            }
        )
    }

    /**
     * Appends the event and a dash, e.g. "a-" plus "b" is stored as "a-b-" and logged as "a-b".
     */
    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        context ?: return
        val last = AccPrefsCleaner.getString(context, "QyVpnEventStr").orEmpty()
        AccPrefsCleaner.putString(context, "QyVpnEventStr", "$last$vpnEvent-")
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${lastVpnEvent(context)}")
    }

    override fun setCn2SpeedInfo(
        isLoadTransit: Int?,
        loadBand: Float?,
        isDownTransit: Int?,
        downBand: Float?
    ) {
        // Bandwidth values go only to the attempt record, and null arguments are ignored.
        isLoadTransit?.let { attemptBean?.cn2_band?.is_loadtransit = it }
        loadBand?.let { attemptBean?.cn2_band?.loadband = it }
        isDownTransit?.let { attemptBean?.cn2_band?.is_downtransit = it }
        downBand?.let { attemptBean?.cn2_band?.downband = it }
    }

    override fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    ) {
        // Runs only when an upload is requested, and at most one upload runs at a time.
        if (context == null || !isNeedUpload) return
        try {
            if (logUploading) return
            // Log directory is the external cache directory joined with the configured log folder.
            val logPath = StringBuilder()
                .append(context.getExternalCacheDir()?.path)
                .append(File.separator)
                .append(QyAccelerator.peekInstance()?.qyAccConfig?.logFolder)
                .toString()
            val srcFile = File(
                logPath,
                "${QyAccelerator.peekInstance()?.qyAccConfig?.logFileName}.txt"
            )
            // The upload name combines device id, synced time, user id, user name and a fixed
            // build tag.
            val destFile = File(
                logPath,
                String.format(
                    "%s_%s_%s_%s_v%s_vpn_sdk_log.txt",
                    QyAccelerator.peekInstance()?.getDeviceUuid(),
                    QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                    qyUid,
                    qyUserName,
                    "20250418_154034"
                )
            )
            if (!srcFile.exists()) return
            // The flag is raised only after the source log is found, so a missing log leaves it
            // false.
            logUploading = true
            // Each String extra is written into the log as a timestamped line before upload; other
            // types are ignored.
            if (extraObj.isNotEmpty()) {
                extraObj.forEach { value ->
                    if (value is String) {
                        appendLogLine(srcFile, value)
                    }
                }
            }
            // Moving the current log aside lets new logging start a fresh file, while the upload
            // reads the renamed copy.
            srcFile.renameTo(destFile)
            // Sends the file bytes under its new name with form fields log_type and encrypted,
            // authenticated by the user token header.
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressTime}/api/common_bll/v1/external/all_log/action/upload",
                QyReqRequester.RequestType.UploadByPost,
                hashMapOf(
                    "log_type" to "basic",
                    "encrypted" to "0"
                ),
                mapOf(
                    "Login-Credential" to QyAccelerator.peekInstance()?.qyUserToken.orEmpty()
                ),
                destFile.name,
                destFile.readBytes(),
                null, null, null, null, null,
                false,
                false,
                null,
                LogUploadCallback(destFile, this)
            )
        } catch (e: Exception) {
            // Any exception clears the flag so a later login can try again.
            e.printStackTrace()
            logUploading = false
        }
    }

    override fun setQyUserInfo(userInfo: QyUserInfoBean.QyUserInfoEntity?) {
        // no-op
    }

    override fun onAccelerateStopped(
        context: Context?,
        curStopAccInfo: VpnCallback.StopCause,
        vararg extraObj: Any?
    ) {
        // Same guard as the attempt send: no context, a pending quality send or no quality record
        // means nothing is sent.
        if (context == null || qualityReporting) return
        // Game switch, normal stop and app-layer stop count as user stops for the default error
        // code below.
        val isUserStop =
            curStopAccInfo == VpnCallback.StopCause.UserSwitchGame ||
            curStopAccInfo == VpnCallback.StopCause.UserNormalStop ||
            curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop
        val bean = qualityBean ?: return
        qualityReporting = true
        // Normal stop maps to 11, no node connection to 13 and forced offline to 15. Every other
        // cause, including game switch and app-layer stop, maps to 14.
        when (curStopAccInfo) {
            VpnCallback.StopCause.UserNormalStop -> {
                bean.close_way?.code = 11
                bean.close_way?.name = context.getString(R.string.qy_acct_stop_reason_1)
            }

            VpnCallback.StopCause.VpnNotConnectNode -> {
                bean.close_way?.code = 13
                bean.close_way?.name = context.getString(R.string.qy_acct_stop_reason_3)
            }

            VpnCallback.StopCause.VpnForceOffline -> {
                bean.close_way?.code = 15
                bean.close_way?.name = context.getString(R.string.qy_acct_stop_reason_5)
            }

            else -> {
                bean.close_way?.code = 14
                bean.close_way?.name = context.getString(R.string.qy_acct_stop_reason_2)
            }
        }
        // If no code was set, user stops record 0 and other causes -1; an earlier positive code is
        // kept.
        if ((bean.error_detail?.error_code ?: -1) < 0) {
            bean.error_detail?.error_code = if (isUserStop) 0 else -1
        }
        bean.error_detail?.apply {
            // Appends the event history and the cause's string form, e.g.
            // "[a-b(VpnForceOffline)]".
            error_msg = error_msg + "[" + lastVpnEvent(context) + "(" + curStopAccInfo + ")]"
        }
        // End time for the session; the start time was set in onGameSwitch.
        bean.acct_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        val json = AcctJsonHelper.toJson(bean, null)
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/client/acct_quality",
            QyReqRequester.RequestType.PostByRaw,
            mapOf("json" to json),
            mapOf("Login-Credential" to QyAccelerator.peekInstance()?.qyUserToken.orEmpty()),
            null,
            null, null, null, null, null, null,
            false,
            false,
            null,
            object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    AppLogger.getInstance().logMessage("=======>加速质量上报失败!($httpCode)$errMsg")
                    qualityReporting = false
                    return false
                }

                override fun onSuccess(
                    result: String?,
                    respHeaders: Any?,
                    respCodeVal: Any?
                ) {
                    AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                    // The identity check keeps a quality record created after this send began.
                    if (qualityBean === bean) qualityBean = null
                    qualityReporting = false
                }
            }
        )
    }

    override fun reportNodePingSpeed(
        nodeIp: String?,
        nodePort: Int?,
        nodeName: String?,
        pingSpeedVal: Float?
    ) {
        // Only a null IP aborts; port and delay are written to both records even when null.
        if (nodeIp == null) return
        attemptBean?.client_to_frontnode?.ip = nodeIp
        attemptBean?.client_to_frontport = nodePort
        attemptBean?.local_delay_val = pingSpeedVal
        qualityBean?.client_to_frontnode = nodeIp
        qualityBean?.local_delay_val = pingSpeedVal
    }
}
