/*
 * Collects statistics for one acceleration session and uploads them as three reports: an attempt
 * report, a quality report and a log file. As a VpnCallback it receives events.
 * onGameAccelerateStart builds the attempt bean and onGameSwitch builds the quality bean. Setters
 * such as reportErrorCode, reportNodePingSpeed, setNodeIpList, checkParamChanged and
 * onNetLinkDetected fill in whichever beans exist at the time. onAccelerateError posts the attempt
 * data and onAccelerateStopped posts the quality data, each guarded by an uploading flag that the
 * request callbacks or resetAllData clear. VPN event names collect in preferences and are appended
 * to error messages.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccForeignAttemptBean
import com.renvatec.qyvpn.bean.QyAccForeignQualityBean
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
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

/** 外服加速上报委托 */
class AccelerateReporter  : VpnCallback{
    // Shared info
    private var sessionId: String? = null

    // Attempt info
    private var foreignAttempt: QyAccForeignAttemptBean? = null
    /**
     * Set when the attempt post starts and blocks later onAccelerateError uploads until a request
     * callback or resetAllData clears it.
     */
    private var attemptUploading = false

    // Quality info
    private var foreignQuality: QyAccForeignQualityBean? = null
    /**
     * The same guard for the quality post in onAccelerateStopped, cleared by the quality request
     * callbacks or resetAllData.
     */
    private var qualityUploading = false

    // Log info
    internal var logUploading = false

    // 写日志
    fun writeLogLine(file: File?, line: String?) {
        // A null file, a missing file or a blank line writes nothing, and the file is never
        // created here. The true flag below opens the file for appending.
        file ?: return
        if (!file.exists() || line.isNullOrBlank()) return

        try {
            FileOutputStream(file, true).use { fos ->
                val dateTime = QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss")
                // Each entry is "<timestamp> <line>" plus a newline. With no accelerator instance
                // the timestamp is null and %s prints "null".
                val out = String.format("%s %s\n", dateTime, line)
                fos.write(out.toByteArray())
            }
        } catch (ioe: IOException) {
            // I/O failures are printed and swallowed, so callers never see an exception from
            // logging.
            ioe.printStackTrace()
        }
    }

    /**
     * Events pile up under key QyVpnEventStr, each followed by a dash. For example, events "start"
     * then "stop" store "start-stop-". A null context records nothing.
     */
    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        context ?: return

