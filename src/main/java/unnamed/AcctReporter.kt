/*
 * Collects telemetry for one acceleration session and uploads it as JSON reports and a log file.
 * One attempt record is built when a game's acceleration starts and one quality record when a game
 * is switched in. The VPN callbacks fill both records as results arrive, and each record is posted
 * once: the attempt on an error, the quality record on a stop. The group id ties a session's
 * records together and must be renewed before the records are built, or they carry null. The event
 * history kept in shared preferences by onNotifyMessage is added to each report's error message
 * and is cleared by initContext.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccGiAppAttemptBean
import com.renvatec.qyvpn.bean.QyAccGiAppQualityBean
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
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

/**
 * VpnCallback implementation whose state lives only in the fields below, so every callback works
 * on whichever records the latest start or switch created.
 */
class AcctReporter : VpnCallback {

    /**
     * UUID from renewGroupId, copied into each record when it is built; null after resetAllData
     * unless a new id is requested.
     */
    private var groupId: String? = null
    /**
     * Attempt record built by onGameAccelerateStart, filled by the node, CN2, TLS and error
     * callbacks, and posted by onAccelerateError.
     */
    private var attemptBean: QyAccGiAppAttemptBean? = null
    /**
     * Quality record built by onGameSwitch and posted by onAccelerateStopped.
     */
    private var qualityBean: QyAccGiAppQualityBean? = null

    /**
     * Each flag is set while its request is in flight so a second error, stop or login cannot
     * start a duplicate upload; the request callbacks and resetAllData clear them.
     */
    private var attemptUploading: Boolean = false
    private var qualityUploading: Boolean = false
    private var logUploading: Boolean = false

    fun appendLogLine(logFile: File?, logline: String?) {
        // Writes nothing if the file is missing or the line is blank, so this never creates the
        // log file.
        if (logFile != null && logFile.exists() && !logline.isNullOrBlank()) {
            try {
                // Opens in append mode, and use closes the stream even when the write throws.
                FileOutputStream(logFile, true).use{ fileOutputStream ->
                    val timeString = QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss")
                    // Prefixes the line with the synchronized clock time, e.g.
                    // "2024-01-02-03:04:05 text" followed by a newline.
                    val lineString = String.format("%s %s\n", timeString, logline)
                    fileOutputStream.write(lineString.toByteArray(Charsets.UTF_8))
                }
            }
            catch (e: IOException) {
                // Write failures are printed and swallowed, so the caller goes on without knowing.
                e.printStackTrace()
            }
        }
    }

    fun getLastVpnEvent(context: Context?): String {
        if (context == null) {
            return "Unknown"
        }

        // Reads the event history written by onNotifyMessage, where each event ends in "-".
        val evtValue = AccPrefsCleaner.get(context,"QyVpnEventStr") ?: ""
        return if (evtValue.isNotBlank() && evtValue.contains("-")) {
            // Drops only the trailing dash, so "A-B-" gives "A-B": the whole history is returned,
            // not just the newest event.
            evtValue.substring(0, evtValue.length - 1)
        }
        else
            evtValue
    }

    fun renewGroupId() {
        // Called from resetAllData when a new id is asked for; records built before the call keep
        // the old id.
        groupId = UUID.randomUUID().toString()
    }


    override fun getSdkVersion(): String? {
        // Returns the current group id, which is null until renewGroupId has run.
        return groupId
    }


    override fun reportApiCode(apiCode: Int?) {
        apiCode?.let {
            // Ignored when no attempt record exists yet.
            attemptBean?.error_detail?.api_code = apiCode
        }
    }


    override fun onGameAccelerateStart(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // The start time is stored here and turned into an elapsed time only while the attempt is
        // being serialized.
        val tryTime = QyAccGiAppAttemptBean.TryTime(
            QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        )
        val networkType = AppLogger.getInstance().getNetworkType(context)

        val clientToFrontNode = QyAccGiAppAttemptBean.ClientToFrontNode()

        val errorDetail = QyAccGiAppAttemptBean.ErrorDetail()

        val speedMode = QyAccGiAppAttemptBean.SpeedMode()

        // Replaces any earlier attempt, including one still uploading; the identity check in
        // onSuccess keeps that upload from clearing this new record.
        attemptBean = QyAccGiAppAttemptBean(tryTime, networkType, groupId, gameId, gameZoneId, gameZoneName, clientToFrontNode, errorDetail, speedMode, QyAccelerator.peekInstance()?.qyAccConfig?.appVersion)
    }


