/*
 * Gathers per-session telemetry for an acceleration run and posts it as JSON to report endpoints.
 * onGameAccelerateStart builds an attempt report and onGameSwitch builds a quality report. Later
 * callbacks fill them in with node, ping, mode and error data, and onAccelerateError or
 * onAccelerateStopped sends each one. A "-"-joined trail of VPN events is kept in DataStore and
 * added to each report's error message. onLoginResult can rename and upload the local log file.
 * Boolean flags stop a second send of the same kind while one is in flight, and resetAllData
 * clears all state.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccLagoFastAttemptBean
import com.renvatec.qyvpn.bean.QyAccLagoFastQualityBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import listener.VpnCallback
import res.AppStringRes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Many VpnCallback methods are left empty here; only those that feed the two report beans, the
 * event trail, the session id or the log upload have bodies.
 */
internal class AcctReporter() : VpnCallback {
    /**
     * Stays null until renewSessionId runs. Each report bean gets its value when the bean is
     * built, so renewing the id later does not change reports that already exist.
     */
    private var sessionId: String? = null
    /**
     * Set by onGameAccelerateStart and sent by onAccelerateError. It is cleared only after a
     * successful send, or by resetAllData.
     */
    private var attemptReport: QyAccLagoFastAttemptBean? = null
    /**
     * Set by onGameSwitch and sent by onAccelerateStopped. It is cleared only after a successful
     * send, or by resetAllData.
     */
    private var qualityReport: QyAccLagoFastQualityBean? = null
    /**
     * True from the moment an attempt send starts until its callback runs, so a repeated error
     * callback does not post twice.
     */
    private var attemptReported: Boolean = false
    private var stopReported: Boolean = false
    /**
     * True while a log upload is pending. Both request callbacks and any exception in
     * onLoginResult set it back to false.
     */
    private var logUploaded: Boolean = false
    /**
     * Holds milliseconds from the synced clock. A duration is computed as now minus start, and a
     * null start counts as 0.
     */
    private var attemptStartTime: Long? = 0
    private var qualityStartTime: Long? = 0

    /**
     * Returns "Unknown" when there is no context. Otherwise it returns the stored trail without
     * its last separator, for example "A-B-" becomes "A-B". A trail that was never stored comes
     * back as an empty string.
     */
    fun getVpnEventLog(context: Context?): String {
        if (context == null) return "Unknown"
        var appendedVpnEventStr = DataStore.get(context, "QyVpnEventStr") ?: ""
        // Drops the trailing "-" separator
        if (!appendedVpnEventStr.isBlank() && appendedVpnEventStr.endsWith("-")) {
            appendedVpnEventStr = appendedVpnEventStr.substring(0, appendedVpnEventStr.length - 1)
        }
        return appendedVpnEventStr
    }

