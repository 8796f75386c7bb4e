/*
 * Collects telemetry for each acceleration session through VpnCallback hooks and posts it as JSON
 * to a report server, and uploads a log file after login. onGameAccelerateStart builds an attempt
 * bean and onGameSwitch builds a quality bean. The setter callbacks fill whichever bean exists at
 * the time, and onAccelerateError and onAccelerateStopped serialize those beans and post them.
 * Each bean copies groupId when it is created, so regenerateGroupId has to run before those start
 * calls. onNotifyMessage builds a dash-joined event history in preferences, initContext clears it,
 * and it is appended to error messages; three flags allow only one post of each kind in flight at
 * a time.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.QyAccelerator.Companion.peekInstance
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccDolphinAttemptBean
import com.renvatec.qyvpn.bean.QyAccDolphinQualityBean
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import file.FileBodyHelper
import file.FileMd5Helper
import listener.VpnCallback
import listener.VpnCallback.ParamKey
import listener.VpnCallback.StopCause
import com.gh.gamecenter.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import org.json.JSONObject

class QyAccReporter : VpnCallback {

    /**
     * UUID string copied into both beans at creation and returned by getSdkVersion; it is null
     * until regenerateGroupId runs and after resetAllData(false).
     */
    private var groupId: String? = null
    /**
     * Exists from onGameAccelerateStart until a successful post or resetAllData; while it is null,
     * every ?.-guarded setter below does nothing.
     */
    private var attemptBean: QyAccDolphinAttemptBean? = null
    private var qualityBean: QyAccDolphinQualityBean? = null

    /**
     * Each flag is set before its request starts and cleared in both the success and failure
     * callbacks; while a flag is set, new reports of that kind are dropped rather than queued.
     */
    private var attemptReporting = false
    private var qualityReporting = false
    private var logUploading = false

    /**
     * Appends one line of the form "timestamp log\n" in append mode; a missing file or blank text
     * writes nothing. With no accelerator instance the template renders the null timestamp as the
     * text "null".
     */
    fun appendLogLine(file: File?, log: String?) {
        if (file == null || !file.exists() || log.isNullOrBlank()) {
            return
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file, true)
            val sysTimeStr =
                "${peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss")}"
            val finalContent = "${sysTimeStr} " + log + "\n";
            // Kotlin's toByteArray() with no argument encodes as UTF-8.
            val contentBytes = finalContent.toByteArray()
            fos.write(contentBytes)
            fos.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            try {
                fos?.close()
            } catch (ex1: IOException) {
                ex1.printStackTrace()
            }
        } finally {
            try {
                fos?.close()
            } catch (ex2: IOException) {
                ex2.printStackTrace()
            }
        }
    }


    /**
     * Reads the history that onNotifyMessage writes, where each event ends in "-", and strips the
     * final dash: "A-B-" becomes "A-B". A null context gives "Unknown" and a missing key gives an
     * empty string.
     */
    fun getVpnEventHistory(context: Context?): String {
        if (context == null) {
            return "Unknown"
        }
        var vpnEventStr = AccPrefsCleaner.getString(context, "QyVpnEventStr")
        if (vpnEventStr == null) {
            vpnEventStr = ""
        } else {
            if (vpnEventStr.isNotBlank() && vpnEventStr.endsWith("-")) {
                vpnEventStr = vpnEventStr.substring(0, vpnEventStr.length - 1)
            }
        }
        return vpnEventStr
    }

    fun regenerateGroupId() {
        // Each call makes a new random id; beans that already exist keep the id they copied.
        groupId = UUID.randomUUID().toString()
    }

    /*
     * 实现VpnCallback类方法
     */
    override fun getSdkVersion(): String? {
        // Returns the current group id, not a version string; it is null whenever groupId is
        // unset.
        return groupId
    }

    override fun reportApiCode(apiCode: Int?) {
        // A null code is ignored, so any earlier api_code stays; nothing is stored when no attempt
        // bean exists.
        if (apiCode != null) {
            attemptBean?.error_detail?.api_code = apiCode
        }
    }

    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // Replaces any existing attempt bean, including one whose earlier post failed. try_time
        // starts as an absolute synced timestamp and is turned into a duration only while
        // onAccelerateError serializes the bean.
        attemptBean = QyAccDolphinAttemptBean(
            QyAccDolphinAttemptBean.TryTime(
                peekInstance()?.curSyncDateTimeMill()
            ),
            AppLogger.getInstance().getNetworkType(context),
            groupId,
            gameId,
            gameZoneId,
            gameZoneName,
            QyAccDolphinAttemptBean.ClientToFrontNode(),
            QyAccDolphinAttemptBean.ErrorDetail(),
            QyAccDolphinAttemptBean.SpeedMode(),
            peekInstance()?.qyAccConfig?.appVersion
        )
    }

    override fun onAccelerateError(
        context: Context?,
        code: Int?,
        errMsg: String?,
        isSupplement: Boolean?,
        isRetryMode: Boolean?,
        vararg extraObj: Any?
    ) {
        // Only one attempt report can be in flight; an error that arrives during a post is
        // dropped, and with no attempt bean the method returns before the flag is set.
        if (context == null || attemptReporting) {
            return
        }
        var reporter = attemptBean ?: return
        attemptReporting = true

        // Keeps the first error code: code is written only when none is recorded (null or
        // negative). If reportErrorCode stored 17 earlier, 17 is kept even when code is 400.
        val curErrNo = reporter.error_detail?.error_code ?: -1
        if (curErrNo < 0) {
            reporter.error_detail?.error_code = code
        }
        reporter.error_detail?.apply {
            // Adds a bracketed entry to the existing message, for example "[timeout(A-B)(503)]";
            // supplement reports add the localized resource string instead.
            error_msg += (if (isSupplement == true) {
                context.getString(R.string.supplement_report_msg)
            } else {
                "[${errMsg}(${getVpnEventHistory(context)})(${code})]"
            })
        }
        // The raw start time and the config path are saved here because the next steps overwrite
        // them for serialization.
        val tryStartMill = reporter.try_time?.try_time_millisecond
        val geoipFlag = reporter.geoip?.flag
        val geoipPath = reporter.geoip?.md5
        // Turns the start timestamp into elapsed milliseconds, for example start 1000 and now 4500
        // give 3500; with no accelerator instance the field becomes null.
        reporter.try_time?.apply {
            if (try_time_millisecond != null) {
                val tryTimeValMill = try_time_millisecond!!.toLong()
                try_time_millisecond = peekInstance()?.curSyncDateTimeMill()?.minus(tryTimeValMill)
            }
        }
        reporter.geoip?.apply {
            // Until this point md5 holds a file path set by setConfigMd5. It is replaced by that
            // file's hash when the file exists; otherwise flag is set to 0 and md5 is cleared, so
            // the report shows no config.
            if (md5 != null && !md5!!.isBlank() && File(md5!!).exists()) {
                md5 = FileMd5Helper.getFileMd5(File(md5!!))
            } else {
                flag = 0
                md5 = null
            }
        }

        //加速尝试成功判断
        if (code == 400 || isSupplement == true) {
            reporter.is_success = 1
        } else {
            reporter.is_success = 0
        }

        val jsonMessage = JsonUtils.toJson(reporter, null)
        // The bean gets back its start time and md5 path, so a resend after a failure converts
        // them again from the same values.
        reporter.try_time?.try_time_millisecond = tryStartMill
        reporter.geoip?.flag = geoipFlag
        reporter.geoip?.md5 = geoipPath
        // Posts the raw JSON under the "json" key with the login token header, which is empty when
        // no token is available; throwEnable is false.
        QyReqRequester.getInstance().execReqApiRequest(
            "${peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/v1/client/game_acct_try",
            QyReqRequester.RequestType.PostByRaw,
            mapOf(
                "json" to jsonMessage
            ),
            mapOf(
                "Login-Credential" to (peekInstance()?.qyUserToken ?: "")
            ),
            throwEnable = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    url: String?,
                    data: Any?,
                    reqFlag: Any?
                ) {
                    AppLogger.getInstance()
                        .logMessage("=======>加速尝试上报成功")
                    // The bean is dropped only after a successful post, and only if no newer bean
                    // has replaced it. After a failure it stays set and only the in-flight flag is
                    // cleared.
                    if (attemptBean === reporter) {
                        attemptBean = null
                    }
                    attemptReporting = false
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    AppLogger.getInstance()
                        .logMessage("=======>加速尝试上报失败!(${httpCode})$errMsg")
                    // Only the flag is cleared, so the next onAccelerateError posts the retained
                    // bean again; the start time and path restored above make that resend convert
                    // from the same values.
                    attemptReporting = false
                    return false
                }
            }
        )
    }

    /**
     * Only the IP is stored, in both beans; port, name and ping value are ignored.
     */
    override fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?) {
        if (nodeIp != null) {
            attemptBean?.client_to_frontnode?.ip = nodeIp
            qualityBean?.client_to_frontnode?.ip = nodeIp
        }
    }

    /**
     * Each non-null argument overwrites its field and each null leaves the previous value; only
     * the attempt bean takes CN2 bandwidth.
     */
    override fun setCn2SpeedInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?, downBand: Float?) {
        if (isLoadTransit != null) {
            attemptBean?.cn2_band?.is_loadtransit = isLoadTransit
        }
        if (loadBand != null) {
            attemptBean?.cn2_band?.loadband = loadBand
        }
        if (isDownTransit != null) {
            attemptBean?.cn2_band?.is_downtransit = isDownTransit
        }
        if (downBand != null) {
            attemptBean?.cn2_band?.downband = downBand
        }
    }

    /**
     * Handles three keys by recording or posting data and returns null for every key, including
     * the ones it handles.
     */
    override fun checkParamChanged(paramVal: Any?, paramKey: ParamKey?): Boolean? {
        when (paramKey) {
            ParamKey.UseTlsSuccess -> {
                if (paramVal is String) {
                    // The JSON string is parsed into one TlsOk object that both beans then share;
                    // a string that does not parse changes nothing.
                    JsonUtils.fromJson(paramVal, QyAccMobileAttemptBean.TlsOk::class.java)?.apply {
                        attemptBean?.report_use_tls = this
                        qualityBean?.report_use_tls = this
                    }
                }
            }
            ParamKey.UseTlsFailure -> {
                if (paramVal is String) {
                    JsonUtils.fromJson(paramVal, QyAccMobileAttemptBean.TlsErr::class.java)?.let { err ->
                        attemptBean?.apply {
                            // isNullOrEmpty means an existing empty list is also replaced with a
                            // new one; the same parsed error is appended to the lists of both
                            // beans.
                            if (report_use_tls_failed.isNullOrEmpty()) {
                                report_use_tls_failed = mutableListOf()
                            }
                            report_use_tls_failed?.add(err)
                        }
                        qualityBean?.apply {
                            if (report_use_tls_failed.isNullOrEmpty()) {
                                report_use_tls_failed = mutableListOf()
                            }
                            report_use_tls_failed?.add(err)
                        }
                    }
                }
            }
            ParamKey.Cn2NodeChange -> {
                // Builds a separate report that is posted at once and not stored in either bean.
                // The type is matched by typeName and the address is stored under that type's
                // typeVal key, giving {"group_id":…, "client_type":…, "cn2_ip_switch":{typeVal:
                // address}}; an unmatched type sends an empty cn2_ip_switch object.
                if (paramVal is AdditionalNodeUploadInfo) {
                    val jsonContent = paramVal
                    val jsonObjData = JSONObject()
                    val jsonObjCn2Ip = JSONObject()
                    if (jsonContent.type == AdditionalNodeUploadInfo.Type.Cn2.typeName) {
                        AdditionalNodeUploadInfo.Type.Cn2.typeVal?.let {
                            jsonObjCn2Ip.put(it, jsonContent.address)
                        }
                    } else if (jsonContent.type == AdditionalNodeUploadInfo.Type.Cn2Download.typeName) {
                        AdditionalNodeUploadInfo.Type.Cn2Download.typeVal?.let {
                            jsonObjCn2Ip.put(it, jsonContent.address)
                        }
                    } else if (jsonContent.type == AdditionalNodeUploadInfo.Type.Hap.typeName) {
                        AdditionalNodeUploadInfo.Type.Hap.typeVal?.let {
                            jsonObjCn2Ip.put(it, jsonContent.address)
                        }
                    }
                    // With org.json, put with a null value removes the key, so a null groupId or
                    // client type is left out of the JSON.
                    jsonObjData.put("group_id", groupId)
                    jsonObjData.put("client_type", peekInstance()?.qyAccConfig?.clientType)
                    jsonObjData.put("cn2_ip_switch", jsonObjCn2Ip)

                    val jsonMessage = jsonObjData.toString()
                    // No callback is passed, so the result of this post is not observed.
                    QyReqRequester.getInstance().execReqApiRequest(
                        "${peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/v1/client/cncn_switch",
                        QyReqRequester.RequestType.PostByRaw,
                        mapOf(
                            "json" to jsonMessage
                        ),
                        mapOf(
                            "Login-Credential" to (peekInstance()?.qyUserToken ?: "")
                        ),
                        throwEnable = false
                    )
                }
            }
            else -> {}
        }
        return null
    }

    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        // Only positive codes are recorded. Unlike onAccelerateError, this overwrites whatever
        // code and message were stored before, in both beans.
        if (errCode != null && errCode > 0) {
            val realErrMsg = if (errMsg.isNullOrBlank()) {
                "SoLayerErrMsgEmpty(${errCode})"
            } else {
                "$errMsg"
            }
            attemptBean?.error_detail?.error_code = errCode
            attemptBean?.error_detail?.error_msg = realErrMsg
            qualityBean?.error_detail?.error_code = errCode
            qualityBean?.error_detail?.error_msg = realErrMsg
        }
    }

    override fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        // A non-null result is appended to the detection list. switch_times is then raised by one
        // on every call, even for a null result, as long as the quality bean and its dual-channel
        // result exist.
        result?.apply {
            qualityBean?.dual_channel_acct_result?.netLinkDetectionResult?.add(
                this
            )
        }
        qualityBean?.dual_channel_acct_result?.apply {
            switch_times += 1
        }
    }

    override fun initContext(context: Context?) {
        if (context == null) {
            return
        }
        // Clears the event history so that getVpnEventHistory starts empty for the new run.
        AccPrefsCleaner.remove(context, "QyVpnEventStr")
    }

    /**
     * Takes no action; the zone JSON is ignored.
     */
    override fun setMultiZoneNodeJson(jsonInfo: String?) {
    }

    /**
     * Sets the CN2 upload and download IPs on the attempt bean only; a null argument keeps the
     * earlier value.
     */
    override fun setCn2NodeInfo(loadIp: String?, downIp: String?) {
        if (loadIp != null) {
            attemptBean?.client_to_frontnode?.cn2_ip = loadIp
        }
        if (downIp != null) {
            attemptBean?.client_to_frontnode?.cn2_download_ip = downIp
        }
    }

    override fun setQyUserId(userId: String?) {
        if (userId != null) {
            // The argument is compared with the proxy mode's service flag and not treated as a
            // user id. A match gives mode_name set to that flag and mode_code 4; any other value
            // gives "qy-vpn-udp" and 3, in both beans.
            val isQyProxyMode = userId == QyAccelerator.AccMode.QyProxy.serviceFlag
            AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:${userId} isQyProxy:${isQyProxyMode}")
            attemptBean?.speed_mode?.apply {
                mode_name = if (isQyProxyMode) {
                    QyAccelerator.AccMode.QyProxy.serviceFlag
                } else {
                    "qy-vpn-udp"
                }
                mode_code = if (isQyProxyMode) {
                    4
                } else {
                    3
                }
            }
            qualityBean?.speed_mode?.apply {
                mode_name = if (isQyProxyMode) {
                    QyAccelerator.AccMode.QyProxy.serviceFlag
                } else {
                    "qy-vpn-udp"
                }
                mode_code = if (isQyProxyMode) {
                    4
                } else {
                    3
                }
            }
        }
    }

    override fun onGameSwitch(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // Replaces any existing quality bean with one that starts from the current synced time,
        // the network type and the current groupId, which onAccelerateStopped later serializes.
        qualityBean = QyAccDolphinQualityBean(
            QyAccDolphinQualityBean.QualityTime(
                peekInstance()?.curSyncDateTimeMill()
            ),
            AppLogger.getInstance().getNetworkType(context),
            groupId,
            gameId,
            gameZoneId,
            gameZoneName,
            QyAccDolphinQualityBean.ClientToFrontNode(),
            QyAccDolphinQualityBean.CloseWay(),
            QyAccDolphinQualityBean.ErrorDetail(),
            QyAccDolphinQualityBean.SpeedMode(),
            peekInstance()?.qyAccConfig?.appVersion
        )
    }

    /**
     * Drops both beans and clears all three flags, even while posts are in flight. Callbacks from
     * those posts then only clear flags, because their identity checks no longer match a newly
     * created bean. When recreateOnceGroupId is false, groupId stays null until regenerateGroupId
     * runs.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        groupId = null
        attemptBean = null
        qualityBean = null
        attemptReporting = false
        qualityReporting = false
        logUploading = false

        if (recreateOnceGroupId) {
            regenerateGroupId()
        }
    }

    override fun onAccelerateStopped(context: Context?, curStopAccInfo: StopCause, vararg extraObj: Any?) {
        // Uses the same rule as onAccelerateError: one quality post at a time, and no post when no
        // quality bean exists.
        if (context == null || qualityReporting) {
            return
        }
        // User game switch, user stop and app-layer stop count as normal and give close_way
        // 1/"NORMAL"; every other cause gives 2/"OFFLINE".
        val normalStop = (curStopAccInfo == StopCause.UserSwitchGame || curStopAccInfo == StopCause.UserNormalStop || curStopAccInfo == StopCause.AppLayerCallStop)
        var reporter = qualityBean ?: return
        qualityReporting = true

        reporter.close_way?.apply {
            this.code = if (normalStop) 1 else 2
            this.name = if (normalStop) "NORMAL" else "OFFLINE"
        }
        // When no error was recorded, a normal stop reports error code 0 and an offline stop
        // reports -1; an earlier positive code is kept.
        val curErrNo = reporter.error_detail?.error_code ?: -1
        if (curErrNo < 0) {
            reporter.error_detail?.error_code = if (normalStop) 0 else -1
        }
        reporter.error_detail?.apply {
            error_msg += "[${getVpnEventHistory(context)}(${curStopAccInfo})]"
        }
        // The same convert-then-restore step as the attempt report: the bean is serialized with
        // elapsed milliseconds and then gets back its absolute start time, so a resend after a
        // failure computes the duration again.
        val acctStartMill = reporter.acct_time?.acct_time_millisecond
        reporter.acct_time?.apply {
            if (acct_time_millisecond != null) {
                val tryTimeValMill = acct_time_millisecond!!.toLong()
                acct_time_millisecond = peekInstance()?.curSyncDateTimeMill()?.minus(tryTimeValMill)
            }
        }

        val jsonMessage = JsonUtils.toJson(reporter, null)
        reporter.acct_time?.acct_time_millisecond = acctStartMill
        QyReqRequester.getInstance().execReqApiRequest(
            "${peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/v1/client/game_acct_quality",
            QyReqRequester.RequestType.PostByRaw,
            mapOf(
                "json" to jsonMessage
            ),
            mapOf(
                "Login-Credential" to (peekInstance()?.qyUserToken ?: "")
            ),
            throwEnable = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    url: String?,
                    data: Any?,
                    reqFlag: Any?
                ) {
                    AppLogger.getInstance()
                        .logMessage("=======>加速质量上报成功")
                    // The bean is dropped only when it is still the current one, so a bean created
                    // by onGameSwitch during the post survives.
                    if (qualityBean === reporter) {
                        qualityBean = null
                    }
                    qualityReporting = false
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    AppLogger.getInstance()
                        .logMessage("=======>加速质量上报失败!(${httpCode})$errMsg")
                    qualityReporting = false
                    return false
                }
            }
        )
    }

    /**
     * Stores the config flag and file path on the attempt bean only; onAccelerateError later turns
     * the path into the file's hash.
     */
    override fun setConfigMd5(flag: Int?, md5: String?) {
        attemptBean?.geoip?.apply {
            this.flag = flag
            this.md5 = md5
        }
    }

    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        if (context == null) {
            return
        }
        // Each event is appended followed by "-": an empty history becomes "A-" and then "A-B-";
        // getVpnEventHistory removes the final dash when the value is read.
        var vpnEventStr = AccPrefsCleaner.getString(context, "QyVpnEventStr")
        if (vpnEventStr == null) {
            vpnEventStr = ""
        }
        vpnEventStr += "${vpnEvent}-"
        AccPrefsCleaner.putString(context, "QyVpnEventStr", vpnEventStr)
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getVpnEventHistory(context)}")
    }

    override fun onLoginResult(context: Context?, isNeedUpload: Boolean, clientType: Int, qyUserName: String?, qyUid: String?, vararg extraObj: Any?) {
        // Runs only when the caller asks for an upload, and returns quietly while an earlier log
        // upload is still running.
        if (context == null || !isNeedUpload) {
            return
        }
        try {
            if (logUploading) {
                return
            }
            // When externalCacheDir is null, the template puts "null" at the start of the path, so
            // the log file is not found and nothing is uploaded.
            val logFolder =
                "${context.externalCacheDir?.path}${File.separator}${peekInstance()?.qyAccConfig?.logFolder}"
            val logPath =
                "${logFolder}${File.separator}${peekInstance()?.qyAccConfig?.logFileName}.txt"
            val logFile = File(logPath)
            // The upload name combines the device uuid, the synced time, uid, user name and a
            // fixed string, so each upload gets a separate file next to the live log.
            val uploadLogFileName = String.format(
                "%s_%s_%s_%s_v%s_vpn_sdk_log.txt",
                peekInstance()?.getDeviceUuid(),
                peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                qyUid,
                qyUserName,
                "20250418_154034"
            )
            val logUploadFile = File(logFolder, uploadLogFileName)
            // With no log file, nothing happens and logUploading stays false.
            if (logFile.exists()) {
                logUploading = true
                // String extras are written to the log as timestamped lines before it is renamed;
                // extras of any other type are skipped.
                for (item in extraObj) {
                    if (item is String) {
                        appendLogLine(logFile, item)
                    }
                }
                // The live log is moved to the upload name, and the request then reads the file at
                // that new path.
                logFile.renameTo(logUploadFile)
                QyReqRequester.getInstance().execReqApiRequest(
                    "${peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/external/all_log/action/upload",
                    QyReqRequester.RequestType.UploadByPost,
                    hashMapOf(
                        "log_type" to "basic",
                        "encrypted" to "0"
                    ),
                    mapOf(
                        "Login-Credential" to (peekInstance()?.qyUserToken ?: "")
                    ),
                    logUploadFile.name,
                    FileBodyHelper.toFileBody(logUploadFile),
                    throwEnable = false,
                    callback = object : QyReqRequesterAllCallback {
                        override fun onSuccess(
                            url: String?,
                            data: Any?,
                            reqFlag: Any?
                        ) {
                            AppLogger.getInstance()
                                .logMessage("=======>加速日志上报成功")
                            try {
                                // The renamed copy is deleted after a successful upload.
                                logUploadFile.delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            logUploading = false
                        }

                        override fun onFailure(
                            errMsg: String?,
                            httpCode: Int,
                            reqFlagParam: Any?
                        ): Boolean {
                            AppLogger.getInstance()
                                .logMessage("=======>加速日志上报失败!(${httpCode})$errMsg")
                            try {
                                // After a failed upload the file is kept for a later attempt
                                // unless it is larger than 8 × 1024 × 1024 = 8,388,608 bytes, in
                                // which case it is deleted.
                                if (logUploadFile.length() > (8 * 1024 * 1024)) {
                                    logUploadFile.delete()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            logUploading = false
                            return false
                        }
                    }
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Takes no action; the zone ids, session list, node IPs, ping map, user info and node info
     * passed to the hooks below are not stored.
     */
    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {
    }

    override fun setSessionInfoList(sessionInfoList: MutableList<AdditionalSessionInfo.SessionInfo>?) {
    }

    override fun setNodeIpList(ipList: MutableList<String>?) {
    }

    override fun setPingSpeedMap(speedMap: HashMap<String, Float>?) {
    }

    override fun setQyUserInfo(userInfoEntity: QyUserInfoBean.QyUserInfoEntity?) {
    }

    override fun uploadAdditionalNodeInfo(additionalNodeInfo: AdditionalNodeUploadInfo?) {
    }

    override fun setMultiLinkHopNodeInfo(
        udpCnTransitIpPort: String?,
        hopNodeInfoList: ArrayList<QyAcctNodeBean.Node>?,
        multiLinkInfoMap: Map<String, ArrayList<QyAcctNodeBean.Node>>?
    ) {
    }

    /**
     * Sub-node errors and failures are ignored; neither bean is changed and nothing is posted.
     */
    override fun reportSubNodeError(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }

    override fun onSubNodeFailure(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }
}
