/*
 * Collects statistics about game acceleration sessions from VpnCallback events and posts them as
 * JSON reports, and uploads a log file after login. onGameAccelerateStart and onGameSwitch build
 * the attempt and quality records. reportErrorCode, setQyUserId, reportNodePingSpeed and
 * onNetLinkDetected fill those records in, and onAccelerateError and onAccelerateStopped finish
 * and send them. onNotifyMessage keeps a chain of VPN event names in preferences under
 * "QyVpnEventStr", initContext clears it, and each report adds it to its error message.
 * resetAllData drops both records and the session id, and can issue a new id that later records
 * carry.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccForeignAttemptBean
import com.renvatec.qyvpn.bean.QyAccForeignQualityBean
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
 * Keeps one attempt record, built in onGameAccelerateStart, and one quality record, built in
 * onGameSwitch. Each is uploaded as JSON and set to null once its upload succeeds. Each *Uploading
 * flag blocks a second upload of the same kind while one is in flight. Only the request callbacks,
 * resetAllData and an exception while setting up the log upload clear these flags.
 */
class AccelerationReporter2 : VpnCallback {

    /**
     * Copied into each record when onGameAccelerateStart or onGameSwitch builds it. It stays null
     * until regenerateSessionId runs, so a record built before then carries a null session id.
     */
    private var sessionId: String? = null

    private var attemptBean: QyAccForeignAttemptBean? = null
    private var qualityBean: QyAccForeignQualityBean? = null
    private var attemptUploading = false
    private var qualityUploading = false
    private var logUploading = false
    /**
     * Synced time at which the current attempt record was built. onAccelerateError subtracts it
     * from the current time to get the attempt duration.
     */
    private var startTime: Long? = 0