    /**
     * The File passed as folder is opened in append mode and receives one UTF-8 line: timestamp, a
     * space, the message, then a newline. A missing file or a blank message returns without
     * writing. IO errors are printed and never thrown.
     */
    fun appendLogLine(folder: File?, logMsg: String?) {
        if (folder == null || !folder.exists() || logMsg.isNullOrBlank()) return

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(folder, true)
            val formatStr =
                String.format("%s %s\n", QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"), logMsg)
            fos.write(formatStr.toByteArray(charset("UTF-8")))
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the stored event trail, so events from an earlier run do not appear in new reports.
     */
    override fun initContext(context: Context?) {
        context ?: return;
        DataStore.remove(context, "QyVpnEventStr")
    }

    /**
     * Hands back the current session id, which is null until renewSessionId has run.
     */
    override fun getSdkVersion(): String? {
        return sessionId
    }

    override fun setCn2NodeInfo(loadIp: String?, downIp: String?) {
    }

    override fun setCn2SpeedInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?, downBand: Float?) {
    }

    override fun onNetLinkDetected(netLinkDetectionInfo: DualChannelAcctResult.NetLinkDetectionResult?) {
    }

    override fun setPingSpeedMap(pingSpeedMap: HashMap<String, Float>?) {
    }

    override fun setQyUserInfo(userInfo: QyUserInfoBean.QyUserInfoEntity?) {
    }

    override fun uploadAdditionalNodeInfo(additionalNodeUploadInfo: AdditionalNodeUploadInfo?) {
    }

    override fun setMultiLinkHopNodeInfo(metaDataVerStr: String?,listGeneral: ArrayList<QyAcctNodeBean.Node>?,mapSpecial: Map<String, ArrayList<QyAcctNodeBean.Node>>?) {
    }

    override fun setNodeIpList(testNodeList: List<String?>?) {
    }

    override fun setMultiZoneNodeJson(multiZoneNodeJson: String?) {
    }

    override fun setNormalAndMultiZoneId(
        normalZoneId: Int?,
        multiZoneId: Int?
    ) {
    }

    /**
     * If the id equals the proxy mode's service flag, mode_name becomes that flag and mode_code
     * becomes 4. Otherwise they become "qy-vpn-udp" and 3. Only reports that exist at call time
     * are changed; a report built afterwards keeps the SpeedMode it was created with. A null id
     * returns before anything is logged.
     */
    override fun setQyUserId(qyUserId: String?) {
        val qyUserIdStr = qyUserId ?: return
        val isQyProxy =
            qyUserIdStr == QyAccelerator.AccMode.QyProxy.serviceFlag
        AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$qyUserIdStr isQyProxy:$isQyProxy")
        attemptReport?.speed_mode?.mode_name =
            if (isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
        attemptReport?.speed_mode?.mode_code =
            if (isQyProxy) 4 else 3
        qualityReport?.speed_mode?.mode_name =
            if (isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
        qualityReport?.speed_mode?.mode_code =
            if (isQyProxy) 4 else 3
    }

    override fun setCurSessionIdList(curSessionInfoList: List<AdditionalSessionInfo.SessionInfo>?) {
    }

    override fun setConfigMd5(flag: Int?, md5: String?) {
    }

    /**
     * Called by resetAllData when a new id is requested. Reports built after this call carry the
     * new UUID.
     */
    fun renewSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * Runs only when isNeedUpload is true and no upload is pending. Nothing is sent if the log
     * file is missing, and in that case logUploaded stays false, so a later login tries again.
     */
    override fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    ) {
        val contextVal = context ?: return
        if (isNeedUpload) {
            try {
                if (!logUploaded) {
                    val folderPath =
                        contextVal.externalCacheDir?.path + File.separator + QyAccelerator.peekInstance()?.qyAccConfig?.logFolder
                    val originalLogFileName =
                        "${QyAccelerator.peekInstance()?.qyAccConfig?.logFileName}.txt"
                    val originalFile = File(folderPath, originalLogFileName)
                    // The new name joins device uuid, timestamp, qyUid, qyUserName and a fixed tag
                    // after "v". Null parts show up as the text "null".
                    val modifiedLogFileName = String.format(
                        "%s_%s_%s_%s_v%s_vpn_sdk_log.txt",
                        QyAccelerator.peekInstance()?.getDeviceUuid(),
                        QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                        qyUid,
                        qyUserName,
                        "20250418_154034"
                    )
                    val modifiedLogFile = File(folderPath, modifiedLogFileName)
                    if (originalFile.exists()) {
                        // Set before the rename and the request, so a second login call made
                        // meanwhile skips the upload.
                        logUploaded = true
                        // Only String extras are appended, one line each, and other types are
                        // ignored. This happens before the rename, so the lines are part of the
                        // uploaded file.
                        if (extraObj.isNotEmpty()) {
                            for (param in extraObj) {
                                when (param) {
                                    is String -> {
                                        appendLogLine(originalFile, param)
                                    }

                                    else -> {}
                                }
                            }
                        }
                        originalFile.renameTo(modifiedLogFile)
                        // The whole renamed file is read into memory and posted under its new
                        // name, with log_type "basic" and encrypted "0".
                        val httpParamsMap: MutableMap<String, Any> = HashMap()
                        httpParamsMap["log_type"] = "basic"
                        httpParamsMap["encrypted"] = "0"
                        QyReqRequester.getInstance().execReqApiRequest(
                            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/external/all_log/action/upload",
                            QyReqRequester.RequestType.UploadByPost,
                            httpParamsMap,
                            mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                            modifiedLogFile.name,
                            modifiedLogFile.readBytes(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            object : QyReqRequesterAllCallback {
                                // The renamed file is kept unless it is larger than 8 * 1024 *
                                // 1024 = 8,388,608 bytes. The flag is cleared so a later login can
                                // start a new upload.
                                override fun onFailure(
                                    errMsg: String?,
                                    httpCode: Int,
                                    reqFlagParam: Any?
                                ): Boolean {
                                    AppLogger.getInstance()
                                        .logMessage("=======>加速日志上报失败!($httpCode)$errMsg")
                                    // Oversized logs are dropped instead of kept for a later upload
                                    try {
                                        if (modifiedLogFile.length() > 8 * 1024 * 1024) {
                                            modifiedLogFile.delete()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    logUploaded = false
                                    return false
                                }

                                // Deletes the uploaded file and clears the flag.
                                override fun onSuccess(
                                    resultMsg: String?,
                                    requestKey: Any?,
                                    reqFlag: Any?
                                ) {
                                    AppLogger.getInstance()
                                        .logMessage("=======>加速日志上报成功")
                                    try {
                                        modifiedLogFile.delete()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    logUploaded = false
                                }
                            })
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                logUploaded = false
            }
        }
    }

    override fun checkParamChanged(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        return null
    }

    /**
     * Each non-null argument is copied in. The ip goes to both reports. The name goes to the
     * attempt's client_to_frontnodename and the quality's ipname. The ping goes only into quality
     * game_delay, cut toward zero, so 37.9f becomes 37. nodePort is not used.
     */
    override fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?) {
        if (nodeIp != null) {
            attemptReport?.client_to_frontnode?.ip = nodeIp
            qualityReport?.client_to_frontnode?.ip = nodeIp
        }
        if (nodeName != null) {
            attemptReport?.client_to_frontnode?.client_to_frontnodename = nodeName
            qualityReport?.client_to_frontnode?.ipname = nodeName
        }
        if (pingSpeedVal != null) {
            qualityReport?.game_delay?.value = pingSpeedVal.toInt()
        }
    }

    /**
     * Replaces any quality report not yet sent with a fresh one. It has time 0, close_way 0 and
     * empty sub-beans, and the timer starts now.
     */
    override fun onGameSwitch(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        qualityReport = QyAccLagoFastQualityBean(
            QyAccLagoFastQualityBean.QualityTime(0),
            AppLogger.getInstance().getNetworkType(context),
            sessionId,
            gameId,
            gameZoneName,
            gameZoneId,
            QyAccLagoFastQualityBean.ClientToFrontNode(),
            QyAccLagoFastQualityBean.CloseWay(0),
            QyAccLagoFastQualityBean.ErrorDetail(), QyAccLagoFastQualityBean.SpeedMode(),
            QyAccLagoFastQualityBean.GameDelay()
        )
        qualityStartTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    /**
     * Replaces any attempt report not yet sent with a fresh one and restarts the attempt timer. It
     * copies sessionId as it stands at this moment.
     */
    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        attemptReport = QyAccLagoFastAttemptBean(
            QyAccLagoFastAttemptBean.TryTime(0),
            AppLogger.getInstance().getNetworkType(context),
            sessionId,
            gameId,
            gameZoneName,
            gameZoneId,
            QyAccLagoFastAttemptBean.ClientToFrontNode(),
            QyAccLagoFastAttemptBean.ErrorDetail(), QyAccLagoFastAttemptBean.SpeedMode()
        )
        attemptStartTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    override fun onSubNodeFailure(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }

    override fun reportSubNodeError(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }

    override fun reportApiCode(apiCode: Int?) {
    }

    /**
     * A null code or a code of zero or less is ignored. A blank message becomes, for example,
     * "SoLayerErrMsgEmpty(7)" for code 7. Both reports get the code and message, overwriting any
     * earlier ones.
     */
    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        if (errCode == null) return
        if (errCode <= 0) return
        var errMsgStr = errMsg
        if (errMsgStr.isNullOrBlank()) {
            errMsgStr = "SoLayerErrMsgEmpty($errCode)"
        }
        attemptReport?.error_detail?.error_code = errCode
        attemptReport?.error_detail?.error_msg = errMsgStr
        qualityReport?.error_detail?.error_code = errCode
        qualityReport?.error_detail?.error_msg = errMsgStr
    }

    /**
     * Adds the event and a "-" to the stored trail, for example "A-" plus "B" gives "A-B-", which
     * is then logged as "A-B".
     */
    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        val contextVal = context ?: return
        val saveVpnEventStr = DataStore.get(contextVal, "QyVpnEventStr")
        DataStore.put(contextVal, "QyVpnEventStr", (saveVpnEventStr ?: "") + vpnEvent + "-")
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getVpnEventLog(contextVal)}")
    }

    /**
     * Sends the attempt report at most once per in-flight request. It needs a context and an
     * existing report, and does nothing while an earlier send is pending.
     */
    override fun onAccelerateError(
        context: Context?,
        code: Int?,
        errMsg: String?,
        isSupplement: Boolean?,
        isRetryMode: Boolean?,
        vararg extraObj: Any?
    ) {
        val accErrorContext = context
        val accErrorResult = attemptReport
        if (accErrorContext != null && !attemptReported && accErrorResult != null) {
            attemptReported = true
            // A code already set by reportErrorCode is positive and is kept. If the code is
            // missing, the -1 fallback makes this callback's code be used.
            var accErrorOldCode = accErrorResult.error_detail?.error_code ?: -1
            if (accErrorOldCode < 0) {
                accErrorResult.error_detail?.error_code = code
            }
            // Appends either the supplement string resource or "[msg(trail)(code)]". For example,
            // "timeout", trail "A-B" and code 5 give "[timeout(A-B)(5)]".
            accErrorResult.error_detail?.let { it.error_msg += if (isSupplement == true) accErrorContext.getString(AppStringRes.StringRes.supplementErrorMsg) else "[$errMsg(${getVpnEventLog(context)})($code)]" }
            // Elapsed milliseconds since onGameAccelerateStart. If the clock gives null, now
            // counts as 0.
            accErrorResult.try_time?.try_time_millisecond =
                (QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0) - (attemptStartTime ?: 0)
            // Marked 1 when the code is 400 or the error is a supplement; every other case is 0.
            accErrorResult.is_success = if (code == 400 || isSupplement == true) 1 else 0
            // The JSON is built here, so changes made to the bean afterwards are not in this
            // request's payload.
            val accErrorResultStr = AcctJsonHelper.toJson(accErrorResult, null)
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/client/submit_try_acct",
                QyReqRequester.RequestType.PostByRaw,
                mapOf("json" to accErrorResultStr),
                mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance()
                            .logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                        // The report is kept, so a later error callback sends the same bean again,
                        // with one more segment added to error_msg.
                        attemptReported = false
                        return false
                    }

                    override fun onSuccess(
                        resultMsg: String?,
                        requestKey: Any?,
                        reqFlag: Any?
                    ) {
                        AppLogger.getInstance()
                            .logMessage("=======>加速尝试上报成功")
                        // The identity check means a newer attempt report, built while this
                        // request was in flight, is not wiped.
                        if (attemptReport === accErrorResult) attemptReport = null
                        attemptReported = false
                    }
                })
        }
    }

    override fun onAccelerateStopped(
        context: Context?,
        curStopAccInfo: VpnCallback.StopCause,
        vararg extraObj: Any?
    ) {
        val accStopContext = context
        val accStopQuality = qualityReport
        if (accStopContext != null && !stopReported && accStopQuality != null) {
            stopReported = true
            var accStopOldCode = accStopQuality.error_detail?.error_code ?: -1
            // True only for UserSwitchGame, UserNormalStop and AppLayerCallStop. It decides the
            // fallback error code further down.
            val accStopAutoStop = curStopAccInfo == VpnCallback.StopCause.UserSwitchGame
                    || curStopAccInfo == VpnCallback.StopCause.UserNormalStop
                    || curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop

                // UserNormalStop gives close_way 11, VpnForceOffline gives 15 and
                // VpnNotConnectNode gives 13. Every other cause, including UserSwitchGame and
                // AppLayerCallStop, gives 14, each with its matching string resource.
                when (curStopAccInfo) {
                    VpnCallback.StopCause.UserNormalStop -> {
                        accStopQuality.close_way?.code = 11
                        accStopQuality.close_way?.name = accStopContext.getString(AppStringRes.StringRes.closeWayUserStop)
                    }

                    VpnCallback.StopCause.VpnForceOffline -> {
                        accStopQuality.close_way?.code = 15
                        accStopQuality.close_way?.name = accStopContext.getString(AppStringRes.StringRes.closeWayForceOffline)
                    }

                    VpnCallback.StopCause.VpnNotConnectNode -> {
                        accStopQuality.close_way?.code = 13
                        accStopQuality.close_way?.name = accStopContext.getString(AppStringRes.StringRes.closeWayNotConnectNode)
                    }

                    else -> {
                        accStopQuality.close_way?.code = 14
                        accStopQuality.close_way?.name = accStopContext.getString(AppStringRes.StringRes.closeWayOther)
                    }
                }

            // When no positive error was recorded, the code becomes 0 for the three user or
            // app-layer causes and -1 for all others.
            if (accStopOldCode < 0) {
                accStopQuality.error_detail?.error_code = if (accStopAutoStop) 0 else -1
            }
            // Appends "[trail(cause)]", using the cause's toString. For example, trail "A-B" and
            // UserNormalStop give "[A-B(UserNormalStop)]".
            accStopQuality.error_detail?.let { it.error_msg += "[${getVpnEventLog(context)}($curStopAccInfo)]" }
            // Elapsed milliseconds since onGameSwitch, worked out the same way as the attempt
            // duration.
            accStopQuality.acct_time?.acct_time_millisecond =
                (QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0) - (qualityStartTime ?: 0)

            val accStopResultStr = AcctJsonHelper.toJson(accStopQuality, null)

            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/client/acct_quality",
                QyReqRequester.RequestType.PostByRaw,
                mapOf("json" to accStopResultStr),
                mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance()
                            .logMessage("=======>加速质量上报失败!($httpCode)$errMsg")
                        // The report is kept and the flag cleared, so a later stop callback sends
                        // it again with another segment added to the message.
                        stopReported = false
                        return false
                    }

                    override fun onSuccess(
                        resultMsg: String?,
                        requestKey: Any?,
                        reqFlag: Any?
                    ) {
                        AppLogger.getInstance()
                            .logMessage("=======>加速质量上报成功")
                        // Clears the report only if onGameSwitch has not replaced it during the
                        // request.
                        if (qualityReport === accStopQuality) qualityReport = null
                        stopReported = false
                    }
                })
        }
    }

    /**
     * Clears both reports, all flags and the session id. A new id is made only when
     * recreateOnceGroupId is true. A request still in flight can still reach its callback
     * afterwards, and the identity checks there leave newer reports alone. isPureAccelerate is not
     * read.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        sessionId = null
        attemptReport = null
        qualityReport = null
        attemptReported = false
        stopReported = false
        logUploaded = false
        if (recreateOnceGroupId) renewSessionId()
    }

}