    override fun onAccelerateError(context: Context?, code: Int?, errMsg: String?, isSupplement: Boolean?, isRetryMode: Boolean?, vararg extraObj: Any?) {
        // Nothing is sent without a context, while an attempt upload is in flight, or when no
        // attempt was started.
        if ((context != null) && !attemptUploading) {
            attemptBean?.let {
                attemptUploading = true
                val sentAttempt = it

                // An error code already set by reportErrorCode is kept; this code is used only
                // when the current one is null or negative.
                val curErrCode = attemptBean?.error_detail?.error_code ?: -1
                if (curErrCode < 0)
                    attemptBean?.error_detail?.error_code = code
                // Appends instead of replacing, e.g. reportErrorCode(12, "") then this call with
                // code 5 leaves code 12 and the message "SoLayerErrMsgEmpty(12)[msg(A-B)(5)]".
                attemptBean?.error_detail?.error_msg += if (isSupplement == true) {
                    context.getString(R.string.supplement_error_msg)
                }
                else {
                    "[${errMsg}(${getLastVpnEvent(context)})" +
                            "(${code})]"
                }

                // elapsed time since the attempt started
                val tryStartTs = attemptBean?.try_time?.try_time_millisecond
                attemptBean?.try_time?.try_time_millisecond?.let { tryTs ->
                    attemptBean?.try_time?.try_time_millisecond = QyAccelerator.peekInstance()?.curSyncDateTimeMill()?.let { it - tryTs }
                }


                // The geoip fields are saved because setConfigMd5 stores a file path in md5, which
                // is rewritten below only for the JSON.
                val geoipFlag = attemptBean?.geoip?.flag
                val geoipPath = attemptBean?.geoip?.md5
                attemptBean?.geoip?.let {
                    val geoipMd5 = it.md5
                    // A blank path or a missing file reports flag 0 and no md5.
                    if (geoipMd5.isNullOrBlank() || !File(geoipMd5).exists()) {
                        it.flag = 0
                        it.md5 = null
                    }
                    else {
                        // Otherwise md5 holds the value of sb0.q_2.a0 for that file instead of the
                        // path.
                        it.md5 = sb0.q_2.a0(File(geoipMd5))
                    }
                }

                // Code 400 and supplementary reports count as success (1); any other code gives 0.
                val successFlag = if ((code == 400) || (isSupplement == true))
                    1
                else
                    0
                attemptBean?.set_success(successFlag)


                // Serializes first, then restores the time and geoip fields, so the record in
                // memory keeps raw values if it is sent again after a failure.
                val json = JsonUtils.toJson(attemptBean, null)
                attemptBean?.try_time?.try_time_millisecond = tryStartTs
                attemptBean?.geoip?.flag = geoipFlag
                attemptBean?.geoip?.md5 = geoipPath
                QyReqRequester.getInstance().execReqApiRequest(
                    QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport +
                            "/api/data_report/v1/client/game_acct_try",
                    QyReqRequester.RequestType.PostByRaw,
                    mapOf("json" to json),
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
                    object: QyReqRequesterAllCallback {
                        override fun onSuccess(result: String?, resultObj: Any?, reqFlagParam: Any?) {
                            AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                            // Clears the record only if it is still the one sent; a newer attempt
                            // started during the upload is kept.
                            if (attemptBean === sentAttempt)
                                attemptBean = null
                            attemptUploading = false
                        }

                        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                            AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                            // On failure the record is kept, so the next error posts it again with
                            // more error text appended.
                            attemptUploading = false
                            return false
                        }
                    })
            }
        }
    }


    override fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?) {
        nodeIp?.let {
            // Only the IP is recorded; the port, name and ping value are not used.
            attemptBean?.client_to_frontnode?.ip = it
            qualityBean?.client_to_frontnode?.ip = it
        }
    }


    override fun setCn2SpeedInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?, downBand: Float?) {
        isLoadTransit?.let {
            // Each value is written only when given, so a partial update keeps the earlier fields.
            attemptBean?.cn2_band?.set_loadtransit(it)
        }
        loadBand?.let {
            attemptBean?.cn2_band?.loadband = it
        }
        isDownTransit?.let {
            attemptBean?.cn2_band?.set_downtransit(it)
        }
        downBand?.let {
            attemptBean?.cn2_band?.downband = it
        }
    }


    override fun checkParamChanged(keyVal: Any?, key: VpnCallback.ParamKey?): Boolean? {
        // Keys other than the two TLS results are ignored.
        when (key) {
            VpnCallback.ParamKey.UseTlsSuccess -> {
                // The value must be a JSON string; the parsed result is set on both records.
                if ((keyVal != null) && (keyVal is String)) {
                    val tlsOk = JsonUtils.fromJson(keyVal, QyAccMobileAttemptBean.TlsOk::class.java)
                    tlsOk?.let {
                        attemptBean?.report_use_tls = it
                        qualityBean?.report_use_tls = it
                    }
                }
            }

            VpnCallback.ParamKey.UseTlsFailure -> {
                if ((keyVal != null) && (keyVal is String)) {
                    val tlsErr = JsonUtils.fromJson(keyVal, QyAccMobileAttemptBean.TlsErr::class.java)
                    tlsErr?.let {
                        // Creates the list when it is missing, then appends each failure, so
                        // repeated failures pile up in both records.
                        if (attemptBean?.report_use_tls_failed.isNullOrEmpty()) {
                            attemptBean?.report_use_tls_failed = arrayListOf()
                        }
                        attemptBean?.report_use_tls_failed?.add(it)

                        if (qualityBean?.report_use_tls_failed.isNullOrEmpty()) {
                            qualityBean?.report_use_tls_failed = arrayListOf()
                        }
                        qualityBean?.report_use_tls_failed?.add(it)
                    }
                }
            }

            else -> {}
        }

        // Always null whatever the key.
        return null
    }


    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        // Zero, negative or null codes are ignored.
        if ((errCode != null) && (errCode > 0)) {
            // A blank message becomes "SoLayerErrMsgEmpty(code)", so e.g. code 7 reads
            // "SoLayerErrMsgEmpty(7)".
            val newMsg = if (errMsg.isNullOrBlank())
                "SoLayerErrMsgEmpty($errCode)"
            else
                errMsg
            // Overwrites the code and message on both records, so the latest positive code wins.
            attemptBean?.error_detail?.error_code = errCode
            attemptBean?.error_detail?.error_msg = newMsg

            qualityBean?.error_detail?.error_code = errCode
            qualityBean?.error_detail?.error_msg = newMsg
        }
    }


    override fun onNetLinkDetected(netLinkDetectionResult: DualChannelAcctResult.NetLinkDetectionResult?){
        // Each detection result is appended to the quality record's list.
        netLinkDetectionResult?.let { qualityBean?.dual_channel_acct_result?.netLinkDetectionResult?.add(it) }
        // switch_times goes up by one on each call, even when the result passed in is null, as
        // long as the quality record has a dual channel result.
        qualityBean?.dual_channel_acct_result?.let { qualityBean?.dual_channel_acct_result?.switch_times = qualityBean!!.dual_channel_acct_result!!.switch_times + 1 };
    }


    override fun initContext(context: Context?) {
        // Clears the stored event history so the reports of a new session start with no old
        // events.
        if (context == null) {
            return
        }

        //置空qyVpnEventStr
        AccPrefsCleaner.remove(context, "QyVpnEventStr")
    }


    override fun setCn2NodeInfo(outerNodeIp: String?, innerNodeIp: String?) {
        outerNodeIp?.let { attemptBean?.client_to_frontnode?.cn2_ip = it }
        innerNodeIp?.let { attemptBean?.client_to_frontnode?.cn2_download_ip = it }
    }

    override fun setQyUserId(modeName: String?) {
        if (modeName == null) {
            return
        }
        // A mode equal to the proxy service flag gives that flag and code 4; any other mode gives
        // "qy-vpn-udp" and code 3.
        val isQyProxy = modeName == QyAccelerator.AccMode.QyProxy.serviceFlag
        AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$modeName isQyProxy:$isQyProxy")
        // The same mapping is written to both records when each exists.
        attemptBean?.speed_mode?.let {
            it.mode_name = if (isQyProxy)
                QyAccelerator.AccMode.QyProxy.serviceFlag
            else
                "qy-vpn-udp"
            it.mode_code = if (isQyProxy)
                4
            else
                3
        }
        qualityBean?.speed_mode?.let {
            it.mode_name = if (isQyProxy)
                QyAccelerator.AccMode.QyProxy.serviceFlag
            else
                "qy-vpn-udp"
            it.mode_code = if (isQyProxy)
                4
            else
                3
        }
    }


    override fun onGameSwitch(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        val qualityTime = QyAccGiAppQualityBean.QualityTime(
            QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        )
        val networkType = AppLogger.getInstance().getNetworkType(context)

        val clientToFrontNode = QyAccGiAppQualityBean.ClientToFrontNode()

        val closeWay = QyAccGiAppQualityBean.CloseWay()

        val errorDetail = QyAccGiAppQualityBean.ErrorDetail()

        val speedMode = QyAccGiAppQualityBean.SpeedMode()

        // Replaces any earlier quality record; like the attempt record, it gets the group id
        // current at this moment.
        qualityBean = QyAccGiAppQualityBean(qualityTime, networkType, groupId, gameId, gameZoneId, gameZoneName, clientToFrontNode, closeWay, errorDetail, speedMode, QyAccelerator.peekInstance()?.qyAccConfig?.appVersion)
    }


    override fun resetAllData(isGroupId: Boolean, isPureAccelerate: Boolean?) {
        // Clears both records and all upload flags; isPureAccelerate is not used.
        groupId = null
        attemptBean = null
        qualityBean = null

        attemptUploading = false
        qualityUploading = false
        logUploading = false

        // Without a new id, records built later carry a null group id until renewGroupId runs.
        if (isGroupId) {
            renewGroupId()
        }
    }


    override fun reportSubNodeError(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?) {

    }


    override fun onAccelerateStopped(context: Context?, curStopAccInfo: VpnCallback.StopCause, vararg extraObj: Any?) {
        // Nothing is sent without a context, while a quality upload is in flight, or when no
        // quality record exists.
        if ((context != null) && !qualityUploading) {
            // User game switch, user stop and app-layer stop count as a normal close (code 1,
            // "NORMAL"); every other cause is code 2, "OFFLINE".
            val isRemoteClosed = (curStopAccInfo == VpnCallback.StopCause.UserSwitchGame) ||
                    (curStopAccInfo == VpnCallback.StopCause.UserNormalStop) ||
                    (curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop)

            qualityBean?.let {
                qualityUploading = true
                val sentQuality = it

                qualityBean?.close_way?.code = if (isRemoteClosed)
                    1
                else
                    2
                qualityBean?.close_way?.name = if (isRemoteClosed)
                    "NORMAL"
                else
                    "OFFLINE"

                // An error code left unset becomes 0 for a normal close or -1 otherwise; a code
                // already set by reportErrorCode stays.
                val curErrCode = qualityBean?.error_detail?.error_code ?: -1
                if (curErrCode < 0)
                    qualityBean?.error_detail?.error_code = if (isRemoteClosed)
                        0
                    else
                        -1
                // Appends the event history and stop cause, e.g. "[A-B(UserNormalStop)]".
                qualityBean?.error_detail?.error_msg += "[${getLastVpnEvent(context)}($curStopAccInfo)]"

                // elapsed time since the acceleration started
                val acctStartTs = qualityBean?.acct_time?.acct_time_millisecond
                // Start time becomes elapsed time for the JSON only, as in onAccelerateError, and
                // is put back after serialization.
                qualityBean?.acct_time?.acct_time_millisecond?.let { acctTs ->
                    qualityBean?.acct_time?.acct_time_millisecond = QyAccelerator.peekInstance()?.curSyncDateTimeMill()?.let { it - acctTs }
                }

                val json = JsonUtils.toJson(qualityBean, null)
                qualityBean?.acct_time?.acct_time_millisecond = acctStartTs
                QyReqRequester.getInstance().execReqApiRequest(
                    QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport +
                            "/api/data_report/v1/client/game_acct_quality",
                    QyReqRequester.RequestType.PostByRaw,
                    mapOf("json" to json),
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
                    object: QyReqRequesterAllCallback {
                        override fun onSuccess(result: String?, resultObj: Any?, reqFlagParam: Any?) {
                            AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                            // Only the record that was sent is dropped; on failure the record
                            // stays for a later stop to post again.
                            if (qualityBean === sentQuality)
                                qualityBean = null
                            qualityUploading = false
                        }

                        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                            AppLogger.getInstance().logMessage("=======>加速质量上报失败!($httpCode)$errMsg")
                            qualityUploading = false
                            return false
                        }
                    })
            }
        }
    }


    /**
     * This callback and the empty ones below take data but record nothing in either report.
     */
    override fun setMultiLinkHopNodeInfo(
        jsonNodeInfo: String?,
        listFrontNode: ArrayList<QyAcctNodeBean.Node>?,
        subNode: Map<String, ArrayList<QyAcctNodeBean.Node>>?
    ) {}

    /**
     * md5 here holds a file path; onAccelerateError checks that the file exists and sends a value
     * derived from the file instead of the path.
     */
    override fun setConfigMd5(flag: Int?, md5: String?) {
        attemptBean?.geoip?.let {
            it.flag = flag
            it.md5 = md5
        }
    }


    override fun setMultiZoneNodeJson(jsonNodeInfo: String?) {}


    override fun setSpeedMap(map: HashMap<String, Float>?) {}


    override fun setZoneIds(normalZoneId: Int?, multiZoneId: Int?) {}


    override fun setInfoList(list: List<String>?) {}


    override fun setUserInfo(entity: QyUserInfoBean.QyUserInfoEntity?) {}


    override fun uploadAdditionalNodeInfo(nodeInfo: AdditionalNodeUploadInfo?) {

    }


    override fun onSubNodeFailure(context: Context?, failedSubIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?) {

    }


    override fun setSessionInfoList(sessionInfoList: List<AdditionalSessionInfo.SessionInfo>?) {

    }


    override fun onNotifyMessage(context: Context?, evtCt: String) {
        if (context == null) {
            return
        }

        // Appends the event plus "-" to the stored history, e.g. "A-" then "A-B-", which
        // getLastVpnEvent reads back.
        val newEvtStr = AccPrefsCleaner.get(context, "QyVpnEventStr")
        AccPrefsCleaner.put(context, "QyVpnEventStr", (newEvtStr ?: "")  +
            evtCt +
            "-")
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getLastVpnEvent(context)}")
    }


    override fun onLoginResult(context: Context?, isNeedsUpload: Boolean, loginPlatform: Int, uname: String?, uid: String?, vararg extraObj: Any?) {
        try {
            // Runs only when a context is given, the caller asks for an upload and no log upload
            // is in flight.
            if ((context != null) && isNeedsUpload && !logUploading) {
                // The log folder sits under the app's external cache directory.
                val dir = context.externalCacheDir?.path + File.separator + QyAccelerator.peekInstance()?.qyAccConfig?.logFolder
                val logFile = File(dir, QyAccelerator.peekInstance()?.qyAccConfig?.logFileName + ".txt")
                val deviceUuid = QyAccelerator.peekInstance()?.getDeviceUuid()
                val dateTime = QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss")
                // The upload name is built from device id, time, uid and user name, so each upload
                // gets its own file and the live log name is free for new logs.
                val newLogFile = File(dir,String.format("%s_%s_%s_%s_v%s_vpn_sdk_log.txt", deviceUuid, dateTime, uid, uname, "20250418_154034"))

                // With no live log file nothing is uploaded and the flag stays clear.
                if (logFile.exists()) {
                    logUploading = true

                    // Only String items are appended, each as a timestamped line, before the file
                    // is renamed.
                    for (item in extraObj) {
                        if (item is String) {
                            appendLogLine(logFile, item)
                        }
                    }

                    // The result of the rename is not checked; the upload uses the new name either
                    // way.
                    logFile.renameTo(newLogFile)

                    // Uploads as a multipart post with log_type "basic" and encrypted "0", sending
                    // the new file name and the value of sb0.o_2.v for that file.
                    QyReqRequester.getInstance().execReqApiRequest(
                        QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase +
                                "/api/common_bll/v1/external/all_log/action/upload",
                        QyReqRequester.RequestType.UploadByPost,
                        hashMapOf("log_type" to "basic",
                            "encrypted" to "0"),
                        mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                        newLogFile.name,
                        sb0.o_2.v(newLogFile),
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        object: QyReqRequesterAllCallback {
                            override fun onSuccess(result: String?, resultObj: Any?, reqFlagParam: Any?) {
                                AppLogger.getInstance().logMessage("=======>加速日志上报成功")

                                try {
                                    // The uploaded copy is deleted only after a successful upload.
                                    newLogFile.delete()
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                logUploading = false
                            }

                            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                                AppLogger.getInstance().logMessage("=======>加速日志上报失败!($httpCode)$errMsg")

                                // keep failed logs only while they stay under 8 MB
                                try {
                                    // The limit is 8 × 1024 × 1024 = 8,388,608 bytes; a smaller
                                    // file stays on disk.
                                    if (newLogFile.length() > (8 * 1024 * 1024)) {
                                        newLogFile.delete()
                                    }
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                logUploading = false

                                return false
                            }
                        })
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