        val key = "QyVpnEventStr"
        var value = PrefsStore.getString(context, key) ?: ""
        value += "$vpnEvent-"
        PrefsStore.putString(context, key, value)
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getVpnEventStr(context)}")
    }


    /**
     * Returns "Unknown" for a null context. Otherwise it returns the stored event string without
     * its trailing dash.
     */
    fun getVpnEventStr(context: Context?): String {
        context ?: return "Unknown"
        var vpnEventStr = PrefsStore.getString(context, "QyVpnEventStr") ?: ""
        // Drops only the last character, which is the trailing dash added in onNotifyMessage. For
        // example, "start-stop-" becomes "start-stop".
        if (vpnEventStr.isNotBlank() && vpnEventStr.contains("-")) {
            vpnEventStr = vpnEventStr.substring(0, vpnEventStr.length - 1)
        }

        return vpnEventStr
    }

    /**
     * Wipes the stored event string, so events from an earlier run do not show up in this run's
     * error messages.
     */
    override fun initContext(context: Context?) {
        context ?: return

        // Clear VPN event string storage
        PrefsStore.remove(context, "QyVpnEventStr")
    }

    override fun setQyUserInfo(entity: QyUserInfoBean.QyUserInfoEntity?) {
        entity ?: return

        // Only beans that already exist get the member name. A bean created later does not receive
        // it from this call.
        foreignAttempt?.member_name = entity.member_name
        foreignQuality?.member_name = entity.member_name
    }

    override fun setQyUserId(modeName: String?) {
        modeName ?: return

        // A name equal to the QyProxy service flag gives that flag as the mode name with code 4.
        // Any other name gives "qy-vpn-udp" with code 3.
        val accMode = QyAccelerator.AccMode.QyProxy
        val isQyProxy = modeName == accMode.serviceFlag
        AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$modeName isQyProxy:$isQyProxy")

        foreignAttempt?.speed_mode?.apply {
            mode_name = if (isQyProxy) accMode.serviceFlag else "qy-vpn-udp"
            mode_code = if (isQyProxy) 4 else 3
        }

        foreignQuality?.speed_mode?.apply {
            mode_name = if (isQyProxy) accMode.serviceFlag else "qy-vpn-udp"
            mode_code = if (isQyProxy) 4 else 3
        }
    }

    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {

        // Each start replaces the attempt bean. Start and end times are both the current synced
        // time and the duration is 0. sessionId is captured now, so it is null unless
        // generateSessionId ran before.
        foreignAttempt = QyAccForeignAttemptBean(
            QyAccForeignAttemptBean.TryTime(
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                0L
            ),
            AppLogger.getInstance().getClientInfo(context),
            sessionId,
            gameId,
            gameZoneName,
            "",
            QyAccForeignAttemptBean.ErrorDetail(),
            QyAccForeignAttemptBean.SpeedMode(),
            QyAccForeignAttemptBean.AcctApp(),
            QyAccForeignAttemptBean.SpeedWayBean(0)
        )
    }

    override fun onAccelerateError(
        context: Context?,
        code: Int?,
        errMsg: String?,
        isSupplement: Boolean?,
        isRetryMode : Boolean?,
        vararg extraObj: Any?
    ) {
        // With a null context, or with no attempt bean, nothing is sent and attemptUploading stays
        // false.
        context ?: return
        // Only first time to upload
        if (attemptUploading) return

        foreignAttempt?.apply {
            // The flag is set before posting. The error code is replaced only when it is null or
            // negative, becoming 4000 + code: for example, code 12 gives 4012 and a null code
            // gives 3999. A positive code from reportErrorCode is kept.
            attemptUploading = true

            // 错误原因
            when {
                (error_detail?.error_code ?: -1) < 0 ->
                    error_detail?.error_code = 4000 + (code ?: -1)
            }
            // Appends to the existing message either the supplement text or
            // "[errMsg(events)(code)]", for example "[timeout(start-stop)(12)]".
            error_detail?.error_msg = "${error_detail!!.error_msg}" + if (isSupplement == true) {
                context.getString(AppStringRes.StringRes.supplement_report_msg)
            } else {
                "[$errMsg(${getVpnEventStr(context)})($code)]"
            }

            // 加速耗时
            try_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
            // The duration is end minus start, with missing times counted as 0. After this,
            // is_success is 1 only for code 400 or a supplement report, else 0.
            try_time?.try_time_millisecond = (try_time?.end_time ?: 0) - (try_time?.start_time ?: 0)

            // 是否成功
            is_success = if (code == 400 || isSupplement == true) 1 else 0

            // The first extra is read as a Boolean choosing game (code 1) or content (code 2). The
            // second extra chooses the auto-mode or manual-mode label.
            if (extraObj.isNotEmpty()) {
                if (extraObj.size > 0) {
                    // 是否加速游戏
                    acct_app?.apply {
                        this.code = if (extraObj[0] as Boolean) 1 else 2
                        name = if (extraObj[0] as Boolean) "game" else "content"
                    }
                }
                if (extraObj.size > 1) {
                    this.speed_way?.way_name = if (extraObj[1] as Boolean) "自动模式" else "手动模式"
                }
            }

            // 上报
            val strJson = AcctJsonHelper.toJson(this, null)
            // Posts the bean's JSON as a raw body to submit_try_acct on the report server. The
            // login token goes in a header, or an empty string when there is none.
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/client/submit_try_acct",
                QyReqRequester.RequestType.PostByRaw,
                mapOf("json" to strJson),
                mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                null, null, null, null, null, null, null, false, false, null,
                object : QyReqRequesterAllCallback {
                    // Failure clears only the flag and keeps the bean. A later onAccelerateError
                    // resends the same bean with one more segment appended to its error message.
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                        attemptUploading = false
                        return false
                    }

                    override fun onSuccess(jsonResult: String?, reqFlagParam: Any?, qyReqTaskParam: Any?) {
                        AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                        // The bean and flag are cleared only if the bean sent is still the current
                        // one. If onGameAccelerateStart replaced it meanwhile, both the new bean
                        // and the flag are left as they are.
                        if (foreignAttempt === this@apply) {
                            foreignAttempt = null
                            attemptUploading = false
                        }
                    }

                }
            )
        }
    }

    /**
     * Mirrors onAccelerateError for the quality bean. It runs once per bean until a request
     * callback or resetAllData clears qualityUploading.
     */
    override fun onAccelerateStopped(
        context: Context?,
        curStopAccInfo: VpnCallback.StopCause,
        vararg extraObj: Any?
    ) {
        context ?: return
        // Only first time to upload
        if (qualityUploading) return

        // 是否正常退出
        val isNormalStop = when (curStopAccInfo) {
            // Only these three stop causes count as a normal stop. Every other cause is abnormal.
            VpnCallback.StopCause.UserSwitchGame,
            VpnCallback.StopCause.UserNormalStop,
            VpnCallback.StopCause.AppLayerCallStop -> true
            else -> false
        }
        foreignQuality?.apply {
            qualityUploading = true

            // 关闭方式
            close_way?.code = if (isNormalStop) 0 else -1
            // Close-way code is 0 for a normal stop and -1 otherwise, with the matching localized
            // name.
            close_way?.name = if (isNormalStop) context.getString(AppStringRes.StringRes.close_way_normal) else context.getString(
                AppStringRes.StringRes.close_way_abnormal
            )

            // 错误原因
            when {
                (error_detail?.error_code ?: -1) < 0 ->
                    error_detail?.error_code = if (isNormalStop) 0 else -1
            }
            // The error code was set just above to 0 or -1, only if it was null or negative. The
            // message gets "[events(cause)]" appended.
            error_detail?.error_msg =
                "${error_detail!!.error_msg}[${getVpnEventStr(context)}(${curStopAccInfo})]"

            // 加速耗时
            acct_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
            // The quality duration is end minus start, with missing times counted as 0.
            acct_time?.acct_time_millisecond = (acct_time?.end_time ?: 0) - (acct_time?.start_time ?: 0)

            if (extraObj.isNotEmpty()) {
                if (extraObj.size > 0) {
                    // 是否加速游戏
                    acct_app?.apply {
                        this.code = if (extraObj[0] as Boolean) 1 else 2
                        name = if (extraObj[0] as Boolean) "game" else "content"
                    }
                }
                if (extraObj.size > 1) {
                    this.speed_way?.way_name = if (extraObj[1] as Boolean) "自动模式" else "手动模式"
                }
                // The first two extras work as in onAccelerateError. A third Boolean extra sets
                // game_zone_rec to 1 or 0.
                if (extraObj.size > 2) {
                    this.game_zone_rec = if (extraObj[2] as Boolean) 1 else 0
                }
            }

            // 上报
            val strJson = AcctJsonHelper.toJson(this, null)
            // Posts the quality JSON to acct_quality with the same header scheme as the attempt
            // report.
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/client/acct_quality",
                QyReqRequester.RequestType.PostByRaw,
                mapOf("json" to strJson),
                mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                null, null, null, null, null, null, null, false, false, null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=======>加速质量上报失败!($httpCode)$errMsg")
                        qualityUploading = false
                        return false
                    }

                    override fun onSuccess(jsonResult: String?, reqFlagParam: Any?, qyReqTaskParam: Any?) {
                        AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                        // Unlike the attempt report, the flag is cleared on any success, even when
                        // the bean was replaced.
                        if (foreignQuality === this@apply) foreignQuality = null
                        qualityUploading = false
                    }

                }
            )
        }
    }

    override fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    ) {
        // Uploads only when the caller asks for it and no log upload is in progress.
        context ?: return

        // Only if neccessary
        if (!isNeedUpload) return
        try {
            // Only first time to upload
            if (logUploading) return

            // The log lives at externalCacheDir/logFolder/logFileName.txt. Null parts show up as
            // "null" in the path.
            val logDir = "${context.externalCacheDir?.path}${File.separator}${QyAccelerator.peekInstance()?.qyAccConfig?.logFolder}"
            val logFile = File(logDir, "${QyAccelerator.peekInstance()?.qyAccConfig?.logFileName}.txt")
            // The upload name joins the device UUID, a timestamp, the uid, the user name and a
            // fixed string after "v", separated by underscores.
            val newFileName = String.format(
                "%s_%s_%s_%s_v%s_vpn_sdk_log.txt",
                QyAccelerator.peekInstance()?.getDeviceUuid(),
                QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                qyUid,
                qyUserName,
                "20250418_154034"
            )
            val newLogFile = File(logDir, newFileName)
            // Without an existing log file nothing is uploaded and logUploading stays false.
            if (logFile.exists()) {
                logUploading = true

                // Append message
                when {
                    // Only String extras are written, each as a timestamped line appended before
                    // the rename. Other types are ignored.
                    extraObj.isNotEmpty() -> extraObj.forEach {
                        when (it) {
                            is String -> writeLogLine(logFile, it)
                        }
                    }
                }
                // The upload below uses the new name and file. LogUploadCallback receives that
                // file and this reporter.
                logFile.renameTo(newLogFile)

                // Upload log file
                QyReqRequester.getInstance().execReqApiRequest(
                    "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressTime}/api/common_bll/v1/external/all_log/action/upload",
                    QyReqRequester.RequestType.UploadByPost,
                    hashMapOf("log_type" to "basic", "encrypted" to "0"),
                    mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                    newLogFile.name,
                    sb0.o_2.v(newLogFile),
                    null, null, null, null, null, false, false, null,
                    LogUploadCallback(newLogFile, this)
                )
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed. If it happens after logUploading was set,
            // the flag stays true until resetAllData.
            e.printStackTrace()
        }
    }

    /**
     * Null or non-positive codes are ignored. A blank message becomes "SoLayerErrMsgEmpty(code)",
     * for example "SoLayerErrMsgEmpty(7)". Both beans are overwritten, and the positive code then
     * survives onAccelerateError and onAccelerateStopped.
     */
    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        errCode ?: return
        if (errCode <= 0) return

        val strError = errMsg?.takeIf { it.isNotBlank() } ?: "SoLayerErrMsgEmpty($errCode)"
        // Attempt
        foreignAttempt?.error_detail?.apply {
            error_code = errCode
            error_msg = strError
        }
        // Quality
        foreignQuality?.error_detail?.apply {
            error_code = errCode
            error_msg = strError
        }
    }

    /**
     * This callback and the other empty overrides below accept their data and do nothing in this
     * reporter.
     */
    override fun reportApiCode(apiCode: Int?) {

    }

    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {

    }

    override fun setMultiZoneNodeJson(nodeJson: String?) {

    }

    override fun setSessionInfoList(sessionInfoList: List<AdditionalSessionInfo.SessionInfo>?) {

    }

    override fun setCn2SpeedInfo(
        isLoadTransit: Int?,
        loadBand: Float?,
        isDownTransit: Int?,
        downBand: Float?
    ) {

    }

    override fun setCn2NodeInfo(ip: String?, md5: String?) {

    }

    override fun setMultiLinkHopNodeInfo(
        linkPort: String?,
        startNodeInfoList: ArrayList<QyAcctNodeBean.Node>?,
        linkHopHash: Map<String, ArrayList<QyAcctNodeBean.Node>>?
    ) {

    }

    override fun reportNodePingSpeed(
        nodeIp: String?,
        nodePort: Int?,
        nodeName: String?,
        pingSpeedVal: Float?
    ) {
        // The attempt bean stores the IP as a plain string, while the quality bean sets the ip
        // field of its nested object. Port, name and speed are not used.
        nodeIp ?: return

        this.foreignAttempt?.client_to_frontnode = nodeIp
        this.foreignQuality?.client_to_frontnode?.ip = nodeIp
    }

    override fun setPingSpeedMap(pingMap: HashMap<String, Float>?) {

    }

    override fun setConfigMd5(flag: Int?, md5: String?) {

    }

    /**
     * Entries look like "ip#port#delay". Entries with fewer than three parts are skipped, and a
     * delay that cannot be parsed is recorded as -2.
     */
    override fun setNodeIpList(ipList: List<String>?) {
        if (ipList.isNullOrEmpty()) return

        ipList.forEach { ip ->
            if (ip.isNotBlank() && ip.contains("#")) {
                val splitArray = ip.split("#")
                if (splitArray.size > 2) {
                    val delayTime = try {
                        splitArray[2].toFloat()
                    } catch (e: Exception) {
                        AppLogger.getInstance().logMessage("=======>setQyAcctStatisticsAllNodePingInfo Covert Exception:${e.message}")
                        -2f
                    }
                    foreignQuality?.apply {
                        if (client_to_frontnode_snap == null) client_to_frontnode_snap = ArrayList()
                        client_to_frontnode_snap?.add(
                            QyAccForeignQualityBean.ClientToFrontNodeSnap(
                                splitArray[0], splitArray[1],
                                QyAccForeignQualityBean.ClientToFrontNodeSnap.DelayBean(delayTime.toString())
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A TLS success JSON replaces report_use_tls on both beans, and a failure JSON is appended to
     * both failure lists. JSON that cannot be parsed returns early. The method always returns
     * null.
     */
    override fun checkParamChanged(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        when (paramKey) {
            VpnCallback.ParamKey.UseTlsSuccess -> {
                if (paramVal != null && paramVal is String) {
                    val obj = AcctJsonHelper.fromJson(paramVal, QyAccMobileAttemptBean.TlsOk::class.java)
                    obj ?: return null

                    foreignAttempt?.report_use_tls = obj
                    foreignQuality?.report_use_tls = obj
                }
            }

            VpnCallback.ParamKey.UseTlsFailure -> {
                if (paramVal != null && paramVal is String) {
                    val obj = AcctJsonHelper.fromJson(paramVal, QyAccMobileAttemptBean.TlsErr::class.java)
                    obj ?: return null

                    // A null or empty list is replaced with a new one before the failure is
                    // appended.
                    if (foreignAttempt?.report_use_tls_failed.isNullOrEmpty()) foreignAttempt?.report_use_tls_failed = ArrayList()
                    foreignAttempt?.report_use_tls_failed?.add(obj)
                    if (foreignQuality?.report_use_tls_failed.isNullOrEmpty()) foreignQuality?.report_use_tls_failed = ArrayList()
                    foreignQuality?.report_use_tls_failed?.add(obj)
                }
            }

            else -> {}
        }

        return null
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

    override fun uploadAdditionalNodeInfo(additionalInfo: AdditionalNodeUploadInfo?) {

    }

    /**
     * Clears the session id, both beans and all three uploading flags. A new session id is made
     * only when recreateOnceGroupId is true; otherwise it stays null until generateSessionId runs.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        sessionId = null

        // Attempt info
        foreignAttempt = null
        attemptUploading = false

        // Quality Info
        foreignQuality = null
        qualityUploading = false

        // Log info
        logUploading = false

        if (recreateOnceGroupId) {
            generateSessionId()
        }
    }

    /**
     * Beans created after this call carry the new random UUID. Beans that already exist keep their
     * old id.
     */
    fun generateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    override fun onGameSwitch(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {

        // Creates the quality bean on a game switch. Both times are now, the delay and packet-loss
        // fields start empty with unit labels, and the close way starts at 0.
        foreignQuality = QyAccForeignQualityBean(
            QyAccForeignQualityBean.QualityTime(
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                0L
            ),
            AppLogger.getInstance().getClientInfo(context),
            sessionId,
            gameId,
            gameZoneName,
            QyAccForeignQualityBean.ClientToFrontnode(
                QyAccForeignQualityBean.ClientToFrontnode.Delay("ms", ""),
                "",
                0L,
                QyAccForeignQualityBean.ClientToFrontnode.PackLoss("%", "", 0L)
            ),
            QyAccForeignQualityBean.CloseWay(0),
            QyAccForeignQualityBean.ErrorDetail(),
            QyAccForeignQualityBean.SpeedMode(),
            QyAccForeignQualityBean.AcctApp(),
            QyAccForeignQualityBean.SpeedWayBean(0)
        )
    }

    /**
     * A non-null result is added to the detection list. switch_times goes up even for a null
     * result: for example, 2 becomes 3, and a null count becomes 1. Both steps happen only when
     * the nested result object exists.
     */
    override fun onNetLinkDetected(netLinkRst: DualChannelAcctResult.NetLinkDetectionResult?) {
        if (netLinkRst != null) {
            foreignQuality?.dual_channel_acct_result?.netLinkDetectionResult?.add(netLinkRst)
        }
        foreignQuality?.dual_channel_acct_result?.switch_times = (foreignQuality?.dual_channel_acct_result?.switch_times?: 0) + 1
    }

    /**
     * Returns the current session id, which is null after resetAllData(false).
     */
    override fun getSdkVersion(): String? {
        return sessionId
    }
}