    /**
     * Appends one timestamped line to an existing file. It does nothing when the file is missing
     * or the text is null or blank, so it never creates the file.
     */
    fun appendLog(inputFile: File?, text: String?) {
        if (inputFile != null && inputFile.exists() && !text.isNullOrBlank()) {
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(inputFile,true)
                // The timestamp comes from the accelerator's synced clock, not the device clock.
                // It is null when no accelerator instance exists.
                val timeStr = (QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"))
                // For text "started", this writes something like "2000-01-31-12:00:00 started"
                // followed by a newline.
                val logTxt = String.format("%s %s\n",timeStr,text)
                outputStream.write(logTxt.toByteArray())
            }catch (e:IOException){
                e.printStackTrace()
            }finally {
                outputStream?.let{
                    try {
                        it.close()
                    }catch (e:IOException){
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Returns the event chain written by onNotifyMessage with its last separator removed. For
     * example, a stored "A-B-" comes back as "A-B". It returns "" when nothing is stored and
     * "Unknown" when there is no context.
     */
    fun getVpnEventStr(context: Context?): String {
        if (context == null) return "Unknown"
        return (AccPrefsCleaner.readPref(context, "QyVpnEventStr") ?: "").let {
            // drop the trailing "-" separator
            if (it.isNotBlank() && it.endsWith("-")) {
                it.substring(0, it.length - 1)
            } else it
        }
    }

    /**
     * Records built after this call carry the new id. Records that already exist keep the id they
     * were built with.
     */
    fun regenerateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }


    /**
     * Writes the same code and message into both records, if they exist. Null, zero and negative
     * codes are ignored, so this can never set the "unset" value that the finishing methods test
     * for. A blank message is replaced: code 12 becomes "SoLayerErrMsgEmpty(12)".
     */
    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        if (errCode == null || errCode <= 0) return
        val errorCode = errCode.toInt()
        val errMsg2 = if (errMsg.isNullOrBlank()) "SoLayerErrMsgEmpty($errorCode)" else errMsg
        attemptBean?.error_detail?.error_code = errCode
        attemptBean?.error_detail?.error_msg = errMsg2
        qualityBean?.error_detail?.error_code = errCode
        qualityBean?.error_detail?.error_msg = errMsg2
    }

    override fun reportApiCode(apiCode: Int?) {

    }

    /**
     * The parameter is compared with the QyProxy mode's service flag. A match sets mode "QyProxy
     * flag" with code 4. Any other non-null value sets "qy-vpn-udp" with code 3. Only records that
     * exist now are changed; records built later start with an empty SpeedMode.
     */
    override fun setQyUserId(userId: String?) {
        if (userId == null) return
        val qyProxyModeName = QyAccelerator.AccMode.QyProxy.serviceFlag
        val isQyProxy = userId == qyProxyModeName
        AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$userId isQyProxy:$isQyProxy")
        val udpModeName = "qy-vpn-udp"
        attemptBean?.speed_mode?.apply {
            this.mode_name = if(isQyProxy) qyProxyModeName else udpModeName
            this.mode_code = if(isQyProxy) 4 else 3
        }
        qualityBean?.speed_mode?.apply {
            this.mode_name = if(isQyProxy) qyProxyModeName else udpModeName
            this.mode_code = if(isQyProxy) 4 else 3
        }

    }

    /**
     * Returns the current session id, not a version string.
     */
    override fun getSdkVersion(): String? = sessionId
    /**
     * Clears the stored event chain, so getVpnEventStr returns "" until onNotifyMessage adds new
     * events.
     */
    override fun initContext(context: Context?) {
        context ?: return
        AccPrefsCleaner.clearPref(context, "QyVpnEventStr")
    }

    override fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    ) {
        context?:return
        // The upload only runs when the caller asks for it and no log upload is already in
        // progress.
        if(!isNeedUpload) return
        try {
            if(logUploading) return
            val loFolder = context.externalCacheDir?.path + File.separator + QyAccelerator.peekInstance()?.qyAccConfig?.logFolder
            val logFile = File(loFolder,"${(QyAccelerator.peekInstance()?.qyAccConfig?.logFileName)}.txt")
            // The uploaded name combines the device uuid, the synced time, the uid, the user name
            // and a fixed build stamp. Any of these can print as "null" when it is missing.
            val logFileNew = File(loFolder, "%s_%s_%s_%s_v%s_vpn_sdk_log.txt".format(
                QyAccelerator.peekInstance()?.getDeviceUuid(),
                QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                qyUid,
                qyUserName ,
                "20250418_154034")
            )
            // If there is no log file, nothing is uploaded and logUploading stays false.
            if(logFile.exists()){
                logUploading = true
                // Only String extras are written into the log, each as its own timestamped line,
                // before the rename.
                extraObj?.forEach {
                    when(it){
                        is String -> appendLog(logFile, it)
                    }
                }
                // From here on, the content is read from the renamed file. If that file cannot be
                // read, readBytes throws and the outer catch clears logUploading.
                logFile.renameTo(logFileNew)
                val uploadUrl = "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressTime}/api/common_bll/v1/external/all_log/action/upload"
                QyReqRequester.getInstance().execReqApiRequest(
                        uploadUrl,
                        QyReqRequester.RequestType.UploadByPost,
                        hashMapOf("log_type" to "basic", "encrypted" to "0"),
                        mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                        logFileNew.name, logFileNew.readBytes(), null, null, null, null,
                        null, false, false, null,
                        object : QyReqRequesterAllCallback {
                            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                                AppLogger.getInstance().logMessage("=======>加速日志上报失败!($httpCode)$errMsg")
                                try {
                                    // After a failed upload the renamed file is kept unless it is
                                    // larger than 8 MiB (8 * 1024 * 1024 = 8388608 bytes).
                                    if(logFileNew.length()>1024*1024*8L) logFileNew.delete()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                logUploading = false
                                return false
                            }

                            override fun onSuccess(methodId: String?, result: Any?, reqFlagParam: Any?) {
                                AppLogger.getInstance().logMessage("=======>加速日志上报成功")
                                try {
                                    // After a successful upload the renamed file is deleted. The
                                    // next login starts from whatever log file exists under the
                                    // original name.
                                    logFileNew.delete()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                logUploading = false
                            }
                        })
            }

        } catch (e: Exception) {
            e.printStackTrace()
            logUploading = false
        }
    }

    override fun reportSubNodeError(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }

    override fun onAccelerateStopped(
        context: Context?,
        curStopAccInfo: VpnCallback.StopCause,
        vararg extraObj: Any?
    ) {
        // The whole stop report is skipped when there is no context or a quality upload is still
        // in flight. Without a quality record, nothing is sent.
        if (context != null && !qualityUploading) {
            // Only these three causes count as a normal close. Every other cause is reported as
            // code 2, "OFFLINE".
            val isNormal = curStopAccInfo == VpnCallback.StopCause.UserSwitchGame ||
                    curStopAccInfo == VpnCallback.StopCause.UserNormalStop ||
                    curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop
            qualityBean?.let {
                qualityUploading = true
                it.close_way?.code = if (isNormal) 1 else 2
                it.close_way?.name = if (isNormal) "NORMAL" else "OFFLINE"
                // The error code is overwritten only when it is missing or negative, so a positive
                // code from reportErrorCode survives. For example, a normal stop with no earlier
                // error gives code 0, and an abnormal one gives -1.
                if ((it.error_detail?.error_code ?: -1) < 0) {
                    it.error_detail?.error_code = if (isNormal) 0 else -1
                }
                // For events "A-B" and cause UserNormalStop, the text "[A-B(UserNormalStop)]" is
                // appended to the existing error message.
                val endReason = "[${getVpnEventStr(context)}($curStopAccInfo)]"
                it.error_detail?.let { errDetail ->
                    errDetail.error_msg = "${errDetail.error_msg}$endReason"
                }
                it.acct_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
                it.acct_app?.code = 2
                it.acct_app?.name = "content"
                // An ArrayList extra must hold Booleans: element 0 chooses the speed way name and
                // element 1 the game_zone_rec flag (1 or 0). The casts throw on any other element
                // type.
                extraObj?.forEach { obj ->
                    if (obj is ArrayList<*>) {
                        if (obj.size > 0) {
                            it.speed_way?.way_name =
                                if ((obj[0] as Boolean)) "自动模式" else "手动模式"
                        }
                        if (obj.size > 1) {
                            it.game_zone_rec = if ((obj[1] as Boolean)) 1 else 0
                        }
                    }
                }
                // The record is serialized and then trimmed. Only the JSON map loses these fields;
                // the record object itself keeps them, including the link detections collected by
                // onNetLinkDetected.
                val map = JsonUtils.parseJsonObject(JsonUtils.toJson(it, null));
                if (map != null && map.has("client_to_frontnode")) {
                    map.optJSONObject("client_to_frontnode")?.let { toFNode ->
                        toFNode.remove("delay")
                        toFNode.remove("delay_fluctuations")
                        toFNode.remove("pack_loss")
                    }
                }
                if (map != null && map.has("groupid")) {
                    map.remove("groupid")
                }
                if (map != null && map.has("member_name")) {
                    map.remove("member_name")
                }
                if (map != null && map.has("dual_channel_acct_result")) {
                    map.remove("dual_channel_acct_result")
                }
                if (map != null && map.has("client_to_frontnode_snap")) {
                    map.remove("client_to_frontnode_snap")
                }
                // The trimmed JSON goes in a single "json" parameter, with the user token as the
                // login credential header.
                val uploadUrl = "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/client/acct_quality"
                QyReqRequester.getInstance().execReqApiRequest(
                        uploadUrl,
                        QyReqRequester.RequestType.PostByRaw, mapOf("json" to (map?.toString())),
                        mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                        null, null, null, null, null, null, null,
                        false, false, null,
                        object : QyReqRequesterAllCallback {
                            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                                AppLogger.getInstance().apply { logMessage("=======>加速质量上报失败!($httpCode)$errMsg") }
                                // On failure the record is kept. A later stop sends it again and
                                // appends another end reason to its message.
                                qualityUploading = false
                                return false
                            }

                            override fun onSuccess(methodId: String?, result: Any?, reqFlagParam: Any?) {
                                AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                                // The record is cleared only if it is still the same object. A
                                // record built by onGameSwitch or left by resetAllData during the
                                // upload is therefore not lost.
                                if (qualityBean === it) qualityBean = null
                                qualityUploading = false
                            }
                        })
            }
        }
    }

    override fun onAccelerateError(
        context: Context?,
        code: Int?,
        errMsg: String?,
        isSupplement: Boolean?,
        isRetryMode: Boolean?,
        vararg extraObj: Any?
    ) {
        // This mirrors onAccelerateStopped for the attempt record. Nothing is sent without a
        // context, while an attempt upload is in flight, or when no attempt record exists.
        if (context != null && !attemptUploading) {
            attemptBean?.let { it ->
                attemptUploading = true
                if ((it.error_detail?.error_code ?: -1) < 0) {
                    it.error_detail?.error_code = code
                }
                // With the supplement flag set, the localized supplement text is appended.
                // Otherwise, errMsg "timeout", events "A-B" and code 500 give
                // "[timeout(A-B)(500)]".
                val endReason = if (isSupplement == true) {
                    context.getString(R.string.acc_supplement_msg)
                } else "[$errMsg(${getVpnEventStr(context)})($code)]"
                it.error_detail?.let { errDetail ->
                    errDetail.error_msg = "${errDetail.error_msg}$endReason"
                }
                it.try_time?.let {
                    val curSyncDateTimeMill = QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0
                    // The duration is the synced time now minus startTime. For example, a start at
                    // 1000 and an error at 4500 gives 3500 ms.
                    it.try_time_millisecond = curSyncDateTimeMill - (startTime ?: 0L)
                }
                // The attempt counts as a success only for code 400 or a supplement call. Every
                // other code is sent as 0.
                it.is_success = if (code == 400 || isSupplement == true) 1 else 0
                it.acct_app?.code = 2
                it.acct_app?.name = "content"
                extraObj?.forEach { obj ->
                    if (obj is ArrayList<*>) {
                        if (obj.size > 0) {
                            it.speed_way?.way_name =
                                if ((obj[0] as Boolean)) "自动模式" else "手动模式"
                        }
                    }
                }
                // The uploaded JSON drops try_time.end_time and member_name, and the record itself
                // is left as it is.
                val map = JsonUtils.parseJsonObject(JsonUtils.toJson(it, null))
                if (map != null && map.has("try_time")) {
                    map.optJSONObject("try_time")?.also { timeJson ->
                        timeJson.remove("end_time")
                    }
                }
                if (map != null && map.has("member_name")) {
                    map.remove("member_name")
                }
                val uploadUrl = "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/client/submit_try_acct"
                QyReqRequester.getInstance().execReqApiRequest(
                        uploadUrl,
                        QyReqRequester.RequestType.PostByRaw, mapOf("json" to (map?.toString())),
                        mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                        null, null, null, null, null, null, null, false, false,
                        null,
                        object : QyReqRequesterAllCallback {
                            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                                AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                                attemptUploading = false
                                return false
                            }

                            override fun onSuccess(methodId: String?, result: Any?, reqFlagParam: Any?) {
                                AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                                // As with the quality report, the attempt record is cleared only
                                // if no newer record replaced it during the upload.
                                if (attemptBean === it) attemptBean = null
                                attemptUploading = false
                            }
                        })
            }
        }
    }

    override fun setSessionInfoList(sessionInfoList: MutableList<AdditionalSessionInfo.SessionInfo>?) {
    }

    override fun setPingSpeedMap(pingSpeedMap: HashMap<String, Float>?) {
    }

    override fun reportNodePingSpeed(
        nodeIp: String?,
        nodePort: Int?,
        nodeName: String?,
        pingSpeedVal: Float?
    ) {
        // Only the IP is used. The attempt record stores it as a plain string, while the quality
        // record stores it inside its front-node object. Port, name and speed are ignored.
        nodeIp?.let {
            attemptBean?.client_to_frontnode = it
            qualityBean?.client_to_frontnode?.ip = it
        }
    }

    /**
     * Like the other empty overrides here, this leaves both records unchanged.
     */
    override fun setNodeIpList(ipList: MutableList<String>?) {
    }

    override fun setMultiZoneNodeJson(color: String?) {
    }

    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {
    }

    override fun setCn2NodeInfo(ipInfo: String?, fpInfo: String?) {
    }

    override fun setQyUserInfo(qyUserInfo: QyUserInfoBean.QyUserInfoEntity?) {
    }

    override fun setCn2SpeedInfo(
        isLoadTransit: Int?,
        loadBand: Float?,
        isDownTransit: Int?,
        downBand: Float?
    ) {
    }

    override fun setConfigMd5(flag: Int?, md5: String?) {
    }

    override fun setMultiLinkHopNodeInfo(
        multiLinkName: String?,
        bestHopNodeList: ArrayList<QyAcctNodeBean.Node>?,
        multiLinkMap: Map<String, ArrayList<QyAcctNodeBean.Node>>?
    ) {
    }

    override fun uploadAdditionalNodeInfo(additionalNodeUploadInfo: AdditionalNodeUploadInfo?) {
    }

    override fun checkParamChanged(
        paramVal: Any?,
        paramKey: VpnCallback.ParamKey?
    ): Boolean? {
        // Always returns null, for every key.
        return null
    }

    /**
     * Clearing the flags lets a new upload start even while an older request is still pending. The
     * identity checks in the success callbacks keep that older request from clearing newer
     * records.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        sessionId = null
        attemptBean = null
        qualityBean = null
        attemptUploading = false
        qualityUploading = false
        logUploading = false
        // When recreateOnceGroupId is false, sessionId stays null, and later records carry a null
        // id.
        if (recreateOnceGroupId) {
            regenerateSessionId()
        }
    }

    override fun onGameSwitch(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // Replaces any existing quality record, even one that is being uploaded. Both times start
        // at the current synced time, the delay and loss fields start as placeholders, and the
        // close way starts at 0 until onAccelerateStopped sets it.
        qualityBean = QyAccForeignQualityBean(
            QyAccForeignQualityBean.QualityTime((QyAccelerator.peekInstance()?.curSyncDateTimeMill()),
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(), 0L),
            AppLogger.getInstance().getNetworkType(context), sessionId, gameId, gameZoneName,
            QyAccForeignQualityBean.ClientToFrontnode(
                QyAccForeignQualityBean.ClientToFrontnode.Delay("ms", ""), "", 0,
                QyAccForeignQualityBean.ClientToFrontnode.PackLoss("%", "", 0)
            ),
            QyAccForeignQualityBean.CloseWay(0), QyAccForeignQualityBean.ErrorDetail(),
            QyAccForeignQualityBean.SpeedMode(), QyAccForeignQualityBean.AcctApp(),
            QyAccForeignQualityBean.SpeedWayBean(0)
        )
    }

    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // Replaces any existing attempt record. The time fields start at the current synced time,
        // and the error code stays unset until reportErrorCode or onAccelerateError fills it.
        attemptBean = QyAccForeignAttemptBean(
            QyAccForeignAttemptBean.TryTime((QyAccelerator.peekInstance()?.curSyncDateTimeMill()),
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(), 0L),
            AppLogger.getInstance().getNetworkType(context), sessionId, gameId, gameZoneName, "",
            QyAccForeignAttemptBean.ErrorDetail(), QyAccForeignAttemptBean.SpeedMode(),
            QyAccForeignAttemptBean.AcctApp(), QyAccForeignAttemptBean.SpeedWayBean(0)
        )
        // Read separately from the times inside the record, this value is what onAccelerateError
        // subtracts from.
        startTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        context?:return
        AccPrefsCleaner.readPref(context, "QyVpnEventStr").also {
            // Each event is appended with a trailing "-". For example, stored "A-" and event "B"
            // become "A-B-", which getVpnEventStr later shows as "A-B".
            AccPrefsCleaner.writePref(context, "QyVpnEventStr", "${it ?: ""}$vpnEvent-")
            AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getVpnEventStr(context)}")
        }
    }

    override fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        result?.let {
            // A null result adds nothing to the list.
            qualityBean?.dual_channel_acct_result?.netLinkDetectionResult?.add(it)
        }
        // switch_times goes up on every call, even when the result is null. For example, 0 becomes
        // 1, as long as the quality record has a dual-channel result.
        qualityBean?.dual_channel_acct_result?.also {
            it.switch_times = (qualityBean?.dual_channel_acct_result?.switch_times ?: 0) + 1
        }
    }

    /**
     * Empty, like reportSubNodeError, so sub-node failures leave both records unchanged.
     */
    override fun onSubNodeFailure(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {

    }
}
