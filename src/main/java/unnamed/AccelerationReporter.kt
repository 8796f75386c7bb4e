/*
 * Collects details of one game acceleration into two report beans and posts each one as JSON to a
 * report server through QyReqRequester. onGameAccelerateStart builds the attempt bean and
 * onGameSwitch builds the quality bean. The VpnCallback setters that follow fill node, TLS, error,
 * mode and cn2 fields in whichever bean exists, and do nothing while it is null. onAccelerateError
 * sends the attempt to game_acct_try and onAccelerateStopped sends the quality to
 * game_acct_quality, each guarded by its own in-flight flag that the request callback clears. VPN
 * events are kept in preferences under QyVpnEventStr as a dash-joined string, which initContext
 * resets and which is appended to each report's error message.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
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
import listener.VpnCallback
import com.gh.gamecenter.R
import java.io.File
import java.util.UUID

class AccelerationReporter : VpnCallback {
    /**
     * Random UUID set by newSessionId and copied into every bean built afterwards; getSdkVersion
     * hands it out and resetAllData clears it.
     */
    private var sessionId: String? = null
    /**
     * True from the moment onAccelerateError starts a report until its request succeeds or fails,
     * so repeated error callbacks have at most one attempt report in flight; qualityReporting does
     * the same for onAccelerateStopped.
     */
    private var attemptReporting = false
    private var qualityReporting = false
    private var pendingFlag = false
    /**
     * Set by setQyUserInfo; its login_credential takes precedence over the accelerator's token in
     * the Login-Credential header of both reports.
     */
    private var userInfo: QyUserInfoBean.QyUserInfoEntity? = null

    /**
     * Built by onGameAccelerateStart, filled by the setters, and cleared after a successful
     * attempt report or by resetAllData.
     */
    private var attempt: QyAccDolphinAttemptBean? = null
    /**
     * Built by onGameSwitch and sent by onAccelerateStopped; unlike attempt, it also gathers
     * dual-channel link results.
     */
    private var quality: QyAccDolphinQualityBean? = null

    /**
     * Reads the string that onNotifyMessage builds and drops its trailing dash, so a stored "A-B-"
     * returns "A-B". A null context gives "Unknown", and a missing value gives an empty string.
     */
    fun getVpnEventHistory(context: Context?): String {
        if (context == null) {
            return "Unknown"
        }
        var vpnEventHistory = AccPrefsCleaner.getValue(context, "QyVpnEventStr") ?: ""
        if (!vpnEventHistory.isBlank()) {
            if (vpnEventHistory.endsWith("-")) {
                vpnEventHistory = vpnEventHistory.substring(0, vpnEventHistory.length - 1)
            }
        }
        return vpnEventHistory
    }

    /**
     * Must run before onGameAccelerateStart or onGameSwitch for the new beans to carry an id;
     * resetAllData calls it when asked to.
     */
    fun newSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * 这个地方就是用来记录当前这次游戏加速的唯一标识
     */
    override fun getSdkVersion(): String? {
        return sessionId
    }

    /**
     * Only the attempt bean records the API code, and a null code leaves the previous one in
     * place.
     */
    override fun setApiCode(apiCode: Int?) {
        if (apiCode != null) {
            attempt?.let { it.error_detail?.api_code = apiCode }
        }
    }

    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        //这个地方就是记录用户开始加速的内容
        val tryTime = QyAccDolphinAttemptBean.TryTime(QyAccelerator.peekInstance()?.curSyncDateTimeMill())
        val appVersion = QyAccelerator.peekInstance()?.qyAccConfig?.appVersion
        // try_time first holds the start time from the accelerator's synced clock, or null with no
        // accelerator instance, and onAccelerateError later turns it into an elapsed time. Each
        // call replaces any attempt not yet sent and gives the setters empty node, error and
        // speed-mode parts to fill.
        attempt = QyAccDolphinAttemptBean(tryTime, AppLogger.getInstance().getNetworkType(context), sessionId, gameId, gameZoneId, gameZoneName, QyAccDolphinAttemptBean.ClientToFrontNode(), QyAccDolphinAttemptBean.ErrorDetail(), QyAccDolphinAttemptBean.SpeedMode(), appVersion)
    }

    override fun setSessionInfoList(sessionList: List<AdditionalSessionInfo.SessionInfo>?) {
    }

    override fun initContext(context: Context?) {
        context ?: return
        // Clearing here means the messages of this run list only events from onNotifyMessage calls
        // made after it.
        AccPrefsCleaner.removeValue(context, "QyVpnEventStr")
    }

    override fun setPingSpeedMap(pingSpeedMap: HashMap<String, Float>?) {
    }

    /**
     * Both TLS keys carry a JSON string, and the parsed object goes into attempt and quality
     * alike, so both reports hold the same instance. Non-string values and other keys are ignored,
     * and the result is always null.
     */
    override fun checkParamChanged(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        when (paramKey) {
            VpnCallback.ParamKey.UseTlsSuccess -> if (paramVal is String) {
                val bean = JsonUtils.fromJson(paramVal, QyAccMobileAttemptBean.TlsOk::class.java)
                if (bean != null) {
                    // A TLS success replaces any earlier one, while failures accumulate in a list.
                    attempt?.let { it.report_use_tls = bean }
                    quality?.let { it.report_use_tls = bean }
                }
            }
            VpnCallback.ParamKey.UseTlsFailure -> if (paramVal is String) {
                val bean = JsonUtils.fromJson(paramVal, QyAccMobileAttemptBean.TlsErr::class.java)
                if (bean != null) {
                    attempt?.let {
                        // The list is created when it is null or empty before the failure is
                        // added.
                        if (it.report_use_tls_failed.isNullOrEmpty()) {
                            it.report_use_tls_failed = ArrayList()
                        }
                        it.report_use_tls_failed?.add(bean)
                    }
                    quality?.let {
                        if (it.report_use_tls_failed.isNullOrEmpty()) {
                            it.report_use_tls_failed = ArrayList()
                        }
                        it.report_use_tls_failed?.add(bean)
                    }
                }
            }
            else -> { }
        }
        return null
    }

    override fun setErrorInfo(errCode: Int?, errMsg: String?) {
        // Only positive codes are kept, and a blank message becomes a placeholder carrying the
        // code: code 7 gives "SoLayerErrMsgEmpty(7)". A code set here stops onAccelerateError from
        // overwriting it with its own code.
        if (errCode != null && errCode > 0) {
            var message = errMsg
            if (message.isNullOrBlank()) {
                message = "SoLayerErrMsgEmpty($errCode)"
            }
            attempt?.let { it.error_detail?.error_code = errCode }
            attempt?.let { it.error_detail?.error_msg = message }
            quality?.let { it.error_detail?.error_code = errCode }
            quality?.let { it.error_detail?.error_msg = message }
        }
    }

    override fun addNetLinkDetectionResult(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        // The result is kept only when the quality bean, its dual_channel_acct_result and that
        // part's list all exist.
        if (result != null) {
            quality?.dual_channel_acct_result?.netLinkDetectionResult?.add(result)
        }
        // switch_times goes up by one on each call, whether or not a result was given.
        val dualChannelResult = quality?.dual_channel_acct_result
        if (dualChannelResult != null) {
            val switchTimes = quality?.dual_channel_acct_result?.let { it.switch_times + 1 }
            dualChannelResult.switch_times = switchTimes!!
        }
    }

    override fun setCn2NodeInfo(cn2Ip: String?, cn2Id: String?) {
        // Only the attempt bean stores cn2 details, and cn2Id is written into cn2_download_ip.
        if (cn2Ip != null) {
            attempt?.let { it.client_to_frontnode?.cn2_ip = cn2Ip }
        }
        if (cn2Id != null) {
            attempt?.let { it.client_to_frontnode?.cn2_download_ip = cn2Id }
        }
    }

    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {
    }

    override fun setNodeIpList(ipList: List<String>?) {
    }

    override fun setQyUserId(mode: String?) {
        mode ?: return
        // The mode string is compared with the QyProxy service flag. A match gives mode_name equal
        // to that flag and mode_code 4. Anything else gives "qy-vpn-udp" with mode_code 3. The
        // same values go into both beans.
        val isQyProxy = QyAccelerator.AccMode.QyProxy.serviceFlag == mode

        AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$mode isQyProxy:$isQyProxy")
        attempt?.let {
            it.speed_mode?.let { speedMode ->
                speedMode.mode_name = if (isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
                speedMode.mode_code = if (isQyProxy) 4 else 3
            }
        }
        quality?.let {
            it.speed_mode?.let { speedMode ->
                speedMode.mode_name = if (isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
                speedMode.mode_code = if (isQyProxy) 4 else 3
            }
        }
    }

    /**
     * Only the node IP is kept; port, name and ping value are ignored.
     */
    override fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?) {
        if (nodeIp != null) {
            attempt?.let { it.client_to_frontnode?.ip = nodeIp }
            quality?.let { it.client_to_frontnode?.ip = nodeIp }
        }
    }

    /**
     * Each value is written only when it is non-null, and only into the attempt bean's cn2_band
     * when that part exists.
     */
    override fun setCn2SpeedInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?, downBand: Float?) {
        if (isLoadTransit != null) {
            attempt?.let { it.cn2_band?.is_loadtransit = isLoadTransit }
        }
        if (loadBand != null) {
            attempt?.let { it.cn2_band?.loadband = loadBand }
        }
        if (isDownTransit != null) {
            attempt?.let { it.cn2_band?.is_downtransit = isDownTransit }
        }
        if (downBand != null) {
            attempt?.let { it.cn2_band?.downband = downBand }
        }
    }


    /**
     * Sends the current attempt once. Nothing happens without a context, without an attempt, or
     * while an earlier attempt report is still pending.
     */
    override fun onAccelerateError(context: Context?, code: Int?, errMsg: String?, isSupplement: Boolean?, isRetryMode: Boolean?, vararg extraObj: Any) {
        context ?: return
        if (attemptReporting) return
        val currentBean = attempt ?: return
        // 这个地方也是用来上报加速错误的内容
        attemptReporting = true
        // An error code already set to zero or more, for example by setErrorInfo, is kept; only a
        // missing or negative one is replaced by code.
        if ((currentBean.error_detail?.error_code ?: -1) < 0) {
            currentBean.error_detail?.let { it.error_code = code }
        }
        val originalErrorMsg = currentBean.error_detail?.error_msg
        // The text appended is either the supplement string resource or "[errMsg(events)(code)]",
        // with the events taken from getVpnEventHistory.
        currentBean.error_detail?.let {//记录失败的原因
            it.error_msg = it.error_msg + (if (isSupplement == true) {
                context.getString(R.string.supplement_error_msg)
            } else {
                "[$errMsg(" + getVpnEventHistory(context) + ")($code)]"
            })
        }
        // The start time becomes an elapsed time: a start of 1000 and a synced clock of 4500 gives
        // 3500. With no accelerator instance, it becomes null.
        val localTryTime = currentBean.try_time?.try_time_millisecond
        if (localTryTime != null) {
            val startMillis = localTryTime.toLong()
            currentBean.try_time?.let { tryTime ->
                tryTime.try_time_millisecond = QyAccelerator.peekInstance()?.let { it.curSyncDateTimeMill() - startMillis }
            }
        }
        val originalGeoipFlag = currentBean.geoip?.flag
        val originalGeoipMd5 = currentBean.geoip?.md5
        // The md5 field set by setConfigMd5 is read as a file path. A blank path or a missing file
        // gives flag 0 and no md5; otherwise md5 becomes whatever sb0.q_2.a0 returns for that
        // file.
        if (currentBean.geoip != null) {
            val md5Filepath = currentBean.geoip?.md5
            if (md5Filepath.isNullOrBlank() || !File(md5Filepath).exists()) {
                currentBean.geoip?.let {
                    it.flag = 0
                    it.md5 = null
                }
            } else {
                currentBean.geoip?.let { it.md5 = sb0.q_2.a0(File(md5Filepath)) }
            }
        }
        // Code 400 or a supplement report is marked successful with 1, and any other outcome with
        // 0.
        currentBean.is_success = if (code == 400 || isSupplement == true) 1 else 0
        val json = JsonUtils.toJson(currentBean, null)
        // The bean gets back the values it had before this report, so a resend after a failure
        // starts from the same start time, md5 path and message.
        currentBean.error_detail?.let { it.error_msg = originalErrorMsg }
        currentBean.try_time?.let { it.try_time_millisecond = localTryTime }
        currentBean.geoip?.let {
            it.flag = originalGeoipFlag
            it.md5 = originalGeoipMd5
        }


        // The JSON is posted under the key "json". The header credential falls back from userInfo
        // to the accelerator token and then to an empty string.
        QyReqRequester.instance.execReqApiRequest(QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport + "/api/data_report/v1/client/game_acct_try",
                QyReqRequester.RequestType.PostByRaw,
                mapOf("json" to json),
                mapOf("Login-Credential" to (userInfo?.login_credential ?: (QyAccelerator.peekInstance()?.qyUserToken ?: ""))),
                null, null,
                null, null, null,
                null,
                null, false,
                false, null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                        // Clearing the flag without dropping attempt lets the next error callback
                        // send the restored bean again.
                        attemptReporting = false
                        return false
                    }

                    override fun onSuccess(response: String?, result: Any?, reqFlagParam: Any?) {
                        AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                        // Drops the attempt only if no newer bean has replaced it since this
                        // report began.
                        if (attempt === currentBean) attempt = null
                        attemptReporting = false
                    }
                })
    }

    override fun setConfigMd5(flag: Int?, md5: String?) {
        // This has effect only while attempt and its geoip part exist, and onAccelerateError later
        // reads md5 as a file path.
        attempt?.geoip?.let {
            it.flag = flag
            it.md5 = md5
        }
    }

    override fun setQyUserInfo(userInfo: QyUserInfoBean.QyUserInfoEntity?) {
        this.userInfo = userInfo
    }

    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        context ?: return
        val oldVpnAdditionInfo = AccPrefsCleaner.getValue(context, "QyVpnEventStr")
        // Events are stored joined by dashes with a trailing one, so "A" and then "B" gives
        // "A-B-".
        AccPrefsCleaner.putValue(context, "QyVpnEventStr", (oldVpnAdditionInfo ?: "") + vpnEvent + "-")
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:" + getVpnEventHistory(context))
    }

    /**
     * With recreateOnceGroupId false, the session id stays null until newSessionId runs. Requests
     * still in flight keep their own bean, and the identity checks in their onSuccess leave newly
     * built beans alone.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        sessionId = null
        attempt = null
        quality = null
        attemptReporting = false
        qualityReporting = false
        pendingFlag = false
        if (recreateOnceGroupId) {
            newSessionId()
        }
    }

    override fun onLoginResult(context: Context?, isNeedUpload: Boolean, clientType: Int, qyUserName: String?, qyUid: String?, vararg extraObj: Any) {
    }

    override fun setMultiZoneNodeJson(nodeInfo: String?) {
    }

    override fun onAccelerateStopped(context: Context?, curStopAccInfo: VpnCallback.StopCause, vararg extraObj: Any) {
        context ?: return
        if (qualityReporting) return
        // Switching game, a normal user stop and an app-layer stop count as normal; every other
        // cause is reported as offline.
        val normalStop = curStopAccInfo == VpnCallback.StopCause.UserSwitchGame
                || curStopAccInfo == VpnCallback.StopCause.UserNormalStop
                || curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop
        val currentBean = quality ?: return
        qualityReporting = true
        currentBean.close_way?.let {
            // A normal stop gives close_way code 1 with name NORMAL; any other stop gives 2 with
            // OFFLINE.
            it.code = if (normalStop) 1 else 2
        }
        currentBean.close_way?.let {
            it.name = if (normalStop) "NORMAL" else "OFFLINE"
        }
        // An unset or negative error code becomes 0 for a normal stop and -1 otherwise, while a
        // code from setErrorInfo is kept.
        if ((currentBean.error_detail?.error_code ?: -1) < 0) {
            currentBean.error_detail?.let {
                it.error_code = if (normalStop) 0 else -1
            }
        }
        currentBean.error_detail?.let {
            // Appends "[events(cause)]", with the events from getVpnEventHistory and the stop
            // cause as text.
            it.error_msg = it.error_msg + "[" + getVpnEventHistory(context) + "(" + curStopAccInfo + ")]"
        }
        // Same start-to-elapsed conversion as the attempt report, applied to acct_time.
        val localTryTime = currentBean.acct_time?.acct_time_millisecond
        if (localTryTime != null) {
            val startMillis = localTryTime.toLong()
            currentBean.acct_time?.let { acctTime ->
                acctTime.acct_time_millisecond = QyAccelerator.peekInstance()?.let { it.curSyncDateTimeMill() - startMillis }
            }
        }

        val json = JsonUtils.toJson(currentBean, null)
        QyReqRequester.instance.execReqApiRequest(QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport + "/api/data_report/v1/client/game_acct_quality",
                QyReqRequester.RequestType.PostByRaw,
                mapOf("json" to json),
                mapOf("Login-Credential" to (userInfo?.login_credential ?: (QyAccelerator.peekInstance()?.qyUserToken ?: ""))),
                null, null,
                null, null, null,
                null,
                null, false,
                false, null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=======>加速质量上报失败!($httpCode)$errMsg")
                        // Only the start time is restored, so a retry measures the elapsed time
                        // from the same start.
                        currentBean.acct_time?.let { it.acct_time_millisecond = localTryTime }
                        qualityReporting = false
                        return false
                    }

                    override fun onSuccess(response: String?, result: Any?, reqFlagParam: Any?) {
                        AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                        // Drops the quality bean only if onGameSwitch has not built a newer one
                        // since this report began.
                        if (quality === currentBean) quality = null
                        qualityReporting = false
                    }
                })
    }

    override fun onGameSwitch(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // Each call starts a new quality bean, with the current synced time as its start,
        // replacing any bean not yet sent.
        val qualityTime = QyAccDolphinQualityBean.QualityTime(QyAccelerator.peekInstance()?.curSyncDateTimeMill())
        val appVersion = QyAccelerator.peekInstance()?.qyAccConfig?.appVersion
        quality = QyAccDolphinQualityBean(qualityTime, AppLogger.getInstance().getNetworkType(context), sessionId, gameId, gameZoneId, gameZoneName, QyAccDolphinQualityBean.ClientToFrontNode(), QyAccDolphinQualityBean.CloseWay(), QyAccDolphinQualityBean.ErrorDetail(), QyAccDolphinQualityBean.SpeedMode(), appVersion)
    }

    override fun onSubNodeFailure(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any) {
    }

    override fun reportSubNodeError(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any) {
    }

    override fun setMultiLinkHopNodeInfo(iniLinkNodes: String?, linkNodeInfo: ArrayList<QyAcctNodeBean.Node>?, qyServerIp: Map<String, ArrayList<QyAcctNodeBean.Node>>?) {
    }

    override fun uploadAdditionalNodeInfo(singleNodeAdditionalInfo: AdditionalNodeUploadInfo?) {
    }
}
